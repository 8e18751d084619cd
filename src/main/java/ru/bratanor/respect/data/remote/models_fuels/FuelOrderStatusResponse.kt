package ru.bratanor.respect.data.remote.models_fuels

import ru.bratanor.respect.data.remote.models.CheckBenzuberOrderStatusData

/**
 * The fleet API's answer about a fuel order: the order asked for (fuel/order/status) or the
 * driver's current one (fuel/order/active), whose data.order_id names it.
 */
data class FuelOrderStatusResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: CheckBenzuberOrderStatusData? = null
)
