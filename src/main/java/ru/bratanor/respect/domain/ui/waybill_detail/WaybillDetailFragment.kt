/*
 * Shows one waybill, passed in through navigation arguments, and lets the user start a chat from
 * it. onCreate reads the arguments and builds the view model around a repository. onCreateView
 * then inflates the layout, applies system insets and fills the fixed waybill fields once through
 * setUI. It also subscribes to three LiveData streams. A chat request goes from the title dialog
 * to viewModel.createChat, and its response arrives in observeCreateChatChange, which opens the
 * chat screen, shows the server message, or on a 401 clears auth and restarts MainActivity. The
 * chosen title waits in viewModel.newChatTitle until that response arrives, so it can be passed on
 * to the chat screen.
 */
package ru.bratanor.respect.domain.ui.waybill_detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentWaybillDetailBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.WaybillDetailArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.dateTimeFull
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

class WaybillDetailFragment : Fragment() {

    /**
     * Created in onCreate with ViewModelProvider scoped to this fragment, so the same instance is
     * returned when the fragment is recreated and the factory is not used again.
     */
    private lateinit var viewModel: WaybillDetailViewModel
    /**
     * Reassigned on every onCreateView, so click handlers and observers always act on the current
     * view hierarchy.
     */
    private lateinit var binding: FragmentWaybillDetailBinding
    /**
     * Read once in onCreate and used by the view model factory, by setUI and as parkId/userId for
     * chat creation and navigation.
     */
    private lateinit var args: WaybillDetailArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without an argument bundle.
        args = WaybillDetailFragmentArgs.fromBundle(requireArguments()).waybillDetailArgs

        // The host is cast to AppCompatActivity. The same "preferences" file is opened again on a
        // 401 in observeCreateChatChange so killAuth can be applied to it.
        val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val api = ApiService.retrofitApi
        val apiTest = ApiService.retrofitApiTest
        val db = (activity as AppCompatActivity).application.getDatabase()
        val repository = UserRepository.getRepository(api, apiTest, db, sharedPreferences)
        // The factory receives args, so the view model is built with the same waybill data this
        // fragment displays.
        viewModel =
            ViewModelProvider(
                this,
                WaybillDetailViewModelFactory(repository, args)
            ).get(WaybillDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaybillDetailBinding.inflate(inflater, container, false)

        // Runs on every view creation, so coming back to this screen from the back stack reports
        // the event again.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_waybill_detail))

        // On API 35 and above, the toolbar is pushed below the top system inset and the scroll
        // container above the bottom inset. If there is no context, both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let { getScreenInsets(it, activity) }

            val tParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            tParams.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = tParams

            val params = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = params
        }

        // The pull gesture is switched off; the spinner is driven only by isLoading in
        // observeLoadingChange.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // The tap is ignored until the titles have loaded. The button also stays invisible
            // until a successful titles response arrives.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener

