/*
 * Defines the two navigation actions out of the photocontrol detail screen, one to the
 * photocontrols list and one to a chat. Each private data class turns its Parcelable into a new
 * Bundle on every read of arguments. The companion functions expose these classes only as
 * NavDirections.
 */
package ru.bratanor.respect.domain.ui.photocontrol_detail

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs

class PhotocontrolDetailFragmentDirections private constructor() {
    private data class ToPhotocontrolsListFragment(val photocontrolsListArgs: PhotocontrolsListArgs) : NavDirections {
        override val actionId = R.id.toPhotocontrolsListFragment
        /**
         * Destinations read the value back by this exact key, so it must stay in step with theirs.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("photocontrolsListArgs", photocontrolsListArgs) }
    }

    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
        override val actionId = R.id.toChatFragment
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("chatArgs", chatArgs) }
    }

    companion object {
        fun toPhotocontrolsListFragment(photocontrolsListArgs: PhotocontrolsListArgs): NavDirections =
            ToPhotocontrolsListFragment(photocontrolsListArgs)

        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
    }
}
