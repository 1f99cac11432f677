/*
 * Holds a code string with Gson-mapped URLs for its QR and barcode images.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName

class Code(
        val code: String,
        @SerializedName("qr") val qrUrl: String,
        @SerializedName("bar") val barcodeUrl: String
)
