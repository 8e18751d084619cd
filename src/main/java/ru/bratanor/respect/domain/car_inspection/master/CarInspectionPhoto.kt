/*
 * Pairs a Bitmap with its photoBase64 string; isDefect defaults to false.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.Bitmap

data class CarInspectionPhoto(
    val isDefect: Boolean = false,
    val bitmap: Bitmap,
    val photoBase64: String,
)
