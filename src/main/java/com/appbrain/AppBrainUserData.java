package com.appbrain;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key/value strings about the app's user that go with each ad request.
 */
public final class AppBrainUserData {
    private final Map<String, String> values = new LinkedHashMap<>();

    /**
     * A later value for the same key replaces the earlier one, and the first insertion order is
     * kept. Returns this for chaining.
     */
    public AppBrainUserData set(String key, String value) {
        values.put(key, value);
        return this;
    }

    public Map<String, String> getValues() {
        // A read-only view that also shows values set later.
        return Collections.unmodifiableMap(values);
    }
}
