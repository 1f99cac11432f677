/*
 * Wraps RxJava timer and interval factories so callers pass plain millisecond delays, with the
 * Android main-thread scheduler as the default.
 */
package ua.welvador.likari.utility.utils

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object TimerUtils {
    fun timer(delay: Int): Single<Long> = timer(delay.toLong())

    fun timer(delay: Long, scheduler: Scheduler = AndroidSchedulers.mainThread()): Single<Long> {
        return Single.timer(delay, TimeUnit.MILLISECONDS, scheduler)
    }

    /**
     * Without initialDelay the first tick comes after delay; interval(1000, 0) instead emits 0 at
     * once, then 1, 2 and so on every second.
     */
    fun interval(delay: Int, initialDelay: Int? = null, scheduler: Scheduler = AndroidSchedulers.mainThread()): Observable<Long> {
        if (initialDelay == null) return Observable.interval(delay.toLong(), TimeUnit.MILLISECONDS, scheduler)
        return Observable.interval(initialDelay.toLong(), delay.toLong(), TimeUnit.MILLISECONDS, scheduler)
    }

    fun interval(delay: Long): Observable<Long> = Observable.interval(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
}
