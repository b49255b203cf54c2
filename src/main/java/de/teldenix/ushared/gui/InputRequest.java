package de.teldenix.ushared.gui;

import de.teldenix.shared.exceptions.CancelException;

/**
 * Dieses Interface sollte von allen Arten von Eingaben implemntiert werden
 * 
 * 
 * @param <T> Ist der eigentliche Typ der Eingabe
 */
public interface InputRequest<T> {
    /**
     * @throws de.teldenix.shared.exceptions.CancelException
     * @return Ergebnis der Eingabe
     */
    T runRequest() throws CancelException;
}
