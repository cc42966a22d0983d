/*
 * Immutable byte strings over ByteString: made from UTF-8 text or collected through d$c, joined,
 * measured and read back as text.
 */
package com.appbrain.b;

import com.google.protobuf.ByteString;

/**
 * Immutable bytes, over the protocol buffers ByteString.
 */
public final class d {
    /**
     * The shared empty value, which builders start from as their unknown fields.
     */
    public static final d a_3 = new d(ByteString.EMPTY);
    final ByteString bytes;

    d(ByteString bytes) {
        this.bytes = bytes;
    }

    public static d a(String text) {
        return new d(ByteString.copyFromUtf8(text));
    }

    public static d$c g() {
        return new d$c();
    }

    public final int a() {
        return bytes.size();
    }

    /**
     * Returns a new d; neither this nor other changes.
     */
    public final d a(d other) {
        return new d(bytes.concat(other.bytes));
    }

    public final String e() {
        return bytes.toStringUtf8();
    }

    /**
     * Checks that the bytes decode as UTF-8, as e() does.
     */
    public final boolean f() {
        return bytes.isValidUtf8();
    }
}
