/*
 * Serializes each event message and hands the bytes to the ad server, through one shared instance.
 */
package com.appbrain.dialog;

import android.content.Context;

import com.appbrain.b.n;
import com.appbrain.server.AdServer;

/**
 * Sends events to the ad server.
 */
final class EventLogger {
    private static final EventLogger instance = new EventLogger();

    private EventLogger() {
    }

    /**
     * The context is not used; every caller gets the same logger.
     */
    static EventLogger get(Context context) {
        return instance;
    }

    void log(n message) {
        AdServer.get().receiveEvent(message.toByteArray());
    }
}
