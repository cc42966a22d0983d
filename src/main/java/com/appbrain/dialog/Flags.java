package com.appbrain.dialog;

/**
 * Build-time switches.
 */
final class Flags {
    /** Whether conversion events are sent. */
    static boolean enabled = true;

    /**
     * Not instantiable; the class holds only static switches.
     */
    private Flags() {
    }
}
