/*
 * Argument bundle keys for the inspection view and photo type.
 */
package ru.bratanor.respect.domain.car_inspection.master

private const val ARG_INSPECTION_VIEW = "car_inspection_view"

private const val ARG_INSPECTION_PHOTO_TYPE = "car_inspection_photo_type"
