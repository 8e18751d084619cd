package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * A "category" holds its entries in children; an "article" is opened by id.
 */
@JsonClass(generateAdapter = true)
data class KnowledgeBaseItem(
    val id: String,
    val type: String? = null,
    val title: String? = null,
    val children: List<KnowledgeBaseItem>? = null
)
