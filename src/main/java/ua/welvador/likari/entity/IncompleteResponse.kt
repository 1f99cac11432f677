/*
 * Wraps a backend payload of type T together with flags reporting partial data.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName

class IncompleteResponse<T>(
        val data: T,
        val exceptionClass: String? = null,
        @SerializedName("data_incomplete")
        val dataIncomplete: Boolean? = false
)
