package ru.bratanor.respect.domain.adapters

/**
 * Wraps a lambda that receives the title of the tapped row.
 */
class OneLineListAdapterClickListener (private val listener: (String) -> Unit) {
    fun onClick(title :String) = listener(title)
}
