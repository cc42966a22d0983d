package com.appbrain.b;

import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

/**
 * Thrown when a message is built with a required field missing.
 */
public class s extends UninitializedMessageException {
    public s() {
        // The list of missing field names is always empty.
        super(Collections.<String>emptyList());
    }
}
