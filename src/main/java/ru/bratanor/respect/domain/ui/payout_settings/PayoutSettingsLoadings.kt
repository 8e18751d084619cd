/*
 * Three mutable loading flags for saving, changing and deleting requisites.
 */
package ru.bratanor.respect.domain.ui.payout_settings

data class PayoutSettingsLoadings(
    var save: Boolean = false,
    var changeRequisites: Boolean = false,
    var deleteRequisites: Boolean = false
)
