/*
 * Marks a month entry; MonthPoint uses NONE unless another marker is given.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

enum class MonthMarker {
    NONE,
    CURRENT,
    FLAG
}
