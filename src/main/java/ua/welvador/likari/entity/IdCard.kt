/*
 * Holds identity-document fields from backend JSON; dates stay as raw strings, and SerializedName
 * maps the snake_case keys.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName

class IdCard(
        val code: String,
        @SerializedName("issued_date")
        val issuedDate: String,
        @SerializedName("expired_date")
        val expiredDate: String,
        @SerializedName("issued_by")
        val issuedBy: String,
        @SerializedName("series")
        val series: String,
        @SerializedName("number")
        val number: String
)
