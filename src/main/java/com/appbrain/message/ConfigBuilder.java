/*
 * Builds Config messages, which carry only unknown fields. mergeFrom folds another Config's fields
 * into this builder. buildPartial passes the builder to Config's constructor, which takes the held
 * fields from it. Copies are made by building a Config and merging it into a new builder.
 */
package com.appbrain.message;

import com.appbrain.b.h$a;
import com.appbrain.b.n;
import com.appbrain.b.s;

/**
 * Mutable builder for Config; it holds only the unknown fields.
 */
public final class ConfigBuilder extends h$a {
  ConfigBuilder() {
  }

  private ConfigBuilder cloneBuilder() {
    return new ConfigBuilder().mergeFrom(buildPartial());
  }

  // Copies of this builder.
  @Override
  public final com.appbrain.b.a$a a() { return cloneBuilder(); }

  @Override
  public final h$a b() { return cloneBuilder(); }

  @Override
  public final Object clone() { return cloneBuilder(); }

  @Override
  public final boolean e() {
    return true;
  }

  public final Config build() {
    Config result = buildPartial();
    if (!result.e()) {
      throw new s();
    }
    return result;
  }

  @Override
  public final n d() {
    return build();
  }

  public final ConfigBuilder mergeFrom(Config other) {
    // The check compares by identity, so only the shared default instance skips the merge; an
    // equal but distinct Config still goes through it.
    if (other == Config.getDefaultInstance()) return this;
    a(c().a(other.unknownFields));
    return this;
  }

  public final Config buildPartial() {
    return new Config(this);
  }
}
