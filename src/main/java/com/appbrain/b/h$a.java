package com.appbrain.b;

/**
 * Base of the generated builders; holds the unknown fields that a built message keeps.
 */
public abstract class h$a extends a$a {
    /**
     * Starts as the shared empty d. A d never changes, so sharing it changes nothing.
     */
    private d unknownFields = d.a_3;

    public abstract h$a b();

    @Override
    public abstract Object clone();

    public final d c() {
        return unknownFields;
    }

    /**
     * Replaces the stored unknown fields; it does not merge them.
     */
    protected final void a(d unknownFields) {
        this.unknownFields = unknownFields;
    }
}
