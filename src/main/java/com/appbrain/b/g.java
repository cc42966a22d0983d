package com.appbrain.b;

/**
 * Extension registry handed along to parsers; the messages have no extensions, so none reads it.
 */
public final class g {
}
