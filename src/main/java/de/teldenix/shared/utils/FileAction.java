package de.teldenix.shared.utils;

import de.teldenix.shared.exceptions.FileActionError;
import de.teldenix.shared.exceptions.NotImplementedException;

import java.beans.PropertyChangeListener;
import java.io.File;

/**
 * The purpose of this interface is to provide easy handling of actions applied
 * to files and return of results.
 */
public interface FileAction {

    /**
     * Types of events to use in PropertyChangeEvents in this interface's implementations.
     */
    enum EventType {
        /**
         * Transmitted by PropertyChangeEvent when executeAction() is finished.
         */
        FINISHED,
        /**
         * Transmitted in PropertyChangeEvent in case of an error during executeAction().
         */
        ERROR
    }

    /**
     * Executes implemented action to file.
     * The default implementation throws a NotImplementedException.
     *
     * @param file is the input file to execute action to.
     * @throws FileActionError if the action fails.
     */
    default void executeAction(File file) throws FileActionError{
        // Implementations override the overload they support. Calling the other one ends here.
        throw new NotImplementedException();
    }

    /**
     * Executes implemented action to file with possibility of additional data to be given.
     * The default implementation throws a NotImplementedException.
     *
     * @param file input file to execute action to.
     * @param text additional String data to use in action.
     * @throws FileActionError if the action fails.
     */
    default void executeAction(File file, String text) throws FileActionError{
        // The same rule applies to this overload.
        throw new NotImplementedException();
    }

    /**
     * Adds listener to report back FINISHED and ERROR events.
     *
     * @param listener listener to add.
     */
    void addPropertyChangeListener(PropertyChangeListener listener);

    /**
     * Removes listener for action reports.
     *
     * @param listener listener to remove.
     */
    void removePropertyChangeListener(PropertyChangeListener listener);

}
