/*
 * Describes the move from the stage-4 screen to stage 5. toStage5Fragment returns a private
 * NavDirections that pairs the action's resource id with a Bundle holding the
 * AutoRegistrationArgs.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

class AutoRegistrationStage4FragmentDirections private constructor() {
  private data class ToStage5Fragment(
    val autoRegArgs: AutoRegistrationArgs
  ) : NavDirections {
    /**
     * Identifies the navigation action. The arguments under "autoRegArgs" travel with it to the
     * stage-5 destination.
     */
    override val actionId: Int = R.id.toStage5Fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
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

  companion object {
    /**
     * Hides the private class behind the NavDirections interface, so callers only see the action
     * id and arguments.
     */
    fun toStage5Fragment(autoRegArgs: AutoRegistrationArgs): NavDirections =
        ToStage5Fragment(autoRegArgs)
  }
}
