/*
 * Names the touchable parts of the car's front view, each with a Russian display label that
 * getTouchText returns through the TouchArea interface.
 */
package ru.bratanor.respect.domain.car_inspection.master

enum class CarInspectionFrontTouchArea(val text: String) : TouchArea {
  RIGHT_WHEEL("Правое колесо"),
  LEFT_WHEEL("Левое колесо"),
  LEFT_MIRROR("Левое зеркало"),
  RIGHT_MIRROR("Правое зеркало"),

  ROOF("Крыша"),

  LEFT_STAND("Левая стойка"),
  RIGHT_STAND("Правая стойка"),

  LEFT_WING("Левое крыло"),
  RIGHT_WING("Правое крыло"),

  BONNET("Капот"),
  BUMPER("Бампер"),
  WINDSHIELD("Лобовое стекло"),
  RADIATOR("Решетка радиатора"),

  LEFT_LAMPS("Левая фара"),
  RIGHT_LAMPS("Правая фара"),
  LEFT_FOG_LAMPS("Левые противотуманные огни"),
  NUMBER_SIGN("Номерной знак"),
  RIGHT_FOG_LAMPS("Правые противотуманные огни"),
  /**
   * The lone semicolon ends the constant list so the override can follow.
   */
  ;

  override fun getTouchText(): String {
    return text
  }
}
