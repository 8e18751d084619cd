/*
 * Mutable holder for one flag, hideName, which starts as false.
 */
package ru.bratanor.respect.domain.ui.tops

data class TopsLoadings (
    var hideName: Boolean = false,
)
