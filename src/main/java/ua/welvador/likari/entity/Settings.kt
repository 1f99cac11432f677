/*
 * Gson model holding the timeslot flag, separate ordering options for divisions and doctors, and a
 * nullable logo.
 */
package ua.welvador.likari.entity

import com.google.gson.annotations.SerializedName

class Settings(@SerializedName("allow_timeslots") val allowTimeslots: Boolean,
               val divisions: SubSettings,
               val doctors: SubSettings,
               @SerializedName("mobile_logo") val mobileLogo: String?)
