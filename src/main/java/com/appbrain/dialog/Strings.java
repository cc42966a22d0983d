/*
 * Looks up built-in texts by numeric id and language code, and falls back to the English text when
 * the requested language has no entry.
 */
package com.appbrain.dialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's texts by id and language; English where a language is missing.
 */
final class Strings {
    /**
     * Maps an id to language codes to texts; only id 12 is filled, in the static block below.
     */
    private static final Map<Integer, Map<String, String>> TEXTS = new HashMap<Integer, Map<String, String>>();

    static {
        Map<String, String> moreApps = new HashMap<String, String>();
        moreApps.put("en", "More Apps");
        moreApps.put("de", "Mehr Apps");
        moreApps.put("fr", "Plus d'applis");
        moreApps.put("es", "Más aplicaciones");
        moreApps.put("nl", "Meer apps");
        TEXTS.put(12, moreApps);
    }

    private Strings() {
    }

    static String get(int id, String language) {
        Map<String, String> texts = TEXTS.get(id);
        String text = texts.get(language);
        // For example, get(12, "it") finds no Italian entry and returns "More Apps".
        return text != null ? text : texts.get("en");
    }
}
