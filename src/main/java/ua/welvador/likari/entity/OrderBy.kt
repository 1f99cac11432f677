/*
 * Gson fills id from either a JSON key or an id field; key merely returns that id.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName

/**
 * A sort option of a city; key is what the backend expects as order_by.
 */
class OrderBy(
        @SerializedName(value = "key", alternate = ["id"]) val id: String,
        val name: String,
        val default: Boolean
) {
    val key: String get() = id
}
