/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points given in
 * degrees, using the haversine formula on a sphere of radius 6371 km; degreesToRadians converts
 * each input.
 */
package ru.bratanor.respect.utils

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

//// вычислить в километрах расс-е между 2 гео точками
fun distanceInKmBetweenEarthCoordinates(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val earthRadiusKm = 6371.0

    val dLat = degreesToRadians(lat2 - lat1)
    val dLon = degreesToRadians(lon2 - lon1)

    val lat1InRadians = degreesToRadians(lat1)
    val lat2InRadians = degreesToRadians(lat2)

    val sinDLat = sin(dLat / 2)
    val sinDLon = sin(dLon / 2)

    val haversine = sinDLat * sinDLat + sinDLon * sinDLon * cos(lat1InRadians) * cos(lat2InRadians)
    // For a in [0,1] this equals 2·asin(√a); identical points give 0 km.
    val centralAngle = 2 * atan2(sqrt(haversine), sqrt(1 - haversine));

    return earthRadiusKm * centralAngle
}

fun degreesToRadians(degrees: Double): Double {
    return degrees * PI / 180
}
