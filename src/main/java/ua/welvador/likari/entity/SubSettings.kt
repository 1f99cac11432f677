/*
 * Wraps the order_by list, which Gson may leave null; orderByTypes passes it through emptyIfNull
 * on every read.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName
import ua.welvador.likari.utility.pure.emptyIfNull

class SubSettings(@SerializedName("order_by") val orderByTypesRaw: List<OrderBy>?) {
    val orderByTypes: List<OrderBy> get() = orderByTypesRaw.emptyIfNull()
}
