/*
 * Builds NavDirections for the two actions that leave the chat screen. Each companion factory
 * returns a private data class whose actionId names the action. Its arguments getter builds a new
 * Bundle on every read. The camera action carries the Boolean "enableComment". The chats-list
 * action stores ChatsListArgs as Parcelable or Serializable and throws if it is neither.
 */
package ru.bratanor.respect.domain.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatsListArgs

/**
 * The private constructor means callers only use the companion factories and never create an
 * instance.
 */
class ChatFragmentDirections private constructor() {
	private data class ToCameraFragment(
		val enableComment: Boolean = false
	) : NavDirections {
		override val actionId: Int = R.id.toCameraFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putBoolean("enableComment", this.enableComment)
				return result
			}
	}

	private data class ToChatsListFragment(
		val chatsListArgs: ChatsListArgs
	) : NavDirections {
		override val actionId: Int = R.id.toChatsListFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
					result.putParcelable("chatsListArgs", this.chatsListArgs as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
					result.putSerializable("chatsListArgs", this.chatsListArgs as Serializable)
				} else {
					throw UnsupportedOperationException(ChatsListArgs::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	companion object {
		fun toChatsListFragment(chatsListArgs: ChatsListArgs): NavDirections =
				ToChatsListFragment(chatsListArgs)

		/**
		 * A call with no argument still writes enableComment=false into the bundle, so the camera
		 * destination always finds the key.
		 */
		fun toCameraFragment(enableComment: Boolean = false): NavDirections =
				ToCameraFragment(enableComment)
	}
}
