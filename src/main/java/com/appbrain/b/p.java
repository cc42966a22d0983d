package com.appbrain.b;

/**
 * Parses one message type.
 */
public interface p {
    Object a(e input, g registry) throws j;

    /**
     * Parses the whole array. Ending on an end-group tag fails, as in b.
     */
    Object a(byte[] data) throws j;
}
