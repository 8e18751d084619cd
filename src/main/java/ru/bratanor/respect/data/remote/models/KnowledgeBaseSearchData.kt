/*
 * Search hits as knowledge base items, null when the JSON omits them.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KnowledgeBaseSearchData(
    val list: List<KnowledgeBaseItem>? = null
)
