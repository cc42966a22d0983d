package com.appbrain.message;

import com.appbrain.b.h$a;
import com.appbrain.b.n;
import com.appbrain.b.s;

/**
 * Mutable counterpart of Settings: setters store values and presence bits, mergeFrom copies the
 * fields another Settings has set, and buildUnchecked copies all values into a new Settings.
 * Builder and message share one bit layout (0x01 config, 0x02 enabled, 0x04 size), so bits pass
 * straight through.
 */
public final class SettingsBuilder extends h$a implements SettingsOrBuilder {
  SettingsBuilder() {
  }
  
  private SettingsBuilder cloneBuilder() {
    // Copies by building a partial Settings and merging it into a fresh builder.
    return new SettingsBuilder().mergeFrom(buildUnchecked());
  }
  
  // Copies of this builder.
  @Override
  public final com.appbrain.b.a$a a() { return cloneBuilder(); }
  
  @Override
  public final h$a b() { return cloneBuilder(); }
  
  @Override
  public final Object clone() { return cloneBuilder(); }
  
  private int bitField0_;
  
  
  
  private Config config =
      Config.getDefaultInstance();
  @Override
  public Config getConfig() { return config; }
  public final SettingsBuilder setConfig(Config value) {
    if (value == null) {
      throw new NullPointerException();
    }
    config = value;
    
    bitField0_ |= 0x00000001;
    return this;
  }
  public final SettingsBuilder setConfig(
      ConfigBuilder builderForValue) {
    // Stores the result of builderForValue.build() and marks config present.
    config = builderForValue.build();
    bitField0_ |= 0x00000001;
    return this;
  }
  
  private boolean enabled;
  public final SettingsBuilder setEnabled(boolean value) {
    bitField0_ |= 0x00000002;
    enabled = value;
    
    return this;
  }
  
  @Override
  public int getSize() { return size; }
  private int size;
  public final SettingsBuilder setSize(int value) {
    bitField0_ |= 0x00000004;
    size = value;
    
    return this;
  }
  
  @Override
  public final boolean e() {
    return true;
  }
  
  public final Settings build() {
    Settings result = buildUnchecked();
    // Settings.e() returns true in every case, so s is never thrown here.
    if (!result.e()) {
      throw new s();
    }
    return result;
  }
  
  @Override
  public final n d() {
    return build();
  }
  
  public final SettingsBuilder mergeFrom(Settings other) {
  
    // Merging the shared default adds nothing, so it returns at once.
    if (other == Settings.getDefaultInstance()) return this;
    if (other.hasConfig()) {
      Config value = other.getConfig();
      // Merges only into a config that was set and is not the default; otherwise other's value is
      // taken as is.
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          config != Config.getDefaultInstance()) {
        config =
          Config.newBuilder(config).mergeFrom(value).buildPartial();
      } else {
        config = value;
      }
  
      bitField0_ |= 0x00000001;
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    if (other.hasSize()) {
      setSize(other.getSize());
    }
    a(c().a(other.unknownFields));
    return this;
  }
  
  private Settings buildUnchecked() {
    Settings result = new Settings(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    // Each builder bit maps to the same Settings bit, so builder bits 0x05 give a message with
    // config and size present.
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.config = config;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.enabled = enabled;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.size = size;
    result.bitField0_ = to_bitField0_;
    return result;
  }
}
