/*
 * Front end for sending analytics: each method silently drops the call if any argument is null or
 * empty, and otherwise forwards to an AnalyticsBackend built from the given context.
 */
package com.renvitix.babynames.tracking;

import android.content.Context;
import android.text.TextUtils;

public final class AnalyticsTracker {
    private final AnalyticsBackend backend;

    public AnalyticsTracker( Context context) {
        this.backend = new AnalyticsBackend(context);
    }

    public final void trackEvent( String category,  String action,  String label) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action) || TextUtils.isEmpty(label)) {
            return;
        }
        // Mask 8 clears the value, so events from here always go out with a null value while the
        // given action is kept.
        AnalyticsEvent event = new AnalyticsEvent(category, action, label, null, 8, null);
        backend.sendEvent(event);
    }

    public final void trackScreen( String section,  String screen) {
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(screen)) {
            return;
        }
        backend.sendScreen(section, screen);
    }

    public final void trackAction( String type,  String name) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(name)) {
            return;
        }
        backend.sendAction(type, name);
    }
}
