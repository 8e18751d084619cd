/*
 * Mutable flags tracking which news-detail actions are in progress.
 */
package ru.bratanor.respect.domain.ui.news_detail

data class NewsDetailLoadings(
    var comment: Boolean = false,
    var confirm: Boolean = false
)
