/*
 * Copies an exception's message and stack trace into plain strings, so the data can be serialized
 * without the exception object itself.
 */
package de.teldenix.ushared.gui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 
 * used to transfer exception data .
 * 
 */
public class ExceptionCapsule implements Serializable {
    private static final long serialVersionUID = 3543382716590486248L;
    @Nullable
    private String message;
    @Nullable
    private List<String> stack;

    /**
     * Leaves message and stack null, so both getters may return null.
     */
    public ExceptionCapsule() {
        super();
    }

    public ExceptionCapsule(Exception e) {
        super();
        this.message = e.getMessage();
        this.stack = new ArrayList<>();
        // Each frame is stored through StackTraceElement.toString; the list is non-null even for
        // an empty trace.
        StackTraceElement[] stack = e.getStackTrace();
        if (stack != null) {
            for (StackTraceElement s : stack) {
                this.stack.add(s.toString());
            }
        }
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public List<String> getStack() {
        return stack;
    }
}
