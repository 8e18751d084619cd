/*
 * Wraps a lambda so that rows can report a tapped photo's id.
 */
package ru.bratanor.respect.domain.adapters

class PhotoControlSummaryItemClickListener(private val listener: (photoId: String) -> Unit) {

    fun onClick(photoId: String) = listener(photoId)
}
