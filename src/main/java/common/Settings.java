/*
 * Single shared instance of SDK settings; shouldLogErrors returns true on every call.
 */
package common;

/**
 * SDK-wide settings.
 */
public final class Settings {
    private static final Settings instance = new Settings();

    private Settings() {
    }

    public static Settings getInstance() {
        return instance;
    }

    public boolean shouldLogErrors() {
        return true;
    }
}
