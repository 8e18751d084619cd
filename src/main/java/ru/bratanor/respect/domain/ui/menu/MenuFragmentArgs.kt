/*
 * Reads the menu screen's optional argument from a Bundle. A missing "menuArgs" entry gives null
 * args rather than an exception.
 */
package ru.bratanor.respect.domain.ui.menu

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.MenuArgs

data class MenuFragmentArgs(
    val menuArgs: MenuArgs? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuFragmentArgs {
            bundle.classLoader = MenuFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return MenuFragmentArgs(bundle.getParcelable("menuArgs") as MenuArgs?)
        }
    }
}
