/*
 * Holds one mutable Boolean delete flag, false until set.
 */
package ru.bratanor.respect.domain.ui.requisites_list

data class RequisitesListLoadings (
    var delete : Boolean = false
)
