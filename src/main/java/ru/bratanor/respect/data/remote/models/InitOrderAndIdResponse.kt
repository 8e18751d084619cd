/*
 * Reply to an order creation; code defaults to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.data.remote.models_fuels.CreateOrderBodyBenzuber

/**
 * data is the new order's id. order is not part of the JSON: InitOrderCallback attaches the order
 * it sent.
 */
@JsonClass(generateAdapter = true)
data class InitOrderAndIdResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: String? = null
) {
    /**
     * Moshi skips transient fields, so this is null right after parsing. Because it sits outside
     * the constructor, it is also left out of equals, hashCode and copy.
     */
    @Transient
    var order: CreateOrderBodyBenzuber? = null
}
