/*
 * Shows fuel stations as clustered markers on a Google map, lets the user filter them by fuel, and
 * opens a station's detail screen from a marker's bottom sheet. onCreateView builds the repository
 * and view model, wires the buttons and requests the map. The map-ready callback sets up
 * clustering and asks the view model for stations, and the LiveData observer turns the result into
 * items and a camera move. Location permission, the last known location and periodic updates keep
 * lastKnownLocation current, and the fuel button uses it to ask for confirmation when the user is
 * over 100 m from the station. The camera position saved on leaving for the detail screen is
 * restored when a later map or station list arrives.
 */
package ru.bratanor.respect.domain.ui.fuel_stations_list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager

import io.appmetrica.analytics.AppMetrica

import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.ApiServiceBenzuber
import ru.bratanor.respect.data.remote.ApiServiceFuelUp
import ru.bratanor.respect.data.repositories.FuelsRepository
import ru.bratanor.respect.databinding.FragmentFuelStationsListBinding
import ru.bratanor.respect.databinding.LayoutFuelStationsListFilterBinding
import ru.bratanor.respect.domain.adapters.ColumnFuelClickListener
import ru.bratanor.respect.domain.adapters.FuelsListAdapter
import ru.bratanor.respect.domain.models.AzsMarkerItem
import ru.bratanor.respect.domain.models.FuelStationDetailArgs
import ru.bratanor.respect.domain.models.FuelStationsListArgs
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.distanceInKmBetweenEarthCoordinates
import ru.bratanor.respect.utils.screenHeightInPx
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog

/**
 * Fields such as map, lastCameraPosition, isCreated and locationCallback belong to the fragment
 * instance rather than its view, so they outlast a destroyed view while the fragment stays on the
 * back stack; the map callback and the one-time centering depend on that.
 */
class FuelStationsListFragment : Fragment() {

    /**
     * Read from the fragment arguments in onCreateView; passed to the view model factory, used for
     * every station request and copied into the detail screen's arguments.
     */
    private lateinit var args: FuelStationsListArgs
    private lateinit var viewModel: FuelStationsListViewModel
    private lateinit var binding: FragmentFuelStationsListBinding

    /**
     * Set only in navigateToStationDetail. While it is non-null, both a newly delivered map and a
     * newly arrived station list move the camera back to it instead of recentering at zoom 10.
     */
    private var lastCameraPosition: CameraPosition? = null

    /**
     * Rebuilt in setupMap for each new map; it acts as the map's camera-idle and marker-click
     * listener and dispatches clicks to the item and cluster listeners.
     */
    private var clusterManager: ClusterManager<AzsMarkerItem>? = null

    /**
     * Null until the first map is ready, which is how the callback tells a first map from a later
     * one; compared by identity to ignore a repeated delivery of the same map.
     */
    private var map: GoogleMap? = null

    /**
     * Written by the last-location lookup and by every location update batch; while it is null the
     * fuel button skips the distance check and navigates directly.
     */
    private var lastKnownLocation: Location? = null

    /**
     * 0 until the first successful last-location lookup, then 1, so the camera is centered on the
     * user only once per fragment instance; it becomes 1 even when that lookup returns no
     * location.
     */
    private var isCreated: Int = 0

    /**
     * Holds the loading dialog from showLoadingDialog so the stations observer and the dialog's
     * close icon can dismiss it.
     */
    private var dialog: MaterialDialog? = null

