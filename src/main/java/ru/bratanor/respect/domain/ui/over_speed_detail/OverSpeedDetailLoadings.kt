/*
 * Holds a mutable loading flag named comment, which starts as false.
 */
package ru.bratanor.respect.domain.ui.over_speed_detail

data class OverSpeedDetailLoadings(
    var comment: Boolean = false,
)
