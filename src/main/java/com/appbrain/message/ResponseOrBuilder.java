/*
 * Common type of Response and ResponseBuilder, adding no members of its own.
 */
package com.appbrain.message;

import com.appbrain.b.o;

public interface ResponseOrBuilder
          extends o {
}
