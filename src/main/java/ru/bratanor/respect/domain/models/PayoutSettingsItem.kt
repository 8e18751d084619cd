package ru.bratanor.respect.domain.models

/** One payout method or period in a settings list; selected marks the current choice. */
data class PayoutSettingsItem(
    val id: String,
    val type: String,
    val name: String,
    val description: String,
    val selected: Boolean
)
