/*
 * Payload of the list response; both fields may be absent and then stay null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRegListData(
    val applications_list: List<AutoRegListItem>? = null,
    val show_submit_button: Boolean? = null
)
