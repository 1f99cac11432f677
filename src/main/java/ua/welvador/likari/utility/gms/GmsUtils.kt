/*
 * Adapts a Play services Task into a Single by completing a SingleSubject from the task's
 * completion listener. The subject also replays the outcome to late subscribers.
 */
package ua.welvador.likari.utility.gms

import com.google.android.gms.tasks.Task
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

fun <T: Any> Task<T>.toSingle(): Single<T> {
    val subject = SingleSubject.create<T>()
    this.addOnCompleteListener {
        if (it.isSuccessful) {
            subject.onSuccess(it.result)
        } else {
            subject.onError(TaskFailedException())
        }
    }
    return subject
}
