/*
 * Builds the NavDirections for the two navigation actions leaving the access-code screen. Each
 * pairs an action id from R.id with a Bundle that holds its argument under the key "args". The
 * outer constructor and both direction classes are private, so callers obtain directions only
 * through the companion factories. The Bundle is rebuilt on each read of arguments; Parcelable is
 * tried before Serializable, and UnsupportedOperationException is thrown if the argument class
 * implements neither.
 */
package ru.bratanor.respect.domain.ui.access_code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ParksListArgs
import ru.bratanor.respect.domain.ui.auth.AuthArgs

class AccessCodeFragmentDirections private constructor() {
    /**
     * As a data class, two directions holding equal args compare equal.
     */
    private data class ToAuthFragment(
        val args: AuthArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toAuthFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthArgs::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(AuthArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToParksListFragment(
        val args: ParksListArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toParksListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(ParksListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Callers receive only the NavDirections interface; the destination each action leads to
         * is set by the navigation graph entry for its id.
         */
        fun toParksListFragment(args: ParksListArgs): NavDirections = ToParksListFragment(args)

        fun toAuthFragment(args: AuthArgs): NavDirections = ToAuthFragment(args)
    }
}
