/*
 * Holds one inspection defect: its id, a point that can be moved, a fixed out-point, and its
 * comment, grade and area. It also carries an optional image, an image URL and a `local` flag. It
 * implements `Parcelable` by hand, so the parcel constructor and `writeToParcel` must keep the
 * same field order.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class CarInspectionDefectDomain(
    var defectId: String,
    var pointX: Float,
    var pointY: Float,
    val outPointX: Float,
    val outPointY: Float,
    val comment: String,
    val defectGrade: String,
    val area: String,
    var image: Bitmap? = null,
    var image_url: String? = null,
    var local: Boolean = false
) : Parcelable {
    /**
     * Fields are read in exactly the order `writeToParcel` writes them. `!!` assumes the id,
     * comment, grade and area were written non-null. The last int maps 0 to false and any other
     * value to true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(CarInspectionDefectDomain::class.java.classLoader),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defectId)
        parcel.writeFloat(pointX)
        parcel.writeFloat(pointY)
        parcel.writeFloat(outPointX)
        parcel.writeFloat(outPointY)
        parcel.writeString(comment)
        parcel.writeString(defectGrade)
        parcel.writeString(area)
        // A `Bitmap` is written as a nested parcelable, and a null image is read back as null.
        parcel.writeParcelable(image, flags)
        parcel.writeString(image_url)
        // The boolean is stored as 1 or 0 because it is written as an int.
        parcel.writeInt(if (local) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarInspectionDefectDomain> {
        override fun createFromParcel(parcel: Parcel): CarInspectionDefectDomain {
            return CarInspectionDefectDomain(parcel)
        }

        override fun newArray(size: Int): Array<CarInspectionDefectDomain?> {
            return arrayOfNulls(size)
        }
    }
}