            val chatTitles = viewModel.parkChatTitles.value?.data!!
            createChatDialog(requireContext(), layoutInflater, chatTitles) { newChatTitle ->
                viewModel.createChat(args.parkId, args.userId, newChatTitle)
                // Kept so the createChat observer can put the title into ChatArgs when it
                // navigates to the chat screen.
                viewModel.newChatTitle = newChatTitle
            }
        }

        // setUI reads only args, so it does not depend on the view model's data having loaded yet.
        setUI()

        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setUI() {
        // Set square banner
        val screenWidth = screenWidthInPx(requireContext())
        // Example: a 1080 px wide screen at density 2.625 gives 16 dp = 42 px after truncation,
        // margins = 84 and a banner height of 996 px.
        val margins = dpToPx(requireContext(), 16f).toInt() * 2
        val height = screenWidth - margins
        val layoutParams = binding.bannerGif.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height
        binding.bannerGif.layoutParams = layoutParams

        val waybill = args.waybill

        // The waybill id is shown with a leading '#'.
        binding.idText.text = "#${waybill.id}"

        binding.carName.text = waybill.car.getCarName()
        binding.carNumber.text = waybill.car.getCarNumber()

        binding.apply {
            // Status 2 gets the success style, and 4 or any unlisted value gets the error style.
            // 0, 1 and 3 get the normal style. Both 0 and unlisted values show the unknow text but
            // differ in colour; for example, status 7 gets the error background with the unknow
            // text.
            when (waybill.status) {
                0 -> {
                    statusLayout.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.f_waybill_detail_item_status_normal_bg
                    )
                    statusText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.f_waybill_detail_item_status_normal_text
                        )
                    )
                    statusText.text = getString(R.string.f_waybill_detail_status_unknow)
                }

                1 -> {
                    statusLayout.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.f_waybill_detail_item_status_normal_bg
                    )
                    statusText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.f_waybill_detail_item_status_normal_text
                        )
                    )
                    statusText.text = getString(R.string.f_waybill_detail_status_new)
                }

                2 -> {
                    statusLayout.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.f_waybill_detail_item_status_success_bg
                    )
                    statusText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.f_waybill_detail_item_status_success_text
                        )
                    )
                    statusText.text = getString(R.string.f_waybill_detail_status_current)
                }

                3 -> {
                    statusLayout.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.f_waybill_detail_item_status_normal_bg
                    )
                    statusText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.f_waybill_detail_item_status_normal_text
                        )
                    )
                    statusText.text = getString(R.string.f_waybill_detail_status_closed)
                }

                4 -> {
                    statusLayout.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.f_waybill_detail_item_status_error_bg
                    )
                    statusText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.f_waybill_detail_item_status_error_text
                        )
                    )
                    statusText.text = getString(R.string.f_waybill_detail_status_disabled)
                }

                else -> {
                    statusLayout.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.f_waybill_detail_item_status_error_bg
                    )
                    statusText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.f_waybill_detail_item_status_error_text
                        )
                    )
                    statusText.text = getString(R.string.f_waybill_detail_status_unknow)
                }
            }
        }

        binding.apply {
            dateStartText.text = waybill.date_start.dateTimeFull()
            dateEndText.text = waybill.date_end.dateTimeFull()
        }

        binding.apply {
            // Each button is hidden when its link is null, empty or only whitespace, so its click
            // handler below only runs with a non-blank string.
            taxiCRMLinkButton.visibility =
                if (waybill.link.isNullOrBlank()) View.GONE else View.VISIBLE

            atimoLinkButton.visibility =
                if (waybill.atimo_link.isNullOrBlank()) View.GONE else View.VISIBLE

            taxiCRMLinkButton.setOnClickListener {
                // The link is handed to whatever app handles ACTION_VIEW for that URI, usually a
                // browser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(waybill.link))
                startActivity(intent)
            }

            atimoLinkButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(waybill.atimo_link))
                startActivity(intent)
            }

            // With a QR value, the square banner shows it and the medicine view is hidden. Without
            // one, the logo and banner are hidden and the medicine view is shown instead.
            waybill.atimo_qr?.let {
                binding.bannerGif.visibility = View.VISIBLE
                binding.medicine.visibility = View.GONE
                // The QR address is escaped so it cannot break out of the src attribute
                val html =
                    "<html><head></head><body  style=\"margin: 0px;\"><img style=\"width: 100%;height: 100%;\" src=\"${TextUtils.htmlEncode(it)}\"></body></html>"
                // The QR value becomes the image address, stretched to fill the whole banner with
                // no margin.
                binding.bannerGif.loadDataWithBaseURL(
                    "", html, "text/html", "UTF-8", ""
                )
                binding.atimoLogo.visibility = View.VISIBLE

            } ?: run {
                binding.atimoLogo.visibility = View.GONE
                binding.bannerGif.visibility = View.GONE
                binding.medicine.visibility = View.VISIBLE
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            it?.let {
                // Visibility follows the success flag of the latest titles response. INVISIBLE
                // keeps the button's space, so the toolbar layout does not shift.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            it?.let { chatCreateResponse ->
                if (chatCreateResponse.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    preferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Every non-401 response ends the loading state before its result is handled.
                    viewModel.stopLoading()
                    if (chatCreateResponse.success && chatCreateResponse.data != null) {
                        // resetCreateChat runs on both the success and the error path. LiveData
                        // hands its latest value to the observer registered when this view is
                        // recreated, for example after returning from the chat screen. If a
                        // response stayed stored, it could open the chat screen or the dialog a
                        // second time.
                        viewModel.resetCreateChat()
                        findNavController().navigate(
                            WaybillDetailFragmentDirections.toChatFragment(
                                ChatArgs(
                                    args.parkId,
                                    args.userId,
                                    chatCreateResponse.data,
                                    viewModel.newChatTitle
                                )
                            )
                        )
                    } else {
                        // The server message is shown in a dialog with no title, and both of its
                        // callbacks do nothing.
                        showOkDialog(requireContext(), null, chatCreateResponse.message, {}, {})
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }


    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                // Null values are skipped; true shows the refresh spinner and false hides it.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
