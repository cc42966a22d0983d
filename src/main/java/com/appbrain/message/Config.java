package com.appbrain.message;

import com.appbrain.b.b;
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

/**
 * Immutable message used as field 1 of Settings. It names no fields of its own: every field it is
 * given is kept as an unknown field and written back unchanged.
 */
public final class Config extends h {
  // Built by ConfigBuilder.
  Config(h$a builder) {
    this.unknownFields = builder.c();
  }
  private Config() {
    this.unknownFields = d.a_3;
  }

  /**
   * One shared instance. ConfigBuilder.mergeFrom tests for it by identity and skips it.
   */
  private static final Config defaultInstance = new Config();
  public static Config getDefaultInstance() {
    return defaultInstance;
  }

  final d unknownFields;

  Config(
      e input,
      g extensionRegistry)
      throws j {
    d$c unknownFields =
        d.g();
    f unknownFieldsCodedOutput =
        f.a(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        // Every tag but 0 is copied into the unknown-field buffer; a false return ends parsing.
        if (tag == 0 || !input.a(tag, unknownFieldsCodedOutput)) {
          done = true;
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
        // Set in finally so that the final field is assigned on every path, including when parsing
        // throws. A failing flush is ignored.
        this.unknownFields = unknownFields.a();
      }
    }
  }

  public static p parser = new b() {
    @Override
    public Object a(e input, g extensionRegistry) throws j {
      return new Config(input, extensionRegistry);
    }
  };

  @Override
  public final boolean e() {
    return true;
  }

  @Override
  public final void a(f output)
                      throws IOException {
    // Only the stored unknown fields are written, so c() is their size alone and the two must
    // change together.
    output.c(unknownFields);
  }

  @Override
  public final int c() {
    return unknownFields.a();
  }

  public static ConfigBuilder newBuilder(Config prototype) { return new ConfigBuilder().mergeFrom(prototype); }
  public final ConfigBuilder toBuilder() { return newBuilder(this); }
  // Builder pre-filled with this message.
  @Override
  public final n$a d() { return toBuilder(); }
}
