package com.appbrain;

/**
 * The width of the frame around the interstitial.
 */
public enum AdService$BorderSize {
    /**
     * Passed together with a colour to setPopupBorder.
     */
    NONE, SMALL, MEDIUM, LARGE
}
