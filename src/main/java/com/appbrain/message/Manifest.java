/*
 * Holds seven repeated string lists (keys, values, labels, hints, ids, tags, groups), two repeated
 * int lists (codes, totals), a repeated list of Entry records and three optional singular fields
 * (title, flag, summary). It moves them to and from the same tagged format as Entry. Manifest(e,
 * g) reads tag by tag into new lists and finalises them in its finally block. Manifest(h$a) relies
 * on a builder to assign every field itself. a(f) writes fields in number order 1 to 13 and then
 * the unknown fields. c() computes the matching size once and caches it in serializedSize. title
 * and summary are held as a String or a d and converted lazily.
 */
package com.appbrain.message;

import com.appbrain.b.d;
import com.appbrain.b.d$c;
import com.appbrain.b.e;
import com.appbrain.b.f;
import com.appbrain.b.g;
import com.appbrain.b.h;
import com.appbrain.b.h$a;
import com.appbrain.b.j;
import com.appbrain.b.k;
import com.appbrain.b.l;
import com.appbrain.b.n$a;
import com.appbrain.b.p;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Manifest extends h implements ManifestOrBuilder {
    public static p parser = new ManifestParser();
    private static final Manifest defaultInstance = new Manifest();
    private byte initState;
    private int serializedSize;
    final d unknownFields;
    /**
     * Presence bits for the singular fields: 1 is title, 2 is flag, 4 is summary. Repeated fields
     * carry no bit, since an empty list means absent.
     */
    int bitField0;
    /**
     * Filled from either tag 56 or tag 58, but always written back as one field 7 record per
     * element.
     */
    List<Integer> codes;
    /**
     * Nested records for field 11, each parsed by Entry.parser.
     */
    List<Entry> entries;
    boolean flag;
    l groups;
    l hints;
    l ids;
    l keys;
    l labels;
    Object summary;
    l tags;
    List<Integer> totals;
    Object title;
    l values;

    static {
        // Only the default instance runs initFields; the private constructor leaves every list and
        // string unset.
        defaultInstance.initFields();
    }

    private Manifest() {
        this.initState = -1;
        this.serializedSize = -1;
        this.unknownFields = d.a_3;
    }

    /**
     * Every list starts as a shared empty default (k.a or Collections.emptyList()) and is replaced
     * only when its first element arrives, so a message without labels keeps the shared default.
     */
    Manifest(e input, g registry) {
        this.initState = -1;
        this.serializedSize = -1;
        this.keys = k.a;
        this.values = k.a;
        this.labels = k.a;
        this.hints = k.a;
        this.ids = k.a;
        this.tags = k.a;
        this.codes = Collections.emptyList();
        this.title = "";
        this.flag = false;
        this.groups = k.a;
        this.entries = Collections.emptyList();
        this.summary = "";
        this.totals = Collections.emptyList();
        // One bit per repeated field, placed at 1 << (field number - 1). keys (field 1) is 1,
        // codes (7) is 64, groups (10) is 512, entries (11) is 1024 and totals (13) is 4096. Bits
        // 128, 256 and 2048 stay unused because fields 8, 9 and 12 are singular.
        int mutableBits = 0;
        d$c unknownFieldsOutput = d.g();
        f unknownFieldsCoded = f.a(unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                // Tags decode as field times 8 plus wire type; for example 42 is 5*8+2 (one ids
                // element) and 72 is 9*8+0 (flag).
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags 10, 18, 26, 34, 42, 50 and 82 all follow this pattern. The first
                    // element makes a new k and sets that field's mutableBits bit, and every
                    // element is appended.
                    case 10: {
                        d bytes = input.f();
                        if ((mutableBits & 1) != 1) {
                            this.keys = new k();
                            mutableBits |= 1;
                        }
                        this.keys.a(bytes);
                        break;
                    }
                    case 18: {
                        d bytes = input.f();
                        if ((mutableBits & 2) != 2) {
                            this.values = new k();
                            mutableBits |= 2;
                        }
                        this.values.a(bytes);
                        break;
                    }
                    case 26: {
                        d bytes = input.f();
                        if ((mutableBits & 4) != 4) {
                            this.labels = new k();
                            mutableBits |= 4;
                        }
                        this.labels.a(bytes);
                        break;
                    }
                    case 34: {
                        d bytes = input.f();
                        if ((mutableBits & 8) != 8) {
                            this.hints = new k();
                            mutableBits |= 8;
                        }
                        this.hints.a(bytes);
                        break;
                    }
                    case 42: {
                        d bytes = input.f();
                        if ((mutableBits & 16) != 16) {
                            this.ids = new k();
                            mutableBits |= 16;
                        }
                        this.ids.a(bytes);
                        break;
                    }
                    case 50: {
                        d bytes = input.f();
                        if ((mutableBits & 32) != 32) {
                            this.tags = new k();
                            mutableBits |= 32;
                        }
                        this.tags.a(bytes);
                        break;
                    }
                    // Tag 56 (7*8+0) carries a single code; tag 58 (7*8+2) carries a run of codes
                    // under one length. Both feed the same list.
                    case 56:
                        if ((mutableBits & 64) != 64) {
                            this.codes = new ArrayList<>();
                            mutableBits |= 64;
                        }
                        this.codes.add(Integer.valueOf(input.d()));
                        break;
                    case 58: {
                        // The length from h() goes to b(), whose result is kept in limit and
                        // handed to c() after the run, so reading resumes at the next tag. The
                        // inner loop continues while i() is positive.
                        int limit = input.b(input.h());
                        // The list is created only if the run has content, so an empty run leaves
                        // the shared empty list and its bit unset.
                        if ((mutableBits & 64) != 64 && input.i() > 0) {
                            this.codes = new ArrayList<>();
                            mutableBits |= 64;
                        }
                        while (input.i() > 0) {
                            this.codes.add(Integer.valueOf(input.d()));
                        }
                        input.c(limit);
                        break;
                    }
                    // title stays an undecoded d until getTitle converts it.
                    case 66: {
                        d bytes = input.f();
                        this.bitField0 |= 1;
                        this.title = bytes;
                        break;
                    }
                    case 72:
                        this.bitField0 |= 2;
                        this.flag = input.e();
                        break;
                    case 82: {
                        d bytes = input.f();
                        if ((mutableBits & 512) != 512) {
                            this.groups = new k();
                            mutableBits |= 512;
                        }
                        this.groups.a(bytes);
                        break;
                    }
                    case 90:
                        if ((mutableBits & 1024) != 1024) {
                            this.entries = new ArrayList<>();
                            mutableBits |= 1024;
                        }
                        // The same registry is passed down to the nested parse.
                        this.entries.add((Entry) input.a(Entry.parser, registry));
                        break;
                    case 98: {
                        d bytes = input.f();
                        this.bitField0 |= 4;
                        this.summary = bytes;
                        break;
                    }
                    // totals repeats the codes scheme: 104 is 13*8+0 for one value and 106 is
                    // 13*8+2 for a run.
                    case 104:
                        if ((mutableBits & 4096) != 4096) {
                            this.totals = new ArrayList<>();
                            mutableBits |= 4096;
                        }
                        this.totals.add(Integer.valueOf(input.d()));
                        break;
                    case 106: {
                        int limit = input.b(input.h());
                        if ((mutableBits & 4096) != 4096 && input.i() > 0) {
                            this.totals = new ArrayList<>();
                            mutableBits |= 4096;
                        }
                        while (input.i() > 0) {
                            this.totals.add(Integer.valueOf(input.d()));
                        }
                        input.c(limit);
                        break;
                    }
                    default:
                        // Unlisted tags are copied to unknownFieldsCoded for a(f) to write back.
                        if (!input.a(tag, unknownFieldsCoded)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (j e) {
            // Same reporting as Entry: j is rethrown after e.a(this), and an IOException is
            // wrapped in a new j.
            throw sneakyThrow(e.a(this));
        } catch (IOException e) {
            throw sneakyThrow(new j(e.getMessage()).a(this));
        } finally {
            // Runs on success and failure alike. Each list this constructor created goes through
            // b() or Collections.unmodifiableList before the object is used, and lists still at
            // their shared default are left untouched.
            if ((mutableBits & 1) == 1) {
                this.keys = this.keys.b();
            }
            if ((mutableBits & 2) == 2) {
                this.values = this.values.b();
            }
            if ((mutableBits & 4) == 4) {
                this.labels = this.labels.b();
            }
            if ((mutableBits & 8) == 8) {
                this.hints = this.hints.b();
            }
            if ((mutableBits & 16) == 16) {
                this.ids = this.ids.b();
            }
            if ((mutableBits & 32) == 32) {
                this.tags = this.tags.b();
            }
            if ((mutableBits & 64) == 64) {
                this.codes = Collections.unmodifiableList(this.codes);
            }
            if ((mutableBits & 512) == 512) {
                this.groups = this.groups.b();
            }
            if ((mutableBits & 1024) == 1024) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            if ((mutableBits & 4096) == 4096) {
                this.totals = Collections.unmodifiableList(this.totals);
            }
            try {
                // A flush failure is dropped so that the inner finally still assigns the final
                // unknownFields on every path.
                unknownFieldsCoded.a();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.a();
            }
        }
    }

    /**
     * Every list and both strings stay null here until the builder assigns them, so no getter or
     * c() may run before that.
     */
    Manifest(h$a builder) {
        this.initState = -1;
        this.serializedSize = -1;
        this.unknownFields = builder.c();
    }

    public static Manifest getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Encodes a String title once with d.a and stores the d for later writes and size counts;
     * getSummaryBytes does the same for summary.
     */
    private d getTitleBytes() {
        Object obj = this.title;
        if (obj instanceof String) {
            d bytes = d.a((String) obj);
            this.title = bytes;
            return bytes;
        }
        return (d) obj;
    }

    private d getSummaryBytes() {
        Object obj = this.summary;
        if (obj instanceof String) {
            d bytes = d.a((String) obj);
            this.summary = bytes;
            return bytes;
        }
        return (d) obj;
    }

    /**
     * Called only from the static initialiser, for the default instance.
     */
    private void initFields() {
        this.keys = k.a;
        this.values = k.a;
        this.labels = k.a;
        this.hints = k.a;
        this.ids = k.a;
        this.tags = k.a;
        this.codes = Collections.emptyList();
        this.title = "";
        this.flag = false;
        this.groups = k.a;
        this.entries = Collections.emptyList();
        this.summary = "";
        this.totals = Collections.emptyList();
    }

    public final String getKeys(int index) {
        return this.keys.get(index);
    }

    @Override
    public final void a(f output) throws IOException {
        // Computes and caches the size before any bytes go out.
        c();
        for (int i = 0; i < this.keys.size(); i++) {
            output.a(1, this.keys.a(i));
        }
        for (int i = 0; i < this.values.size(); i++) {
            output.a(2, this.values.a(i));
        }
        for (int i = 0; i < this.labels.size(); i++) {
            output.a(3, this.labels.a(i));
        }
        for (int i = 0; i < this.hints.size(); i++) {
            output.a(4, this.hints.a(i));
        }
        for (int i = 0; i < this.ids.size(); i++) {
            output.a(5, this.ids.a(i));
        }
        for (int i = 0; i < this.tags.size(); i++) {
            output.a(6, this.tags.a(i));
        }
        // Codes go out one field 7 record per element, never as the tag 58 run form, which matches
        // the one-tag-byte-per-element count in c().
        for (int i = 0; i < this.codes.size(); i++) {
            output.a(7, this.codes.get(i));
        }
        // Singular fields are written only when their presence bit is set; repeated fields are
        // written only when non-empty.
        if ((this.bitField0 & 1) == 1) {
            output.a(8, getTitleBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(9, this.flag);
        }
        for (int i = 0; i < this.groups.size(); i++) {
            output.a(10, this.groups.a(i));
        }
        // Each entry goes out as its own nested field 11 record.
        for (int i = 0; i < this.entries.size(); i++) {
            output.a(11, this.entries.get(i));
        }
        if ((this.bitField0 & 4) == 4) {
            output.a(12, getSummaryBytes());
        }
        for (int i = 0; i < this.totals.size(); i++) {
            output.a(13, this.totals.get(i));
        }
        // Unknown fields always come last, after all known fields, wherever they appeared in the
        // input.
        output.c(this.unknownFields);
    }

    public final String getValues(int index) {
        return this.values.get(index);
    }

    @Override
    public final int c() {
        // Each string and int list adds list.size() bytes for tags, because every tag used stays
        // below 128 (largest 106). Three keys, for example, add 3 bytes on top of their f.b sums.
        int size = this.serializedSize;
        if (size == -1) {
            int dataSize = 0;
            for (int i = 0; i < this.keys.size(); i++) {
                dataSize += f.b(this.keys.a(i));
            }
            size = dataSize + this.keys.size() * 1;
            dataSize = 0;
            for (int i = 0; i < this.values.size(); i++) {
                dataSize += f.b(this.values.a(i));
            }
            size += dataSize + this.values.size() * 1;
            dataSize = 0;
            for (int i = 0; i < this.labels.size(); i++) {
                dataSize += f.b(this.labels.a(i));
            }
            size += dataSize + this.labels.size() * 1;
            dataSize = 0;
            for (int i = 0; i < this.hints.size(); i++) {
                dataSize += f.b(this.hints.a(i));
            }
            size += dataSize + this.hints.size() * 1;
            dataSize = 0;
            for (int i = 0; i < this.ids.size(); i++) {
                dataSize += f.b(this.ids.a(i));
            }
            size += dataSize + this.ids.size() * 1;
            dataSize = 0;
            for (int i = 0; i < this.tags.size(); i++) {
                dataSize += f.b(this.tags.a(i));
            }
            size += dataSize + this.tags.size() * 1;
            dataSize = 0;
            for (int i = 0; i < this.codes.size(); i++) {
                // f.c gives each code's count, and the tag byte is added after the loop.
                dataSize += f.c(this.codes.get(i));
            }
            size += dataSize + this.codes.size() * 1;
            if ((this.bitField0 & 1) == 1) {
                // The two-argument f.b form takes the field number, so no separate tag byte is
                // added for title.
                size += f.b(8, getTitleBytes());
            }
            if ((this.bitField0 & 2) == 2) {
                // the encoded size of a bool field does not depend on its value
                size += f.b(9);
            }
            dataSize = 0;
            for (int i = 0; i < this.groups.size(); i++) {
                dataSize += f.b(this.groups.a(i));
            }
            size += dataSize + this.groups.size() * 1;
            // Each entry adds f.b(11, entry), with no extra tag byte counted apart from that call.
            for (int i = 0; i < this.entries.size(); i++) {
                size += f.b(11, this.entries.get(i));
            }
            if ((this.bitField0 & 4) == 4) {
                size += f.b(12, getSummaryBytes());
            }
            dataSize = 0;
            for (int i = 0; i < this.totals.size(); i++) {
                dataSize += f.c(this.totals.get(i));
            }
            // Unknown fields are counted once, at the end, matching their place in a(f).
            size += dataSize + this.totals.size() * 1 + this.unknownFields.a();
            this.serializedSize = size;
        }
        return size;
    }

    public final String getLabels(int index) {
        return this.labels.get(index);
    }

    @Override
    public final n$a d() {
        // Returns a builder seeded with this message through ManifestBuilder.create().mergeFrom.
        return ManifestBuilder.create().mergeFrom(this);
    }

    public final String getHints(int index) {
        return this.hints.get(index);
    }

    public final String getIds(int index) {
        return this.ids.get(index);
    }

    @Override
    public final boolean e() {
        // A stored 1 returns true and a stored 0 returns false; otherwise the first call stores 1
        // and returns true.
        byte state = this.initState;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        this.initState = 1;
        return true;
    }

    public final String getTags(int index) {
        return this.tags.get(index);
    }

    public final int getKeysCount() {
        return this.keys.size();
    }

    /**
     * Unboxes the stored Integer.
     */
    public final int getCodes(int index) {
        return this.codes.get(index);
    }

    public final String getGroups(int index) {
        return this.groups.get(index);
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 1) == 1;
    }

    public final Entry getEntries(int index) {
        return this.entries.get(index);
    }

    public final String getTitle() {
        Object obj = this.title;
        if (obj instanceof String) {
            return (String) obj;
        }
        // e() on the d yields the text, which replaces the field only when f() on that d returns
        // true; getSummary follows the same rule.
        d bytes = (d) obj;
        String text = bytes.e();
        if (bytes.f()) {
            this.title = text;
        }
        return text;
    }

    public final int getTotals(int index) {
        return this.totals.get(index);
    }

    public final boolean hasFlag() {
        return (this.bitField0 & 2) == 2;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final int getGroupsCount() {
        return this.groups.size();
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final boolean hasSummary() {
        return (this.bitField0 & 4) == 4;
    }

    public final String getSummary() {
        Object obj = this.summary;
        if (obj instanceof String) {
            return (String) obj;
        }
        d bytes = (d) obj;
        String text = bytes.e();
        if (bytes.f()) {
            this.summary = text;
        }
        return text;
    }

    public final int getTotalsCount() {
        return this.totals.size();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
