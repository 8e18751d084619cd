/*
 * Describes the move from the stage-3 screen to stage 4. The public factory wraps an
 * AutoRegistrationArgs in a private NavDirections, which exposes an action id and an argument
 * Bundle for a navigation controller to read.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

class AutoRegistrationStage3FragmentDirections private constructor() {
  private data class ToStage4Fragment(
    val autoRegArgs: AutoRegistrationArgs
  ) : NavDirections {
    /**
     * The Bundle built below uses the key "autoRegArgs", the same key that
     * AutoRegistrationStage4FragmentArgs.fromBundle reads.
     */
    override val actionId: Int = R.id.toStage4Fragment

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
     * The only way to obtain a ToStage4Fragment. Because it is a data class, two directions
     * holding equal args compare equal.
     */
    fun toStage4Fragment(autoRegArgs: AutoRegistrationArgs): NavDirections =
        ToStage4Fragment(autoRegArgs)
  }
}
