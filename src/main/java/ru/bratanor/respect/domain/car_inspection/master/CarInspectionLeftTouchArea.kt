/*
 * Lists the touchable parts of the car's left side. Each part carries a Russian label, and
 * getTouchText returns that label. CarInspectionLeftView maps a tap to one of these constants by
 * testing polygons.
 */
package ru.bratanor.respect.domain.car_inspection.master

enum class CarInspectionLeftTouchArea(val text: String) : TouchArea {
    DOORSTEP("Порог"),
    FRONT_BUMPER("Передний бампер"),
    BACK_BUMPER("Задний бампер"),
    FRONT_LAMPS("Передняя фара"),
    BACK_LAMPS("Задняя фара"),
    BACK_DOOR_HANDLE("Ручка задней двери"),
    FRONT_DOOR_HANDLE("Ручка передней двери"),
    FRONT_MIRROR("Переднее зеркало"),
    BACK_WING("Заднее крыло"),
    FRONT_WING("Переднее крыло"),
    BACK_DOOR_WINDOW("Стекло задней двери"),
    BACK_DOOR("Задняя дверь"),
    FRONT_DOOR("Передняя дверь"),
    FRONT_DOOR_WINDOW("Стекло передней двери"),
    FRONT_WHEEL("Переднее колесо"),
    BACK_WHEEL("Заднее колесо");

    override fun getTouchText(): String {
        return text
    }
}
