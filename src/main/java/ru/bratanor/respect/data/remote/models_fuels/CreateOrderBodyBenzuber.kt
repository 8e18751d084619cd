package ru.bratanor.respect.data.remote.models_fuels

import ru.bratanor.respect.utils.getAppLanguage

/**
 * A fuel order sent to the fleet API (fuel/order/init). amount is the volume in litres and
 * amount_fuel the sum; sum_price is what the driver typed, in the unit of type ("Liters" or
 * "Money"). id is null until the server gives the order its id.
 */
data class CreateOrderBodyBenzuber(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val api_key: String,
    val amount: String,
    val amount_fuel: String,
    val sum_price: String,
    val type: String,
    val price: String,
    val column_id: String,
    val column_number: String,
    val fuel_ext_id: String,
    val fuel_name: String,
    val asu_azs_id: String,
    val asu_station_id: String,
    val azs_name: String,
    val azs_latitude: String,
    val azs_longitude: String,
    val app_id: String = "example_client",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long,
    var id: String? = null
)
