/*
 * Shows one penalty's details for a park user and lets the user open a chat about it. onCreate
 * builds the view model from navigation args and a shared user repository. onCreateView then
 * applies insets, wires listeners and subscribes to four LiveData streams on the view lifecycle.
 * Penalty-detail and chat-creation responses are handled the same way: code 401 drops the session
 * and restarts MainActivity; any other response stops loading and then renders data or navigates,
 * or shows an error dialog and resets the stream. Chat creation is offered only after park chat
 * titles arrive successfully, and the chosen title is kept on the view model for the chat screen.
 */
package ru.bratanor.respect.domain.ui.penalty_detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.PenaltyDetailData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPenaltyDetailBinding
import ru.bratanor.respect.domain.adapters.PenaltyLogsAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PenaltyDetailArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.dateTimeFull
import ru.bratanor.respect.utils.dayWithYearText
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class PenaltyDetailFragment : Fragment() {

    private lateinit var binding: FragmentPenaltyDetailBinding
    private lateinit var viewModel: PenaltyDetailViewModel
    /**
     * Holds parkId, userId and penaltyId, which are reused for every refresh and chat request; it
     * is set in onCreate, so reading it earlier throws.
     */
    private lateinit var args: PenaltyDetailArgs
    /**
     * Assigned in setupLogsRecycler; updatePenaltyInfo submits logs to it, so the recycler setup
     * must have run first.
     */
    private lateinit var logsAdapter: PenaltyLogsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without a bundle, so this screen
        // must be reached through navigation with PenaltyDetailArgs.
        args = PenaltyDetailFragmentArgs.fromBundle(requireArguments()).penaltyDetailArgs

        // The same "preferences" store is opened again in both 401 handlers, so killAuth acts on
        // the store the repository was built with.
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        val apiService = ApiService.retrofitApi
        val apiServiceTest = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        val database = getDatabase(application)
        val userRepository =
            UserRepository.getRepository(apiService, apiServiceTest, database, sharedPreferences)
        val viewModelFactory = PenaltyDetailViewModelFactory(userRepository, args)

        // The provider is scoped to this fragment, so the view model and its LiveData outlive view
        // recreation; the factory is used only when no instance exists yet.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[PenaltyDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPenaltyDetailBinding.inflate(inflater, container, false)
        // Reported on every view creation, including returning from the back stack.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_penalty_detail))

        // On API 35 and above, system bar insets become margins: top on the toolbar container,
        // bottom on the refresh layout. If there is no context, both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let { getScreenInsets(it, activity) }

            val toolbarContainerParams =
                binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarContainerParams.topMargin = insets?.top ?: 0
            // The params are reassigned so the view is laid out again with the new margin.
            binding.toolbarContainer.layoutParams = toolbarContainerParams

            val swipeRefreshLayoutParams =
                binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            swipeRefreshLayoutParams.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = swipeRefreshLayoutParams
        }

        // Listeners and the logs adapter are set up before any observer can deliver penalty data
        // that needs logsAdapter.
        setupUI()
        observePenaltyDetailChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads with the same ids from args; the spinner is turned off
            // through the isLoading observer or stopLoading in the detail observer.
            viewModel.getPenaltyDetail(
                parkId = args.parkId,
                userId = args.userId,
                penaltyId = args.penaltyId
            )
        }

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Taps are ignored until chat titles have loaded, which also guards the non-null
            // assertion below.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) { title ->
                viewModel.createChat(args.parkId, args.userId, title)
                // Stored so the createChat observer can pass the title into ChatArgs when it
                // navigates.
                viewModel.newChatTitle = title
            }
        }

        setupLogsRecycler()
    }

    private fun setupLogsRecycler() {
        // With a fixed size the recycler does not resize itself when its contents change, which is
        // why the submitList callback below asks for a new layout.
        binding.logsRecycler.setHasFixedSize(true)
        binding.logsRecycler.layoutManager = LinearLayoutManager(context)
        logsAdapter = PenaltyLogsAdapter()
        binding.logsRecycler.adapter = logsAdapter
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                // Null values are skipped, leaving the spinner in its current state.
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response?.let {
                // A 401 response is treated as a lost session: the user is shown a toast, the
                // event is reported, auth is killed, and the app restarts at MainActivity.
                if (response.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // For every non-401 response, loading is stopped before success or failure is
                    // decided.
                    viewModel.stopLoading()
                    val chatData = response.data
                    if (response.success && chatData != null) {
                        // Reset before navigating, so a cached successful response is not
                        // delivered again when this view returns and does not navigate a second
                        // time.
                        viewModel.resetCreateChat()
                        findNavController().navigate(
                            PenaltyDetailFragmentDirections.toChatFragment(
                                ChatArgs(
                                    args.parkId,
                                    args.userId,
                                    chatData,
                                    viewModel.newChatTitle
                                )
                            )
                        )
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = response.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        // Reset so the same error dialog is not shown again when the view is
                        // recreated and the last value is re-delivered.
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { response ->
            response?.let {
                // INVISIBLE rather than GONE keeps the button's space in the toolbar while titles
                // are missing or failed.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun observePenaltyDetailChange() {
        viewModel.penaltyDetail.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Same 401 handling as chat creation; finishing the activity also tears down this
                // fragment.
                if (response.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    val penaltyDetailData = response.data
                    if (response.success && penaltyDetailData != null) {
                        // Success shows the content and hides the error panel; a failure swaps
                        // them and shows the server message in both a dialog and the panel.
                        binding.content.visibility = View.VISIBLE
                        binding.errorContainer.visibility = View.GONE
                        updatePenaltyInfo(penaltyDetailData)
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = response.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        binding.content.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = response.message
                        // Cleared so the failure is not replayed on the next view creation.
                        viewModel.resetPenaltyDetail()
                    }
                }
            }
        }
    }

    private fun updatePenaltyInfo(penaltyDetailData: PenaltyDetailData) {
        val penalty = penaltyDetailData.penalty

        // The badge shows only when status text exists. Its colours come from status_id, and an id
        // outside 0 to 5 leaves the background and text colour as they were.
        if (penalty?.status != null) {
            binding.statusBackground.visibility = View.VISIBLE

            // Status ids as sent by the server: 0 new, 1 simple, 2-4 waiting, 5 success
            if (penalty.status_id == "0") {
                binding.statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.f_penalties_type_new_bg
                )
                binding.statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_penalties_type_new_text)
                )
            } else if (penalty.status_id == "1") {
                binding.statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.f_penalties_type_simple_bg
                )
                binding.statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_penalties_type_simple_text)
                )
            } else if (penalty.status_id == "2" ||
                penalty.status_id == "3" ||
                penalty.status_id == "4"
            ) {
                binding.statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.f_penalties_type_waiting_bg
                )
                binding.statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_penalties_type_waiting_text)
                )
            } else if (penalty.status_id == "5") {
                binding.statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.f_penalties_type_success_bg
                )
                binding.statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_penalties_type_success_text)
                )
            }
            binding.statusText.text = penalty.status
        } else {
            binding.statusBackground.visibility = View.GONE
        }

        // Both fields are filled even when penalty is null, passing null into the formatters.
        binding.createdDate.text =
            getString(R.string.f_penalties_date_text, dateTimeFull(penalty?.dateTime))
        binding.uinText.text = getString(R.string.f_penalties_uin_text, penalty?.uin)

        if (penalty?.source != null) {
            binding.sourceLabel.visibility = View.VISIBLE
            binding.sourceText.visibility = View.VISIBLE
            binding.sourceText.text = penalty.source
        } else {
            binding.sourceLabel.visibility = View.GONE
            binding.sourceText.visibility = View.GONE
        }

        // This first amount is overwritten below whenever a non-zero discount exists.
        binding.amountText.text = getString(R.string.ruble_sum_value, penalty?.amount)

        // Car views depend on car_id, but both the name and the plate number are derived from
        // car_name.
        if (penalty?.car_id == null) {
            binding.carName.visibility = View.GONE
            binding.carNumber.visibility = View.GONE
            binding.carIcon.visibility = View.GONE
        } else {
            binding.carName.visibility = View.VISIBLE
            binding.carNumber.visibility = View.VISIBLE
            binding.carIcon.visibility = View.VISIBLE
            binding.carName.text = getCarName(penalty.car_name)
            binding.carNumber.text = getCarNumber(penalty.car_name)
        }

        // A null description leaves whatever text the view already had.
        penalty?.description?.let { description ->
            binding.descriptionText.text = description
        }

        // The pager shows only for a non-null, non-empty photo list; each refresh gets a new
        // adapter.
        if (penalty?.photo_url != null && penalty.photo_url.isNotEmpty()) {
            binding.imagesViewPager.visibility = View.VISIBLE

            if (penalty?.photo_url != null) {
                binding.imagesViewPager.adapter =
                    PenaltyImagesViewPagerAdapter(penalty.photo_url, this)
            }
        } else {
            binding.imagesViewPager.visibility = View.GONE
        }

        val amountDiscount = penalty?.amount_discount ?: "0.0"
        val discountDouble = amountDiscount.toDouble()
        val amount = penalty?.amount ?: "0.0"
        val amountDouble = amount.toDouble()
        // For example, amount "1000.0" with discount "300.0" shows "700.0" as the sum. The till
        // line then shows the discount date and the original "1000.0".
        if (discountDouble == 0.0) {
            binding.amountDiscountTillText.visibility = View.GONE
        } else {
            binding.amountDiscountTillText.visibility = View.VISIBLE
            // Double.toString produces values such as "700.0", and that string is passed into the
            // ruble template.
            binding.amountText.text =
                getString(R.string.ruble_sum_value, (amountDouble - discountDouble).toString())
            binding.amountDiscountTillText.text =
                getString(
                    R.string.f_penalties_amount_discount_till,
                    dayWithYearText(penalty?.discount_till),
                    penalty?.amount
                )
        }

        // An empty or null log list hides only the label; the recycler keeps its previous
        // visibility.
        val logs = penaltyDetailData.log
        if (logs != null && logs.isNotEmpty()) {
            binding.logsLabel.visibility = View.VISIBLE
            binding.logsRecycler.visibility = View.VISIBLE
            // The commit callback runs once the list diff has been applied, then forces a relayout
            // that the fixed-size recycler would otherwise skip.
            logsAdapter.submitList(penaltyDetailData.log) {
                binding.logsRecycler.requestLayout()
                binding.logsRecycler.invalidate()
            }
        } else {
            binding.logsLabel.visibility = View.GONE
        }
    }
}
