/*
 * Builds the navigation actions that leave the news-detail screen, each pairing a resource action
 * id with a Bundle holding one argument. Callers can get these actions only through the companion
 * factories, because the outer constructor and both action classes are private, and they see only
 * NavDirections. Each read of arguments builds a fresh Bundle, using Parcelable when the argument
 * type implements it and Serializable otherwise, and it throws if the type implements neither.
 */
package ru.bratanor.respect.domain.ui.news_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs

class NewsDetailFragmentDirections private constructor() {

    /**
     * As a data class it compares by chatArgs, so two actions with equal arguments are equal.
     */
    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections{
        override val actionId: Int = R.id.toChatFragment
        /**
         * This getter has no backing field, so it is recomputed on every access and returns a new
         * Bundle each time.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putParcelable("chatArgs", this.chatArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putSerializable("chatArgs", this.chatArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToBottomNavigationFragment(val bottomNavigationArgs: BottomNavigationArgs) : NavDirections{
        override val actionId: Int = R.id.toBottomNavigationFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
                    result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
                    result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
                } else {
                    // This is thrown on the first read of arguments, not when the action is
                    // created.
                    throw UnsupportedOperationException(BottomNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The declared return type is NavDirections, which keeps the private classes out of the
         * callers' view.
         */
        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
        fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections = ToBottomNavigationFragment(bottomNavigationArgs)
    }

}
