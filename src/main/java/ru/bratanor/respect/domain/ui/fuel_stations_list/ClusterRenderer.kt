/*
 * Extends the clustering library's default renderer so that each single station marker uses the
 * icon its item carries. Clusters keep the default look.
 */
package ru.bratanor.respect.domain.ui.fuel_stations_list

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import ru.bratanor.respect.domain.models.AzsMarkerItem

/** Draws a station with its own icon (the default marker while it has none). */
class ClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<AzsMarkerItem>?
) : DefaultClusterRenderer<AzsMarkerItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: AzsMarkerItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // This runs after the base setup, so the item's icon replaces whatever the base set. A
        // null icon leaves the options as the base left them.
        item.getIcon()?.let { markerOptions.icon(it) }
    }
}
