/*
 * Passes a park id, a user id and an optional title and category id between screens through a
 * Parcel, as four strings in one order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class KnowledgeBaseListArgs(
    val parkId: String,
    val userId: String,
    val title: String? = null,
    val categoryId: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(title)
        dest.writeString(categoryId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KnowledgeBaseListArgs> {
        override fun createFromParcel(parcel: Parcel): KnowledgeBaseListArgs {
            // Only the first two reads use !!; title and categoryId may come back null when they
            // were written unset.
            return KnowledgeBaseListArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KnowledgeBaseListArgs?> = arrayOfNulls(size)
    }
}
