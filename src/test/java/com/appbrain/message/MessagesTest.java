/*
 * Tests the wire format of the message classes. Input bytes are built with the protocol buffers
 * library's own CodedOutputStream, parsed through each class, and then checked through getters and
 * by writing the messages back to bytes. The cases cover an unknown field that must survive,
 * repeated fields sent both packed and unpacked, builder merging, nested and repeated embedded
 * messages, and short or malformed input. The helper bytes runs a Writer lambda into a buffer, and
 * packed hand-writes a packed repeated field that CodedOutputStream has no single call for.
 */
package com.appbrain.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.appbrain.protocol.InvalidMessageException;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class MessagesTest {
    /** Writes wire-format bytes with the protocol buffers library itself. */
    private interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Runs the writer against a stream-backed CodedOutputStream and returns what it wrote; the
     * flush is needed because CodedOutputStream buffers internally, so without it the array could
     * come back short or empty.
     */
    private static byte[] bytes(Writer writer) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(stream);
        writer.write(out);
        out.flush();
        return stream.toByteArray();
    }

    /**
     * Writes a tag with wire type 2 (length-delimited), then the byte length of all the values,
     * then each value as an untagged varint. For 70 and -700 the length is 1 + 10 = 11, because a
     * negative int32 is sign-extended to ten varint bytes.
     */
    private static void packed(CodedOutputStream out, int field, int... values) throws IOException {
        out.writeTag(field, 2);
        int size = 0;
        for (int value : values) {
            size += CodedOutputStream.computeInt32SizeNoTag(value);
        }
        out.writeUInt32NoTag(size);
        for (int value : values) {
            out.writeInt32NoTag(value);
        }
    }

    @Test
    public void entryParsesAndWritesTheSameBytes() throws Exception {
        byte[] data = bytes(out -> {
            out.writeString(1, "name");
            out.writeInt64(2, 1234567890123L);
            out.writeString(3, "a");
            out.writeString(3, "bc");
            // This string is three characters but four UTF-8 bytes, so its length prefix differs
            // from its character count.
            out.writeString(3, "déf");
            // No getter reads field 9; the final byte comparison passes only if Entry keeps this
            // unknown field and writes it back.
            out.writeString(9, "unknown");
        });
        Entry entry = (Entry) Entry.parser.a(data);
        assertEquals("name", entry.getName());
        assertEquals(1234567890123L, entry.getVersion());
        assertEquals(Arrays.asList("a", "bc", "déf"), entry.items);
        // Byte-for-byte equality also requires the fields to be written in the same order they
        // were read.
        assertArrayEquals(data, entry.toByteArray());
    }

    @Test
    public void manifestParsesPackedAndUnpackedRepeatsAndRebuilds() throws Exception {
        byte[] entry = bytes(out -> out.writeString(1, "entry"));
        byte[] data = bytes(out -> {
            for (int field = 1; field <= 6; field++) {
                out.writeString(field, "s" + field);
            }
            out.writeInt32(7, 7);
            // Field 7 arrives once unpacked and then packed; the parser must accept both forms and
            // append in arrival order, giving 7, 70, -700.
            packed(out, 7, 70, -700);
            out.writeString(8, "title");
            out.writeBool(9, true);
            out.writeString(10, "group");
            out.writeByteArray(11, entry);
            out.writeString(12, "summary");
            // Field 13 comes in the opposite order, packed first and then unpacked, giving 13,
            // 1300, -13.
            packed(out, 13, 13, 1300);
            out.writeInt32(13, -13);
        });
        Manifest manifest = (Manifest) Manifest.parser.a(data);
        assertEquals(1, manifest.getKeysCount());
        assertEquals(Arrays.asList("s1", "s2", "s3", "s4", "s5", "s6"), Arrays.asList(manifest.getKeys(0),
                manifest.getValues(0), manifest.getLabels(0), manifest.getHints(0), manifest.getIds(0),
                manifest.getTags(0)));
        assertEquals(Arrays.asList(7, 70, -700), manifest.codes);
        assertEquals("title", manifest.getTitle());
        assertTrue(manifest.hasFlag() && manifest.getFlag());
        assertEquals(1, manifest.getGroupsCount());
        assertEquals("group", manifest.getGroups(0));
        assertEquals(1, manifest.getEntriesCount());
        assertEquals("entry", manifest.getEntries(0).getName());
        assertEquals("summary", manifest.getSummary());
        assertEquals(3, manifest.getTotalsCount());
        assertEquals(Arrays.asList(13, 1300, -13), Arrays.asList(manifest.getTotals(0), manifest.getTotals(1),
                manifest.getTotals(2)));
        // Later checks compare against written rather than data, since the writer may encode
        // repeated fields 7 and 13 differently from the input; what must hold is that rebuilding
        // and reparsing both reproduce written exactly.
        byte[] written = manifest.toByteArray();
        assertArrayEquals(written, ((ManifestBuilder) manifest.d()).build().toByteArray());
        assertArrayEquals(written, ((Manifest) Manifest.parser.a(written)).toByteArray());
    }

    @Test
    public void manifestBuilderAppendsWithoutChangingTheSource() throws Exception {
        Manifest first = (Manifest) Manifest.parser.a(bytes(out -> {
            out.writeString(1, "k1");
            out.writeInt32(7, 1);
            out.writeString(8, "first");
        }));
        Manifest second = (Manifest) Manifest.parser.a(bytes(out -> {
            out.writeString(1, "k2");
            out.writeInt32(7, 2);
            out.writeString(8, "second");
        }));
        // Merging appends the second message's repeated keys and codes after the first's, while
        // the singular title takes the second message's value.
        Manifest merged = ((ManifestBuilder) first.d()).mergeFrom(second).build();
        assertEquals(2, merged.getKeysCount());
        assertEquals("k2", merged.getKeys(1));
        assertEquals(Arrays.asList(1, 2), merged.codes);
        assertEquals("second", merged.getTitle());
        // The source still has one key and one code, so building the merged message must not have
        // changed the lists that first holds.
        assertEquals(1, first.getKeysCount());
        assertEquals(1, first.codes.size());
    }

    @Test
    public void responseRoundTrips() throws Exception {
        Info info = (Info) Info.parser.a(bytes(out -> out.writeInt32(5, 55)));
        Response response = Response.newBuilder().setInfo(info).addTags("t1").addTags("t2").addLabels("l1")
                .setToken("token").setTimeMillis(1700000000000L).setRetries(3).setVerbose(true).build();
        Response parsed = (Response) Response.parser.a(response.toByteArray());
        assertTrue(parsed.hasInfo());
        // The bytes are compared rather than the objects, which checks that field 5, known only as
        // raw wire data, survives nesting inside Response.
        assertArrayEquals(info.toByteArray(), parsed.getInfo().toByteArray());
        assertEquals(Arrays.asList("t1", "t2"), parsed.tags);
        assertEquals(Arrays.asList("l1"), parsed.labels);
        assertTrue(parsed.hasToken());
        assertEquals("token", ((com.appbrain.b.d) parsed.token).e());
        assertTrue(parsed.hasTimeMillis() && parsed.hasRetries() && parsed.hasVerbose());
        assertEquals(1700000000000L, parsed.getTimeMillis());
        assertEquals(3, parsed.getRetries());
        assertTrue(parsed.getVerbose());
    }

    @Test
    public void settingsRoundTripsAndMergesARepeatedConfig() throws Exception {
        Config config = (Config) Config.parser.a(bytes(out -> out.writeInt32(1, 1)));
        Settings settings = Settings.newBuilder().setConfig(config).setEnabled(true).setSize(42).build();
        Settings parsed = Settings.parseFrom(settings.toByteArray());
        assertTrue(parsed.hasConfig() && parsed.hasEnabled() && parsed.hasSize());
        assertArrayEquals(config.toByteArray(), parsed.getConfig().toByteArray());
        assertTrue(parsed.getEnabled());
        assertEquals(42, parsed.getSize());

        // The singular embedded field 1 appears twice, each time with a different inner field set.
        byte[] twice = bytes(out -> {
            out.writeByteArray(1, bytes(in -> in.writeInt32(1, 1)));
            out.writeByteArray(1, bytes(in -> in.writeInt32(2, 2)));
        });
        // Under protocol buffers merge rules a repeated occurrence of a singular message merges
        // into the earlier one instead of replacing it, so the config holds both inner fields 1
        // and 2 in that order.
        assertArrayEquals(bytes(out -> {
            out.writeInt32(1, 1);
            out.writeInt32(2, 2);
        }), Settings.parseFrom(twice).getConfig().toByteArray());
    }

    @Test
    public void alertAndConversionRoundTrip() throws Exception {
        // Each value set here is read back after the round trip, so a field that the writer or the
        // parser drops fails the test.
        Alerts$Alert alert = Alerts$Alert.newBuilder().setId(7).setMessage("Update?").setConfirmation(true)
                .setCancelText("Later").setActionText("Update").setAction("android.intent.action.VIEW")
                .setActionData("market://details?id=x").build();
        Alerts$Alert parsed = Alerts$Alert.parseFrom(alert.toByteArray());
        assertEquals(7, parsed.getId());
        assertEquals("Update?", parsed.getMessage());
        assertTrue(parsed.isConfirmation());
        assertEquals("Later", parsed.getCancelText());
        assertEquals("Update", parsed.getActionText());
        assertEquals("android.intent.action.VIEW", parsed.getAction());
        assertEquals("market://details?id=x", parsed.getActionData());

        Events$Conversion conversion = Events$Conversion.newBuilder().setTime(1700000000000L).setId("order")
                .setValue(250).build();
        Events$Conversion back = (Events$Conversion) Events$Conversion.parser.a(conversion.toByteArray());
        assertEquals(1700000000000L, back.getTime());
        assertEquals("order", back.getId());
        assertEquals(250, back.getValue());
    }

    @Test
    public void truncatedOrMalformedInputThrows() throws Exception {
        byte[] data = Alerts$Alert.newBuilder().setId(1).setMessage("message").build().toByteArray();
        try {
            // The test expects the shortened input to be refused with InvalidMessageException
            // rather than parsed as a smaller message.
            Alerts$Alert.parseFrom(Arrays.copyOf(data, data.length - 2));
            fail();
        } catch (InvalidMessageException expected) {
        }
        // An end-group tag that no start-group opened stops the parse and is refused.
        try {
            Alerts$Alert.parseFrom(new byte[] {8, 1, 12});
            fail();
        } catch (InvalidMessageException expected) {
        }
        // An empty array is a message with no fields set, so it parses without error and the
        // getter returns its default.
        assertFalse(Alerts$Alert.parseFrom(new byte[0]).isConfirmation());
    }
}
