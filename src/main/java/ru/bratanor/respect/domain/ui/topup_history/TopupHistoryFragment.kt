/*
 * Shows a park user's top-up history as a list, with pull-to-refresh, a date filter, opening
 * receipts and starting a chat. onCreate reads the navigation arguments and builds the repository
 * and view model from them. onCreateView inflates the layout, adjusts it for screen insets, wires
 * the controls and then subscribes to the view model's LiveData. Each observer turns a result into
 * UI state. An authentication failure clears the saved session and restarts MainActivity, other
 * errors show a dialog, and a loaded list goes to the adapter.
 */
package ru.bratanor.respect.domain.ui.topup_history

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import java.net.HttpURLConnection
import java.util.Calendar
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentTopupHistoryBinding
import ru.bratanor.respect.domain.adapters.TopupHistoryAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.TopupHistoryArgs
import ru.bratanor.respect.domain.ui.photocontrols_list.PhotocontrolsListFragmentDirections
import ru.bratanor.respect.utils.ErrorResourceType
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.createFilterDialog
import ru.bratanor.respect.utils.getDayMonthYearCalendar
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class TopupHistoryFragment : Fragment() {

  /**
   * Set in onCreate and used by the factory and the chat arguments; binding is set in
   * onCreateView, and adapter in setupUI.
   */
  private lateinit var viewModel: TopupHistoryViewModel
  private lateinit var binding: FragmentTopupHistoryBinding
  private lateinit var adapter: TopupHistoryAdapter
  private lateinit var args: TopupHistoryArgs

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Read before the view model is built, because the factory and the chat navigation both need
    // the park and user ids.
    args = TopupHistoryFragmentArgs.fromBundle(requireArguments()).args

    // Registered with this fragment as lifecycle owner, so the callback is removed when the
    // fragment is destroyed; back simply pops the navigation stack.
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        findNavController().popBackStack()
      }
    }
    activity?.onBackPressedDispatcher?.addCallback(this, callback)

    // This is the same preferences file that killAuth clears when the session becomes invalid.
    val sharedPreferences =
      (requireActivity() as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
    val retrofitApi = ApiService.retrofitApi
    val retrofitApiTest = ApiService.retrofitApiTest
    val database =
      getDatabase((requireActivity() as AppCompatActivity).application)
    val repository = UserRepository.getRepository(
      retrofitApi = retrofitApi,
      retrofitApiTest = retrofitApiTest,
      database = database,
      preferences = sharedPreferences,
    )

    val viewModelFactory = TopupHistoryViewModelFactory(repository, args)

    // Scoped to this fragment, so the view model and its loaded data outlive view recreation such
    // as rotation.
    viewModel = ViewModelProvider(
      this,
      viewModelFactory,
    )[TopupHistoryViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentTopupHistoryBinding.inflate(inflater, container, false)
    AppMetrica.reportEvent(getString(R.string.metrica_screen_topup_history_list))

    // On API 35 and above the toolbar and refresh layout are pushed in by the system insets; if
    // context is null the insets are null and both margins fall back to 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      val insets = context?.let { context -> getScreenInsets(context, activity) }
      binding.toolbarContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
        topMargin = insets?.top ?: 0
      }
      binding.swipeRefreshLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
        bottomMargin = insets?.bottom ?: 0
      }
    }

    // setupUI must run before the observers because it assigns the lateinit adapter, and observe
    // can deliver an already stored topupHistory value at once.
    setupUI()
    observeTopupHistoryChange()
    observeLoadingChange()
    observeUserAccountsChange()
    observeCreateChatChange()
    observeParkChatTitlesChange()

    return binding.root
  }

  private fun observeTopupHistoryChange() {
    viewModel.topupHistory.observe(viewLifecycleOwner) { result ->
      if (result != null) {
        if (result is Result.Error && result.error is RemoteError.NotAuthentication) {
          // Session is no longer valid: clear auth and restart from the main screen
          val sharedPreferences =
            (requireActivity() as AppCompatActivity).getSharedPreferences(
              "preferences",
              Context.MODE_PRIVATE,
            )

          Toast.makeText(
            requireContext(),
            getString(R.string.kill_auth_toast),
            Toast.LENGTH_SHORT,
          ).show()
          AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

          killAuth(sharedPreferences)

          (requireActivity() as AppCompatActivity).finish()
          startActivity(Intent(requireContext(), MainActivity::class.java))
        } else {
          // Every result other than an authentication failure ends the refresh spinner.
          viewModel.stopLoading()
          if (result is Result.Error) {
            val error = result.error
            val message = error.run {
              when (resource) {
                is ErrorResourceType.StringResourceId -> getString(resource.resourceId)
                is ErrorResourceType.StringValue -> resource.string
              }
            }
            showOkDialog(requireContext(),
              message = message,
              okClickListener = {},
              onCancelDialog = {})
            // resetTopupHistory runs after an error and after an empty result, but not after a
            // list has been shown.
            viewModel.resetTopupHistory()
          } else if (result !is Result.Success || result.data.isNullOrEmpty()) {
            binding.apply {
              topupHistoryRecycler.visibility = View.GONE
              noItemsText.visibility = View.VISIBLE
            }
            viewModel.resetTopupHistory()
          } else {
            binding.apply {
              noItemsText.visibility = View.GONE
              topupHistoryRecycler.visibility = View.VISIBLE
            }
            adapter.submitList(result.data)
          }
        }
      }
    }
  }

  private fun setupUI() {
    // Reloads with the filter values currently stored in the view model.
    binding.swipeRefreshLayout.setOnRefreshListener {
      viewModel.getTopupHistory()
    }

    binding.navigateBackMenu.setOnClickListener {
      findNavController().popBackStack()
    }

    binding.createChatMenu.setOnClickListener {
      // The button does nothing until chat titles have loaded, and that check is what the non-null
      // assertions below depend on.
      if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
      createChatDialog(requireContext(),
        layoutInflater = layoutInflater,
        titles = viewModel.parkChatTitles.value!!.data!!,
      ) {
        viewModel.createChat(
          parkId = args.parkId,
          userId = args.userId,
          title = it,
        )
        // The chosen title is kept so observeCreateChatChange can put it into ChatArgs once the
        // server returns the chat id.
        viewModel.newChatTitle = it
      }
    }

    binding.filterMenu.setOnClickListener {
      createFilterDialog(requireContext(),
        layoutInflater = layoutInflater,
        selectedChip = viewModel.filterSelectedChip,
        startDate = viewModel.filterStartDate,
        endDate = viewModel.filterEndDate,
        applyFilter = { start, end, selectedChip, _, _, _, _ ->
          viewModel.filterSelectedChip = selectedChip
          viewModel.filterStartDate = start ?: "FALSE"
          viewModel.filterEndDate = end ?: "FALSE"
          viewModel.getTopupHistory()
        },
        resetFilter = {
          viewModel.filterSelectedChip = null
          viewModel.filterEndDate = Calendar.getInstance().getDayMonthYearCalendar()
          viewModel.filterStartDate =
            Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
              .getDayMonthYearCalendar()
          viewModel.getTopupHistory()
        },
      )
    }

    // The list's size never depends on its contents, so RecyclerView can skip re-measuring when
    // items change.
    binding.topupHistoryRecycler.setHasFixedSize(true)
    binding.topupHistoryRecycler.layoutManager = LinearLayoutManager(context)
    // Tapping an item hands the receipt URL to whatever app handles ACTION_VIEW, usually a
    // browser.
    adapter = TopupHistoryAdapter {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          it.receipt.url!!.toUri(),
        ),
      )
    }
    binding.topupHistoryRecycler.adapter = adapter
  }

  private fun observeParkChatTitlesChange() {
    viewModel.parkChatTitles.observe(viewLifecycleOwner) { result ->
      if (result != null) {
        // The chat button is shown only when the titles request reported success; INVISIBLE keeps
        // its space in the toolbar.
        binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true)
          View.VISIBLE
        else
          View.INVISIBLE
      }
    }
  }

  private fun observeUserAccountsChange() {
    viewModel.parkUserDetail.observe(viewLifecycleOwner) { result ->
      if (result != null) {
        // Copies the user's accounts into the view model; a result without data sets them to null.
        viewModel.accounts = result.data?.accounts
      }
    }
  }

  private fun observeLoadingChange() {
    viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
      if (isLoading != null) {
        // The refresh spinner mirrors the view model's loading flag.
        binding.swipeRefreshLayout.isRefreshing = isLoading
      }
    }
  }

  private fun observeCreateChatChange() {
    viewModel.createChat.observe(viewLifecycleOwner) { result ->
      if (result != null) {
        // A 401 from chat creation is handled the same way as NotAuthentication in the top-up
        // observer: session cleared, activity restarted.
        if (result.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
          val sharedPreferences =
            (requireActivity() as AppCompatActivity).getSharedPreferences(
              "preferences",
              Context.MODE_PRIVATE,
            )

          Toast.makeText(
            requireContext(),
            getString(R.string.kill_auth_toast),
            Toast.LENGTH_SHORT,
          ).show()
          AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

          killAuth(sharedPreferences)

          (requireActivity() as AppCompatActivity).finish()
          startActivity(Intent(requireContext(), MainActivity::class.java))
        } else {
          viewModel.stopLoading()
          // Navigation needs both success and a chat id. The stored result is reset before
          // navigating, while any other outcome shows the server message and then resets.
          if (result.success && result.data != null) {
            viewModel.resetCreateChat()
            val chatArgs = ChatArgs(
              parkId = args.parkId,
              userId = args.userId,
              chatId = result.data,
              title = viewModel.newChatTitle,
            )

            // Uses the chat route generated for the photo-controls list screen, passing the new
            // chat id and the saved title.
            findNavController().navigate(
              PhotocontrolsListFragmentDirections.toChatFragment(
                chatArgs = chatArgs,
              ),
            )
          } else {
            showOkDialog(requireContext(),
              message = result.message,
              okClickListener = {},
              onCancelDialog = {})
            viewModel.resetCreateChat()
          }
        }
      }
    }
  }
}
