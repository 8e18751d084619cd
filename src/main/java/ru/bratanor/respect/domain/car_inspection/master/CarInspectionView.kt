/*
 * Lists the inspection wizard's steps, each pairing a Russian text with a tag. The tag is used as
 * a fragment transaction tag. Values pass through a Parcel by constant name: writeToParcel writes
 * name, and createFromParcel reads it back with valueOf. Renaming a constant therefore breaks
 * reading values written under the old name.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Parcel
import android.os.Parcelable

enum class CarInspectionView(val text: String, val tag: String) : Parcelable {
    ODOMETER("Пробег", "odometer"),
    FRONT("Вид спереди", "front"),
    LEFT("Вид слева", "left"),
    RIGHT("Вид справа", "right"),
    TOP("Вид сверху", "top"),
    BACK("Вид сзади", "back"),
    EQUIPMENT("Комплектация", "equipment"),
    INFO("Информация", "info"),
    TYPE("Тип осмотра", "type"),
    BUSINESS_TASKS("Бизнес задачи", "business_tasks"),
    AVAILABLE_CARS("Доступные авто", "cars_list"),
    GENERAL_RESULTS("Информация по осмотру", "general_results"),
    FINISH_SIGN("Последний этап", "finish_sign"),
    FRONT_DRIVER("Переднее водительское сиденье", "front_driver"),
    FRONT_PASSENGER("Переднее пассажирское сиденье", "front_passenger"),
    DASHBOARD("Приборная панель", "dashboard"),
    BACK_PASSENGER("Задние пассажирские сиденья", "back_passenger"),
    ADDITIONAL("Дополнительное оборудование", "additional"),
    TRUNK("Багажник", "trunk"),
    ENGINE("Подкапотное пространство", "engine");

    /**
     * Returns 0 because only a string is written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CarInspectionView> {
        override fun createFromParcel(parcel: Parcel): CarInspectionView {
            // If the string is null, !! throws. If the name matches no constant, valueOf throws
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CarInspectionView?> {
            return arrayOfNulls(size)
        }
    }
}
