/*
 * Carries institution, division and doctor ids, each mapped by Gson to a snake_case JSON key.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName

class Registration(@SerializedName("institution_id") val institutionId: Int,
                   @SerializedName("division_id") val divisionId: Int,
                   @SerializedName("doctor_id") val doctorId: Int)
