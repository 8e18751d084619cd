/*
 * Wraps a lambda so that a saved requisite tap reaches it through onClick.
 */
package ru.bratanor.respect.domain.adapters

class SavedRequisitesItemListener(private val listener: (item: SavedRequisitesTypesDomain) -> Unit) {
    fun onClick(item: SavedRequisitesTypesDomain) = listener(item)
}
