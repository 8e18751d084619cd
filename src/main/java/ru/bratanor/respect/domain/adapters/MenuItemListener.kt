/*
 * Wraps a callback so that menu row clicks can be handed to it.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.MenuItem

class MenuItemListener(private val listener: (menu: MenuItem) -> Unit) {
    fun onClick(menu: MenuItem) {
        listener.invoke(menu)
    }
}
