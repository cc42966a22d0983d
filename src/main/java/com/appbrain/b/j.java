package com.appbrain.b;

import com.appbrain.protocol.InvalidMessageException;

/**
 * Thrown when input is not a valid message; carries what was parsed before the fault.
 */
public class j extends InvalidMessageException {
    private n unfinishedMessage;

    public j(String description) {
        super(description);
    }

    /**
     * Returns this, so the exception can be built and thrown in one expression, as b does.
     */
    public final j a(n message) {
        unfinishedMessage = message;
        return this;
    }
}
