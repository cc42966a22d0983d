/*
 * Writes protocol buffers wire format through CodedOutputStream, and its static methods give the
 * encoded size of the same fields, so a message can compute c() before writing. The size for a
 * field must match the bytes its writer emits, since callers size their buffers from it.
 */
package com.appbrain.b;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protocol buffers wire format, over CodedOutputStream; the static methods give encoded
 * sizes.
 */
public final class f {
    final CodedOutputStream output;

    f(CodedOutputStream output) {
        this.output = output;
    }

    public static f a(OutputStream stream) {
        return new f(CodedOutputStream.newInstance(stream));
    }

    /**
     * CodedOutputStream buffers, so nothing reaches the stream until this is called.
     */
    public final void a() throws IOException {
        output.flush();
    }

    public final void a(int field, d value) throws IOException {
        output.writeBytes(field, value.bytes);
    }

    public final void a(int field, long value) throws IOException {
        output.writeInt64(field, value);
    }

    public final void a(int field, int value) throws IOException {
        output.writeInt32(field, value);
    }

    public final void a(int field, boolean value) throws IOException {
        output.writeBool(field, value);
    }

    /**
     * Tag with wire type 2, then the length from c(), then the body; c() must equal what a(this)
     * writes, or the length prefix is wrong.
     */
    public final void a(int field, n message) throws IOException {
        output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(message.c());
        message.a(this);
    }

    /**
     * No tag or length is added, as for unknown fields that are already encoded.
     */
    public final void c(d raw) throws IOException {
        output.writeRawBytes(raw.bytes);
    }

    public static int b(int field, d value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    public static int b(d value) {
        return CodedOutputStream.computeBytesSizeNoTag(value.bytes);
    }

    public static int b(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /**
     * A negative int32 is encoded as ten bytes, as wide as an int64.
     */
    public static int c(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /**
     * A bool always takes one byte, so the value does not matter: the tag size plus one, e.g. 2
     * for field 1.
     */
    public static int b(int field) {
        return CodedOutputStream.computeBoolSize(field, false);
    }

    /**
     * Matches a(int, n): for field 2 with a 5-byte body, 1 tag byte plus 1 length byte plus 5
     * gives 7.
     */
    public static int b(int field, n message) {
        int size = message.c();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
