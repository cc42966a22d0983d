/*
 * Collects Manifest field values through mergeFrom and turns them into Manifest instances through
 * buildPartial or build, sharing repeated lists between built messages and the builder. bitField0
 * is the state both paths share: append sets a list's bit when it makes a private copy, and freeze
 * or an append into an empty list clears it. Singular fields are overwritten only when the merged
 * message has them. copy, a(), b() and clone() each build partially and merge the result into a
 * new builder.
 */
package com.appbrain.message;

import com.appbrain.b.h$a;
import com.appbrain.b.k;
import com.appbrain.b.l;
import com.appbrain.b.n;
import com.appbrain.b.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mutable builder for Manifest. Each repeated field has the bit that Manifest's parser gives it;
 * set, it means the list is a private mutable copy. Bits 128, 256 and 2048 mark title, flag and
 * summary.
 */
public final class ManifestBuilder extends h$a implements ManifestOrBuilder {
    /**
     * Starts at zero, so every list begins unowned; the same word also holds presence for title,
     * flag and summary, which buildPartial renumbers for the Manifest.
     */
    private int bitField0;
    /**
     * Empty starting lists are never appended to: append replaces an empty list with the incoming
     * one, so these shared constants are never written.
     */
    private List<Integer> codes = Collections.emptyList();
    private List<Entry> entries = Collections.emptyList();
    private boolean flag;
    private l groups = k.a;
    private l hints = k.a;
    private l ids = k.a;
    private l keys = k.a;
    private l labels = k.a;
    private Object summary = "";
    private l tags = k.a;
    private List<Integer> totals = Collections.emptyList();
    private Object title = "";
    private l values = k.a;

    ManifestBuilder() {
    }

    static ManifestBuilder create() {
        return new ManifestBuilder();
    }

    /**
     * The round trip through buildPartial clears every ownership bit, so afterwards this builder
     * and the copy hold the same frozen lists and each copies a list before its next append.
     */
    private ManifestBuilder copy() {
        return new ManifestBuilder().mergeFrom(buildPartial());
    }

    /**
     * Lists are frozen and handed over, and their bits cleared so the next append copies them
     * instead of changing the built Manifest.
     */
    public final Manifest buildPartial() {
        Manifest manifest = new Manifest(this);
        // Renumbers presence for the Manifest: title 128 becomes 1, flag 256 becomes 2 and summary
        // 2048 becomes 4. Example: bitField0 = 1 | 128 | 2048 gives bits = 5, with list bit 1
        // dropped.
        int bits = 0;
        if ((this.bitField0 & 128) == 128) {
            bits |= 1;
        }
        if ((this.bitField0 & 256) == 256) {
            bits |= 2;
        }
        if ((this.bitField0 & 2048) == 2048) {
            bits |= 4;
        }
        // The chained assignment leaves builder and Manifest holding the same object, and each bit
        // passed to freeze is the one append uses for that field.
        manifest.keys = this.keys = freeze(this.keys, 1);
        manifest.values = this.values = freeze(this.values, 2);
        manifest.labels = this.labels = freeze(this.labels, 4);
        manifest.hints = this.hints = freeze(this.hints, 8);
        manifest.ids = this.ids = freeze(this.ids, 16);
        manifest.tags = this.tags = freeze(this.tags, 32);
        manifest.codes = this.codes = freeze(this.codes, 64);
        manifest.title = this.title;
        manifest.flag = this.flag;
        manifest.groups = this.groups = freeze(this.groups, 512);
        manifest.entries = this.entries = freeze(this.entries, 1024);
        manifest.summary = this.summary;
        manifest.totals = this.totals = freeze(this.totals, 4096);
        manifest.bitField0 = bits;
        return manifest;
    }

    /**
     * Returns list.b() and clears the bit only when this builder owns the list; an unowned list is
     * passed through as is. Example: with bit 4 set for labels, the first buildPartial returns
     * labels.b() and clears 4, and a second one returns that same object.
     */
    private l freeze(l list, int bit) {
        if ((this.bitField0 & bit) != bit) {
            return list;
        }
        this.bitField0 &= ~bit;
        return list.b();
    }

    /**
     * An owned plain List is wrapped with Collections.unmodifiableList, so an add through the
     * built Manifest's list throws UnsupportedOperationException.
     */
    private <T> List<T> freeze(List<T> list, int bit) {
        if ((this.bitField0 & bit) != bit) {
            return list;
        }
        this.bitField0 &= ~bit;
        return Collections.unmodifiableList(list);
    }

    @Override
    public final com.appbrain.b.a$a a() {
        return copy();
    }

    /**
     * Merging the default instance is a no-op. Set singular fields overwrite, and repeated fields
     * are appended.
     */
    public final ManifestBuilder mergeFrom(Manifest manifest) {
        if (manifest == Manifest.getDefaultInstance()) {
            return this;
        }
        this.keys = append(this.keys, manifest.keys, 1);
        this.values = append(this.values, manifest.values, 2);
        this.labels = append(this.labels, manifest.labels, 4);
        this.hints = append(this.hints, manifest.hints, 8);
        this.ids = append(this.ids, manifest.ids, 16);
        this.tags = append(this.tags, manifest.tags, 32);
        this.codes = append(this.codes, manifest.codes, 64);
        // When the other message lacks a singular field, this builder's value and bit stay as they
        // were, so merging never unsets a field.
        if (manifest.hasTitle()) {
            this.bitField0 |= 128;
            this.title = manifest.title;
        }
        if (manifest.hasFlag()) {
            this.bitField0 |= 256;
            this.flag = manifest.getFlag();
        }
        this.groups = append(this.groups, manifest.groups, 512);
        this.entries = append(this.entries, manifest.entries, 1024);
        if (manifest.hasSummary()) {
            this.bitField0 |= 2048;
            this.summary = manifest.summary;
        }
        this.totals = append(this.totals, manifest.totals, 4096);
        a(c().a(manifest.unknownFields));
        return this;
    }

    /**
     * An empty list takes the other one by sharing it, with its bit cleared; otherwise the list is
     * copied before the first append, so that a shared list is never modified.
     */
    private l append(l list, l more, int bit) {
        if (more.isEmpty()) {
            return list;
        }
        if (list.isEmpty()) {
            this.bitField0 &= ~bit;
            return more;
        }
        // Example: list [1, 2] unowned and more [3] gives a new copy with the bit set, ending as
        // [1, 2, 3]; a following append of [4] writes into that copy without copying again.
        if ((this.bitField0 & bit) != bit) {
            list = new k(list);
            this.bitField0 |= bit;
        }
        list.addAll(more);
        return list;
    }

    private <T> List<T> append(List<T> list, List<T> more, int bit) {
        if (more.isEmpty()) {
            return list;
        }
        if (list.isEmpty()) {
            this.bitField0 &= ~bit;
            return more;
        }
        if ((this.bitField0 & bit) != bit) {
            list = new ArrayList<>(list);
            this.bitField0 |= bit;
        }
        list.addAll(more);
        return list;
    }

    @Override
    public final h$a b() {
        return copy();
    }

    @Override
    public final Object clone() {
        return copy();
    }

    /**
     * buildPartial runs before the check, so lists are frozen and bits cleared even when s is
     * thrown.
     */
    public final Manifest build() {
        Manifest manifest = buildPartial();
        if (!manifest.e()) {
            throw new s();
        }
        return manifest;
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
