package de.teldenix.shared;

/**
 * Thread of the suite, always named.
 */
public class TeldenixThread extends Thread {

  public TeldenixThread(Runnable target, String name) {
    // Thread requires the name up front, so every thread shows it in thread dumps.
    super(target, name);
  }
}
