package com.appbrain;

/**
 * What an advertiser's app reports back.
 */
public interface AdvertiserService {
    /** Reports a conversion with its id and value. */
    void sendConversionEvent(String conversionId, int value);
}
