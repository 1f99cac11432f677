/*
 * Wraps Firebase Installations and Messaging tasks as RxJava `Single`s on the io scheduler and
 * sends the messaging token with the installation id to the backend. `refreshToken` chains the
 * messaging token, then the installation id, then `updateFirebaseToken` as a fire-and-forget call
 * with a 5-second timeout. `updateFirebaseToken` calls the backend only for a logged-in user;
 * otherwise its `Single` never emits. `getMessagesPermissions` handles the Android 13+
 * notification permission through a dialog.
 */
package ua.welvador.likari.repository

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.TimeUnit
import ua.welvador.likari.R
import ua.welvador.likari.network.Api
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.repository.AppRepository.applyCustomGlobalTransformer
import ua.welvador.likari.utility.gms.toSingle
import ua.welvador.likari.utility.pure.ResUtils
import ua.welvador.likari.utility.pure.Stub
import ua.welvador.likari.utility.utils.mapVoidBody

object FirebaseRepository {

    fun getInstallationId(): Single<String> = FirebaseInstallations.getInstance().id
        .toSingle()
        .subscribeOn(Schedulers.io())

    /**
     * `defer` delays the `deleteToken` call until subscription, so each subscription starts a new
     * deletion. `onSuccessTask` turns the task's void result into `Stub` so it can be emitted.
     */
    fun deleteFcmToken(): Single<Stub> = Single.defer { FirebaseMessaging.getInstance().deleteToken().onSuccessTask { Tasks.forResult(Stub) }.toSingle() }
        .subscribeOn(Schedulers.io())

    fun refreshToken() {

        // The callback runs when the token task completes. A failed task is logged with its
        // exception and nothing is sent to the backend.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                SentryLogcatAdapter.w(
                    "FCM",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            // Only the fact of receipt is logged, not the token value.
            SentryLogcatAdapter.w(
                "FCM",
                "token received"
            )
            // The backend update gets a 5-second timeout, and its result and errors are ignored. A
            // logged-out user's `Single.never()` ends in that timeout. The installation id is
            // awaited, not read from a task that may still be running.
            getInstallationId().flatMap { installationId ->
                updateFirebaseToken(
                    FirebaseTokenAndInstallationId(
                        installationId,
                        token!!
                    )
                )
            }.timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }

    /**
     * `getToken(true)` forces a refresh of the installation auth token. After 5 seconds the
     * `Single` fails with a timeout error.
     */
    private fun getFirebaseToken(): Single<String> = FirebaseInstallations.getInstance()
        .getToken(true)
        .toSingle()
        .map { it.token }
        .timeout(5000, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())

    /**
     * Both sources are subscribed, and one failure fails the zip. The lambda receives the token
     * first, but the constructor takes the installation id first.
     */
    fun getFirebaseTokenAndInstallationId(): Single<FirebaseTokenAndInstallationId> = Single.zip(
        getFirebaseToken(),
        getInstallationId()
    ) { firebaseToken, installationId ->
        FirebaseTokenAndInstallationId(installationId, firebaseToken)
    }

    fun updateFirebaseToken(data: FirebaseTokenAndInstallationId): Single<Stub> {
        // Login state is read when this method is called, not when the returned `Single` is
        // subscribed.
        val single: Single<Stub> = if (UserRepository.isLoggedIn()) {
            // `FirebaseTokenAndInstallationId` is not a data class, so this prints the default
            // object string rather than the field values.
            Log.d(
                "FCM#",
                "token:$data"
            )
            RequestManager.api.updateFcmToken(Api.TokenBody(data.installationId, data.token))
                .mapVoidBody()
                .applyCustomGlobalTransformer()
                .subscribeOn(Schedulers.io())
        } else {
            // This emits neither a value nor an error, so a caller must add a timeout or dispose
            // it.
            Single.never()
        }
        // Both branches deliver on the main thread, while the request itself is subscribed on io.
        return single.observeOn(AndroidSchedulers.mainThread())
    }

    class FirebaseTokenAndInstallationId(val installationId: String, val token: String)

    fun getMessagesPermissions(
        activity: FragmentActivity,
        requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    ) {
        /**
         * Below API 33 nothing is done.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                val permissions = arrayListOf(Manifest.permission.POST_NOTIFICATIONS)
                // The dialog cannot be cancelled and has only one button, so the user leaves it
                // through that button.
                AlertDialog.Builder(activity).apply {
                    setCancelable(false)
                    setTitle(ResUtils.getString(R.string.permission_notification_title))
                    setMessage(ResUtils.getString(R.string.permition_notification_message))
                    // If a rationale should be shown, the app's settings page opens. Otherwise the
                    // system permission request is launched.
                    setPositiveButton("Settings") { _, _ ->
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The package part of the settings URI is a fixed string, not read
                                // from the activity.
                                data = Uri.fromParts("package", "ua.welvador.likari", null)
                            }.also {
                                activity.startActivity(it)
                            }
                        } else {
                            requestPermissionLauncher.launch(permissions.toTypedArray())
                        }
                    }
                    show()
                }


            }
        }
    }
}
