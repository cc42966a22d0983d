package com.appbrain.b;

/**
 * Base of the builders; a() copies the builder.
 */
public abstract class a$a implements n$a {
    /**
     * The copy is a separate builder, so changing it leaves this one unchanged.
     */
    public abstract a$a a();
}
