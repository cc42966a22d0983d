/*
 * Common supertype of Entry and EntryBuilder; declares nothing beyond o.
 */
package com.appbrain.message;

import com.appbrain.b.o;

public interface EntryOrBuilder extends o {
}
