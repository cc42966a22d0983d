/*
 * Serializes a message into an array of exactly c() bytes through its own a(f).
 */
package com.appbrain.b;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Base of the generated messages.
 */
public abstract class h implements n {
    protected h() {
    }

    @Override
    public final byte[] toByteArray() {
        byte[] result = new byte[c()];
        CodedOutputStream output = CodedOutputStream.newInstance(result);
        try {
            a(new f(output));
        } catch (IOException e) {
            throw new RuntimeException("Writing to a byte array threw an IOException", e);
        }
        // Throws if fewer bytes were written than c() promised.
        output.checkNoSpaceLeft();
        return result;
    }
}
