/*
 * Names the touch zones on a car's rear view, each with a Russian label that getTouchText returns
 * through the TouchArea interface.
 */
package ru.bratanor.respect.domain.car_inspection.master

enum class CarInspectionBackTouchArea(val text: String) : TouchArea {
    RIGHT_WING("Правое крыло"),
    LEFT_WING("Левое крыло"),
    RIGHT_WHEEL("Правое колесо"),
    LEFT_WHEEL("Левое колесо"),
    BACK_WINDOW("Заднее стекло"),
    ROOF("Крыша"),
    LEFT_LAMPS("Левая фара"),
    RIGHT_LAMPS("Правая фара"),
    TRUNK("Багажник"),
    BUMPER("Бампер"),
    LEFT_MIRROR("Левое зеркало"),
    NUMBER_SIGN("Номерной знак"),
    RIGHT_MIRROR("Правое зеркало");

    override fun getTouchText(): String
        = text
}
