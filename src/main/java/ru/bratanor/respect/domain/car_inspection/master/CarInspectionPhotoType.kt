/*
 * Photo category, general or defect, made Parcelable through @Parcelize for Bundles.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CarInspectionPhotoType : Parcelable {
    GENERAL,
    DEFECT
}
