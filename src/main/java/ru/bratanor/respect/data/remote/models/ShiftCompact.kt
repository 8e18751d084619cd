package ru.bratanor.respect.data.remote.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * car is "Name (NUMBER)"; paused is non-zero while the shift is paused.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ShiftCompact(
    val shift_id: String,
    val start: String,
    val car: String,
    val duration: String? = null,
    val tariff_name: String? = null,
    val income: String? = null,
    val paused: Int = 0,
    val photo_control_id: String? = null
) : Parcelable
