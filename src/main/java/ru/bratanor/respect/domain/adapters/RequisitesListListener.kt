/*
 * Wraps a lambda so that a requisites row tap reaches it through onClick.
 */
package ru.bratanor.respect.domain.adapters

class RequisitesListListener(private val listener: (item: RequisitesListTypesDomain) -> Unit) {
    fun onClick(item: RequisitesListTypesDomain) = listener(item)
}
