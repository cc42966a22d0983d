/*
 * Collects conversion fields through chained setters; build() creates the message and copies the
 * three values into it. The copy methods build a snapshot and turn it back into a builder, so each
 * copy is a separate builder with the same values.
 */
package com.appbrain.message;

import com.appbrain.b.h$a;
import com.appbrain.b.n;

/**
 * Mutable builder for Events$Conversion.
 */
public final class Events$ConversionBuilder extends h$a {
    private long time;
    private String id = "";
    /**
     * The defaults match those of Events$Conversion, so fields that are never set are not written.
     */
    private int value;

    Events$ConversionBuilder() {
    }

    private Events$ConversionBuilder copy() {
        return (Events$ConversionBuilder) build().d();
    }

    public final Events$ConversionBuilder setTime(long value) {
        this.time = value;
        return this;
    }

    /** A null id is no id: the field is left out. */
    public final Events$ConversionBuilder setId(String value) {
        this.id = value != null ? value : "";
        return this;
    }

    public final Events$ConversionBuilder setValue(int value) {
        this.value = value;
        return this;
    }

    public final Events$Conversion build() {
        // The constructor takes only the unknown fields from this builder; time, id and value are
        // set after it.
        Events$Conversion conversion = new Events$Conversion(this);
        conversion.time = this.time;
        conversion.id = this.id;
        conversion.value = this.value;
        return conversion;
    }

    @Override
    public final com.appbrain.b.a$a a() {
        // a(), b() and clone() each return a new builder rather than this one.
        return copy();
    }

    @Override
    public final h$a b() {
        return copy();
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final n d() {
        return build();
    }

    @Override
    public final boolean e() {
        return true;
    }
}
