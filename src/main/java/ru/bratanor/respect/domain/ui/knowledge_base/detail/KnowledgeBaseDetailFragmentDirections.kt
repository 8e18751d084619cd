/*
 * Holds the navigation actions that leave the knowledge base detail screen: one to a chat and one
 * to a knowledge base detail. Each action is a private data class whose arguments getter builds a
 * new Bundle on every read, keyed by the argument's name. Callers only ever see the NavDirections
 * returned by the companion's functions.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseDetailArgs

public class KnowledgeBaseDetailFragmentDirections private constructor() {
  /**
   * Because these are data classes, two actions built with equal args compare equal.
   */
  private data class ToChatFragment(
    public val chatArgs: ChatArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    public override val arguments: Bundle
      get() = Bundle().apply { putParcelable("chatArgs", chatArgs) }
  }

  private data class ToKnowledgeBaseDetailFragment(
    public val knowledgeBaseDetailArgs: KnowledgeBaseDetailArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toKnowledgeBaseDetailFragment

    public override val arguments: Bundle
      get() = Bundle().apply { putParcelable("knowledgeBaseDetailArgs", knowledgeBaseDetailArgs) }
  }

  public companion object {
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toKnowledgeBaseDetailFragment(knowledgeBaseDetailArgs: KnowledgeBaseDetailArgs): NavDirections =
        ToKnowledgeBaseDetailFragment(knowledgeBaseDetailArgs)
  }
}
