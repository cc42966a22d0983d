package com.appbrain;

/**
 * Options for one interstitial; none are set yet.
 */
public final class AdOptions {
}
