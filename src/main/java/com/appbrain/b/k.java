package com.appbrain.b;

import com.google.protobuf.LazyStringArrayList;

/**
 * Growable string list over LazyStringArrayList; a is the shared empty one.
 */
public class k extends LazyStringArrayList implements l {
    /**
     * The shared empty list is made immutable when the class loads, so adding to it throws.
     */
    public static final k a = new k();

    static {
        a.makeImmutable();
    }

    public k() {
    }

    public k(l from) {
        super(from);
    }

    @Override
    public final d a(int index) {
        // Each call wraps the stored bytes in a new d.
        return new d(getByteString(index));
    }

    @Override
    public final void a(d value) {
        add(value.bytes);
    }

    /** An unmodifiable copy. */
    @Override
    public final l b() {
        // Copies the elements, so later changes to this list do not show in the copy.
        k copy = new k(this);
        copy.makeImmutable();
        return copy;
    }
}
