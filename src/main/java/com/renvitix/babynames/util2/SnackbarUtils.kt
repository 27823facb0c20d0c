/*
 * Stateless wrappers over Activity and Context start calls. Each navigation helper builds an
 * explicit Intent for the target class and may copy a Bundle into its extras; the ForResult forms
 * pass the request code, so the result arrives in the caller's onActivityResult. openUrl sends
 * ACTION_VIEW with the parsed URL to whichever app handles it.
 */
package com.renvitix.babynames.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

/**
 * Screen navigation and short messages shared by the activities.
 */
object SnackbarUtils {
    fun startActivity(activity: Activity, screen: Class<out Activity>) =
        activity.startActivity(Intent(activity, screen))

    fun startActivityForResult(activity: Activity, screen: Class<out Activity>, requestCode: Int) =
        activity.startActivityForResult(Intent(activity, screen), requestCode)

    fun startActivityWithBundle(activity: Activity, screen: Class<out Activity>, extras: Bundle) =
        activity.startActivity(Intent(activity, screen).putExtras(extras))

    fun startActivityForResultWithBundle(activity: Activity, screen: Class<out Activity>, extras: Bundle, requestCode: Int) =
        activity.startActivityForResult(Intent(activity, screen).putExtras(extras), requestCode)

    fun showToast(context: Context, messageId: Int, duration: Int) =
        Toast.makeText(context, messageId, duration).show()

    fun openUrl(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
