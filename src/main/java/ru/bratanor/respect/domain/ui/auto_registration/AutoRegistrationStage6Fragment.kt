/*
 * Shows the sixth auto-registration step, where the user enters the cargo length, width, height
 * and weight, picks zero, one or two loaders, and submits the application. The view model is
 * shared at activity scope, so field edits and the chosen loader count are written straight into
 * it and restored from it when the view is rebuilt. Inputs pass through validate() before
 * viewModel.submit("stage6"). The submit result arrives through LiveData: a 401 clears auth and
 * restarts MainActivity, and any other result shows a dialog. A media block above the form shows
 * an image or an embedded iframe in a 16:9 box, or collapses to zero height when there is no
 * media.
 */
package ru.bratanor.respect.domain.ui.auto_registration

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
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAutoRegistrationStage6Binding
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.pxToDp
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

class AutoRegistrationStage6Fragment : Fragment() {

    private lateinit var binding: FragmentAutoRegistrationStage6Binding
    private lateinit var viewModel: AutoRegistrationViewModel
    private lateinit var args: AutoRegistrationArgs

    /**
     * Pixel height of the 16:9 media box. It is set in onCreateView before setupUI(), because
     * setMedia() reads it; until then it is 0.
     */
    private var mediaContainerHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigation arguments must exist; requireArguments() throws if the fragment was
        // opened without them.
        args = AutoRegistrationStage6FragmentArgs.fromBundle(requireArguments()).autoRegArgs

