/*
 * Builds the NavDirections for three actions that leave the auto-registration list screen: to the
 * chat, to auto-registration and to auto-registration detail. Callers go only through the
 * companion factories. Each factory wraps its argument object in a private data class whose
 * actionId names the action and whose arguments getter packs the object into a new Bundle each
 * time it is read. Packing tries Parcelable, then Serializable, and throws
 * UnsupportedOperationException for any other type. A bad argument type therefore shows up only
 * when the arguments are read, not when the directions object is created.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AutoRegDetailArgs
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * The private constructor leaves the companion functions as the only entry points, and the class
 * itself holds no state.
 */
class AutoRegListFragmentDirections private constructor() {
    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        /**
         * The action id comes from the app's R class, and the navigation controller uses it to
         * look up the target destination.
         */
        override val actionId: Int = R.id.toChatFragment

        /**
         * Built on every read instead of stored. The key "chatArgs" matches the constructor
         * parameter name.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putParcelable("chatArgs", this.chatArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putSerializable("chatArgs", this.chatArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ChatArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Follows the same pattern as ToChatFragment, but the key is "autoRegArgs", which is not
     * derived from the type name.
     */
    private data class ToAutoRegistrationFragment(
        val autoRegArgs: AutoRegistrationArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toAutoRegistrationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    result.putParcelable("autoRegArgs", this.autoRegArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    result.putSerializable("autoRegArgs", this.autoRegArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AutoRegistrationArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Follows the same pattern again. Because these are data classes, two directions with equal
     * argument objects compare equal, and this holds for all three actions.
     */
    private data class ToAutoRegDetailFragment(
        val autoRegDetailArgs: AutoRegDetailArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toAutoRegDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AutoRegDetailArgs::class.java)) {
                    result.putParcelable("autoRegDetailArgs", this.autoRegDetailArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AutoRegDetailArgs::class.java)) {
                    result.putSerializable("autoRegDetailArgs", this.autoRegDetailArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AutoRegDetailArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the interface type, so callers can neither see nor construct the private
         * implementation.
         */
        fun toChatFragment(
            chatArgs: ChatArgs
        ): NavDirections = ToChatFragment(chatArgs)

        fun toAutoRegistrationFragment(
            autoRegArgs: AutoRegistrationArgs
        ): NavDirections = ToAutoRegistrationFragment(autoRegArgs)

        fun toAutoRegDetailFragment(
            autoRegDetailArgs: AutoRegDetailArgs
        ): NavDirections = ToAutoRegDetailFragment(autoRegDetailArgs)
    }
}
