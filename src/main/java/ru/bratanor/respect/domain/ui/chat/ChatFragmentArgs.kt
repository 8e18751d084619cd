/*
 * Holds the one required ChatArgs argument for the chat screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "chatArgs". On writing, a runtime check on which
 * interface ChatArgs implements picks the Parcelable or the Serializable form. If it implements
 * neither, UnsupportedOperationException is thrown. The two readers make the same check, then
 * reject a missing key or a null value with IllegalArgumentException. So fromBundle and
 * fromSavedStateHandle either return an instance with a non-null chatArgs or throw.
 */
package ru.bratanor.respect.domain.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.bratanor.respect.domain.models.ChatArgs

data class ChatFragmentArgs(
	val chatArgs: ChatArgs
) : NavArgs {
	/**
	 * Parcelable is tested before Serializable, so a ChatArgs that implements both is stored
	 * through putParcelable.
	 */
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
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

	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
			result.set("chatArgs", this.chatArgs as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
			result.set("chatArgs", this.chatArgs as Serializable)
		} else {
			throw UnsupportedOperationException(ChatArgs::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ChatFragmentArgs {
			// Sets the class loader so the bundle can rebuild the app's ChatArgs class when it
			// unparcels the value.
			bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
			val __chatArgs : ChatArgs?
			if (bundle.containsKey("chatArgs")) {
				if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java) ||
						Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
					__chatArgs = bundle.get("chatArgs") as ChatArgs?
				} else {
					throw UnsupportedOperationException(ChatArgs::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null fails here, with a different message from
				// the missing-key case below.
				if (__chatArgs == null) {
					throw IllegalArgumentException("Argument \"chatArgs\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"chatArgs\" is missing and does not have an android:defaultValue")
			}
			return ChatFragmentArgs(__chatArgs)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
			val __chatArgs : ChatArgs?
			if (savedStateHandle.contains("chatArgs")) {
				if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java) ||
						Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
					__chatArgs = savedStateHandle.get<ChatArgs?>("chatArgs")
				} else {
					throw UnsupportedOperationException(ChatArgs::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__chatArgs == null) {
					throw IllegalArgumentException("Argument \"chatArgs\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"chatArgs\" is missing and does not have an android:defaultValue")
			}
			return ChatFragmentArgs(__chatArgs)
		}
	}
}
