/*
 * Builds NavDirections objects for three navigation actions out of the knowledge base list: to
 * chat, to another knowledge base list and to a knowledge base detail. Each private data class
 * pairs a fixed action id from R.id with one typed argument and writes that argument into a fresh
 * Bundle each time arguments is read. Callers reach these classes only through the companion
 * functions, and the private constructor keeps the outer class from being instantiated.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseDetailArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs

public class KnowledgeBaseListFragmentDirections private constructor() {
  /**
   * As a data class, it compares by argument value, so two directions holding equal ChatArgs are
   * equal.
   */
  private data class ToChatFragment(
    public val chatArgs: ChatArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    public override val arguments: Bundle
      get() {
        // The Bundle is rebuilt on every read, so changes made to one returned Bundle do not show
        // up in later reads.
        val __result = Bundle()
        // Parcelable wins when ChatArgs implements both interfaces. If it implements neither,
        // UnsupportedOperationException is thrown when arguments is read, not when the direction
        // is built.
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          __result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          __result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  private data class ToKnowledgeBaseListFragment(
    public val knowledgeBaseListArgs: KnowledgeBaseListArgs
  ) : NavDirections {
    /**
     * The Bundle key written below matches the key that KnowledgeBaseListFragmentArgs.fromBundle
     * reads, so the target can decode the argument.
     */
    public override val actionId: Int = R.id.toKnowledgeBaseListFragment

    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
          __result.putParcelable("knowledgeBaseListArgs", this.knowledgeBaseListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
          __result.putSerializable("knowledgeBaseListArgs", this.knowledgeBaseListArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(KnowledgeBaseListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  private data class ToKnowledgeBaseDetailFragment(
    public val knowledgeBaseDetailArgs: KnowledgeBaseDetailArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toKnowledgeBaseDetailFragment

    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KnowledgeBaseDetailArgs::class.java)) {
          __result.putParcelable("knowledgeBaseDetailArgs", this.knowledgeBaseDetailArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KnowledgeBaseDetailArgs::class.java)) {
          __result.putSerializable("knowledgeBaseDetailArgs", this.knowledgeBaseDetailArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(KnowledgeBaseDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  public companion object {
    /**
     * The return type is the NavDirections interface, so callers depend only on actionId and
     * arguments and not on the private classes.
     */
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toKnowledgeBaseListFragment(knowledgeBaseListArgs: KnowledgeBaseListArgs):
        NavDirections = ToKnowledgeBaseListFragment(knowledgeBaseListArgs)

    public fun toKnowledgeBaseDetailFragment(knowledgeBaseDetailArgs: KnowledgeBaseDetailArgs):
        NavDirections = ToKnowledgeBaseDetailFragment(knowledgeBaseDetailArgs)
  }
}
