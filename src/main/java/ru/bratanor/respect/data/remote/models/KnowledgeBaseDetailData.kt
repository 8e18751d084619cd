package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * text is the article as HTML.
 */
@JsonClass(generateAdapter = true)
data class KnowledgeBaseDetailData(
    val text: String? = null
)
