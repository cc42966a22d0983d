/*
 * Parses a whole byte array as one message by wrapping it in an e and calling the subclass's
 * stream parser with no registry.
 */
package com.appbrain.b;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser base: a whole byte array is read through a(e, g).
 */
public abstract class b implements p {
    @Override
    public final Object a(byte[] data) throws j {
        e input = new e(CodedInputStream.newInstance(data));
        Object message = a(input, null);
        try {
            // Fails if parsing stopped on an end-group tag instead of at the end of input; the
            // thrown j carries the message parsed so far.
            input.input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException ex) {
            throw new j(ex.getMessage()).a((n) message);
        }
        return message;
    }
}
