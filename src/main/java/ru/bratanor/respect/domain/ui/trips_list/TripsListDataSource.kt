/*
 * Hands a trip list that is already in memory to the paging library one page at a time. Each
 * request is clipped to the end of the list.
 */
package ru.bratanor.respect.domain.ui.trips_list

import androidx.paging.PositionalDataSource
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.bratanor.respect.data.remote.models.TripsListItem

/**
 * Serves pages of an in-memory trip list; the total is reported only when placeholders are on.
 */
class TripsListDataSource(
    private val storage: List<TripsListItem>,
    private val size: Int,
    private val swipeView: SwipeRefreshLayout?
) : PositionalDataSource<TripsListItem>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<TripsListItem>) {
        // With 25 trips, a requested start of 20 and a load size of 10, start is 20 and the page
        // holds items 20 to 24. A start of 30 is clipped to 25 and gives an empty page.
        val start = params.requestedStartPosition.coerceAtMost(storage.size)
        val list = storage.subList(start, (start + params.requestedLoadSize).coerceAtMost(storage.size))
        if (params.placeholdersEnabled) callback.onResult(list, start, size) else callback.onResult(list, start)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TripsListItem>) {
        val start = params.startPosition.coerceAtMost(storage.size)
        callback.onResult(storage.subList(start, (start + params.loadSize).coerceAtMost(storage.size)))
    }
}
