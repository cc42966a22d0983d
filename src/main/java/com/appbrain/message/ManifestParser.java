package com.appbrain.message;

import com.appbrain.b.b;
import com.appbrain.b.e;
import com.appbrain.b.g;

/**
 * Parses a Manifest; the registry is handed on to the nested Entry messages.
 */
final class ManifestParser extends b {
    /**
     * Each call reads a new Manifest from the input; nothing is kept between calls.
     */
    @Override
    public final Object a(e input, g registry) {
        return new Manifest(input, registry);
    }
}
