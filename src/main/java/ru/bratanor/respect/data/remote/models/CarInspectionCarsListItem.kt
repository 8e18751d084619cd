package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * name is "Name (NUMBER)"; photo is an image URL; types are the inspection types the car can be given.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionCarsListItem(
    val car_id: String,
    val name: String,
    val photo: String,
    val types: List<String>? = null
)
