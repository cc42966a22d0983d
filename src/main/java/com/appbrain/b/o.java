package com.appbrain.b;

/**
 * Read access shared by messages and their builders.
 */
public interface o {
    /** Whether every required field is set. */
    boolean e();
}
