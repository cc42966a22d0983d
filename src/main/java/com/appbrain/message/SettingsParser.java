/*
 * Builds a Settings message straight from the given input and extension registry.
 */
package com.appbrain.message;

import com.appbrain.b.e;
import com.appbrain.b.g;
import com.appbrain.b.j;

final class SettingsParser extends com.appbrain.b.b {
  @Override
  public final Object a(
      e input,
      g extensionRegistry) throws j {
    return new Settings(input, extensionRegistry);
  }
}
