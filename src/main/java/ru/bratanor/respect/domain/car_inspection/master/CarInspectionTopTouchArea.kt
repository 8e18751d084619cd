/*
 * Lists eight inspection areas of the top view, each returning its Russian display label as touch
 * text.
 */
package ru.bratanor.respect.domain.car_inspection.master

enum class CarInspectionTopTouchArea(val text: String) : TouchArea {
    ROOF("Крыша"),
    BACK_WINDOW("Заднее стекло"),
    WINDSHIELD("Лобовое стекло"),
    BACK_BUMPER("Задний бампер"),
    TRUNK("Багажник"),
    FRONT_BUMPER("Передний бампер"),
    FRONT_BONNET("Капот"),
    FRONT_RADIATOR("Решетка радиатора");

    override fun getTouchText(): String {
        return text
    }
}
