/*
 * Builds the navigation action from the brand contacts screen to the auth screen. The companion's
 * toAuthFragment wraps an AuthArgs in a private NavDirections whose actionId is
 * R.id.toAuthFragment and whose arguments store the AuthArgs under the key "args". The private
 * constructor leaves the companion as the only entry point.
 */
package ru.bratanor.respect.domain.ui.brand_contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth.AuthArgs

class BrandContactsFragmentDirections private constructor() {
    private data class ToAuthFragment(
        val args: AuthArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toAuthFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments. Parcelable is preferred over
                // Serializable, and the getter throws if AuthArgs implements neither.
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

    companion object {
        fun toAuthFragment(args: AuthArgs): NavDirections = ToAuthFragment(args)
    }
}
