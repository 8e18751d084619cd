package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionDefectDomain

/**
 * A defect already saved on the server; point_x and point_y are in the car drawing's own
 * coordinates, as CarInspectionUploadNewDefectBody sends them.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionDefectItem(
    val defect_id: String,
    val point_x: Float,
    val point_y: Float,
    val area: String? = null,
    val comment: String? = null,
    val defect_grade: String? = null,
    val image_url: String? = null
) {
    /**
     * The view position starts at the drawing position; the screen maps it to pixels once measured.
     */
    fun toDomainDefect(): CarInspectionDefectDomain = CarInspectionDefectDomain(
        defect_id, point_x, point_y, point_x, point_y,
        comment.orEmpty(), defect_grade.orEmpty(), area.orEmpty(), image_url = image_url
    )
}
