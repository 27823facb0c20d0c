/*
 * Immutable value that describes one notification to post: its ids, texts, channel, dismissal and
 * alert flags, priority and optional progress. Besides the full constructor, it has a
 * bitmask-driven constructor and a copy$default method that choose per-argument defaults or
 * existing values, so callers can supply only some fields. equals, hashCode and toString all cover
 * the same ten fields in declaration order, so equal objects always hash alike.
 */
package com.renvitix.babynames.notification;

import android.app.Notification;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BabyNamesNotification {
    /**
     * An identifier for this notification.
     */
    private final int id;
    /**
     * Text to be displayed as the title of this notification.
     */
    private final String title;
    /**
     * Optional. Text to be displayed as the body of this notification.
     */
    private final String body;
    /**
     * The id of the channel this notification posts to.
     */
    private final String channelId;
    /**
     * Whether this notification should be canceled when it is clicked.
     */
    private final boolean autoDismiss;
    /**
     * The time stamp for the notification event, in milliseconds.
     */
    private final long eventTimeInMillis;
    /**
     * If true, only alert the user once for this notification.
     */
    private final boolean onlyAlertOnce;
    /**
     * Optional. A priority for this notification.
     */
    private final int priority;
    /**
     * Optional. The current progress, out of [maxProgress].
     */
    private final Integer progress;
    /**
     * The maximum value of [progress].
     */
    private final int maxProgress;

    public BabyNamesNotification(int id, String title, String body, String channelId, boolean autoDismiss,
            long eventTimeInMillis, boolean onlyAlertOnce, int priority, Integer progress, int maxProgress) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.channelId = channelId;
        this.autoDismiss = autoDismiss;
        this.eventTimeInMillis = eventTimeInMillis;
        this.onlyAlertOnce = onlyAlertOnce;
        this.priority = priority;
        this.progress = progress;
        this.maxProgress = maxProgress;
    }

    // Bits of defaults select which of the trailing arguments take their default value.
    public BabyNamesNotification(int id, String title, String body, String channelId, boolean autoDismiss,
            long eventTimeInMillis, boolean onlyAlertOnce, int priority, Integer progress, int maxProgress,
            int defaults, DefaultConstructorMarker marker) {
        // Only bits 0x40 through 0x200 are read: they force onlyAlertOnce to true, priority to
        // PRIORITY_LOW, progress to null and maxProgress to 0. The first six arguments are always
        // used as passed, and the marker is ignored. For example, defaults 0x300 keeps the given
        // onlyAlertOnce and priority but yields progress null and maxProgress 0.
        this(id, title, body, channelId, autoDismiss, eventTimeInMillis,
                (defaults & 0x40) != 0 ? true : onlyAlertOnce,
                (defaults & 0x80) != 0 ? Notification.PRIORITY_LOW : priority,
                (defaults & 0x100) != 0 ? null : progress,
                (defaults & 0x200) != 0 ? 0 : maxProgress);
    }

    // Bits of changed select which arguments replace the values of notification.
    public static BabyNamesNotification copy$default(BabyNamesNotification notification, int id, String title,
            String body, String channelId, boolean autoDismiss, long eventTimeInMillis, boolean onlyAlertOnce,
            int priority, Integer progress, int maxProgress, int changed, Object unused) {
        // A set bit keeps the field from notification and a clear bit takes the passed argument,
        // with one bit per field from 1 for id up to 0x200 for maxProgress. For example, changed
        // 0x3FD has every bit set except 2, so the result differs from notification only in title.
        // The trailing Object is not read.
        return notification.copy((changed & 1) != 0 ? notification.id : id,
                (changed & 2) != 0 ? notification.title : title,
                (changed & 4) != 0 ? notification.body : body,
                (changed & 8) != 0 ? notification.channelId : channelId,
                (changed & 0x10) != 0 ? notification.autoDismiss : autoDismiss,
                (changed & 0x20) != 0 ? notification.eventTimeInMillis : eventTimeInMillis,
                (changed & 0x40) != 0 ? notification.onlyAlertOnce : onlyAlertOnce,
                (changed & 0x80) != 0 ? notification.priority : priority,
                (changed & 0x100) != 0 ? notification.progress : progress,
                (changed & 0x200) != 0 ? notification.maxProgress : maxProgress);
    }

    public final BabyNamesNotification copy(int id, String title, String body, String channelId,
            boolean autoDismiss, long eventTimeInMillis, boolean onlyAlertOnce, int priority, Integer progress,
            int maxProgress) {
        // Always builds a new instance, even when every argument equals the current field.
        return new BabyNamesNotification(id, title, body, channelId, autoDismiss, eventTimeInMillis, onlyAlertOnce,
                priority, progress, maxProgress);
    }

    public final boolean getAutoDismiss() {
        return autoDismiss;
    }

    public final String getBody() {
        return body;
    }

    public final String getChannelId() {
        return channelId;
    }

    @Override
    public boolean equals(Object o) {
        // Identical references return true at once. Nullable fields compare through
        // Objects.equals, so two null bodies count as equal and the boxed progress compares by
        // value.
        if (this != o) {
            if (o instanceof BabyNamesNotification) {
                BabyNamesNotification other = (BabyNamesNotification) o;
                if (id == other.id && Objects.equals(title, other.title) && Objects.equals(body, other.body)
                        && Objects.equals(channelId, other.channelId) && autoDismiss == other.autoDismiss
                        && eventTimeInMillis == other.eventTimeInMillis && onlyAlertOnce == other.onlyAlertOnce
                        && priority == other.priority && Objects.equals(progress, other.progress)
                        && maxProgress == other.maxProgress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final long getEventTimeInMillis() {
        return eventTimeInMillis;
    }

    public final int getId() {
        return id;
    }

    public final int getMaxProgress() {
        return maxProgress;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the ten fields, with int overflow wrapping silently;
        // nulls add 0 and booleans add 1 or 0.
        int result = id * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (body != null ? body.hashCode() : 0)) * 31;
        result = (result + (channelId != null ? channelId.hashCode() : 0)) * 31;
        result = (result + (autoDismiss ? 1 : 0)) * 31;
        // The long is folded by XORing its high and low halves, so 0x100000001 contributes 0
        // because both halves are 1.
        result = (((result + (int) (eventTimeInMillis ^ eventTimeInMillis >>> 32)) * 31 + (onlyAlertOnce ? 1 : 0))
                * 31 + priority) * 31;
        return (result + (progress != null ? progress.hashCode() : 0)) * 31 + maxProgress;
    }

    public final Integer getProgress() {
        return progress;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Prints every field, with a null body or progress shown as "null".
        return "BabyNamesNotification(id=" + id + ", title=" + title + ", body=" + body + ", channelId=" + channelId
                + ", autoDismiss=" + autoDismiss + ", eventTimeInMillis=" + eventTimeInMillis + ", onlyAlertOnce="
                + onlyAlertOnce + ", priority=" + priority + ", progress=" + progress + ", maxProgress="
                + maxProgress + ")";
    }
}
