package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * tariff and info are null when the shift has no tariff or no computed figures yet.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailData(
    val shift: ShiftDetailShift,
    val car: ShiftDetailCar,
    val tariff: ShiftDetailTariff? = null,
    val info: ShiftDetailStats? = null
)
