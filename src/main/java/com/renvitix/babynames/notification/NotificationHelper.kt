/*
 * Creates the app's notification channel and posts notifications built from a
 * BabyNamesNotification. createChannel needs Android O or later, and on those versions a
 * notification only shows if its channelId names a channel that already exists. showNotification
 * maps title, body, time, auto-dismiss and optional progress onto a builder and posts the result
 * under the notification's id.
 */
package com.renvitix.babynames.notification

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renvitix.babynames.R

class NotificationHelper(private val context: Context) {

    /**
     * TargetApi only silences lint, so callers must check the SDK level themselves; the channel id
     * and its visible name are both "BabyNames", high importance, with vibration and lights off.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel() {

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val androidChannel = NotificationChannel(
            "BabyNames",
            "BabyNames",
            NotificationManager.IMPORTANCE_HIGH
        )
        androidChannel.enableVibration(false)

        androidChannel.enableLights(false)
        notificationManager.createNotificationChannel(androidChannel)

    }

    fun showNotification(babyNamesNotification: BabyNamesNotification) {
        val builder = NotificationCompat.Builder(context, babyNamesNotification.channelId)


        builder.run {
            setContentTitle(babyNamesNotification.title)
            setContentText(babyNamesNotification.body)
            setSmallIcon(R.drawable.ic_launcher_big)
            // Updates posted again under the same id replace the notification silently instead of
            // alerting again.
            setOnlyAlertOnce(true)
            setWhen(babyNamesNotification.eventTimeInMillis)
            setAutoCancel(babyNamesNotification.autoDismiss)

            // A determinate progress bar is shown only when progress is non-null; maxProgress sets
            // its upper bound.
            babyNamesNotification.progress?.let {
                setProgress(babyNamesNotification.maxProgress, babyNamesNotification.progress, false)
            }
        }

        with(NotificationManagerCompat.from(context)) {
            val notification = builder.build()
            // Posting with an id already shown replaces that notification rather than adding a new
            // one.
            this.notify(babyNamesNotification.id, notification)
        }

    }
}
