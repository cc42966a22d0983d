/*
 * Holds a parsed or built message made of an Info, two string lists (tags and labels), a token, a
 * time value, a retry count and a verbose flag, with presence for the five single-valued fields
 * kept as bits in bitField0_. Instances come either from ResponseBuilder through the package
 * constructor, or from the parsing constructor that ResponseParser calls, which reads tags until
 * the end and keeps unrecognized ones in unknownFields. a(f) writes the set fields, both lists and
 * the unknown fields, calling c() first so the size cache is filled. d() returns a builder seeded
 * from this message.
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

public final class Response extends h implements ResponseOrBuilder {
  // Use Response.newBuilder() to construct.
  Response(h$a builder) {
    // Only the unknown fields come from the builder here; ResponseBuilder.buildUnchecked assigns
    // every field value and bitField0_ afterwards.
    this.unknownFields = builder.c();
  }
  private Response() {
    // Used only for defaultInstance; the static block then calls initFields so every field holds
    // its default.
    this.unknownFields = d.a_3;
  }
  
  /**
   * Shared empty instance; ResponseBuilder.mergeFrom returns early when given this exact object.
   */
  private static final Response defaultInstance;
  public static Response getDefaultInstance() {
    return defaultInstance;
  }
  
  final d unknownFields;
  
  Response(
      e input,
      g extensionRegistry)
      throws j {
    // Defaults are set first, so any field absent from the input keeps its initFields value.
    initFields();
    // Local flags, separate from bitField0_: 0x02 means tags already holds a list created by this
    // parse, 0x04 the same for labels.
    int mutable_bitField0_ = 0;
    d$c unknownFields =
        d.g();
    f unknownFieldsCodedOutput =
        f.a(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognized tags go to unknownFieldsCodedOutput; a false return ends the loop just
            // as tag 0 does.
            if (!input.a(tag, unknownFieldsCodedOutput)) {
              done = true;
            }
            break;
          }
          case 10: {
            InfoBuilder subBuilder = null;
            // When info was already read, the new value is merged into the earlier one rather than
            // replacing it, so two tag-10 entries combine.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              subBuilder = info.toBuilder();
            }
            info = (Info) input.a(Info.parser, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(info);
              info = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            // The first tag-18 value swaps the shared k.a for a new list, and later ones append,
            // so two such values give a two-element list.
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              tags = new k();
              mutable_bitField0_ |= 0x00000002;
            }
            tags.a(input.f());
            break;
          }
          case 26: {
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              labels = new k();
              mutable_bitField0_ |= 0x00000004;
            }
            labels.a(input.f());
            break;
          }
          case 34: {
            // Single-valued fields are overwritten on repeat, so the last occurrence wins.
            bitField0_ |= 0x00000002;
            token = input.f();
            break;
          }
          case 40: {
            bitField0_ |= 0x00000004;
            timeMillis = input.c();
            break;
          }
          case 48: {
            bitField0_ |= 0x00000008;
            retries = input.d();
            break;
          }
          case 56: {
            bitField0_ |= 0x00000010;
            verbose = input.e();
            break;
          }
        }
      }
    } catch (j e) {
      throw e.a(this);
    } catch (IOException e) {
      throw new j(
          e.getMessage()).a(this);
    } finally {
      // Runs even when parsing throws, so each list built here is replaced by what b() returns
      // before the object is used.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        tags = tags.b();
      }
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        labels = labels.b();
      }
      try {
        unknownFieldsCodedOutput.a();
      } catch (IOException e) {
      } finally {
        // The inner finally assigns the final unknownFields even if flushing the collected output
        // throws.
        this.unknownFields = unknownFields.a();
      }
    }
  }
  
  /**
   * Shared parser; each parse goes through the parsing constructor above.
   */
  public static p parser = new ResponseParser();
  
  /**
   * Bits: 0x01 info, 0x02 token, 0x04 timeMillis, 0x08 retries, 0x10 verbose; the lists have no
   * bit, and an empty list means absent.
   */
  int bitField0_;
  
  
  
  Info info;
  public final boolean hasInfo() { return ((bitField0_ & 0x00000001) == 0x00000001); }
  public Info getInfo() { return info; }
  
  l tags;
  
  l labels;
  
  // Holds either a String or its encoded bytes.
  Object token;
  public final boolean hasToken() { return ((bitField0_ & 0x00000002) == 0x00000002); }
  // Encodes a String token once and keeps the bytes.
  private d getTokenBytes() {
    // Called from both c() and a(f); the second call finds bytes already stored and skips
    // encoding.
    Object ref = token;
    if (ref instanceof String) {
      d b = d.a((String) ref);
      token = b;
      return b;
    } else {
      return (d) ref;
    }
  }
  
  public final boolean hasTimeMillis() { return ((bitField0_ & 0x00000004) == 0x00000004); }
  public long getTimeMillis() { return timeMillis; }
  long timeMillis;
  
  
  public final boolean hasRetries() { return ((bitField0_ & 0x00000008) == 0x00000008); }
  public int getRetries() { return retries; }
  int retries;
  
  
  public final boolean hasVerbose() { return ((bitField0_ & 0x00000010) == 0x00000010); }
  public boolean getVerbose() { return verbose; }
  boolean verbose;
  
  private void initFields() {
    info = Info.getDefaultInstance();
    tags = k.a;
    labels = k.a;
    token = "";
    timeMillis = 0L;
    retries = 0;
    verbose = false;
  }
  /**
   * -1 means not yet computed, 1 true, 0 false; e() has no field checks, so it always stores 1 and
   * returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean e() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  // Writes the set fields, then the unknown fields.
  @Override
  public final void a(f output)
                      throws IOException {
    c();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.a(1, info);
    }
    // Each element is written under number 2 in list order; an empty list writes nothing.
    for (int i = 0; i < tags.size(); i++) {
      output.a(2, tags.a(i));
    }
    for (int i = 0; i < labels.size(); i++) {
      output.a(3, labels.a(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(4, getTokenBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(5, timeMillis);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.a(6, retries);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.a(7, verbose);
    }
    output.c(unknownFields);
  }
  
  private int memoizedSerializedSize = -1;
  // Serialized size, computed once and cached.
  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    // -1 marks an empty cache; the cached value stays correct only if no field changes after the
    // first call.
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += f
        .b(1, info);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < tags.size(); i++) {
        dataSize += f
          .b(tags.a(i));
      }
      size += dataSize;
      // Adds one per element on top of the summed element sizes, so tags ["a", "bc"] add 2 plus
      // f.b's result for each string.
      size += 1 * tags.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < labels.size(); i++) {
        dataSize += f
          .b(labels.a(i));
      }
      size += dataSize;
      size += 1 * labels.size();
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += f
        .b(4, getTokenBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += f
        .b(5, timeMillis);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += f
        .c(6, retries);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // f.b(7) takes no value, so the size for verbose is the same for true and false.
      size += f
        .b(7);
    }
    // Unknown fields are counted last, matching output.c(unknownFields) at the end of a(f).
    size += unknownFields.a();
    memoizedSerializedSize = size;
    return size;
  }
  
  
  public static ResponseBuilder newBuilder() { return new ResponseBuilder(); }
  // Builder pre-filled with this message.
  @Override
  public final n$a d() { return new ResponseBuilder().mergeFrom(this); }
  
  static {
    defaultInstance = new Response();
    defaultInstance.initFields();
  }
}
