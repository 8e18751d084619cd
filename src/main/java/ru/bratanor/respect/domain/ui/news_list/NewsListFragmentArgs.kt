/*
 * Moves the news list screen's required argument into and out of a Bundle, using the key
 * "newsListArgs" in both directions. fromBundle sets the class loader before the lookup and throws
 * IllegalArgumentException if no such args can be read.
 */
package ru.bratanor.respect.domain.ui.news_list

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.NewsListArgs

data class NewsListFragmentArgs(
  public val newsListArgs: NewsListArgs
) : NavArgs {
  public fun toBundle(): Bundle = Bundle().apply { putParcelable("newsListArgs", newsListArgs) }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewsListFragmentArgs {
      bundle.classLoader = NewsListFragmentArgs::class.java.classLoader
      // A missing or null argument fails, as it has no android:defaultValue.
      val __newsListArgs = bundle.get("newsListArgs") as NewsListArgs?
        ?: throw IllegalArgumentException("Required argument \"newsListArgs\" is missing and does not have an android:defaultValue")
      return NewsListFragmentArgs(__newsListArgs)
    }
  }
}
