/*
 * Reads protocol buffers wire format: tags, scalars and bytes, with limits that bound an embedded
 * message. Limits nest: each push returns the outer limit, which must be popped back in reverse
 * order.
 */
package com.appbrain.b;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Reads protocol buffers wire format, over CodedInputStream.
 */
public final class e {
    final CodedInputStream input;

    e(CodedInputStream input) {
        this.input = input;
    }

    public final int a() throws IOException {
        return input.readTag();
    }

    /**
     * Copies the skipped field into output, so unknown fields can be kept; returns false on an
     * end-group tag.
     */
    public final boolean a(int tag, f output) throws IOException {
        return input.skipField(tag, output.output);
    }

    public final Object a(p parser, g registry) throws IOException {
        // An embedded message is a length varint then its body; the limit makes the parser's
        // readTag return 0 exactly at the body's end, e.g. after 3 bytes for a length of 3.
        int oldLimit = input.pushLimit(input.readRawVarint32());
        Object message = parser.a(this, registry);
        // Throws if the message ended on an end-group tag instead of at its limit; the outer limit
        // is restored only after this check passes.
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        return message;
    }

    /**
     * Returns the old limit, which must later be passed to c.
     */
    public final int b(int length) throws IOException {
        return input.pushLimit(length);
    }

    public final void c(int oldLimit) {
        input.popLimit(oldLimit);
    }

    public final long c() throws IOException {
        return input.readInt64();
    }

    public final int d() throws IOException {
        return input.readInt32();
    }

    public final boolean e() throws IOException {
        return input.readBool();
    }

    public final d f() throws IOException {
        return new d(input.readBytes());
    }

    public final int h() throws IOException {
        return input.readRawVarint32();
    }

    /**
     * Bytes left before the current limit, or -1 when no limit is set.
     */
    public final int i() {
        return input.getBytesUntilLimit();
    }
}
