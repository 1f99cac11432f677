/*
 * Makes Stub-valued Singles: an immediate start value, or one emitted after a block runs, with
 * applySchedulers.
 */
package ua.welvador.likari.utility.utils

import io.reactivex.Single
import ua.welvador.likari.utility.pure.Stub

object RxUtils {
	fun initialSingle(): Single<Stub> =
			Single.just(Stub)

	fun runInBackground(runnable: () -> Unit): Single<Stub> =
			Single
					.fromCallable {
						runnable()
					}
					.map { Stub }
					.applySchedulers()
}
