/*
 * Shows a user's regular payments for a park in a refreshable list, and lets the user start a chat
 * whose title is picked from the park's chat titles. onCreate builds the repository and view model
 * from the navigation arguments. onCreateView requests the first load, wires the click and refresh
 * handlers, and subscribes to four view model LiveData streams. The two response observers share
 * one pattern. A 401 code clears the stored auth and restarts MainActivity. Any other code stops
 * the loading state, then renders the data or shows an error dialog. The chosen chat title is kept
 * on the view model between the tap and the create-chat response, so the observer can pass it on
 * when navigating.
 */
package ru.bratanor.respect.domain.ui.regular_payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentRegularPaymentsBinding
import ru.bratanor.respect.domain.adapters.RegularPaymentsAdapter
import ru.bratanor.respect.domain.adapters.RegularPaymentsAdapterListener
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.RegularPaymentsArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class RegularPaymentsFragment : Fragment() {
    private lateinit var viewModel: RegularPaymentsViewModel
    private lateinit var binding: FragmentRegularPaymentsBinding
    private lateinit var args: RegularPaymentsArgs

    private lateinit var adapter: RegularPaymentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read before the view model is created because the factory needs them.
        // requireArguments throws if the fragment was opened without a bundle.
        args = RegularPaymentsFragmentArgs.fromBundle(requireArguments()).regularPaymentsArgs

        // This is the same "preferences" file that the 401 handlers below pass to killAuth.
        val preferences = (requireActivity() as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val remoteDataSource = ApiService.retrofitApi
        val remoteDataSourceTest = ApiService.retrofitApiTest
        val localDataSource = getDatabase(requireActivity().application)
        val repository = UserRepository.getRepository(remoteDataSource, remoteDataSourceTest, localDataSource, preferences)
        val viewModelFactory = RegularPaymentsViewModelFactory(repository, args)
        // The view model is scoped to this fragment, so the factory's args are used only when no
        // instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[RegularPaymentsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegularPaymentsBinding.inflate(inflater, container, false)

        // The load is requested here rather than in onCreate, so each recreation of the view, such
        // as coming back from the chat screen, fetches the payments again.
        viewModel.getRegularPayments(args.parkId, args.userId)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_regular_payments))

        setupUI()
        observeRegularPaymentsChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // If the chat titles have not arrived, or their data is null, tapping the button does
            // nothing.
            viewModel.parkChatTitles.value?.data?.let { items ->
                createChatDialog(requireContext(), layoutInflater, items) {chatTitle ->
                    viewModel.createChat(args.parkId, args.userId, chatTitle)
                    // The create-chat observer reads this stored title to build ChatArgs once the
                    // chat id comes back.
                    viewModel.newChatTitle = chatTitle
                }
            }
        }

        binding.regularPaymentsRecycler.setHasFixedSize(true)
        binding.regularPaymentsRecycler.layoutManager = LinearLayoutManager(context)
        // The listener body is empty, so tapping a payment row has no effect.
        adapter = RegularPaymentsAdapter(RegularPaymentsAdapterListener {  })
        binding.regularPaymentsRecycler.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getRegularPayments(args.parkId, args.userId)
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {list ->
            if (list != null) {
                // The button stays hidden until a successful titles response arrives. INVISIBLE
                // keeps its layout space, unlike GONE.
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun observeRegularPaymentsChange() {
        viewModel.regularPayments.observe(viewLifecycleOwner) {response ->
            if (response != null) {
                // A 401 here skips stopLoading, because the activity is finished and relaunched
                // straight away.
                if (response.code == 401) {
                    // Session expired: drop the auth state and restart from the main activity
                    val preferences =
                        (requireActivity() as AppCompatActivity).getSharedPreferences(
                            "preferences", Context.MODE_PRIVATE
                        )
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    requireActivity().finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Every non-401 response, good or bad, ends the swipe-refresh spinner through
                    // the isLoading observer.
                    viewModel.stopLoading()
                    val items = response.data
                    if (response.success && items != null) {
                        // An empty list counts as a successful response, but it replaces the
                        // recycler with the empty-list message instead of submitting an empty
                        // list.
                        if (items.list.isEmpty()) {
                            binding.regularPaymentsRecycler.visibility = View.GONE
                            binding.errorContainer.visibility = View.VISIBLE
                            binding.errorText.text = getString(R.string.f_regular_payments_empty_list)
                            // The stored response is reset after an empty or a failed result, but
                            // not after a non-empty list.
                            viewModel.resetRegularPayments()
                        } else {
                            binding.errorContainer.visibility = View.GONE
                            binding.regularPaymentsRecycler.visibility = View.VISIBLE
                            adapter.submitList(items.list)
                        }
                    } else {
                        // Failures are reported twice. A dialog that cannot be dismissed by
                        // cancelling shows the message, and the same message stays in the error
                        // container behind it.
                        showOkDialog(requireContext(),
                            message = response.message,
                            okClickListener = {},
                            onCancelDialog = {},
                            cancelable = false
                        )
                        binding.regularPaymentsRecycler.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = response.message
                        viewModel.resetRegularPayments()
                    }
                }
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {response ->
            if (response != null) {
                if (response.code == 401) {
                    // Session expired: drop the auth state and restart from the main activity
                    val preferences =
                        (requireActivity() as AppCompatActivity).getSharedPreferences(
                            "preferences", Context.MODE_PRIVATE
                        )
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    requireActivity().finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    val id = response.data
                    if (response.success && id != null) {
                        // The result is reset before navigating. LiveData redelivers its last
                        // value to a new observer, and a stale success left in place could trigger
                        // the navigation again when this view is recreated.
                        viewModel.resetCreateChat()
                        // The chat id comes from the response, and the title is the one stored
                        // when the user picked it in the dialog.
                        val chatArgs = ChatArgs(args.parkId, args.userId, id, viewModel.newChatTitle)
                        findNavController().navigate(RegularPaymentsFragmentDirections.toChatFragment(chatArgs))
                    } else {
                        showOkDialog(requireContext(),
                            message = response.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        // Unlike the payments error dialog, this one is shown without cancelable =
                        // false, and nothing else on screen changes.
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {isLoading ->
            if (isLoading != null) {
                // Null values are ignored, so the spinner keeps its current state until a real
                // true or false arrives.
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }
}
