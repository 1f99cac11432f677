/*
 * Parcelable recipe type whose name Gson reads from the type_name key.
 */
package ua.welvador.likari.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Type(@SerializedName("type_name") val name: String) : Parcelable
