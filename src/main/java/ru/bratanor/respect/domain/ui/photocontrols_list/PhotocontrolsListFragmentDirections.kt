/*
 * Builds the navigation requests that leave the photocontrol list screen, one for each of four
 * destinations, and each request carries a single argument object. Each private data class pairs
 * an action id with its argument and packs that argument into a new Bundle whenever `arguments` is
 * read. Both the outer class and its constructor are private, so the companion factory functions
 * are the only way to get these objects, and they are returned as plain NavDirections. The
 * navigation component reads `actionId` and `arguments` from the returned object to perform the
 * move.
 */
package ru.bratanor.respect.domain.ui.photocontrols_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PhotocontrolDetailArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs

/**
 * The private constructor stops instantiation, so the class serves only as a namespace for the
 * companion factories.
 */
class PhotocontrolsListFragmentDirections private constructor() {
    /**
     * As a data class, two requests with equal argument objects compare equal and share a hash
     * code.
     */
    private data class ToPhotocontrolPassingFragment(
        val photocontrolPassingArgs: PhotocontrolPassingArgs,
    ) : NavDirections {
        override val actionId = R.id.toPhotocontrolPassingFragment

        /**
         * A new Bundle is built on every read, under the key "photocontrolPassingArgs", and the
         * destination must read it back with exactly that key. The Parcelable check runs first, so
         * a type that implements both interfaces is stored as a Parcelable. The check is made on
         * the declared class, not on the runtime instance, so the branch taken is the same for
         * every call. If the type implements neither interface, the exception is thrown when
         * `arguments` is read, not when the request is created.
         */
        override val arguments: Bundle
            /**
             * The compiler cannot prove the casts below, and the isAssignableFrom guard in front
             * of each one is what makes them succeed at runtime.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
                    result.putParcelable("photocontrolPassingArgs", this.photocontrolPassingArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
                    result.putSerializable("photocontrolPassingArgs", this.photocontrolPassingArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(PhotocontrolPassingArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Works the same way as the passing request, but stores its argument under the key
     * "photocontrolDetailArgs".
     */
    private data class ToPhotocontrolDetailFragment(
        val photocontrolDetailArgs: PhotocontrolDetailArgs,
    ) : NavDirections {
        override val actionId = R.id.toPhotocontrolDetailFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
                    result.putParcelable("photocontrolDetailArgs", this.photocontrolDetailArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
                    result.putSerializable("photocontrolDetailArgs", this.photocontrolDetailArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(PhotocontrolDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Works the same way, storing the chat argument under the key "chatArgs".
     */
    private data class ToChatFragment(
        val chatArgs: ChatArgs,
    ) : NavDirections {
        override val actionId = R.id.toChatFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putParcelable("chatArgs", this.chatArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putSerializable("chatArgs", this.chatArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Works the same way, storing its argument under the key "bottomNavigationArgs".
     */
    private data class ToBottomNavigationFragment(
        val bottomNavigationArgs: BottomNavigationArgs,
    ) : NavDirections {
        override val actionId = R.id.toBottomNavigationFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
                    result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
                    result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each factory wraps its argument without checking it, so an unsupported argument type only
     * fails later, when the navigator reads the Bundle.
     */
    companion object {
        fun toPhotocontrolPassingFragment(photocontrolPassingArgs: PhotocontrolPassingArgs): NavDirections =
                ToPhotocontrolPassingFragment(photocontrolPassingArgs)

        fun toPhotocontrolDetailFragment(photocontrolDetailArgs: PhotocontrolDetailArgs): NavDirections =
                ToPhotocontrolDetailFragment(photocontrolDetailArgs)

        fun toChatFragment(chatArgs: ChatArgs): NavDirections =
                ToChatFragment(chatArgs)

        fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections =
                ToBottomNavigationFragment(bottomNavigationArgs)
    }
}
