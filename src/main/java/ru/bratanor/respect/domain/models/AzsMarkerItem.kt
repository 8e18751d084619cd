/*
 * Turns one station's data into a map-clustering item. The constructor copies the title, snippet,
 * icon and position out of the given MarkerOptions. The fuel list and the column map can be
 * flattened into strings, and the companion functions parse them back. Fuels are written as
 * "id#name" joined by '*', and each column as "key#value#value" ending in '*'. decodeColumns also
 * needs the fuels string, because column values are matched against the decoded fuel list.
 */
package ru.bratanor.respect.domain.models

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem

data class AzsMarkerItem(
    var stationId: String,
    var address: String,
    var name: String,
    var orderBefore: Boolean,
    var takeBefore: Boolean,
    var fuels: List<FuelInfoDomain>,
    var markerOptions: MarkerOptions,
    var columns: Map<String, List<String>>? = null
) : ClusterItem {
    /**
     * These four values are read only once, at construction, so assigning a new markerOptions
     * later does not change what the clusterer sees.
     */
    private val title: String? = markerOptions?.title
    private val snippet: String? = markerOptions?.snippet
    private val icon: BitmapDescriptor? = markerOptions?.icon
    private val position: LatLng = markerOptions.position

    /**
     * No z-index is supplied for this item.
     */
    override fun getZIndex(): Float? = null

    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getSnippet(): String? {
        return snippet
    }

    /**
     * Encodes fuels as "id#name" pairs separated by '*'.
     */
    fun fuelsToString(): String {
        var res = ""
        for ((indexF, fuel) in fuels.withIndex()){
            // For example, fuels [(1,A),(2,B)] gives "1#A*2#B". There is no separator after the
            // last entry, and an empty list gives "".
            res += if (indexF == fuels.size - 1){ //last
                fuel.id+"#"+fuel.name
            }else{
                fuel.id+"#"+fuel.name+"*"
            }
        }
        return res
    }

    /**
     * Encodes each column as "key#fuel1#fuel2..." followed by '*'.
     */
    fun columnsToString(): String {
        var res = ""
        // For example, {"c1": ["1","2"], "c2": []} gives "c1#1#2*c2*". Every column, including the
        // last, ends in '*', and a null map gives "".
        columns?.entries?.forEach { entry ->
            res += if (entry.value.isNotEmpty()) {
                entry.key+"#"
            }else{
                // A column with no values is written as its bare key, so decodeColumns reads it as
                // a name with no fuels.
                entry.key
            }
            entry.value.forEachIndexed { indexC, fuel ->
                res += if (indexC == entry.value.size -1){
                    fuel
                }else{
                    fuel+"#"
                }
            }
            res += "*"
        }
        return res
    }

    fun getIcon(): BitmapDescriptor? {
        return icon
    }

    companion object {
        fun decodeFuels(fuelsString: String?) : List<FuelInfoDomain> {
            val fuels: MutableList<FuelInfoDomain> = ArrayList()
            if (!fuelsString.isNullOrEmpty()) {
                for (data in fuelsString.split("*")) {
                    // Empty segments are skipped, such as the one after a trailing '*'.
                    if (data.isNotEmpty()) {
                        val tmp = data.split("#")
                        // Text after a second '#' in a segment is ignored.
                        fuels.add(FuelInfoDomain(tmp[0], tmp[1]))
                    }
                }
            }
            return fuels
        }

        fun decodeColumns(columnsString: String?, fuelsString: String?) : List<ColumnInfoDomain> {
            // Column segments hold only fuel strings, so they are resolved through findFuelById
            // against this decoded list.
            val fuelArr = decodeFuels(fuelsString)
            val columns: MutableList<ColumnInfoDomain> = ArrayList()
            if (!columnsString.isNullOrEmpty()) {
                for (data in columnsString.split("*")) {
                    if (data.isNotEmpty()) {
                        // Index 0 of the split is the column key, and it is passed as both of the
                        // first two ColumnInfoDomain arguments.
                        val name = data.split("#")[0]
                        val fuels = mutableListOf<FuelInfoDomain>()
                        data.split("#").forEachIndexed { index, s ->
                            if (index > 0) {
                                val fuel = findFuelById(fuelArr, s)
                                // Strings with no match in fuelArr are dropped, so a column can
                                // decode with fewer fuels than it was encoded with.
                                if (fuel != null)
                                    fuels.add(fuel)
                            }
                        }
                        columns.add(ColumnInfoDomain(name,name,false,false, fuels))
                    }
                }
            }

            return columns
        }
    }
}
