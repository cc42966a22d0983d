package com.appbrain.dialog;

import java.util.Map;

/**
 * The SDK's texts by id and language; English where a language is missing.
 */
final class Strings {
    private static final Map<Integer, Map<String, String>> TEXTS = Map.of(
            12, Map.of("en", "More Apps", "de", "Mehr Apps", "fr", "Plus d'applis", "es", "Más aplicaciones",
                    "nl", "Meer apps"));

    private Strings() {
    }

    static String get(int id, String language) {
        Map<String, String> texts = TEXTS.get(id);
        return texts.getOrDefault(language, texts.get("en"));
    }
}
