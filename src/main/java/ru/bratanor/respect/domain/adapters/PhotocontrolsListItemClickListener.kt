/*
 * Wraps a lambda so that a tapped row can pass its whole photo control item to the caller.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.PhotocontrolsListItem

class PhotocontrolsListItemClickListener(private val listener: (photocontrol: PhotocontrolsListItem) -> Unit) {

    fun onClick(photocontrol: PhotocontrolsListItem) = listener(photocontrol)
}
