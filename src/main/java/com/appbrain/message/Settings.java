/*
 * Holds a nested Config, an enabled flag and an int size, with presence bits 0x01, 0x02 and 0x04
 * in bitField0_, the same layout SettingsBuilder uses. It is filled either by the parsing
 * constructor, reached through parser and parseFrom, or by SettingsBuilder. a(f) writes only the
 * fields whose bit is set, then the unknown fields; c() computes and caches the matching size;
 * toBuilder and d() return a builder seeded from this message.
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
import com.appbrain.b.n$a;
import com.appbrain.b.p;

import java.io.IOException;

public final class Settings extends h implements SettingsOrBuilder {
  // Use Settings.newBuilder() to construct.
  Settings(h$a builder) {
    this.unknownFields = builder.c();
  }
  private Settings() {
    this.unknownFields = d.a_3;
  }
  
  /**
   * Shared empty instance; SettingsBuilder.mergeFrom returns early when given this exact object.
   */
  private static final Settings defaultInstance;
  public static Settings getDefaultInstance() {
    return defaultInstance;
  }
  
  final d unknownFields;
  
  Settings(
      e input,
      g extensionRegistry)
      throws j {
    // Defaults are set first, so absent fields keep their initFields values.
    initFields();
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
            // Unrecognized tags go to unknownFieldsCodedOutput; a false return ends the loop like
            // tag 0.
            if (!input.a(tag, unknownFieldsCodedOutput)) {
              done = true;
            }
            break;
          }
          case 10: {
            ConfigBuilder subBuilder = null;
            // A repeated tag 10 is merged into the earlier config instead of replacing it.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              subBuilder = config.toBuilder();
            }
            config = (Config) input.a(Config.parser, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(config);
              config = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            // Scalars are overwritten on repeat, so the last value wins.
            bitField0_ |= 0x00000002;
            enabled = input.e();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            size = input.d();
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
      try {
        unknownFieldsCodedOutput.a();
      } catch (IOException e) {
      } finally {
        // Assigned in the inner finally, so unknownFields is set even if flushing throws.
        this.unknownFields = unknownFields.a();
      }
    }
  }
  
  public static p parser = new SettingsParser();
  
  int bitField0_;
  
  
  
  Config config;
  public final boolean hasConfig() { return ((bitField0_ & 0x00000001) == 0x00000001); }
  @Override
  public Config getConfig() { return config; }
  
  public final boolean hasEnabled() { return ((bitField0_ & 0x00000002) == 0x00000002); }
  public boolean getEnabled() { return enabled; }
  boolean enabled;
  
  public final boolean hasSize() { return ((bitField0_ & 0x00000004) == 0x00000004); }
  @Override
  public int getSize() { return size; }
  int size;
  
  private void initFields() {
    config = Config.getDefaultInstance();
    enabled = false;
    size = 0;
  }
  /**
   * e() has no field checks, so it always stores 1 and returns true.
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
    // Fills the size cache before anything is written.
    c();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.a(1, config);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(2, enabled);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(3, size);
    }
    output.c(unknownFields);
  }
  
  private int memoizedSerializedSize = -1;
  // Serialized size, computed once and cached.
  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    // -1 marks an empty cache; the local size shadows the field of the same name, which is why
    // field 3 reads this.size.
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += f
        .b(1, config);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // f.b(2) takes no value, so enabled adds the same size whether true or false.
      size += f
        .b(2);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += f
        .c(3, this.size);
    }
    // Unknown fields are counted last, matching the end of a(f).
    size += unknownFields.a();
    memoizedSerializedSize = size;
    return size;
  }
  
  public static Settings parseFrom(byte[] data)
      throws j {
    // Returns parser's result for data, cast to Settings.
    return (Settings) parser.a(data);
  }
  
  
  public static SettingsBuilder newBuilder() { return new SettingsBuilder(); }
  /**
   * Merging this into an empty builder copies only the fields set here; the default instance
   * yields an empty builder.
   */
  public final SettingsBuilder toBuilder() { return new SettingsBuilder().mergeFrom(this); }
  // Builder pre-filled with this message.
  @Override
  public final n$a d() { return toBuilder(); }
  
  static {
    defaultInstance = new Settings();
    defaultInstance.initFields();
  }
}
