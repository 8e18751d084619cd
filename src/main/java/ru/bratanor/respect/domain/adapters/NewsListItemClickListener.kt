package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.NewsListItem

/**
 * Wraps a lambda so adapters can take a typed news click handler.
 */
class NewsListItemClickListener (private val listener: (NewsListItem) -> Unit) {
    fun onClick(news: NewsListItem) = listener(news)
}
