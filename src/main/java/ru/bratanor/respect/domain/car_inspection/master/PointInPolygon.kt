/*
 * Decides whether a point lies inside a polygon whose vertices are given in order around its edge.
 */
package ru.bratanor.respect.domain.car_inspection.master

/**
 * Point-in-polygon test by ray casting: checkInside gives 1 when the point lies inside the
 * polygon, 0 otherwise.
 */
object PointInPolygon {
    data class Point(val x: Float, val y: Float)

    fun checkInside(polygon: Array<Point>, p: Point): Int {
        var inside = false
        var j = polygon.lastIndex
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            // Flips on each edge crossed right of p; the y-test skips horizontal edges, avoiding
            // division by zero. Square (0,0),(2,0),(2,2),(0,2), p=(1,1): only edge x=2 counts,
            // giving 1.
            if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) inside = !inside
            j = i
        }
        return if (inside) 1 else 0
    }
}
