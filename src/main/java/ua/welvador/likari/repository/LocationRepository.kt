/*
 * Resolves the device's current city. getLocation checks the coarse-location permission, takes the
 * first low-power location fix within TIMEOUT and wraps it in an Optional. getCurrentCity then
 * passes a non-empty fix to AppRepository.getCityByLocation. A missing permission, a timeout or
 * any location error gives an empty Optional rather than an error.
 */
package ua.welvador.likari.repository

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ua.welvador.likari.entity.City
import ua.welvador.likari.utility.Logg
import ua.welvador.likari.utility.pure.Optional
import ua.welvador.likari.utility.utils.applySchedulers

object LocationRepository {

    /**
     * Milliseconds to wait for the first location update, so 3000L is three seconds.
     */
    const val TIMEOUT = 3000L

    fun getCurrentCity(activity: FragmentActivity): Single<Optional<City>> =
        getLocation(activity)
            .flatMap {
                Logg.d("location got ${it.isNotEmpty()}")
                if (it.isNotEmpty())
                    AppRepository.getCityByLocation(it.get())
                else
                    Single.just(Optional.nullValue<City>())
            }
            .applySchedulers()

    fun getLocation(activity: FragmentActivity): Single<Optional<Location>> =
        Single.fromCallable { hasLocationPermission(activity) }
            .flatMap {
            // Without the permission, no location request is made and the result is an empty
            // Optional at once.
            if (it) {
                // @formatter:off
                RxLocation(activity)
                    .location()
                    .updates(LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                        .setInterval(1000))
                    .firstOrError() // Stops after 1 item is emitted
                    .timeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .doOnSuccess { Logg.d("got $it") }
                    .doOnError { Logg.d("error $it") }
                    .map { Optional(it) }
                // @formatter:on
            } else {
                Single.just(Optional.nullValue<Location>())
            }
        }.onErrorReturn {
            // Any upstream error, including the timeout, becomes an empty Optional, so this Single
            // does not fail.
            Optional.nullValue()
        }.applySchedulers()

    fun hasLocationPermission(activity: FragmentActivity): Boolean {
        return ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

}
