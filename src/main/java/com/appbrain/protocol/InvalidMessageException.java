package com.appbrain.protocol;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Thrown when bytes do not parse as the expected message.
 */
public class InvalidMessageException extends InvalidProtocolBufferException {
    /**
     * The description becomes the exception message unchanged.
     */
    public InvalidMessageException(String description) {
        super(description);
    }
}
