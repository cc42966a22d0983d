/*
 * Collects a name, a version and items, and produces Entry objects through buildPartial. mergeFrom
 * copies the set fields of an Entry and appends its items. buildPartial hands the items list over
 * to the new Entry, and bit 4 of bitField0 keeps appends from leaking between the shared owners.
 * a(), b() and clone() return an independent copy made by building and merging back.
 */
package com.appbrain.message;

import com.appbrain.b.h$a;
import com.appbrain.b.k;
import com.appbrain.b.l;
import com.appbrain.b.n;
import com.appbrain.b.s;

public final class EntryBuilder extends h$a implements EntryOrBuilder {
    /**
     * 1 means name set, 2 means version set, 4 means items is a list this builder created and may
     * append to.
     */
    private int bitField0;
    private l items = k.a;
    private Object name = "";
    private long version;

    EntryBuilder() {
    }

    static EntryBuilder create() {
        return new EntryBuilder();
    }

    private EntryBuilder copy() {
        return new EntryBuilder().mergeFrom(buildPartial());
    }

    private Entry buildPartial() {
        Entry entry = new Entry(this);
        // Presence bits pass through without bit 4; for example, bitField0 6 (version set, owned
        // items) gives toBits 2.
        int toBits = 1;
        int fromBits = this.bitField0;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }
        entry.name = this.name;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        entry.version = this.version;
        // Clearing bit 4 marks the now-shared list as not owned, so the next append in mergeFrom
        // copies it first.
        if ((this.bitField0 & 4) == 4) {
            this.items = this.items.b();
            this.bitField0 &= -5;
        }
        entry.items = this.items;
        entry.bitField0 = toBits;
        return entry;
    }

    @Override
    public final com.appbrain.b.a$a a() {
        return copy();
    }

    public final EntryBuilder mergeFrom(Entry entry) {
        if (entry == Entry.getDefaultInstance()) {
            return this;
        }
        if (entry.hasName()) {
            this.bitField0 |= 1;
            this.name = entry.name;
        }
        if (entry.hasVersion()) {
            this.bitField0 |= 2;
            this.version = entry.getVersion();
        }
        if (!entry.items.isEmpty()) {
            // An empty builder list is simply replaced by the entry's list, shared and unowned.
            if (this.items.isEmpty()) {
                this.items = entry.items;
                this.bitField0 &= -5;
            } else {
                if ((this.bitField0 & 4) != 4) {
                    this.items = new k(this.items);
                    this.bitField0 |= 4;
                }
                this.items.addAll(entry.items);
            }
        }
        a(c().a(entry.unknownFields));
        return this;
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
        Entry entry = buildPartial();
        if (!entry.e()) {
            throw new s();
        }
        return entry;
    }

    @Override
    public final boolean e() {
        return true;
    }
}
