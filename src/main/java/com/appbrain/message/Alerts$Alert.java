/*
 * Represents one server alert, read from and written to the tag-based wire form whose field
 * numbers the class comment lists. The stream constructor fills the fields tag by tag and keeps
 * any unrecognised fields aside. a(f) writes the non-default fields back in field-number order,
 * followed by the fields that were kept, and c() computes the size of exactly that output.
 * Alerts$AlertBuilder creates instances through the builder constructor and then sets the fields
 * directly; d() goes the other way and copies the fields into a new builder.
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
 * An alert that the server has for the app: id (field 1, int32), message (2), confirmation (3,
 * bool), cancel text (4), action text (5), and the action (6) and its data (7) that accepting the
 * alert starts. Fields at their default value are not written.
 */
public final class Alerts$Alert extends h {
    /**
     * parseFrom goes through this parser, which hands the input to the stream constructor.
     */
    public static p parser = new b() {
        @Override
        public final Object a(e input, g registry) throws j {
            return new Alerts$Alert(input);
        }
    };
    final d unknownFields;
    /**
     * These fields are package-private and non-final so that Alerts$AlertBuilder.build can set
     * them after construction. The strings start empty, which is also the value that is left out
     * on write.
     */
    int id;
    String message = "";
    boolean confirmation;
    String cancelText = "";
    String actionText = "";
    String action = "";
    String actionData = "";

    /**
     * Takes only the unknown fields from the builder; build() sets the named fields afterwards.
     */
    Alerts$Alert(h$a builder) {
        this.unknownFields = builder.c();
    }

    /**
     * Parses until tag 0 or an end-group tag; a field that comes again overwrites the earlier
     * value.
     */
    private Alerts$Alert(e input) throws j {
        d$c unknownFieldsOutput = d.g();
        f unknownFieldsCoded = f.a(unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number times 8 plus the wire type. Tags 8 and 24 carry
                // fields 1 and 3 as varints, and tags 18, 34, 42, 50 and 58 carry fields 2, 4, 5,
                // 6 and 7 as length-delimited text.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.id = input.d();
                        break;
                    case 18:
                        this.message = input.f().e();
                        break;
                    case 24:
                        this.confirmation = input.e();
                        break;
                    case 34:
                        this.cancelText = input.f().e();
                        break;
                    case 42:
                        this.actionText = input.f().e();
                        break;
                    case 50:
                        this.action = input.f().e();
                        break;
                    case 58:
                        this.actionData = input.f().e();
                        break;
                    default:
                        // A tag with no case is handed, with the tag itself, to the unknown-field
                        // writer; a false return ends the loop.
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
            // Runs whether parsing ended normally or by an exception, so the fields seen so far
            // are flushed and unknownFields is set in both cases.
            try {
                unknownFieldsCoded.a();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.a();
            }
        }
    }

    public static Alerts$Alert parseFrom(byte[] data) throws j {
        return (Alerts$Alert) parser.a(data);
    }

    public static Alerts$AlertBuilder newBuilder() {
        return new Alerts$AlertBuilder();
    }

    public final int getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isConfirmation() {
        return this.confirmation;
    }

    public final String getCancelText() {
        return this.cancelText;
    }

    public final String getActionText() {
        return this.actionText;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getActionData() {
        return this.actionData;
    }

    @Override
    public final void a(f output) throws IOException {
        // Fields at their default (0, false or empty text) are skipped. c() must skip the same
        // ones, or the computed size will not match the bytes written.
        if (this.id != 0) {
            output.a(1, this.id);
        }
        writeText(output, 2, this.message);
        if (this.confirmation) {
            output.a(3, true);
        }
        writeText(output, 4, this.cancelText);
        writeText(output, 5, this.actionText);
        writeText(output, 6, this.action);
        writeText(output, 7, this.actionData);
        // Fields kept from parsing are written last, after field 7.
        output.c(this.unknownFields);
    }

    private static void writeText(f output, int field, String value) throws IOException {
        if (!value.isEmpty()) {
            output.a(field, d.a(value));
        }
    }

    @Override
    public final int c() {
        // Mirrors a(f) condition for condition; for example, an alert with only id 5 and message
        // "Hi" counts just fields 1 and 2, plus any unknown fields.
        int size = this.id != 0 ? f.c(1, this.id) : 0;
        size += textSize(2, this.message);
        size += this.confirmation ? f.b(3) : 0;
        size += textSize(4, this.cancelText) + textSize(5, this.actionText);
        size += textSize(6, this.action) + textSize(7, this.actionData);
        return size + this.unknownFields.a();
    }

    private static int textSize(int field, String value) {
        return value.isEmpty() ? 0 : f.b(field, d.a(value));
    }

    @Override
    public final n$a d() {
        // Used by Alerts$AlertBuilder.copy: the alert's seven named fields are set on a new
        // builder.
        return newBuilder().setId(this.id).setMessage(this.message).setConfirmation(this.confirmation)
                .setCancelText(this.cancelText).setActionText(this.actionText).setAction(this.action)
                .setActionData(this.actionData);
    }

    @Override
    public final boolean e() {
        return true;
    }
}
