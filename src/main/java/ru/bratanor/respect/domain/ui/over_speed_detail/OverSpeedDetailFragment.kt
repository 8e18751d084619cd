/*
 * Shows one over-speed event: its details as text, its GPS track as a red line on a Google map,
 * and a button that opens a comment chat about the event. onCreate builds the repository and the
 * view model from the navigation arguments, and onCreateView wires up the views and four LiveData
 * observers. The comment flow runs as a chain: the button calls createChat, that observer sends a
 * first message, and the message observer navigates to the chat. The three response observers
 * treat code 401 as a lost session, clear the stored auth and restart MainActivity. The detail and
 * the map can be ready in either order, so both the detail observer and the map callback call
 * drawTrack.
 */
package ru.bratanor.respect.domain.ui.over_speed_detail

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions

import io.appmetrica.analytics.AppMetrica

import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentOverSpeedDetailBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.OverSpeedDetailArgs
import ru.bratanor.respect.utils.dateTimeFull
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class OverSpeedDetailFragment : Fragment() {

    /**
     * Filled in onCreate from the navigation bundle. onCreateView and the observers read it, so it
     * must be set before the view is created.
     */
    private lateinit var args: OverSpeedDetailArgs
    private lateinit var viewModel: OverSpeedDetailViewModel
    private lateinit var binding: FragmentOverSpeedDetailBinding
    /**
     * Stays null until the map callback runs. drawTrack uses safe calls on it, so nothing is drawn
     * before then.
     */
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = OverSpeedDetailFragmentArgs.fromBundle(requireArguments()).overSpeedDetailArgs
        // This is the same preferences file that killAuth clears when a response returns 401.
        val sharedPref = (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
        val remoteDataSource = ApiService.retrofitApi
        val remoteDataSourceTest = ApiService.retrofitApiTest
        val localDataSource = getDatabase((activity as AppCompatActivity).application)
        val repository = UserRepository.getRepository(
            remoteDataSource = remoteDataSource,
            remoteDataSourceTest = remoteDataSourceTest,
            localDataSource = localDataSource,
            pref = sharedPref
        )
        val viewModelFactory = OverSpeedDetailViewModelFactory(
            userRepository = repository,
            args = args
        )
        // The provider is scoped to this fragment, so the view model survives configuration
        // changes and the factory runs only when the view model is first created.
        viewModel = ViewModelProvider(this, viewModelFactory)[OverSpeedDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOverSpeedDetailBinding.inflate(inflater, container, false)
        // On API 35 and later the toolbar and the refresh layout are pushed clear of the system
        // bars by hand. When there is no context or no insets, both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }
            val toolbarContainerLayoutParams =
                (binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams)
            toolbarContainerLayoutParams.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarContainerLayoutParams
            val swipeRefreshLayoutLayoutParams =
                (binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams)
            swipeRefreshLayoutLayoutParams.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = swipeRefreshLayoutLayoutParams
        }
        // The map loads asynchronously, so the callback may run before or after the detail
        // arrives.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)
        // The layout is disabled, so the user cannot pull to refresh. The spinner is still driven
        // through isRefreshing by observeLoadingChange.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false
        binding.toolbarTitle.text = getString(R.string.f_over_speed_detail_title)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getOverSpeedDetail()
        }
        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        binding.commentButton.setOnClickListener {
            // Ignores repeat taps while a comment flow is still running. The flag is cleared when
            // the send-message response arrives.
            if (viewModel.loadings.comment) return@setOnClickListener
            // The title is kept on the view model so the chat screen can use it later. If the
            // detail has not loaded, the id falls back to the argument id.
            viewModel.newChatTitle = getString(
                R.string.f_over_speed_detail_comment_create_chat_title,
                viewModel.overSpeedDetail.value?.data?.id ?: args.overSpeedId
            )
            viewModel.createChat(args.parkId, args.userId, viewModel.newChatTitle, args.overSpeedId)
        }
        observeLoadingChange()
        observeOverSpeedDetailChange()
        observeCreateChatChange()
        observeSendChatMessage()
        return binding.root
    }

    /**
     * The last step of the comment flow. It opens the chat once the first message has been sent.
     */
    private fun observeSendChatMessage() {
        viewModel.sendChatMessage.observe(viewLifecycleOwner) {
            // A null value means the response was already handled. Resetting after handling stops
            // LiveData from replaying the same response to a new observer, for example when the
            // user comes back to this screen.
            if (it != null) {
                viewModel.loadings.comment = false
                // For 401, the auth data is cleared, a toast is shown, the event is reported, and
                // the activity is replaced by a fresh MainActivity.
                if (it.code == 401) {
                    val sharedPref = (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPref)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    // Success needs both success == true and non-null data. The chat id comes from
                    // the createChat step, which saved it earlier.
                    if (it.success == true && it.data != null) {
                        viewModel.resetSendChatMessage()
                        findNavController().navigate(
                            OverSpeedDetailFragmentDirections.toChatFragment(
                                ChatArgs(
                                    parkId = args.parkId,
                                    userId = args.userId,
                                    chatId = viewModel.createdChatId,
                                    title = viewModel.newChatTitle
                                )
                            )
                        )
                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetSendChatMessage()
                    }
                }
            }
        }
    }

    /**
     * The second step of the comment flow. Once the chat exists, it posts the first message into
     * it.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    val sharedPref = (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPref)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success == true && it.data != null) {
                        val newChatMessage = getString(
                            R.string.f_over_speed_detail_comment_message,
                            viewModel.overSpeedDetail.value?.data?.id ?: args.overSpeedId
                        )
                        // The id is stored before the reset because navigation to the chat needs
                        // it after the message is sent.
                        viewModel.createdChatId = it.data
                        viewModel.resetCreateChat()
                        // Starts the request whose response is handled by observeSendChatMessage.
                        viewModel.createChatMessage(it.data, newChatMessage)
                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    /**
     * Fills the screen from a loaded detail, or shows the error panel when loading fails.
     */
    private fun observeOverSpeedDetailChange() {
        viewModel.overSpeedDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    val sharedPref = (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPref)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success == true && it.data != null) {
                        binding.errorContainer.visibility = View.GONE
                        // The comment button shows only when the park chat titles loaded
                        // successfully and the penalty text does not contain the word checked
                        // here.
                        binding.commentButton.visibility = if (viewModel.parkChatTitles.value?.success == true && !it.data.penalty.contains("Нет")) View.VISIBLE else View.GONE
                        binding.typeText.text = it.data.type
                        binding.carText.text = it.data.car
                        binding.datetimeText.text = dateTimeFull(it.data.date_start)
                        binding.durationText.text = it.data.duration
                        binding.speedLimitText.text = getString(R.string.km_per_hour, it.data.limit.min_limit)
                        // With min_speed 72 and max_speed 85, the from-to format is used. When
                        // both are 80, a single km/h value is shown.
                        binding.carSpeedText.text =
                            if (it.data.speed.min_speed != it.data.speed.max_speed) getString(R.string.f_over_speed_list_from_to, it.data.speed.min_speed, it.data.speed.max_speed)
                            else getString(R.string.km_per_hour, it.data.speed.min_speed)
                        binding.maxOverSpeedText.text = getString(R.string.km_per_hour, it.data.overspeed.max_overspeed)
                        binding.distanceText.text = getString(R.string.f_over_speed_list_meters, it.data.distance)
                        binding.penaltyText.text = it.data.penalty
                        // If the map is not ready yet, nothing is drawn here and the map callback
                        // draws the track later.
                        drawTrack(it.data.track)
                    } else {
                        // On failure the content is hidden and the server message is shown. The
                        // value is reset so it is not delivered again.
                        binding.content.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = it.message
                        viewModel.resetOverSpeedDetail()
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(
            viewLifecycleOwner
        ) {
            // A null value leaves the spinner as it is.
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    private val callback = OnMapReadyCallback { googleMap ->
        if (map === googleMap) return@OnMapReadyCallback
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.map_style
            )
        )
        map = googleMap
        // A detail that loaded before the map was ready is drawn now.
        drawTrack(viewModel.overSpeedDetail.value?.data?.track)
    }

    /** Draws the track on the map, if it is ready, and centres the camera on it. */
    private fun drawTrack(track: List<List<Double>>?) {
        // Each track point is a list with the latitude at index 0 and the longitude at index 1.
        val path = ArrayList<LatLng>()
        track?.forEach { coords ->
            path.add(
                LatLng(coords[0].toDouble(), coords[1].toDouble())
            )
        }
        // An empty or null track draws nothing and leaves the camera where it is.
        if (path.isNotEmpty()) {
            map?.addPolyline(
                PolylineOptions()
                    .addAll(path)
                    .width(7f)
                    .color(Color.RED)
            )
            // The camera centres on the middle point at zoom 15. For 5 points, 5/2 = 2 picks the
            // third point; for 4 points it also picks index 2.
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(path[path.size / 2], 15f)
            )
        }
    }

    private val track: List<LatLng> = listOf(
        LatLng(55.941456, 37.448437),
        LatLng(55.940788, 37.448837),
        LatLng(55.939282, 37.449451),
        LatLng(55.938484, 37.449619),
        LatLng(55.937916, 37.449589),
    )
}
