/*
 * Runs the fourth step of an automatic registration flow, where the user enters a permission
 * number, picks a form or a photo view, or checks the box to fill it in later. Its state lives in
 * an AutoRegistrationViewModel shared with the activity, so values typed here are kept when the
 * user moves between stages. Pressing next validates the input locally and calls submit("stage4").
 * The result comes back through autoRegistrationSubmit: a 401 signs the user out and restarts
 * MainActivity, success goes on to stage 5, and any other failure shows the server message in a
 * dialog.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAutoRegistrationStage4Binding
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.pxToDp
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

class AutoRegistrationStage4Fragment : Fragment() {
    private lateinit var binding: FragmentAutoRegistrationStage4Binding
    private lateinit var viewModel: AutoRegistrationViewModel
    /**
     * Navigation arguments read in onCreate; they are passed on unchanged when navigating to stage
     * 5.
     */
    private lateinit var args: AutoRegistrationArgs
    /**
     * Pixel height of the media area, set to a 16:9 box across the screen width in onCreateView
     * before setMedia reads it.
     */
    private var mediaContainerHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = AutoRegistrationStage4FragmentArgs.fromBundle(requireArguments()).autoRegArgs

        val prefs = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )
        // Scoped to the activity, so every fragment of this activity that asks for the class gets
        // the same instance; the factory and its repository are only used if no instance exists
        // yet.
        viewModel = ViewModelProvider(
            requireActivity(),
            AutoRegistrationViewModelFactory(
                UserRepository.getRepository(
                    ApiService.retrofitApi,
                    ApiService.retrofitApiTest,
                    getDatabase((activity as AppCompatActivity).application),
                    prefs
                ),
                args
            )
        )[AutoRegistrationViewModel::class.java]
        // Both ids are pushed on every onCreate, so the shared view model takes the values from
        // this fragment's arguments.
        viewModel.setParkId(args.parkId)
        viewModel.setUserId(args.userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutoRegistrationStage4Binding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_auto_registration_stage4))

        // From Android 15 the app is drawn edge to edge, so the media and bottom containers get
        // margins equal to the screen insets; if no context is attached the margins fall back to
        // 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let {
                getScreenInsets(
                    it, activity
                )
            }
            val mediaParams = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            mediaParams.topMargin = insets?.top ?: 0
            binding.mediaContainer.layoutParams = mediaParams
            val bottomParams = binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.bottomMargin = insets?.bottom ?: 0
            binding.bottomContainer.layoutParams = bottomParams
        }

        // The scroll container's bottom padding follows the largest bottom inset among system
        // bars, display cutout and keyboard, so the fields stay above the keyboard when it is
        // open.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { _, insets ->
            val imeInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            binding.scrollContainer.setPadding(
                binding.scrollContainer.paddingLeft,
                binding.scrollContainer.paddingTop,
                binding.scrollContainer.paddingRight,
                imeInsets.bottom
            )
            // Consumed here so child views do not apply the same insets again.
            WindowInsetsCompat.CONSUMED
        }

        // Integer division happens before the multiply, so a 1080 px wide screen gives 1080 / 16 =
        // 67 and then 67 * 9 = 603 px, not 607.5.
        mediaContainerHeight = ((screenWidthInPx(requireContext())) / 16) * 9

        setupUI()
        observeSubmitAutoRegistration()
        observeLoadingChange()

        return binding.root
    }

    private fun observeSubmitAutoRegistration() {
        viewModel.autoRegistrationSubmit.observe(viewLifecycleOwner) {
            // A null value is skipped, and no UI change is made for it.
            if (it != null) {
                // A 401 clears stored auth through killAuth, closes this activity and starts
                // MainActivity again.
                if (it.code == 401) {
                    val prefs = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Loading stops for every non-401 result, whether it succeeded or failed.
                    viewModel.stopLoading()
                    // The application id is stored whenever the response carries one, even on a
                    // failed submit.
                    if (it.data?.application_id != null) viewModel.setApplicationId(it.data.application_id)
                    if (it.success) {
                        findNavController().navigate(
                            AutoRegistrationStage4FragmentDirections.toStage5Fragment(args)
                        )
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {})
                    }
                    // A reset is asked for after each non-401 result has been handled.
                    viewModel.resetSubmitAutoRegistration()
                }
            }
        }
    }

    private fun setupUI() {
        binding.mediaVideo.settings.javaScriptEnabled = true

        // Pull to refresh is turned off; the layout serves only as a loading spinner driven by
        // observeLoadingChange.
        binding.swipeRefreshLayout.apply {
            isEnabled = false
            isRefreshing = false
        }

        binding.changeTypeButton.visibility = View.GONE
        // Any value other than "form" shows the photo view.
        if (viewModel.stage4CurrentDataType == "form") dataTypeForm()
        else dataTypePhoto()

        // This runs after the data type is applied, so an active fill-later choice hides both data
        // sections again.
        if (viewModel.fillLaterPermission) {
            binding.fillLaterCheckmarkImage.visibility = View.VISIBLE
            binding.dataTypePhoto.visibility = View.GONE
            binding.dataTypeForms.visibility = View.GONE
        } else binding.fillLaterCheckmarkImage.visibility = View.INVISIBLE

        setMedia()

        binding.dismissButton.setOnClickListener {
            var exists = false
            // If the list of registrations is on the back stack, dismissing returns there;
            // otherwise it returns to the parks list. Both pops keep the target screen.
            findNavController().currentBackStack.value.forEach {
                if (it.destination.id == R.id.autoRegListFragment) exists = true
            }
            if (exists) findNavController().popBackStack(R.id.autoRegListFragment, false)
            else findNavController().popBackStack(R.id.parksListFragment, false)
        }

        // The stored number is set before the TextWatcher below is added, so filling the field in
        // does not fire afterTextChanged.
        if (viewModel.permission.isNotEmpty()) binding.permissionNumberText.setText(viewModel.permission)

        binding.changeTypeButton.setOnClickListener {
            // The type switches between "form" and "photo"; any other value is left as it is.
            if (viewModel.stage4CurrentDataType == "form") {
                viewModel.stage4CurrentDataType = "photo"
                dataTypePhoto()
            } else if (viewModel.stage4CurrentDataType == "photo") {
                viewModel.stage4CurrentDataType = "form"
                dataTypeForm()
            }
        }
        binding.fillLaterCheckmarkContainer.setOnClickListener {
            // Unchecking brings back whichever section matches the current data type.
            if (viewModel.fillLaterPermission) {
                if (viewModel.stage4CurrentDataType == "form") dataTypeForm()
                else dataTypePhoto()
                binding.fillLaterCheckmarkImage.visibility = View.INVISIBLE
                viewModel.fillLaterPermission = false
            } else {
                binding.dataTypePhoto.visibility = View.GONE
                binding.dataTypeForms.visibility = View.GONE
                binding.fillLaterCheckmarkImage.visibility = View.VISIBLE
                viewModel.fillLaterPermission = true
            }
        }

        binding.permissionNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit is copied to the view model, so validate and submit read the text as
                // it is now.
                viewModel.permission = s.toString()
            }
        })

        binding.prevButton.setOnClickListener { findNavController().popBackStack() }
        binding.nextButton.setOnClickListener {
            // Nothing is sent if validation fails; validate has already shown its dialog.
            if (!validate()) return@setOnClickListener
            viewModel.submit("stage4")
        }
    }

    private fun setMedia() {
        // The iframe takes mediaContainerHeight, the height the container is set to below, in dp.
        val videoHeight = pxToDp(requireContext(), mediaContainerHeight)
        val videoWidth = pxToDp(requireContext(), screenWidthInPx(requireContext()))

        // Media is looked up with the key "4". If none is found, the else branch sets the
        // container height to 0 and the area takes no space.
        val media = viewModel.getMediaFor("4")
        if (media != null) {
            val containerParams = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            containerParams.height = mediaContainerHeight
            binding.mediaContainer.layoutParams = containerParams
            // The "image" type is loaded into the ImageView. Any other type is shown in the
            // WebView inside an iframe sized in dp to the screen width and the container height.
            if (media.type == "image") {
                binding.mediaVideo.visibility = View.GONE
                binding.mediaImage.visibility = View.VISIBLE
                binding.mediaImage.loadImageNetwork(media.url)
            } else {
                binding.mediaVideo.visibility = View.VISIBLE
                binding.mediaImage.visibility = View.GONE
                val data =
                    "<body style=\"margin: 0; padding: 0\"><p><iframe frameborder=\"0\" src=\"${media.url}\" width=\"${videoWidth}\" height=\"${videoHeight}\" class=\"note-video-clip\" data-gtm-yt-inspected-31358727_90=\"true\" id=\"955616305\" data-gtm-yt-inspected-31358727_93=\"true\" data-gtm-yt-inspected-5=\"true\"></iframe></p></body>"
                // The HTML is loaded from a string with an empty base URL, and the iframe points
                // at media.url.
                binding.mediaVideo.loadDataWithBaseURL("", data, "text/html", "UTF-8", "")
            }
        } else {
            val containerParams = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            containerParams.height = 0
            binding.mediaContainer.layoutParams = containerParams
        }
    }

    private fun validate(): Boolean {
        // The fill-later choice skips the check on the number.
        if (viewModel.fillLaterPermission) return true
        // The number must be longer than 3 characters, so "123" is rejected and "1234" passes.
        if (viewModel.permission.length <= 3) {
            showOkDialog(
                requireContext(),
                null,
                getString(R.string.f_auto_reg_stage4_incorrect_permission),
                {},
                {}
            )
            return false
        }
        return true
    }

    /**
     * Shows the form section and sets the change-type button to offer the photo view.
     */
    private fun dataTypeForm() {
        binding.dataTypePhoto.visibility = View.GONE
        binding.dataTypeForms.visibility = View.VISIBLE
        binding.changeTypeText.text = getString(R.string.f_auto_reg_change_type_photo)
        binding.changeTypeIcon.setImageResource(R.drawable.ic_auto_reg_type_photo)
    }

    /**
     * Shows the photo section and sets the change-type button to offer the form view.
     */
    private fun dataTypePhoto() {
        binding.dataTypePhoto.visibility = View.VISIBLE
        binding.dataTypeForms.visibility = View.GONE
        binding.changeTypeText.text = getString(R.string.f_auto_reg_change_type_form)
        binding.changeTypeIcon.setImageResource(R.drawable.ic_auto_reg_type_form)
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // A null loading value leaves the spinner as it is.
            if (it != null) binding.swipeRefreshLayout.isRefreshing = it
        }
    }
}
