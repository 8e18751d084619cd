/*
 * Carries the knowledge base detail screen's one required argument into and out of a Bundle.
 * toBundle and fromBundle share the key "knowledgeBaseDetailArgs". fromBundle sets the class
 * loader before reading so that the parcelable's class resolves.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseDetailArgs

data class KnowledgeBaseDetailFragmentArgs(
  public val knowledgeBaseDetailArgs: KnowledgeBaseDetailArgs
) : NavArgs {
  /**
   * Each call builds a new Bundle. Passing that Bundle to fromBundle gives back equal args.
   */
  public fun toBundle(): Bundle = Bundle().apply { putParcelable("knowledgeBaseDetailArgs", knowledgeBaseDetailArgs) }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KnowledgeBaseDetailFragmentArgs {
      bundle.classLoader = KnowledgeBaseDetailFragmentArgs::class.java.classLoader
      // A missing or null argument fails, as it has no android:defaultValue.
      val __knowledgeBaseDetailArgs = bundle.get("knowledgeBaseDetailArgs") as KnowledgeBaseDetailArgs?
        ?: throw IllegalArgumentException("Required argument \"knowledgeBaseDetailArgs\" is missing and does not have an android:defaultValue")
      return KnowledgeBaseDetailFragmentArgs(__knowledgeBaseDetailArgs)
    }
  }
}
