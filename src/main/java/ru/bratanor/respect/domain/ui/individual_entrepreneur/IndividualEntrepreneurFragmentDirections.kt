/*
 * Builds the navigation actions that lead from the individual-entrepreneur screen to the chat
 * screen and to the bottom-navigation screen. Callers get a NavDirections from the companion
 * factories. Each private data class pairs a fixed action id with one argument object. Its
 * arguments getter packs that object into a new Bundle on every read, under a fixed key.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * The constructor is private, so the class is never instantiated; only the companion functions are
 * used.
 */
class IndividualEntrepreneurFragmentDirections private constructor() {
  private data class ToChatFragment(
    public val chatArgs: ChatArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the value, and Parcelable is tried first, so
        // a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          // Nothing fails when the direction is created; the exception comes only when arguments
          // is read during navigation.
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToBottomNavigationFragment(
    public val bottomNavigationArgs: BottomNavigationArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBottomNavigationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same order as for the chat action applies: Parcelable wins over Serializable, and
        // any other type throws when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          result.putSerializable("bottomNavigationArgs",
              this.bottomNavigationArgs as Serializable)
        } else {
          throw UnsupportedOperationException(BottomNavigationArgs::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Being data classes, two directions built from equal arguments compare equal.
     */
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections
        = ToBottomNavigationFragment(bottomNavigationArgs)
  }
}
