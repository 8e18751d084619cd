/*
 * Reply carrying the whole knowledge base tree. data wraps the root list of items, and both data
 * and that list are null when absent.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KnowledgeBaseTreeResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: KnowledgeBaseTreeData? = null
)

/**
 * The root items; a category holds its items in children.
 */
@JsonClass(generateAdapter = true)
data class KnowledgeBaseTreeData(
    val tree: List<KnowledgeBaseItem>? = null
)
