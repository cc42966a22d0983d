package com.appbrain.message;

import com.appbrain.b.o;

/**
 * Read access to config and size, shared by Settings and SettingsBuilder.
 */
public interface SettingsOrBuilder
          extends o {
  
   Config getConfig();
  
  
  int getSize();
}
