/*
 * Payload of the photo control list; if photo_controls is missing, the list is empty rather than
 * null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolsListData(
    val photo_controls: List<PhotocontrolsListItem> = emptyList()
)
