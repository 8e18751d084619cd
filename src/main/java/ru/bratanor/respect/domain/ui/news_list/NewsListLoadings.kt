/*
 * Mutable holder of one news-list flag, confirmedAll, false by default.
 */
package ru.bratanor.respect.domain.ui.news_list

data class NewsListLoadings(
    var confirmedAll: Boolean = false,
)
