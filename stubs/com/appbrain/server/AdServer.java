/*
 * STAND-IN: the SDK's ad server cannot be reached here and is not rebuilt. This class stands in
 * for it inside the process: it answers ad requests from a small inventory of apps, rotating their
 * order on each request, keeps each request's parameters and each event that the SDK sends, and
 * holds the alerts that the server has for the app (none until a caller adds one).
 */
package com.appbrain.server;

import com.appbrain.message.Alerts$Alert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdServer {
    private static final AdServer instance = new AdServer();

    /** An app that the server advertises. */
    public static final class App {
        public final String title;
        public final String description;
        public final String packageName;

        App(String title, String description, String packageName) {
            this.title = title;
            this.description = description;
            this.packageName = packageName;
        }
    }

    private static final List<App> INVENTORY = List.of(
            new App("Star Puzzle", "A hundred levels of sliding stars", "com.example.starpuzzle"),
            new App("Rain Radar", "Showers near you, an hour ahead", "com.example.rainradar"),
            new App("Pocket Chef", "Dinner from what is in your fridge", "com.example.pocketchef"),
            new App("Trail Run", "Maps and times for your runs", "com.example.trailrun"));

    private final List<byte[]> events = new ArrayList<>();
    private final List<Alerts$Alert> alerts = new ArrayList<>();
    private final List<Map<String, String>> requests = new ArrayList<>();

    private AdServer() {
    }

    public static AdServer get() {
        return instance;
    }

    /** Answers an ad request: every app, the order turned by one more place on each request. */
    public synchronized List<App> requestAds(Map<String, String> parameters) {
        requests.add(new LinkedHashMap<>(parameters));
        List<App> ads = new ArrayList<>(INVENTORY);
        Collections.rotate(ads, -(requests.size() - 1));
        return ads;
    }

    /** The parameters of each ad request, oldest first. */
    public synchronized List<Map<String, String>> getRequests() {
        return new ArrayList<>(requests);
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

    /** Forgets every request, event and alert. */
    public synchronized void clear() {
        requests.clear();
        events.clear();
        alerts.clear();
    }
}
