/*
 * Builds each Entry through Entry's reading constructor; registry goes unused.
 */
package com.appbrain.message;

import com.appbrain.b.b;
import com.appbrain.b.e;
import com.appbrain.b.g;

final class EntryParser extends b {
    @Override
    public final Object a(e input, g registry) {
        return new Entry(input);
    }
}
