package ru.bratanor.respect.data.remote.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One photo to take; id is the aspect sent with the upload and returned as its photo_type.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PhotoControlPhotoItem(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    val image_placeholder: String? = null
) : Parcelable
