/*
 * Serves pages of an in-memory transaction list to the paging library by position. Initial loads
 * and range loads both cut an index window out of the stored list and pass that slice to the
 * callback.
 */
package ru.bratanor.respect.domain.ui.transactions_list

import androidx.paging.PositionalDataSource
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.bratanor.respect.data.remote.models.TransactionsListItem

class TransactionsListDataSource(private val storage: List<TransactionsListItem>,
                                 private val size: Int,
                                 private val swipeView: SwipeRefreshLayout?
)
    : PositionalDataSource<TransactionsListItem>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<TransactionsListItem>) {

        // This keeps the indices in [start, start + loadSize) and scans the whole list on each
        // call. For example, start 20 with size 10 gives items 20–29, or fewer if the list is
        // shorter.
        val list = storage.filterIndexed { index, _ ->
            index >= params.requestedStartPosition && index < (params.requestedStartPosition + params.requestedLoadSize)
        }

        if (params.placeholdersEnabled) {
            // With placeholders on, size is given as the total count, so the pager keeps empty
            // slots for items that are not loaded yet.
            callback.onResult(list, params.requestedStartPosition, size)
        } else {
            callback.onResult(list, params.requestedStartPosition)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TransactionsListItem>) {
        // This uses the same half-open window as loadInitial, so neighbouring ranges neither
        // overlap nor leave gaps.
        val list = storage.filterIndexed { index, _ ->
            index >= params.startPosition && index < (params.startPosition + params.loadSize)
        }

        callback.onResult(list)
    }

}
