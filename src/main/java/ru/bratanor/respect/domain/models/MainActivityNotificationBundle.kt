package ru.bratanor.respect.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a push message carries to the screen it opens (see FCMService): its action and the park
 * user, then the id that the action needs.
 */
@Parcelize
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
) : Parcelable
