/*
 * Builds the navigation actions that leave the park user detail screen, each pairing one action id
 * from R.id with one argument object. A caller gets an action from a companion function, typed
 * only as NavDirections, and hands it to navigation code, which reads actionId and arguments. Each
 * arguments getter makes a new Bundle on every read and stores the single argument under a key
 * equal to its property name. It picks Parcelable or Serializable storage by checking the declared
 * argument class at runtime. No state is shared between the actions.
 */
package ru.bratanor.respect.domain.ui.park_user_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.domain.models.MenuArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.domain.models.RequestPayoutSettingsArgs

/**
 * The private constructor leaves the companion functions as the only way to obtain these actions.
 */
class ParkUserDetailFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal arguments compare equal and share a hash code.
   */
  private data class ToMenuFragment(
    public val menuArgs: MenuArgs? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.toMenuFragment

    /**
     * The Bundle is rebuilt on each access, so later changes to it do not reach this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MenuArgs::class.java)) {
          // The nullable cast lets a null menuArgs, the default, be stored as a null value under
          // the key.
          result.putParcelable("menuArgs", this.menuArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MenuArgs::class.java)) {
          result.putSerializable("menuArgs", this.menuArgs as Serializable?)
        }
        return result
      }
  }

  private data class ToNewsDetailFragment(
    public val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toNewsDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
          // The argument is non-null here, so the non-null cast always succeeds once the class
          // check passed.
          result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
          result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
        } else {
          // Thrown on every read of arguments, not at construction, when the class supports
          // neither storage form.
          throw UnsupportedOperationException(NewsDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToRequestPayoutFragment(
    public val requestPayoutArgs: RequestPayoutArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toRequestPayoutFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
          result.putParcelable("requestPayoutArgs", this.requestPayoutArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
          result.putSerializable("requestPayoutArgs", this.requestPayoutArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RequestPayoutArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToRequestPayoutSettingsFragment(
    public val requestPayoutSettingsArgs: RequestPayoutSettingsArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toRequestPayoutSettingsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
          // Key must match the name the destination reads the argument by, here
          // requestPayoutSettingsArgs.
          result.putParcelable("requestPayoutSettingsArgs",
              this.requestPayoutSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
          result.putSerializable("requestPayoutSettingsArgs",
              this.requestPayoutSettingsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RequestPayoutSettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToAutoRegistrationFragment(
    public val autoRegArgs: AutoRegistrationArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toAutoRegistrationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
          // The key is autoRegArgs, the property name, not the longer class name.
          result.putParcelable("autoRegArgs", this.autoRegArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
          result.putSerializable("autoRegArgs", this.autoRegArgs as Serializable)
        } else {
          throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Only this action may be built without an argument; the call with no arguments yields a
     * Bundle holding a null menuArgs.
     */
    public fun toMenuFragment(menuArgs: MenuArgs? = null): NavDirections =
        ToMenuFragment(menuArgs)

    public fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    public fun toRequestPayoutFragment(requestPayoutArgs: RequestPayoutArgs): NavDirections =
        ToRequestPayoutFragment(requestPayoutArgs)

    public fun toRequestPayoutSettingsFragment(requestPayoutSettingsArgs: RequestPayoutSettingsArgs):
        NavDirections = ToRequestPayoutSettingsFragment(requestPayoutSettingsArgs)

    public fun toAutoRegistrationFragment(autoRegArgs: AutoRegistrationArgs): NavDirections =
        ToAutoRegistrationFragment(autoRegArgs)
  }
}
