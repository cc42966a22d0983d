package com.appbrain.b;

import com.google.protobuf.LazyStringList;

/**
 * A list of strings that keeps each one as bytes until it is read.
 */
public interface l extends LazyStringList {
    d a(int index);

    void a(d value);

    /**
     * Returns an unmodifiable copy, as k does.
     */
    l b();
}
