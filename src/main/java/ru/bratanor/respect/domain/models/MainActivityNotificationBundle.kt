/*
 * Carries up to thirteen optional strings from a push message through a Parcel: an action, the ids
 * of who and where it concerns, and the ids and texts that action needs. All fields are written
 * from one ordered list and read back by position, so fields(), the constructor and
 * createFromParcel must keep the same order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * What a push message carries to the screen it opens (see FCMService): its action and the park
 * user, then the id that the action needs.
 */
data class MainActivityNotificationBundle(
    val action: String? = null,
    val cabinetId: String? = null,
    val userId: String? = null,
    val domain: String? = null,
    var newsId: String? = null,
    var title: String? = null,
    var chatId: String? = null,
    var messageId: String? = null,
    var messageText: String? = null,
    var photocontrolId: String? = null,
    var carInspectionId: String? = null,
    var carInspectionCarId: String? = null,
    var contractId: String? = null,
) : Parcelable {

    /**
     * This order is the parcel format and must match the constructor's parameter order, since
     * createFromParcel maps f[0]..f[12] onto it.
     */
    private fun fields() = listOf(action, cabinetId, userId, domain, newsId, title, chatId, messageId,
        messageText, photocontrolId, carInspectionId, carInspectionCarId, contractId)

    override fun writeToParcel(parcel: Parcel, flags: Int) = fields().forEach { parcel.writeString(it) }

    override fun describeContents(): Int = 0

    /** ParksListArgs reads a bundle written inline through this creator. */
    companion object CREATOR : Parcelable.Creator<MainActivityNotificationBundle> {
        override fun createFromParcel(parcel: Parcel): MainActivityNotificationBundle {
            // Reads exactly thirteen strings; an unset field written as null reads back as null. A
            // new field means raising 13 and appending it to fields() and the constructor call.
            val f = List(13) { parcel.readString() }
            return MainActivityNotificationBundle(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8],
                f[9], f[10], f[11], f[12])
        }

        override fun newArray(size: Int): Array<MainActivityNotificationBundle?> = arrayOfNulls(size)
    }
}
