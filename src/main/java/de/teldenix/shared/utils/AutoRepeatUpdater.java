/*
 * Callback run on each tick of an AutoRepeatUpdateThread.
 */
package de.teldenix.shared.utils;

@FunctionalInterface
public interface AutoRepeatUpdater
{
	void doUpdate();
}
