/*
 * STAND-IN: the SDK's ad server cannot be reached here and is not rebuilt. This class stands in
 * for it inside the process: it keeps each event that the SDK sends and holds the alerts that the
 * server has for the app (none until a caller adds one).
 */
package com.appbrain.server;

import com.appbrain.message.Alerts$Alert;

import java.util.ArrayList;
import java.util.List;

public final class AdServer {
    private static final AdServer instance = new AdServer();

    private final List<byte[]> events = new ArrayList<>();
    private final List<Alerts$Alert> alerts = new ArrayList<>();

    private AdServer() {
    }

    public static AdServer get() {
        return instance;
    }

    /** Receives one event, as the bytes of its message. */
    public synchronized void receiveEvent(byte[] event) {
        events.add(event);
    }

    public synchronized List<byte[]> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void addAlert(Alerts$Alert alert) {
        alerts.add(alert);
    }

    /** The alerts the server has for the app. */
    public synchronized List<Alerts$Alert> getAlerts() {
        return new ArrayList<>(alerts);
    }

    /** Forgets every event and alert. */
    public synchronized void clear() {
        events.clear();
        alerts.clear();
    }
}
