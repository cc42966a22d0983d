package com.appbrain.b;

/**
 * A message builder; d() builds the message.
 */
public interface n$a extends o {
    /**
     * Check e() first to know whether every required field is set.
     */
    n d();
}
