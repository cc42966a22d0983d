package com.appbrain.b;

import java.io.IOException;

/**
 * A protocol message: written by a(f), c() bytes long, turned back into a builder by d().
 */
public interface n extends o {
    void a(f output) throws IOException;

    /**
     * Must equal what a(f) writes, because h.toByteArray sizes its array from it.
     */
    int c();

    n$a d();

    byte[] toByteArray();
}
