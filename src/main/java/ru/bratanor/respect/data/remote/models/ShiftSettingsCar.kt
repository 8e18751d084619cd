package ru.bratanor.respect.data.remote.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * name is "Name (NUMBER)"; photo is an image URL.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ShiftSettingsCar(
    val car_id: String,
    val name: String,
    val photo: String
) : Parcelable
