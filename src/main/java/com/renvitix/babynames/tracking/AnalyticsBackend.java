/*
 * Each call builds a fresh Bundle and logs one Firebase Analytics event. Tracker events log under
 * their category, screens under the standard screen_view name with screen_name and screen_class,
 * and actions under their type with a single name parameter.
 */
package com.renvitix.babynames.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands the tracker's events, screens and actions to Firebase Analytics.
 */
public final class AnalyticsBackend {
    private final FirebaseAnalytics analytics;

    public AnalyticsBackend(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The event's category names the logged event; its label is its toString.
     */
    public final void sendEvent(AnalyticsEvent event) {
        Bundle params = new Bundle();
        params.putString("action", event.getAction());
        params.putString("label", event.toString());
        // A null value leaves the key out instead of being unboxed into putDouble.
        if (event.getValue() != null) {
            params.putDouble("value", event.getValue());
        }
        analytics.logEvent(event.getCategory(), params);
    }

    public final void sendScreen(String section, String screen) {
        Bundle params = new Bundle();
        // The section fills screen_name and the screen fills screen_class.
        params.putString("screen_name", section);
        params.putString("screen_class", screen);
        analytics.logEvent("screen_view", params);
    }

    public final void sendAction(String type, String name) {
        Bundle params = new Bundle();
        params.putString("name", name);
        analytics.logEvent(type, params);
    }
}