    /**
     * Assigned in setupLastKnownLocation. start and stop reach it only through a non-null
     * locationCallback, which is set after this assignment, so they never see it unassigned.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Created once and reused, so removeLocationUpdates removes the same object that
     * requestLocationUpdates registered; onResume uses its presence to decide whether to start
     * updates.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Every new GoogleMap is set up, but stations are requested only for the first one; a later
     * map gets the saved camera position. The style is applied before the map is stored and
     * used.
     */
    private  val callback = OnMapReadyCallback { googleMap ->
        showLoadingDialog()
        // The same map object delivered again needs no setup.
        if (map === googleMap) return@OnMapReadyCallback
        val isFirstMap = map == null
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.map_style
            )
        )
        map = googleMap
        setupMap()
        // A later map, for example after the view was re-created, restores the saved camera. If
        // nothing was saved the target is null, setPosition does nothing, and the map stays at the
        // start point set in setupMap.
        if (!isFirstMap) {
            setPosition(lastCameraPosition?.target, lastCameraPosition?.zoom)
            return@OnMapReadyCallback
        }
        // Only the first map triggers a request; the result comes back through
        // observeStationsListChanged.
        viewModel.getAzsStations(
            args.apiKey,
            args.service
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFuelStationsListBinding.inflate(inflater, container, false)
        with(requireArguments()) {
            args = FuelStationsListFragmentArgs.fromBundle(this).args
        }
        AppMetrica.reportEvent(getString(R.string.metrica_screen_fuels_list))
        val stationIcon = getStationIcon()
        val apiServiceBz = ApiServiceBenzuber.retrofitApi
        val apiServiceFu = ApiServiceFuelUp.retrofitApi
        val apiService = ApiService.retrofitApi
        val apiServiceTest = ApiService.retrofitApiTest
        val sharedPref = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )
        val application = (activity as AppCompatActivity).application
        val database = getDatabase(application)
        val repository = FuelsRepository.getRepository(
            apiServiceBz,
            apiServiceFu,
            apiService,
            apiServiceTest,
            database,
            sharedPref
        )
        val factory = FuelStationsListViewModelFactory(
            repository,
            args,
            stationIcon
        )
        // Both resets run before the view model is obtained, and they run again every time the
        // view is re-created.
        repository.resetAzsStructureBz()
        repository.resetOrdersHistory()
        // Scoped to this fragment, so the view model and its loaded station list survive view
        // re-creation; showLoadingDialog relies on that list to decide whether to show.
        viewModel = ViewModelProvider(this, factory).get(FuelStationsListViewModel::class.java)
        // If the map fragment is not found, getMapAsync is skipped and no map callback ever runs.
        with(childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?) {
            this?.getMapAsync(callback)
        }
        // Starts the last-location lookup early so lastKnownLocation can be ready before a station
        // is tapped; it runs again once permission is granted.
        setupLastKnownLocation()
        observeStationsListChanged()
        // Without Play services the screen cannot work, so a dialog that cannot be cancelled
        // leaves the screen on OK.
        if (!isGoogleServicesEnabled()) {
            showOkDialog(
                context = requireContext(),
                title = getString(R.string.f_fuels_stations_list_google_not_enabled_title),
                message = getString(R.string.f_fuels_stations_list_google_not_enabled_message),
                okClickListener = { findNavController().popBackStack() },
                onCancelDialog = {},
                cancelable = false,
            )
        }
        // The badge is visible only while at least one fuel filter is active; the apply button
        // repeats this check after updating.
        with(binding.filterApplied) {
            visibility = if (viewModel.fuelSelectedFuelsFilter.size != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.ordersListButton.setOnClickListener {
            navigateToOrdersHistory()
        }
        // Zooms in by two levels around the current center, for example from 10 to 12 over 300 ms;
        // it does nothing while no map is set.
        binding.zoomPlus.setOnClickListener {
            map?.cameraPosition?.zoom?.let { zoom ->
                map?.cameraPosition?.target?.let { target ->
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(target, zoom + 2),
                        ANIMATION_DURATION,
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                return
                            }

                            override fun onCancel() {
                                return
                            }
                        }
                    )
                }
            }
        }
        // Same as zoom in, but two levels out, for example from 10 to 8.
        binding.zoomMinus.setOnClickListener {
            map?.cameraPosition?.zoom?.let { zoom ->
                map?.cameraPosition?.target?.let { target ->
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(target, zoom - 2),
                        ANIMATION_DURATION,
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                return
                            }

                            override fun onCancel() {
                                return
                            }
                        }
                    )
                }
            }
        }
        // Wires the custom location button now if permission is already granted; otherwise
        // getLocation wires it after the grant.
        myLocationClick()
        // Clears the repository's cached list and requests again with true as the third argument;
        // the loading dialog appears only if the view model currently holds no stations.
        binding.refreshButton.setOnClickListener {
            repository.resetStationsList()
            showLoadingDialog()
            viewModel.getAzsStations(args.apiKey, args.service, true)
        }
        binding.filterButton.setOnClickListener {
            // The filter sheet's binding is created anew on each open and released when the sheet
            // is dismissed.
            var filterBinding: LayoutFuelStationsListFilterBinding? =
                LayoutFuelStationsListFilterBinding.inflate(layoutInflater, null, false)
            // Working copy of the active filter: toggles change only this list, and only Apply
            // writes it to the view model, so Cancel or dismiss discards them.
            val selectedFuels = ArrayList<String>().apply {
                addAll(viewModel.fuelSelectedFuelsFilter)
            }
            // Containers and text fields are matched to a fuel code by their view tag, not by
            // their position in these lists.
            val containers = listOf(
                filterBinding?.a80Root,
                filterBinding?.a92Root,
                filterBinding?.a92PremiumRoot,
                filterBinding?.a95Root,
                filterBinding?.d250Root,
                filterBinding?.a95PremiumRoot,
                filterBinding?.a98Root,
                filterBinding?.a98PremiumRoot,
                filterBinding?.a100Root,
                filterBinding?.a100PremiumRoot,
                filterBinding?.dieselRoot,
                filterBinding?.a195Root,
                filterBinding?.dieselPremiumRoot,
                filterBinding?.dieselPremium2Root,
                filterBinding?.dieselPremium3Root,
                filterBinding?.propaneRoot,
                filterBinding?.metanRoot
            )
            val textFields = listOf(
                filterBinding?.a80Text,
                filterBinding?.a92Text,
                filterBinding?.a92PremiumText,
                filterBinding?.a95Text,
                filterBinding?.d250Text,
                filterBinding?.a95PremiumText,
                filterBinding?.a98Text,
                filterBinding?.a98PremiumText,
                filterBinding?.a100Text,
                filterBinding?.a100PremiumText,
                filterBinding?.dieselText,
                filterBinding?.a195Text,
                filterBinding?.dieselPremiumText,
                filterBinding?.dieselPremium2Text,
                filterBinding?.dieselPremium3Text,
                filterBinding?.propaneText,
                filterBinding?.metanText
            )
            // Marks the already active fuels as selected; null codes are skipped. Each code must
            // match a tag in both lists, see findTextViewByTag.
            viewModel.fuelSelectedFuelsFilter.forEach { fuelCode ->
                if (fuelCode != null) {
                    findContainerByTag(fuelCode, containers)?.apply {
                        background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.f_fuels_list_filter_selected_bg
                        )
                    }
                    findTextViewByTag(fuelCode, textFields)?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.f_fuels_list_filter_selected
                        )
                    )
                }
            }
            // Each tap reads the container's tag as the fuel code, removes it from the working
            // copy if present or adds it otherwise, and swaps the background and text color to
            // match.
            containers.forEach { container ->
                container?.setOnClickListener { root ->
                    with(root.tag as String) {
                        if (selectedFuels.contains(this)) {
                            selectedFuels.remove(this)
                            root.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.f_fuels_list_filter_bg
                            )
                            findTextViewByTag(this, textFields)?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_fuels_list_filter
                                )
                            )
                        } else {
                            selectedFuels.add(this)
                            root.background = ContextCompat.getDrawable(
                                requireContext(), R.drawable.f_fuels_list_filter_selected_bg
                            )
                            findTextViewByTag(this, textFields)?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_fuels_list_filter_selected
                                )
                            )
                        }
                    }
                }
            }
            val filterDialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
                .customView(view = filterBinding?.root)
                .cornerRadius(15.0f)
            filterDialog.show()
            // Drops the binding reference once the sheet closes, so later calls through
            // filterBinding do nothing.
            filterDialog.onDismiss { filterBinding = null }
            filterBinding?.cancelButton?.setOnClickListener { filterDialog.dismiss() }
            filterBinding?.applyButton?.setOnClickListener { button ->
                viewModel.updateSelectedFuelsFilter(selectedFuels)
                // Moves the camera to its current target and zoom after the filter changes, so the
                // map passes through a camera move ending in the idle event the cluster manager
                // listens to.
                with(map?.cameraPosition) {
                    setPosition(this?.target, this?.zoom)
                }
                filterDialog.dismiss()
                with(binding.filterApplied) {
                    visibility = if (viewModel.fuelSelectedFuelsFilter.size != 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Only ConnectionResult.SUCCESS counts as enabled; any other result code is treated as Play
     * services being unavailable.
     */
    private fun isGoogleServicesEnabled(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())

        return resultCode == ConnectionResult.SUCCESS
    }

    private fun navigateToOrdersHistory() {
    }

    /**
     * Returns the first view whose tag equals tag. The [0] index requires at least one match, so
     * every code passed in needs a tagged view in the list.
     */
    private fun findTextViewByTag(tag: String, list: List<TextView?>): TextView? =
        list.filter {
            it?.tag == tag
        }[0]

    /**
     * Same lookup and the same requirement of a match as findTextViewByTag, over the filter
     * containers.
     */
    private fun findContainerByTag(tag: String, list: List<ConstraintLayout?>): ConstraintLayout? =
        list.filter {
            it?.tag == tag
        }[0]

    /**
     * Bound to the view's lifecycle, so it is registered again with each new view and stops
     * delivering when the view is destroyed.
     */
    private fun observeStationsListChanged() {
        viewModel.stationsListDomain.observe(
            viewLifecycleOwner
        ) { networkResponse ->
            networkResponse?.let {
                // The loading dialog closes on any result, success or error.
                dialog?.dismiss()
                // Success needs both a non-null body and HTTP 200; a 200 with a null body falls to
                // the error branch.
                if (networkResponse.response != null && networkResponse.code == SUCCESS_NETWORK_CALL) {
                    viewModel.readItems(networkResponse.response)
                    val cameraPosition = map?.cameraPosition
                    // With no saved position the camera recenters on its current target at zoom
                    // 10, for example jumping from zoom 14 to 10; otherwise the saved target and
                    // zoom return.
                    if (lastCameraPosition == null) {
                        setPosition(cameraPosition?.target)
                    } else {
                        setPosition(lastCameraPosition?.target, lastCameraPosition?.zoom)
                    }
                } else {
                    showOkDialog(
                        context = requireContext(),
                        message = getString(
                            if (networkResponse.code == 401) {
                                R.string.f_fuels_stations_list_error_api_key
                            } else {
                                R.string.f_fuel_stations_list_error_get_stations
                            }
                        ),
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
            }
        }
    }

    private fun showLoadingDialog() {
        // Shown only while no stations are loaded (null or empty), so refreshing with stations
        // already on screen shows no dialog.
        if (viewModel.stationsListDomain.value?.response.isNullOrEmpty()) {
            val loadingDialogLayout =
                layoutInflater.inflate(R.layout.layout_fuels_list_loading, null)
            val loadingDialog = MaterialDialog(requireContext())
                .customView(view = loadingDialogLayout)
                .cornerRadius(15.0f)
                .cancelOnTouchOutside(false)
                .cancelable(false)
            loadingDialog.show()
            dialog = loadingDialog
            // Closing the loading dialog also leaves this screen.
            loadingDialogLayout.findViewById<ImageView>(R.id.close_dialog).setOnClickListener {
                dialog?.dismiss()
                findNavController().popBackStack()
            }
        }
    }

    private fun setupMap() {
        // The algorithm lives in the view model, so the same instance, sized to the screen in
        // pixels, is handed to every new ClusterManager.
        viewModel.algorithm.updateViewSize(
            screenWidthInPx(requireContext()),
            screenHeightInPx(requireContext())
        )
        clusterManager = ClusterManager<AzsMarkerItem>(requireContext(), map).apply {
            setAlgorithm(viewModel.algorithm)
        }
        // The renderer needs the cluster manager, so it is created afterwards; map is non-null
        // here because the callback stores it before calling setupMap.
        clusterManager?.renderer = ClusterRenderer(
            context = requireContext(),
            map = map!!,
            clusterManager = clusterManager
        )
        // Camera idle lets the cluster manager recluster, and marker clicks go through it to the
        // item and cluster listeners below.
        map?.setOnCameraIdleListener(clusterManager)
        map?.setOnMarkerClickListener(clusterManager)
        // Info windows for markers in the cluster manager's marker collection use the custom
        // adapter; the map hands info-window requests to markerManager, which routes them to that
        // collection.
        clusterManager?.markerCollection?.setInfoWindowAdapter(
            CustomInfoViewAdapter(
                layoutInflater
            )
        )
        map?.setInfoWindowAdapter(clusterManager?.markerManager)
        // Fixed start point at zoom 10 before any location or station data; later moves replace
        // it.
        setPosition(LatLng(59.935076, 30.351184))
        // Runs after the map exists so getLocation can enable the map's my-location layer.
        checkPermissionForLocation()
        setListenersToMarkersAndClusters()
    }

    private fun checkPermissionForLocation() {
        // Only fine location is checked and requested here, so a user with only coarse access is
        // still asked.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                ACCESS_LOCATION_CODE
            )
        } else {
            // Permission already granted: enable the location layer and refresh the last location
            // now, as no permission result will follow.
            getLocation()
            setupLastKnownLocation()
        }
    }

    private fun setListenersToMarkersAndClusters() {
        // A tapped station opens a bottom sheet with its name, address and fuels, plus route and
        // fuel buttons.
        clusterManager?.setOnClusterItemClickListener { item ->
            val mBottomSheetDialog = layoutInflater.inflate(
                R.layout.layout_fuels_stations_list_info, null
            )
            val stationName = mBottomSheetDialog.findViewById<TextView>(R.id.stationName)
            val address = mBottomSheetDialog.findViewById<TextView>(R.id.address)
            val createRouteButton = mBottomSheetDialog.findViewById<ConstraintLayout>(
                R.id.routeButton
            )
            val selectFuelButton = mBottomSheetDialog.findViewById<ConstraintLayout>(
                R.id.fuelButton
            )
            val availableFuelsRecycler = mBottomSheetDialog.findViewById<RecyclerView>(
                R.id.availableFuelsRecycler
            )
            val availableFuelsLabel = mBottomSheetDialog.findViewById<TextView>(
                R.id.availableFuelsLabel
            )
            val fuelAdapter = FuelsListAdapter(
                ColumnFuelClickListener { _, _ -> }
            )
            stationName.text = item.title
            address.text = item.address
            with(availableFuelsRecycler) {
                setHasFixedSize(true)
                // Fuels appear in a vertical grid of four columns.
                layoutManager = GridLayoutManager(
                    mBottomSheetDialog.context,
                    4,
                    GridLayoutManager.VERTICAL,
                    false
                )
                adapter = fuelAdapter
                // With an empty fuel list the fuel button is hidden and the label switches to the
                // empty text.
                selectFuelButton.visibility = if (item.fuels.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                availableFuelsLabel.text = if (item.fuels.isEmpty()) {
                    getString(R.string.f_fuels_stations_list_available_fuels_empty_label)
                } else {
                    getString(R.string.f_fuels_stations_list_available_fuels_label)
                }
            }
            fuelAdapter.submitList(item.fuels)
            val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
                .customView(view = mBottomSheetDialog)
                .cornerRadius(15.0f)
            dialog.show()
            createRouteButton.setOnClickListener {
                // The geo URI carries the coordinates both as center and as query, so a map app
                // handling ACTION_VIEW shows a pin at the station.
                with(
                    Uri.parse(
                        "geo:${
                            item.markerOptions.position.latitude
                        },${
                            item.markerOptions.position.longitude
                        }?q=${
                            item.markerOptions.position.latitude
                        },${
                            item.markerOptions.position.longitude
                        }"
                    )
                ) {
                    startActivity(Intent(Intent.ACTION_VIEW, this))
                }
            }
            selectFuelButton.setOnClickListener {
                if (lastKnownLocation != null) {
                    val distance = distanceInKmBetweenEarthCoordinates(
                        lastKnownLocation!!.latitude,
                        lastKnownLocation!!.longitude,
                        item.position.latitude,
                        item.position.longitude
                    )
                    // Distance comes in kilometres and is compared in metres: 0.25 km gives 250 m,
                    // over 100, so confirmation is asked; 0.08 km gives 80 m and navigation is
                    // immediate.
                    if ((distance * 1000) > 100) {
                        showYesNoDialog(
                            context = requireContext(),
                            message = getString(R.string.f_fuel_stations_list_too_far_from_station_title),
                            yesClickListener = {
                                dialog.dismiss()
                                navigateToStationDetail(item)
                            },
                            noClickListener = {},
                            onCancelDialog = {}
                        )
                        // Waits for the answer: yes closes the sheet and navigates, no leaves the
                        // sheet open.
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    navigateToStationDetail(item)
                } else {
                    dialog.dismiss()
                    navigateToStationDetail(item)
                }
            }
            // Returning true marks the click as handled, so the map's default marker-click
            // handling does not run.
            return@setOnClusterItemClickListener true
        }
        clusterManager?.setOnClusterClickListener {
            // Tapping a cluster zooms in two levels centered on it, and true marks the click as
            // handled.
            map?.cameraPosition?.zoom?.let { zoom ->
                map?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(it.position, zoom + 2),
                    ANIMATION_DURATION,
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() { return }

                        override fun onCancel() { return }
                    }
                )
            }
            return@setOnClusterClickListener true
        }
    }

    private fun navigateToStationDetail(markerItem: AzsMarkerItem) {
        // Coordinates travel as strings; columns and fuels are serialized by the marker item's own
        // methods.
        val detailArgs = FuelStationDetailArgs(
            parkId = args.parkId,
            userId = args.userId,
            apiKey = args.apiKey,
            service = args.service,
            stationId = markerItem.stationId,
            title = markerItem.markerOptions.title ?: "",
            address = markerItem.address,
            latitude = markerItem.position.latitude.toString(),
            longitude = markerItem.position.longitude.toString(),
            name = markerItem.name,
            orderBefore = markerItem.orderBefore,
            takeBefore = markerItem.takeBefore,
            columns = markerItem.columnsToString(),
            columnFuels = markerItem.fuelsToString()
        )
        // Переход в детали выполняется с задержкой 400 мс
        Handler(Looper.getMainLooper()).postDelayed({
            findNavController()
                .navigate(
                    FuelStationsListFragmentDirections.toFuelStationDetailFragment(
                        detailArgs
                    )
                )
        }, 400)
        // Saved at tap time, before the delayed navigation runs, so returning restores the view
        // the user left.
        lastCameraPosition = map?.cameraPosition
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, matching the single permission requested in
        // checkPermissionForLocation.
        if (requestCode == ACCESS_LOCATION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation()
            setupLastKnownLocation()
            // If the fragment is already resumed, onResume will not run again, so updates start
            // here; otherwise onResume starts them now that the callback exists.
            if (isResumed) {
                startLocationUpdates()
            }
        } else {
            // A denial, an empty result or any other request code shows this toast.
            Toast.makeText(requireContext(), "PERMISSIONS DENIED", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Either fine or coarse permission is enough to continue.
     */
    private fun getLocation() {
        //permission check
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Enabling the layer creates the built-in location button that myLocationClick hides and
        // forwards to.
        map?.isMyLocationEnabled = true
        myLocationClick()
    }

    private fun myLocationClick() {
        //permission check
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val supportFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The built-in button is found by its tag in the map fragment's view; if it is not there
        // yet, the custom button does nothing when tapped.
        val googleMapButton = supportFragment.view?.findViewWithTag<View>(
            "GoogleMapMyLocationButton"
        )
        googleMapButton?.visibility = View.GONE
        binding.locationButton.setOnClickListener {
            googleMapButton?.performClick()
        }
    }

    private fun setupLastKnownLocation() {
        // A new client is created on every call, before the permission check.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        //permission check
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The result may be null; it is stored anyway, and centering happens only for a non-null
        // location on the first result.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            lastKnownLocation = location
            if (isCreated == 0) {
                val latitude = location?.latitude
                val longitude = location?.longitude
                if (latitude != null && longitude != null) {
                    setPosition(LatLng(latitude, longitude), DEFAULT_ZOOM_VALUE)
                }
                isCreated = 1
            }
        }

        locationCallback = locationCallback ?: object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // When a batch holds several locations, the last one remains in lastKnownLocation.
                for (location in locationResult.locations) {
                    lastKnownLocation = location
                }
            }
        }
    }

    private fun startLocationUpdates() {
        // Asks for high-accuracy fixes every 5000 ms, delivered on the main thread.
        val locationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = UPDATE_LOCATION_INTERVAL // Интервал обновления в миллисекундах
        }
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // If no callback was created yet, nothing is requested.
            locationCallback?.let {
                fusedLocationClient.requestLocationUpdates(locationRequest, it, Looper.getMainLooper())
            }
        }
    }

    /**
     * Does nothing if no callback was ever created.
     */
    private fun stopLocationUpdates() {
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
    }

    /**
     * A null zoom falls back to 10, so setPosition(target) and setPosition(target, null) both land
     * at zoom 10; a null position or a missing map moves nothing.
     */
    private fun setPosition(position: LatLng?, zoom: Float? = DEFAULT_ZOOM_VALUE) {
        val latitude = position?.latitude
        val longitude = position?.longitude
        if (latitude != null && longitude != null) {
            if (zoom == null) {
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            latitude,
                            longitude
                        ), DEFAULT_ZOOM_VALUE
                    )
                )
            } else {
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            latitude,
                            longitude
                        ), zoom
                    )
                )
            }
        }
    }

    /**
     * Draws the drawable into a 44 by 57 dp ARGB_8888 bitmap, sized in pixels by dpToPx; a missing
     * drawable leaves the bitmap blank, and a factory exception returns null.
     */
    private fun getStationIcon(): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_fuel_stations_list_item
        )
        val height = dpToPx(requireContext(), 57f).toInt()
        val width = dpToPx(requireContext(), 44f).toInt()
        drawable?.setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(
            width, height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable?.draw(canvas)
        return try {
            BitmapDescriptorFactory.fromBitmap(bitmap)
        } catch (e: Exception) {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        // Updates resume only once the callback exists, which needs granted location permission.
        if (locationCallback != null) {
            startLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops updates whenever the fragment is not in the foreground.
        stopLocationUpdates()
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val ACCESS_LOCATION_CODE = 1
        const val DEFAULT_ZOOM_VALUE = 10f
        /**
         * Camera animation length in milliseconds for the zoom buttons and cluster taps.
         */
        const val ANIMATION_DURATION = 300
        /**
         * Location update interval in milliseconds.
         */
        const val UPDATE_LOCATION_INTERVAL = 5000L
        /**
         * HTTP status that counts as a successful stations response.
         */
        const val SUCCESS_NETWORK_CALL = 200
    }
}
