/*
 * Receives SMS Retriever broadcasts and, when the status is SUCCESS, passes the message text to
 * AppRepository.onSmsRetrieved. The fragment that started the retriever subscribes to
 * AppRepository.getCodeFromSmsObservable. Any exception raised while reading the intent is
 * reported to analytics instead of escaping onReceive.
 */
package ua.welvador.likari.screens.sms_code

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.Logg
import ua.welvador.likari.utility.pure.nullIfEmpty

class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        try {
            // Broadcasts with any other action are ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras

                if (extras != null) {
                    val smsRetrieverStatus =
                        extras.get(SmsRetriever.EXTRA_STATUS) as Status?
                    when (smsRetrieverStatus?.statusCode) {
                        // Only SUCCESS is handled, and every other status code falls through the
                        // when with no action.
                        CommonStatusCodes.SUCCESS -> {
                            // Get SMS message contents
                            val message =
                                extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                            Logg.d(message)
                            // A null message is dropped by the safe call, and otherwise the text
                            // goes to the repository only if nullIfEmpty returns non-null.
                            message.nullIfEmpty()?.let {
                                AppRepository.onSmsRetrieved(it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This also covers a ClassCastException from the casts if an extra holds an unexpected
            // type.
            CustomApplication.analytics().logException(e)
        }
    }
}
