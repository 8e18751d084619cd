/*
 * Builds the navigation actions that leave the penalties list. Each companion function wraps its
 * Parcelable argument in a private NavDirections data class. That class's actionId names the
 * destination, and its arguments Bundle carries the value under the key the destination reads
 * back. Callers only ever see the NavDirections type.
 */
package ru.bratanor.respect.domain.ui.penalties_list

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PenaltyDetailArgs

class PenaltiesListFragmentDirections private constructor() {
  private data class ToPenaltyDetailFragment(val penaltyDetailArgs: PenaltyDetailArgs) : NavDirections {
    override val actionId: Int = R.id.toPenaltyDetailFragment
    /**
     * A fresh Bundle is built on every read. The key string must match the one the destination's
     * fromBundle looks up, or the argument arrives missing.
     */
    override val arguments: Bundle
      get() = Bundle().apply { putParcelable("penaltyDetailArgs", penaltyDetailArgs) }
  }

  private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
    override val actionId: Int = R.id.toChatFragment
    override val arguments: Bundle
      get() = Bundle().apply { putParcelable("chatArgs", chatArgs) }
  }

  companion object {
    fun toPenaltyDetailFragment(penaltyDetailArgs: PenaltyDetailArgs): NavDirections =
        ToPenaltyDetailFragment(penaltyDetailArgs)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
