/*
 * Wraps a callback taking a knowledge base item so adapters can forward row clicks to it.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.KnowledgeBaseItem

class KnowledgeBaseItemClickListener(private val listener: (item: KnowledgeBaseItem) -> Unit) {
    fun onClick(knowledgeBase: KnowledgeBaseItem) {
        listener.invoke(knowledgeBase)
    }
}
