/*
 * Represents one conversion event, read from the tag-based wire form and written back with only
 * its non-default fields. The stream constructor fills time, id and value by tag and keeps any
 * other fields aside. a(f) writes fields 1 to 3 in order, then the kept fields, and c() computes
 * the size of that same output. Events$ConversionBuilder creates instances and sets the fields
 * directly after construction.
 */
package com.appbrain.message;

import com.appbrain.b.b;
import com.appbrain.b.d;
import com.appbrain.b.d$c;
import com.appbrain.b.e;
import com.appbrain.b.f;
import com.appbrain.b.g;
import com.appbrain.b.h;
import com.appbrain.b.h$a;
import com.appbrain.b.j;
import com.appbrain.b.n$a;
import com.appbrain.b.p;

import java.io.IOException;

/**
 * A conversion event that the advertiser reports: time in milliseconds (field 1, int64), id (2)
 * and value (3, int32). Fields at their default value are not written.
 */
public final class Events$Conversion extends h {
    public static p parser = new b() {
        @Override
        public final Object a(e input, g registry) throws j {
            return new Events$Conversion(input);
        }
    };
    final d unknownFields;
    /**
     * These fields are package-private so that Events$ConversionBuilder.build can set them; id
     * starts empty, which is the value that is left out on write.
     */
    long time;
    String id = "";
    int value;

    Events$Conversion(h$a builder) {
        this.unknownFields = builder.c();
    }

    private Events$Conversion(e input) throws j {
        d$c unknownFieldsOutput = d.g();
        f unknownFieldsCoded = f.a(unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                // Each tag is the field number times 8 plus the wire type: 8 and 24 hold fields 1
                // and 3 as varints, and 18 holds field 2 as length-delimited text.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.time = input.c();
                        break;
                    case 18:
                        this.id = input.f().e();
                        break;
                    case 24:
                        this.value = input.d();
                        break;
                    default:
                        // Tags without a case go to the unknown-field writer; a false return ends
                        // the loop.
                        if (!input.a(tag, unknownFieldsCoded)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (j e) {
            throw e.a(this);
        } catch (IOException e2) {
            throw new j(e2.getMessage()).a(this);
        } finally {
            // Runs after success or failure, so the unknown fields read so far are flushed and
            // assigned either way.
            try {
                unknownFieldsCoded.a();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.a();
            }
        }
    }

    public static Events$ConversionBuilder newBuilder() {
        return new Events$ConversionBuilder();
    }

    public final long getTime() {
        return this.time;
    }

    public final String getId() {
        return this.id;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final void a(f output) throws IOException {
        // Each field is skipped at its default (0 or empty), matching the checks in c(); a
        // conversion with only value 7 writes field 3 alone.
        if (this.time != 0) {
            output.a(1, this.time);
        }
        if (!this.id.isEmpty()) {
            output.a(2, d.a(this.id));
        }
        if (this.value != 0) {
            output.a(3, this.value);
        }
        output.c(this.unknownFields);
    }

    @Override
    public final int c() {
        // Must mirror a(f) field for field, or the size would disagree with the bytes written.
        int size = this.time != 0 ? f.b(1, this.time) : 0;
        size += this.id.isEmpty() ? 0 : f.b(2, d.a(this.id));
        size += this.value != 0 ? f.c(3, this.value) : 0;
        return size + this.unknownFields.a();
    }

    @Override
    public final n$a d() {
        // Gives a new builder holding the three field values; Events$ConversionBuilder.copy relies
        // on it.
        return newBuilder().setTime(this.time).setId(this.id).setValue(this.value);
    }

    @Override
    public final boolean e() {
        return true;
    }
}
