/*
 * Ties a position to an institution and a division. The whole graph is parceled by handing off to
 * each nested object's own writer and CREATOR in a fixed order: id, position, institution,
 * division, then the optional directOnly flag.
 */
package ua.welvador.likari.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Job(
    val id: Int,
    @SerializedName("position")
    val positionRaw: Position,
    val institution: Institution,
    val division: Division,
    @SerializedName("direct_only") val directOnly: Boolean? = false
) : Parcelable {

    val position
        get() = positionRaw.name

    override fun toString() = "$id $position ${institution.name} ${division.name}"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            positionRaw.writeToParcel(parcel, flags)
            institution.writeToParcel(parcel, flags)
            division.writeToParcel(parcel, flags)
            // Keeps null apart from false: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            directOnly?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Job> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Job(
                readInt(),
                Position.CREATOR.createFromParcel(this),
                Institution.CREATOR.createFromParcel(this),
                Division.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Job>(size)
    }
}
