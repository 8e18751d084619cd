/*
 * Holds the one required navigation argument of the news-detail screen and moves it in and out of
 * a Bundle or a SavedStateHandle under the key "newsDetailArgs". The write methods choose
 * Parcelable first and Serializable second by checking the declared class at runtime. The read
 * methods accept either form and cast the value back. Reading throws IllegalArgumentException when
 * the key is absent or holds null, so the argument must be written before the destination reads
 * it.
 */
package ru.bratanor.respect.domain.ui.news_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.NewsDetailArgs

data class NewsDetailFragmentArgs(
    val newsDetailArgs: NewsDetailArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable. The test is on the declared class, not on the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
            result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
            result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
        } else {
            // Reached only when NewsDetailArgs implements neither interface, and then every call
            // fails whatever the value is.
            throw UnsupportedOperationException(NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and order of checks as toBundle, so fromSavedStateHandle reads back what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
            result.set("newsDetailArgs", this.newsDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
            result.set("newsDetailArgs", this.newsDetailArgs as Serializable)
        } else {
            throw UnsupportedOperationException(NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so that a
            // stored Parcelable of an app class can be unmarshalled.
            val newsDetailArgs : NewsDetailArgs?
            bundle.setClassLoader(NewsDetailFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("newsDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java) || Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                    // A stored value of some other type fails this cast with ClassCastException
                    // rather than with the IllegalArgumentException below.
                    newsDetailArgs = bundle.get("newsDetailArgs") as NewsDetailArgs?
                    if (newsDetailArgs == null) {
                        throw IllegalArgumentException("Argument \"newsDetailArgs\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default value exists, so a missing key is an error and never a fallback.
                throw IllegalArgumentException("Required argument \"newsDetailArgs\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailFragmentArgs(newsDetailArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsDetailFragmentArgs {
            val newsDetailArgs : NewsDetailArgs?
            if (savedStateHandle.contains("newsDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java) || Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                    newsDetailArgs = savedStateHandle.get("newsDetailArgs")
                    if (newsDetailArgs == null) {
                        throw IllegalArgumentException("Argument \"newsDetailArgs\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newsDetailArgs\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailFragmentArgs(newsDetailArgs)
        }
    }

}
