/*
 * Starts other apps through implicit intents to view a URL, dial, share text or write mail. Apart
 * from the share chooser, each intent goes straight to startActivity, which throws
 * ActivityNotFoundException when no app handles it.
 */
package ua.welvador.likari.utility.pure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {
    /**
     * Works with the application context too, which needs a new task.
     */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    fun initiateCall(activity: Activity, phone: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser asks the user every time and shows no title, because null is passed.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    fun mailTo(activity: Activity, email: String) {
        // SENDTO with a mailto URI keeps the handlers to mail apps, with the address already
        // filled in.
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
    }
}
