/*
 * Implemented by Manifest; declares nothing beyond o.
 */
package com.appbrain.message;

import com.appbrain.b.o;

public interface ManifestOrBuilder extends o {
}
