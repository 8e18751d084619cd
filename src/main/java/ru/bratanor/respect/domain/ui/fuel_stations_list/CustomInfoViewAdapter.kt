/*
 * Supplies no custom view: getInfoWindow and then getInfoContents both return null, so Google Maps
 * draws its standard info window.
 */
package ru.bratanor.respect.domain.ui.fuel_stations_list

import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** A station's tap opens its bottom sheet instead, so markers keep the map's own info window. */
class CustomInfoViewAdapter(layoutInflater: LayoutInflater) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? = null
    override fun getInfoContents(marker: Marker): View? = null
}
