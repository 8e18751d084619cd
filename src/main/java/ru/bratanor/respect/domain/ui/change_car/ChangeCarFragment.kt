/*
 * Lets the user pick an aggregator and enter a car number, save them through ChangeCarViewModel,
 * and open a new park chat from the toolbar. onCreate builds the repository and view model from
 * the navigation arguments. onCreateView inflates the layout, applies screen insets, wires the
 * listeners and subscribes the observers. The view model holds the shared state that UI events
 * write and the save button reads: aggregators as id/title pairs, selectedAggregatorId, carNumber
 * and newChatTitle. Each response observer skips null, handles code 401 by clearing auth and
 * restarting MainActivity, and otherwise stops loading, shows the result and calls the matching
 * reset method.
 */
package ru.bratanor.respect.domain.ui.change_car

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentChangeCarBinding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.respect.domain.models.ChangeCarArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * Fragment reached by navigation with a ChangeCarArgs argument; the parkId and userId in it are
 * used for chat creation and passed to the view model factory.
 */
class ChangeCarFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it is only valid between view creation and view destruction.
     */
    private lateinit var binding: FragmentChangeCarBinding
    private lateinit var args: ChangeCarArgs
    private lateinit var viewModel: ChangeCarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe Args parsing; requireArguments throws if the fragment was opened without a bundle.
        args = ChangeCarFragmentArgs.fromBundle(requireArguments()).changeCarArgs
        val preferences = (requireActivity() as AppCompatActivity)
            .getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val apiService = ApiService.getRetrofitApi()
        val apiServiceTest = ApiService.getRetrofitApiTest()
        val database = (requireActivity() as AppCompatActivity).application.getDatabase()
        // The repository gets both the regular and the test Retrofit API, plus the database and
        // the same "preferences" file that killAuth later clears.
        val repository = UserRepository.getRepository(apiService, apiServiceTest, database, preferences)
        val viewModelFactory = ChangeCarViewModelFactory(repository, args)
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation
        // while the fragment stays on the back stack.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChangeCarViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeCarBinding.inflate(inflater, container, false)
        AppMetrica.reportEvent(getString(R.string.metrica_screen_change_car))

        // On API 35 and above, the toolbar container and the refresh layout get the top and bottom
        // system insets as margins; if there is no context, both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }
            val topLp = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            val bottomLp = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            topLp.topMargin = screenInsets?.top ?: 0
            // The edited params are assigned back so the new margin takes effect on the next
            // layout.
            binding.toolbarContainer.layoutParams = topLp
            bottomLp.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = bottomLp
        }

        // setupUI already starts the settings request; the observers registered right after still
        // receive its result because LiveData delivers its latest value once the view lifecycle is
        // active.
        setupUI()
        observeLoadingChange()
        observeChangeCarSettingsChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        observeChangeCarChange()
        return binding.root
    }


    private fun setupUI() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getChangeCarSettings()
        }
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // The chat button does nothing until a chat-titles response with data has arrived.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) {
                viewModel.createChat(args.parkId, args.userId, it)
                // Kept in the view model so the create-chat observer can put the chosen title into
                // ChatArgs after the server answers.
                viewModel.newChatTitle = it
            }
        }
        // Reloads the settings every time the view is created, and again on each pull-to-refresh.
        viewModel.getChangeCarSettings()
        binding.aggregatorsContainer.setOnClickListener {
            // With zero or one aggregator there is nothing to choose; a single one is already
            // preselected by updateUI.
            if (viewModel.aggregators.size <= 1) return@setOnClickListener
            val titlesDialogBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
            val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(literalDp = 15f)
            dialog.customView(view = titlesDialogBinding.root)
            titlesDialogBinding.titlesRecycler.setHasFixedSize(true)
            titlesDialogBinding.titlesRecycler.layoutManager = LinearLayoutManager(titlesDialogBinding.root.context)
            val adapter = OneLineListAdapter(OneLineListAdapterClickListener { title ->
                binding.aggregatorsText.text = title
                // Maps the tapped title back to its id: for pairs ("7","A") and ("9","B"), tapping
                // "B" stores "9". With duplicate titles the first pair wins, and first throws if
                // no title matches.
                val id = viewModel.aggregators.first { it.second == title }.first
                viewModel.selectedAggregatorId = id
                dialog.dismiss()
            })
            val titles = viewModel.aggregators.map { it.second }
            titlesDialogBinding.titlesRecycler.adapter = adapter
            adapter.submitList(titles)
            dialog.show()
        }
        binding.carNumberText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Copies every edit into the view model so the save handler reads the current text
                // without querying the view.
                viewModel.carNumber = s.toString()
            }
        })
        binding.saveButton.setOnClickListener {
            val aggregatorId = viewModel.selectedAggregatorId
            val carNumber = viewModel.carNumber
            // The checks run in order: first an aggregator must be chosen, then the number must
            // have more than three characters, so "A12" is rejected and "A123" passes.
            if (aggregatorId.isEmpty()) {
                showOkDialog(requireContext(), null, getString(R.string.f_change_car_aggregator_error), {}, {}, false)
                return@setOnClickListener
            } else if (carNumber.length <= 3) {
                showOkDialog(requireContext(), null, getString(R.string.f_change_car_car_number_error), {}, {}, false)
                return@setOnClickListener
            }
            viewModel.saveChangeCar()
        }
    }

    private fun observeChangeCarChange() {
        viewModel.saveChangeCar.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // Unauthorized: the stored auth is cleared and the activity is replaced by a fresh
            // MainActivity, so this screen is left without handling the response further.
            if (response.code == 401) {
                val preferences = (requireActivity() as AppCompatActivity)
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(preferences)
                (requireActivity() as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }
            // Loading stops only for non-401 responses; in the 401 case the activity is finishing
            // anyway.
            viewModel.stopLoading()
            if (!response.success) {
                showOkDialog(requireContext(), null, response.message, {}, {}, false)
                viewModel.resetSaveChangeCar()
                return@observe
            }
            // The screen closes only when the user confirms the success dialog.
            showOkDialog(requireContext(), null, getString(R.string.f_change_car_save_success), {
                findNavController().popBackStack()
            }, {}, false)
            viewModel.resetSaveChangeCar()
        }
    }

    private fun observeChangeCarSettingsChange() {
        viewModel.changeCarSettings.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            if (response.code == 401) {
                val preferences = (requireActivity() as AppCompatActivity)
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(preferences)
                (requireActivity() as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }
            viewModel.stopLoading()
            // Without settings data the form cannot be filled, so the error dialog closes the
            // screen when confirmed.
            if (!response.success || response.data == null) {
                showOkDialog(requireContext(), null, response.message, {
                    findNavController().popBackStack()
                }, {}, false)
                viewModel.resetChangeCarSettings()
                return@observe
            }
            // If aggregators_list is null, neither the aggregators nor the form are updated.
            response.data?.aggregators_list?.let {
                viewModel.updateAggregators(it)
                updateUI()
            }
        }
    }

    private fun updateUI() {
        // Single aggregator: the chooser image is hidden and that aggregator becomes the selection
        // automatically.
        if (viewModel.aggregators.size == 1) {
            binding.aggregatorsImage.visibility = View.GONE
            binding.aggregatorsText.text = viewModel.aggregators.first().second
            viewModel.selectedAggregatorId = viewModel.aggregators.first().first
            return
        }
        binding.aggregatorsImage.visibility = View.VISIBLE
        binding.aggregatorsText.text = getString(R.string.f_change_car_aggregator_unspecified)
        // With several aggregators (or none), the selection and the entered car number are
        // cleared, so each reload forces a fresh choice.
        viewModel.selectedAggregatorId = ""
        viewModel.carNumber = ""
        // setText fires afterTextChanged, which writes the same empty string back into
        // viewModel.carNumber.
        binding.carNumberText.setText("")
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            if (response.code == 401) {
                val preferences = (requireActivity() as AppCompatActivity)
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(preferences)
                (requireActivity() as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }
            viewModel.stopLoading()
            if (!response.success || response.data == null) {
                // Unlike the other error dialogs, this call omits the last argument, so it relies
                // on showOkDialog's default for that parameter.
                showOkDialog(requireContext(), null, response.message, {}, {})
                viewModel.resetCreateChat()
                return@observe
            }
            viewModel.resetCreateChat()
            // The right side still reads the fragment's args property, because the new local args
            // is not in scope inside its own initializer; response.data becomes the chat reference
            // in ChatArgs.
            val args = ChatArgs(args.parkId, args.userId, response.data, viewModel.newChatTitle)
            findNavController().navigate(ChangeCarFragmentDirections.toChatFragment(args))
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The refresh spinner mirrors the view model's loading flag, including for loads not
            // started by a swipe.
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // INVISIBLE rather than GONE keeps the button's space in the toolbar when the titles
            // request fails.
            binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) {
                View.VISIBLE
            } else View.INVISIBLE
        }
    }
}
