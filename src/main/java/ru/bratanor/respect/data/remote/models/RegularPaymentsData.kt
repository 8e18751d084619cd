/*
 * Regular payments payload; list has no default, so parsing fails when it is missing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegularPaymentsData(
    val list: List<RegularPaymentsListItem>
)
