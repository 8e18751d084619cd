/*
 * Builds the navigation step from the stage-5 screen to the stage-6 screen. It pairs the action id
 * R.id.toStage6Fragment with a Bundle that carries the AutoRegistrationArgs under "autoRegArgs",
 * the key AutoRegistrationStage6FragmentArgs reads. Callers can get it only through
 * toStage6Fragment, because the outer constructor and the data class are both private.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

class AutoRegistrationStage5FragmentDirections private constructor() {
    private data class ToStage6Fragment(
        val autoRegArgs: AutoRegistrationArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toStage6Fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    result.putParcelable("autoRegArgs", this.autoRegArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    result.putSerializable("autoRegArgs", this.autoRegArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toStage6Fragment(autoRegArgs: AutoRegistrationArgs): NavDirections = ToStage6Fragment(autoRegArgs)
    }
}
