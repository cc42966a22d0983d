/*
 * Sends advertiser conversion events through the EventLogger from one lazily created instance.
 * sendConversionEvent drops the event silently when Flags.enabled is false, the controller is
 * disabled, or the "convoff" config value is nonzero; otherwise it logs a Conversion with the
 * current time.
 */
package com.appbrain.dialog;

import android.content.Context;

import com.appbrain.AdvertiserService;
import com.appbrain.message.Events$Conversion;

public final class AdvertiserServiceImpl implements AdvertiserService {
    private static AdvertiserServiceImpl instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AdvertiserServiceImpl getInstance() {
        if (instance == null) {
            instance = new AdvertiserServiceImpl();
        }
        return instance;
    }

    private AdvertiserServiceImpl() {
    }

    @Override
    public void sendConversionEvent(String conversionId, int value) {
        if (!Flags.enabled) {
            return;
        }
        Context context = Controller.getInstance().getContext();
        if (!Controller.getInstance().isEnabled()) {
            return;
        }
        if (Config.getInstance().getInt("convoff", 0) != 0) {
            return;
        }

        // Ids longer than 20 characters keep only their first 20; for example, a 25-character id
        // keeps characters 0 to 19. A null id is passed on unchanged.
        String id = conversionId != null && conversionId.length() > 20 ? conversionId.substring(0, 20) : conversionId;

        Events$Conversion conversion = Events$Conversion.newBuilder()
                .setTime(System.currentTimeMillis())
                .setId(id)
                .setValue(value)
                .build();
        EventLogger.get(context).log(conversion);
    }
}