        val viewModelFactory = AutoRegistrationViewModelFactory(
            UserRepository.getRepository(
                ApiService.retrofitApi,
                ApiService.retrofitApiTest,
                (activity as AppCompatActivity).application.getDatabase(),
                (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
            ), args
        )
        // Scoped to the activity, so each step fragment shares one instance. The factory, and the
        // args given to it, are used only when the activity has no instance yet, which is why
        // parkId and userId are written again below on every create.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AutoRegistrationViewModel::class.java]
        viewModel.parkId = args.parkId
        viewModel.userId = args.userId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAutoRegistrationStage6Binding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_auto_registration_stage6))

        // From API 35 (VANILLA_ICE_CREAM) the layout is drawn edge to edge, so the top and bottom
        // containers get the screen insets as margins. A null inset falls back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.getScreenInsets(activity)

            (binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = insets?.top ?: 0
            binding.mediaContainer.requestLayout()
            (binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = insets?.bottom ?: 0
            binding.bottomContainer.requestLayout()
        }

        // The requested inset types are combined, so the bottom value covers the keyboard while it
        // is open and the system bar otherwise. Returning CONSUMED stops the insets from reaching
        // child views, which would otherwise pad them a second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { view, insets ->
            val imeInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            binding.scrollContainer.updatePadding(bottom = imeInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // 16:9 media area across the full screen width
        mediaContainerHeight = requireContext().screenWidthInPx() / 16 * 9
        setupUI()

        observeSubmitAutoRegistration()
        observeLoadingChange()

        return binding.root
    }

    private fun observeSubmitAutoRegistration() {
        // A null value is skipped, so the handler runs only for a real submit result. Because
        // LiveData gives its current value to each new observer, a result still stored here can be
        // delivered again after the view is recreated.
        viewModel.autoRegistrationSubmit.observe(viewLifecycleOwner) {
            it?.let {
                when(it.code) {
                    // On 401 the stored auth is cleared, this activity is finished and
                    // MainActivity is started fresh. Loading is not stopped and the reset call
                    // below is not made on this path.
                    401 -> {
                        val preferences = (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            Context.MODE_PRIVATE
                        )
                        Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                        AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                        preferences.killAuth()
                        (activity as AppCompatActivity).finish()
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                    }
                    else -> {
                        viewModel.stopLoading()
                        // The application id is kept only when the response carries one, so an
                        // earlier id survives a response without one.
                        if (it.data?.application_id != null) {
                            viewModel.applicationId = it.data.application_id
                        }
                        // Prefers the final message from the loaded registration data and falls
                        // back to the generic success string when that message is absent.
                        var finalMessage = viewModel.autoRegistrationData.value?.data?.final_message
                        if (it.success) {
                            // The dialog cannot be cancelled, so the user has to press OK, which
                            // is the only path back to a list. If the auto-registration list is on
                            // the back stack it pops to it, otherwise to the parks list;
                            // popBackStack keeps the target itself (inclusive = false).
                            showOkDialog(requireContext(),
                                message = if (finalMessage != null) finalMessage else getString(R.string.f_auto_reg_success),
                                okClickListener = {
                                    if (findNavController().currentBackStack.value.any { entry ->
                                            entry.destination.id == R.id.autoRegListFragment
                                        }) {
                                        findNavController().popBackStack(R.id.autoRegListFragment, false)
                                    } else {
                                        findNavController().popBackStack(R.id.parksListFragment, false)
                                    }
                                },
                                onCancelDialog = {},
                                cancelable = false
                            )
                        } else {
                            showOkDialog(requireContext(),
                                message = it.message,
                                okClickListener = {},
                                onCancelDialog = {}
                            )
                        }

                        // Runs after either dialog, on success and on failure alike.
                        viewModel.resetSubmitAutoRegistration()
                    }
                }
            }
        }
    }

    private fun setupUI() {
        // JavaScript is enabled so the embedded iframe player can run inside the WebView.
        binding.mediaVideo.settings.javaScriptEnabled = true
        // Pull-to-refresh is switched off; the layout serves only as a loading spinner, driven by
        // observeLoadingChange().
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        // Clearing first and then highlighting from viewModel.loaderCount restores the chip chosen
        // before the view was rebuilt. A value other than "0", "1" or "2", such as an empty one,
        // leaves every chip unselected.
        clearAllLoaderCount()
        setSelectedLoaderCount()
        setMedia()

        // Saved values are restored before the text watchers are attached below, so these setText
        // calls do not echo back into the view model. Empty values are not written.
        if (viewModel.cargoLength.isNotEmpty()) binding.lengthText.setText(viewModel.cargoLength)
        if (viewModel.cargoWidth.isNotEmpty()) binding.widthText.setText(viewModel.cargoWidth)
        if (viewModel.cargoWeight.isNotEmpty()) binding.capacityText.setText(viewModel.cargoWeight)
        if (viewModel.cargoHeight.isNotEmpty()) binding.heightText.setText(viewModel.cargoHeight)

        // Uses the same back-stack check as the success dialog to leave the flow without
        // submitting.
        binding.dismissButton.setOnClickListener {
            if (findNavController().currentBackStack.value.any { entry ->
                    entry.destination.id == R.id.autoRegListFragment
                }) {
                findNavController().popBackStack(R.id.autoRegListFragment, false)
            } else {
                findNavController().popBackStack(R.id.parksListFragment, false)
            }
        }

        // Each chip resets all three chips, stores its count as a string and then highlights the
        // chip matching the stored value.
        binding.chipZeroPerson.setOnClickListener {
            clearAllLoaderCount()
            viewModel.loaderCount = "0"
            setSelectedLoaderCount()
        }

        binding.chipOnePerson.setOnClickListener {
            clearAllLoaderCount()
            viewModel.loaderCount = "1"
            setSelectedLoaderCount()
        }

        binding.chipTwoPerson.setOnClickListener {
            clearAllLoaderCount()
            viewModel.loaderCount = "2"
            setSelectedLoaderCount()
        }

        // Each watcher copies the whole text into the view model after every edit, so the values
        // persist across steps and view rebuilds.
        binding.lengthText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.cargoLength = s.toString()
            }
        })
        binding.widthText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.cargoWidth = s.toString()
            }
        })
        binding.heightText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.cargoHeight = s.toString()
            }
        })
        binding.capacityText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.cargoWeight = s.toString()
            }
        })

        // Goes back one step. Entered values stay in the shared view model.
        binding.prevButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.finishButton.setOnClickListener {
            // Nothing is sent when any field or the loader count is missing.
            if (!validate()) return@setOnClickListener

            viewModel.submit("stage6")
        }
    }

    private fun setMedia() {
        // The iframe height is the 16:9 container height, converted to dp.
        val containerHeight = requireContext().pxToDp(mediaContainerHeight)
        val containerWidth = requireContext().pxToDp(requireContext().screenWidthInPx())

        // Media is looked up by the step key "6"; when there is none, the run branch below
        // collapses the container.
        viewModel.getMediaFor("6")?.let {
            (binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).height = mediaContainerHeight
            binding.mediaContainer.requestLayout()

            // Any type other than "image" is treated as embedded video. Only one of the two views
            // is visible at a time.
            if (it.type == "image") {
                binding.mediaVideo.visibility = View.GONE
                binding.mediaImage.visibility = View.VISIBLE
                binding.mediaImage.loadImageNetwork(it.url)
            } else {
                binding.mediaVideo.visibility = View.VISIBLE
                binding.mediaImage.visibility = View.GONE
                // The WebView gets a margin-free page whose single iframe fills the box exactly,
                // with the media URL as its source.
                val html = "<body style=\"margin: 0; padding: 0\">" +
                        "<p><iframe frameborder=\"0\" src=\"" + it.url + "\" width=\"" + containerWidth + "\" height=\"" + containerHeight + "\"" +
                        " class=\"note-video-clip\" " +
                        "data-gtm-yt-inspected-31358727_90=\"true\" id=\"955616305\" data-gtm-yt-inspected-31358727_93=\"true\"" +
                        " data-gtm-yt-inspected-5=\"true\"></iframe></p>" +
                        "</body>"
                binding.mediaVideo.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
            }
        } ?: run {
            (binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).height = 0
            binding.mediaContainer.requestLayout()
        }
    }

    /**
     * Checks length, width, height, weight and then loader count, in that order, and shows only
     * the first problem found. Only emptiness is checked, so any non-empty text passes. For
     * example, when both width and weight are empty, only the width message appears.
     */
    private fun validate(): Boolean {
        if (viewModel.cargoLength.isEmpty()) {
            showOkDialog(requireContext(),
                message = getString(R.string.f_auto_reg_stage6_incorrect_length),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.cargoWidth.isEmpty()) {
            showOkDialog(requireContext(),
                message = getString(R.string.f_auto_reg_stage6_incorrect_width),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.cargoHeight.isEmpty()) {
            showOkDialog(requireContext(),
                message = getString(R.string.f_auto_reg_stage6_incorrect_height),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.cargoWeight.isEmpty()) {
            showOkDialog(requireContext(),
                message = getString(R.string.f_auto_reg_stage6_incorrect_weight),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.loaderCount.isEmpty()) {
            showOkDialog(requireContext(),
                message = getString(R.string.f_auto_reg_stage6_incorrect_loader_count),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        return true
    }

    /**
     * Sets all three chips to the unselected background and text colour; setSelectedLoaderCount()
     * then highlights at most one of them.
     */
    private fun clearAllLoaderCount() {
        binding.chipZeroPerson.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipZeroPersonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
        binding.chipOnePerson.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipOnePersonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
        binding.chipTwoPerson.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipTwoPersonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
    }

    private fun setSelectedLoaderCount() {
        when(viewModel.loaderCount) {
            "0" -> {
                binding.chipZeroPerson.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
                binding.chipZeroPersonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
            }
            "1" -> {
                binding.chipOnePerson.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
                binding.chipOnePersonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
            }
            "2" -> {
                binding.chipTwoPerson.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
                binding.chipTwoPersonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
            }
        }
    }

    private fun observeLoadingChange() {
        // Mirrors the view model's loading flag onto the refresh spinner. Null values are ignored.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

}
