/*
 * One bank in the SBP list, with three required strings; its JSON keys are camelCase.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutSettingsSbpBank(
    val memberId: String,
    val memberName: String,
    val memberNameRus: String
)
