/*
 * Passes a park id, a user id, an optional title and an article id between screens through a
 * Parcel, as four strings in one fixed order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class KnowledgeBaseDetailArgs(
    val parkId: String,
    val userId: String,
    val title: String? = null,
    val articleId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(title)
        dest.writeString(articleId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KnowledgeBaseDetailArgs> {
        override fun createFromParcel(parcel: Parcel): KnowledgeBaseDetailArgs {
            // title is third and the only read without !!, matching its nullable type; articleId
            // is read after it.
            return KnowledgeBaseDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KnowledgeBaseDetailArgs?> = arrayOfNulls(size)
    }
}
