/*
 * Holds an optional name, an optional version and a repeated items list, and moves them to and
 * from a tagged format in which each tag is the field number times 8 plus the wire type. Entry(e)
 * decodes a stream tag by tag, while Entry(h$a) leaves the fields for EntryBuilder.buildPartial to
 * assign right after construction. a(f) calls c() before writing, so the size is computed and
 * cached first, then writes fields 1 to 3 and the unknown fields kept from parsing. The name is
 * held as a String or a d and converted lazily in whichever direction is asked for.
 */
package com.appbrain.message;

import com.appbrain.b.d;
import com.appbrain.b.d$c;
import com.appbrain.b.e;
import com.appbrain.b.f;
import com.appbrain.b.h;
import com.appbrain.b.h$a;
import com.appbrain.b.j;
import com.appbrain.b.k;
import com.appbrain.b.l;
import com.appbrain.b.n$a;
import com.appbrain.b.p;

import java.io.IOException;

public final class Entry extends h implements EntryOrBuilder {
    public static p parser = new EntryParser();
    private static final Entry defaultInstance = new Entry();
    private byte initState;
    private int serializedSize;
    final d unknownFields;
    /**
     * Presence bits: 1 means name was set and 2 means version was set. items has no bit, because
     * an empty list already stands for absence.
     */
    int bitField0;
    l items;
    Object name;
    long version;

    static {
        // Only the default instance goes through initFields, which gives it the empty name, zero
        // version and shared k.a list that the private constructor leaves unset.
        defaultInstance.initFields();
    }

    private Entry() {
        this.initState = -1;
        this.serializedSize = -1;
        this.unknownFields = d.a_3;
    }

    /**
     * Loops until tag 0 or until the default branch's input.a returns false. Tag 10 is 1*8+2
     * (name), 16 is 2*8+0 (version) and 26 is 3*8+2 (one items element).
     */
    Entry(e input) {
        this.initState = -1;
        this.serializedSize = -1;
        this.name = "";
        this.version = 0;
        this.items = k.a;
        d$c unknownFieldsOutput = d.g();
        f unknownFieldsCoded = f.a(unknownFieldsOutput);
        // Bit 4 records that items was swapped for a new k, so the shared k.a default is never
        // appended to and only a list created here goes through b() at the end.
        int mutableBits = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        d bytes = input.f();
                        this.bitField0 |= 1;
                        this.name = bytes;
                        break;
                    }
                    case 16:
                        this.bitField0 |= 2;
                        this.version = input.c();
                        break;
                    case 26: {
                        d bytes = input.f();
                        if ((mutableBits & 4) != 4) {
                            this.items = new k();
                            mutableBits |= 4;
                        }
                        this.items.a(bytes);
                        break;
                    }
                    default:
                        if (!input.a(tag, unknownFieldsCoded)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (j e) {
            // sneakyThrow lets the constructor throw j without a throws clause; an IOException
            // becomes a new j with the same message.
            throw sneakyThrow(e.a(this));
        } catch (IOException e) {
            throw sneakyThrow(new j(e.getMessage()).a(this));
        } finally {
            if ((mutableBits & 4) == 4) {
                this.items = this.items.b();
            }
            try {
                unknownFieldsCoded.a();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.a();
            }
        }
    }

    /**
     * name, version, items and bitField0 stay at Java defaults here (items is null) until
     * EntryBuilder.buildPartial assigns them.
     */
    Entry(h$a builder) {
        this.initState = -1;
        this.serializedSize = -1;
        this.unknownFields = builder.c();
    }

    public static Entry getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Encodes a String name once with d.a and stores the result, so later writes and size counts
     * reuse that d.
     */
    private d getNameBytes() {
        Object obj = this.name;
        if (obj instanceof String) {
            d bytes = d.a((String) obj);
            this.name = bytes;
            return bytes;
        }
        return (d) obj;
    }

    private void initFields() {
        this.name = "";
        this.version = 0;
        this.items = k.a;
    }

    @Override
    public final void a(f output) throws IOException {
        c();
        if ((this.bitField0 & 1) == 1) {
            output.a(1, getNameBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(2, this.version);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.a(3, this.items.a(i));
        }
        output.c(this.unknownFields);
    }

    @Override
    public final int c() {
        int size = this.serializedSize;
        if (size == -1) {
            int fieldsSize = 0;
            if ((this.bitField0 & 1) == 1) {
                fieldsSize = f.b(1, getNameBytes());
            }
            if ((this.bitField0 & 2) == 2) {
                fieldsSize += f.b(2, this.version);
            }
            int dataSize = 0;
            for (int i = 0; i < this.items.size(); i++) {
                dataSize += f.b(this.items.a(i));
            }
            // Every tag here is below 128, the largest being 26, so items.size() adds one tag byte
            // per element; three items add 3 bytes.
            size = fieldsSize + dataSize + this.items.size() * 1 + this.unknownFields.a();
            this.serializedSize = size;
        }
        return size;
    }

    @Override
    public final n$a d() {
        return EntryBuilder.create().mergeFrom(this);
    }

    @Override
    public final boolean e() {
        byte state = this.initState;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        this.initState = 1;
        return true;
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) == 1;
    }

    public final String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        // e() on the d yields the text, which replaces the field only when f() on that d returns
        // true; otherwise each call decodes again.
        d bytes = (d) obj;
        String text = bytes.e();
        if (bytes.f()) {
            this.name = text;
        }
        return text;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 2) == 2;
    }

    public final long getVersion() {
        return this.version;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
