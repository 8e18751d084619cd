/*
 * Builds the navigation action from the password-creation screen to the verification screen,
 * packing an AuthVerificationArgs into a Bundle under "args".
 */
package ru.bratanor.respect.domain.ui.auth_create_password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationArgs

/**
 * The private constructor stops the class from being instantiated, so actions come only from the
 * companion factory.
 */
class AuthCreatePasswordFragmentDirections private constructor() {
    private data class ToAuthVerificationFragment(
        val args: AuthVerificationArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toAuthVerificationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each read of arguments. Which branch runs depends on
                // the interfaces AuthVerificationArgs implements, and if it has neither, the
                // getter throws.
                if (Parcelable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(AuthVerificationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toAuthVerificationFragment(args: AuthVerificationArgs): NavDirections =
                ToAuthVerificationFragment(args)
    }
}
