/*
 * Collects written bytes; a() turns what has been written so far into an immutable d, and writing
 * can go on after.
 */
package com.appbrain.b;

import com.google.protobuf.ByteString;

import java.io.OutputStream;

/**
 * Collects written bytes into a d.
 */
public final class d$c extends OutputStream {
    private final ByteString.Output output = ByteString.newOutput();

    @Override
    public final void write(int b) {
        output.write(b);
    }

    @Override
    public final void write(byte[] b, int offset, int length) {
        output.write(b, offset, length);
    }

    public final d a() {
        return new d(output.toByteString());
    }
}
