/*
 * Shows one rental contract in one of two layouts. When the passed statusId is 5 it shows the
 * documents to accept and a code-entry signing flow; otherwise it shows the contract's terms,
 * payments, roll amounts and attached documents. onCreate reads the navigation arguments, installs
 * the back handler and builds the view model on a UserRepository. onCreateView wires the click
 * handlers and subscribes to the view model's LiveData results. Each result observer first handles
 * a 401 by logging out and restarting MainActivity, then updates views and usually calls the
 * matching reset method; a successful code check changes args.statusId so the reloaded detail is
 * drawn.
 */
package ru.bratanor.respect.domain.ui.rental_agreement_detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.RentalAgreementDetailData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentRentalAgreementDetailBinding
import ru.bratanor.respect.databinding.LayoutRentalAgreementTransactionsListBinding
import ru.bratanor.respect.domain.adapters.RentalAgreementDocumentsAdapter
import ru.bratanor.respect.domain.adapters.TransactionsListAdapter
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.CarInspectionArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.showCarDocumentsDialog
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.ScreenInsets
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.screenHeightInPx
import ru.bratanor.respect.utils.dateTimeFull
import ru.bratanor.respect.utils.dayWithYearText
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber

/**
 * The view model and arguments are set up once in onCreate, while the binding and both adapters
 * are created again with each view in onCreateView.
 */
class RentalAgreementDetailFragment : Fragment() {
    /**
     * Read from the navigation bundle in onCreate. Its statusId is changed in place after a
     * successful code check, which flips every later statusId check from the acceptance layout to
     * the detail layout.
     */
    internal lateinit var args: RentalAgreementDetailArgs
    /**
     * Scoped to this fragment through ViewModelProvider, so it keeps its LiveData across view
     * recreation, while observers are added again against viewLifecycleOwner each time a view is
     * built.
     */
    internal lateinit var viewModel: RentalAgreementDetailViewModel
    /**
     * Replaced on every onCreateView. Observers and click handlers reach views only through it, so
     * they must run after inflation.
     */
    internal lateinit var binding: FragmentRentalAgreementDetailBinding
    /**
     * Feeds documentsRecycler, the document list shown in the acceptance layout while statusId is
     * 5.
     */
    private lateinit var documentsAdapter: RentalAgreementDocumentsAdapter
    /**
     * Feeds detailDocumentsRecycler, the documents of a contract shown by updateUI in the detail
     * layout.
     */
    private lateinit var detailDocumentsAdapter: RentalAgreementDocumentsAdapter


    /**
     * Runs once per fragment instance, before any view exists, so the back handler and view model
     * are set up here rather than per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = RentalAgreementDetailFragmentArgs.fromBundle(requireArguments()).rentalAgreementDetailArgs

        // System back mirrors the toolbar back button in setupUI, so keep both identical when
        // changing navigation. Opened from a notification, it navigates forward to the bottom
        // navigation screen with fresh arguments instead of popping. Opened from photo control, it
        // pops down to rentalAgreementFragment and keeps that destination. In all other cases it
        // pops one entry.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (args.isNotification) {
                    val bottomNavigationArgs = BottomNavigationArgs(
                        args.parkId,
                        args.userId,
                        1,
                        null,
                        null,
                        "",
                        "",
                        "",
                        1,
                        true,
                    )
                    findNavController().navigate(
                        RentalAgreementDetailFragmentDirections.toBottomNavigationFragment(
                            bottomNavigationArgs
                        )
                    )
                } else {
                    if (args.fromPhotoControl) {
                        findNavController().popBackStack(R.id.rentalAgreementFragment, false)
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

        // The repository is built from the Retrofit services, the app database and the private
        // "preferences" file, and is then handed to the view model factory.
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        val database = getDatabase((activity as AppCompatActivity).application)
        val repository = UserRepository.getRepository(retrofitApi, retrofitApiTest, database, preferences)
        // Clears the agreement detail stored in the repository before the view model is built on
        // it, so the detail observer does not start from a result held from earlier.
        repository.resetRentalAgreementDetail()

        // The factory hands the repository and args to the view model. The fragment itself only
        // triggers detail reloads, sign steps, card attach and chat creation.
        val viewModelFactory = RentalAgreementDetailViewModelFactory(repository, args)
        viewModel = ViewModelProvider(this, viewModelFactory).get(RentalAgreementDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRentalAgreementDetailBinding.inflate(inflater, container, false)

        // Reports the screen view each time a view is created, so returning from the back stack is
        // counted again.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_rental_agreement_detail))

        // From API 35 apps are drawn edge to edge. The toolbar is therefore moved below the top
        // inset, and the refresh list and card web view container are lifted above the bottom
        // inset. Older versions keep the inflated margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Without a context the insets are null and every margin falls back to 0. For example,
            // a top inset of 96 px gives the toolbar a 96 px margin, while missing insets give 0.
            val insets: ScreenInsets? = if (context != null) {
                getScreenInsets(requireContext(), activity)
            } else {
                null
            }
            // The layout params are changed and then assigned back to the view, because the
            // assignment is what makes the view request a new layout.
            val params = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = params

            val refreshLayoutParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            refreshLayoutParams.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = refreshLayoutParams

            val attachCardParams = binding.attachCardContainer.layoutParams as ConstraintLayout.LayoutParams
            attachCardParams.bottomMargin = insets?.bottom ?: 0
            binding.attachCardContainer.layoutParams = attachCardParams

        }


        // Handlers and adapters are set up first, so both adapters exist before any observer
        // delivers a value and submits a list to them.
        setupUI()
        // Every observer uses viewLifecycleOwner, so it stops with the old view and is registered
        // fresh on the next onCreateView. The card payment result is not observed here; it is
        // subscribed only when the attach button is tapped.
        observeRentalAgreementDocumentsChange()
        observeRentalAgreementDetailChange()
        observeSignDocumentChange()
        observeCheckCodeChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    /**
     * The handlers here only start view model requests or open dialogs. All view changes driven by
     * request results happen in the observe methods below.
     */
    private fun setupUI() {
        // Same three-way navigation as the system back callback in onCreate.
        binding.navigateBackMenu.setOnClickListener {
            if (args.isNotification) {
                val bottomNavigationArgs = BottomNavigationArgs(
                    args.parkId,
                    args.userId,
                    1,
                    null,
                    null,
                    "",
                    "",
                    "",
                    1,
                    true,
                )
                findNavController().navigate(
                    RentalAgreementDetailFragmentDirections.toBottomNavigationFragment(
                        bottomNavigationArgs
                    )
                )
            } else {
                if (args.fromPhotoControl) {
                    findNavController().popBackStack(R.id.rentalAgreementFragment, false)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // Does nothing until the chat titles response has data, so taps before then are ignored.
        // The chosen title is passed to createChat and also kept in newChatTitle, which the
        // createChat observer uses as the chat screen title.
        binding.createChatMenu.setOnClickListener {
            viewModel.parkChatTitles.value?.data?.let { titles ->
                createChatDialog(
                    requireContext(),
                    layoutInflater,
                    titles
                ) {
                    viewModel.createChat(
                        args.parkId,
                        args.userId,
                        it
                    )
                    viewModel.newChatTitle = it
                }
            }
        }
        // With statusId 5 there is no detail layout to refresh, so the spinner is stopped at once.
        // For any other status only the detail is reloaded, and the spinner then follows
        // isLoading.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (args.statusId != 5) {
                viewModel.getRentalAgreementDetail(args.parkId, args.userId, args.contractId)
            } else {
                binding.swipeRefreshLayout.setRefreshing(false)
            }
        }
        // A fixed size means content changes do not resize the recycler. This is why the list
        // submissions below request a layout in their commit callback.
        binding.documentsRecycler.setHasFixedSize(true)
        binding.documentsRecycler.layoutManager = LinearLayoutManager(context)
        documentsAdapter = RentalAgreementDocumentsAdapter()
        binding.documentsRecycler.adapter = documentsAdapter

        binding.detailDocumentsRecycler.setHasFixedSize(true)
        binding.detailDocumentsRecycler.layoutManager = LinearLayoutManager(context)
        detailDocumentsAdapter = RentalAgreementDocumentsAdapter()
        binding.detailDocumentsRecycler.adapter = detailDocumentsAdapter

        // Opens a bottom sheet listing the detail's transactions, and does nothing when the detail
        // or its transactions are null. The local binding shadows the fragment's binding, so
        // inside this block binding refers to the sheet layout.
        binding.transactionsListButton.setOnClickListener {
            viewModel.rentalAgreementDetail.value?.data?.transactions?.let { transactions ->
                val transactionsAdapter = TransactionsListAdapter()
                val transactionsDataFormatted = transactions.map { it.toTransactionItem() }
                val binding = LayoutRentalAgreementTransactionsListBinding.inflate(layoutInflater, null, false)
                MaterialDialog(requireContext(), BottomSheet()).apply {
                    // A peek height equal to the screen height makes the sheet open at its full
                    // height rather than a partial peek.
                    setPeekHeight(screenHeightInPx(requireContext()))
                    cornerRadius(15F)
                    customView(view = binding.root)
                    show()
                    // The list is set up after show(). The custom view already exists, so the
                    // adapter fills it once the dialog is on screen.
                    binding.transactionsListRecycler.setHasFixedSize(true)
                    binding.transactionsListRecycler.layoutManager =
                        LinearLayoutManager(this@RentalAgreementDetailFragment.context)
                    binding.transactionsListRecycler.adapter = transactionsAdapter
                    transactionsAdapter.submitList(transactionsDataFormatted)
                }
            }
        }

        // A missing detail or null car_documents gives the dialog an empty list. Choosing a
        // document passes its url to ACTION_VIEW, so any app that can view it opens it.
        binding.carDocumentsButton.setOnClickListener {
            showCarDocumentsDialog(
                requireContext(),
                layoutInflater,
                viewModel.rentalAgreementDetail.value?.data?.car_documents?.map { it.toMapped() } ?: emptyList()
            ) {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                )
            }
        }

        // Works as a two-stage button driven by signProcess: in DOCUMENTS it requests the sign, in
        // SMS it sends the typed code for this contract. A set loadings flag skips the request,
        // and the signDocument and checkCode observers clear their flag on each response.
        binding.acceptActionButton.setOnClickListener {
            if (viewModel.signProcess == SignProcess.DOCUMENTS) {
                if (!viewModel.loadings.document) {
                    viewModel.signDocuments()
                }
            } else if (viewModel.signProcess == SignProcess.SMS) {
                if (!viewModel.loadings.code) {
                    // The code is sent exactly as typed, with no length or digit check here; an
                    // empty field is sent as an empty string.
                    val code = binding.codeText.text.toString()
                    viewModel.checkSignCode(args.contractId, code)
                }
            }
        }

        // Requests a card-attach payment form with fixed arguments. Its response is observed only
        // from this point on, through observeReplenishBalance.
        binding.rentalAgreementAcceptAttachButton.setOnClickListener {
            viewModel.replenishBalance(
                baseUrl = "internal",
                redirectUrl = "new_card",
                attachCard = true,
                amount = "15"
            )
            observeReplenishBalance()
        }

    }

    /**
     * The menu stays INVISIBLE, keeping its space in the toolbar, until a successful titles
     * response arrives. Null values are skipped.
     */
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { chatTitles ->
            chatTitles?.let {
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) VISIBLE else INVISIBLE
            }
        }
    }

    /**
     * Handles the result of the document sign step. A 401 clears auth from preferences, shows a
     * toast, reports the event, finishes the activity and starts MainActivity again. Success with
     * message "OK" moves the screen to the code stage. Any other result shows the server message
     * and leaves signProcess at DOCUMENTS, so the button sends the sign request again.
     */
    private fun observeSignDocumentChange() {
        viewModel.signDocument.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Cleared before the 401 check, so the accept button works again whichever branch
                // runs.
                viewModel.loadings.document = false
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(requireContext(), MainActivity::class.java)
                    )
                } else {
                    viewModel.stopLoading()
                    // Both the success flag and the exact message "OK" are needed; a successful
                    // response with any other message is treated as an error and its message is
                    // shown.
                    if (it.success && it.message == "OK") {
                        // Switching to SMS changes what the accept button does and also swaps the
                        // document list for the code field.
                        viewModel.signProcess = SignProcess.SMS
                        binding.codeLayout.visibility = VISIBLE
                        binding.documentsRecycler.visibility = GONE
                        binding.rentalAgreementAcceptNoDocuments.visibility = GONE
                        binding.rentalAgreementAcceptTitle.text = getString(R.string.f_rental_agreement_accept_title_sms)
                        // Clearing the stored response stops a later re-observe, after the view is
                        // recreated, from replaying this result and repeating the switch or the
                        // dialog.
                        viewModel.resetSignDocument()
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {}, false)
                        viewModel.resetSignDocument()
                    }
                }
            }
        }
    }

    /**
     * Handles the card-attach response. On success the list is hidden and the payment form loads
     * in the web view. When the web view's history reaches the fixed return address, the list
     * comes back, the detail is reloaded and the stored documents result is cleared.
     */
    private fun observeReplenishBalance() {
        viewModel.replenishBalance.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(requireContext(), MainActivity::class.java)
                    )
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        binding.swipeRefreshLayout.visibility = GONE
                        binding.attachCardContainer.visibility = VISIBLE
                        // doUpdateVisitedHistory runs for each navigation that enters the web
                        // view's history, including URL-changing redirects. An exact match on the
                        // return address is therefore what ends the form and restores the list.
                        binding.attachCardWebView.webViewClient =
                            object : WebViewClient() {
                                override fun doUpdateVisitedHistory(
                                    webView: WebView?,
                                    url: String?,
                                    isReload: Boolean
                                ) {
                                    if (url == "https://company.example/") {
                                        binding.attachCardContainer.visibility = GONE
                                        binding.swipeRefreshLayout.visibility = VISIBLE
                                        viewModel.getRentalAgreementDetail(args.parkId, args.userId, args.contractId)
                                        // Clearing the stored documents result stops it from being
                                        // replayed onto the acceptance layout.
                                        viewModel.resetRentalAgreementDocuments()
                                    }
                                }
                            }
                        // JavaScript is turned on before loadUrl, so the form's scripts run on the
                        // first load.
                        binding.attachCardWebView.settings.javaScriptEnabled = true
                        binding.attachCardWebView.loadUrl(it.data.formUrl)
                        // Cleared right away, so recreating the view does not load the form again
                        // from the stored response.
                        viewModel.resetReplenishBalance()
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        viewModel.resetReplenishBalance()
                    }
                }
            }
        }
    }

    /**
     * Handles the code check result. Success hides the keyboard, sets args.statusId to 1, clears
     * the stored documents, check and sign results, and reloads the detail. A photo control id in
     * the response then opens photo control; otherwise a true checkup_redirect opens car
     * inspection with the returned checkup and car ids. With neither, the screen stays and shows
     * the reloaded detail.
     */
    private fun observeCheckCodeChange() {
        viewModel.checkCode.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Cleared first, so a new code can be sent after any response, including an error.
                viewModel.loadings.code = false
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(requireContext(), MainActivity::class.java)
                    )
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.message == "OK") {
                        hideKeyboard(activity as AppCompatActivity)
                        // Changing statusId from 5 to 1 lets the next detail response pass the
                        // statusId != 5 check in its observer and be drawn by updateUI. It also
                        // makes refresh reload the detail instead of only stopping the spinner.
                        args.statusId = 1
                        AppMetrica.reportEvent(getString(R.string.metrica_event_rental_agreement_signed))
                        viewModel.resetRentalAgreementDocuments()
                        viewModel.resetCheckCode()
                        viewModel.resetSignDocument()
                        // The reload is sent even when navigation follows, so the view model holds
                        // fresh detail if the user comes back here.
                        viewModel.getRentalAgreementDetail(args.parkId, args.userId, args.contractId)
                        // Photo control comes first: the inspection branch runs only when no photo
                        // control id is present, and a null or false checkup_redirect navigates
                        // nowhere.
                        it.data?.photo_control?.photo_control_id?.let { photoControlId ->
                            findNavController().navigate(
                                RentalAgreementDetailFragmentDirections.toPhotocontrolPassingFragment(
                                    PhotocontrolPassingArgs(
                                        parkId = args.parkId,
                                        userId = args.userId,
                                        photocontrolId = photoControlId,
                                        isNotification = args.isNotification,
                                        fromRentalAgreement = true,
                                        rentalAgreementId = args.contractId
                                    )
                                )
                            )
                        } ?: run {
                            it.data?.checkup_redirect?.let { checkupRedirect ->
                                if (checkupRedirect) {
                                    findNavController().navigate(
                                        RentalAgreementDetailFragmentDirections.toCarInspectionFragment(
                                            CarInspectionArgs(
                                                args.parkId,
                                                userId = args.userId,
                                                inspectionId = it.data?.checkup_id,
                                                carId = it.data?.car_id,
                                                isNew = false,
                                                fromRentalAgreement = true
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // On failure signProcess stays at SMS, so the user can correct the code
                        // and tap again.
                        showOkDialog(requireContext(), null, it.message, {}, {}, false)
                        viewModel.resetCheckCode()
                    }
                }
            }
        }
    }

    /**
     * Decides the acceptance layout, which is shown only for a successful documents result with
     * statusId 5. The three card-attach views follow attach_card, the stage resets to DOCUMENTS
     * with the code field hidden, and either the list or a no-documents label is shown. For any
     * other status the acceptance container is hidden. A failed result replaces both layouts with
     * the error view.
     */
    private fun observeRentalAgreementDocumentsChange() {
        viewModel.rentalAgreementDocuments.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(requireContext(), MainActivity::class.java)
                    )
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        binding.errorContainer.visibility = GONE
                        if (args.statusId == 5) {
                            binding.rentalAgreementAcceptContainer.visibility = VISIBLE
                            binding.rentalAgreementDetailContainer.visibility = GONE
                            // The card-attach title, subtitle and button appear together or not at
                            // all, all driven by attach_card.
                            binding.rentalAgreementAcceptAttachCardTitle.visibility = if (it.attach_card) {
                                VISIBLE
                            } else {
                                GONE
                            }
                            binding.rentalAgreementAcceptAttachSubtitle.visibility = if (it.attach_card) {
                                VISIBLE
                            } else {
                                GONE
                            }
                            binding.rentalAgreementAcceptAttachButton.visibility = if (it.attach_card) {
                                VISIBLE
                            } else {
                                GONE
                            }
                            // Every documents result restarts the sign flow at DOCUMENTS, even if
                            // an earlier result had moved it to SMS.
                            viewModel.signProcess = SignProcess.DOCUMENTS
                            binding.codeLayout.visibility = GONE
                            binding.rentalAgreementAcceptTitle.text =
                                getString(R.string.f_rental_agreement_accept_title_documents)
                            // An empty documents map, with zero values, hides the list and shows
                            // the no-documents label instead of an empty list.
                            if (it.data.values.isEmpty()) {
                                binding.documentsRecycler.visibility = GONE
                                binding.rentalAgreementAcceptNoDocuments.visibility = VISIBLE
                            } else {
                                binding.documentsRecycler.visibility = VISIBLE
                                binding.rentalAgreementAcceptNoDocuments.visibility = GONE
                                // Submitting null first empties the adapter, so the next list is
                                // bound as all new rows rather than diffed against the old ones.
                                // The commit callback then re-measures the fixed-size recycler for
                                // the new row count.
                                documentsAdapter.submitList(null)
                                documentsAdapter.submitList(it.data.values.toList()) {
                                    binding.documentsRecycler.requestLayout()
                                    binding.documentsRecycler.invalidate()
                                }
                            }
                        } else {
                            binding.rentalAgreementAcceptContainer.visibility = GONE
                        }
                    } else {
                        // The error message appears twice, in a dialog and in errorText. The
                        // stored result is cleared so it is not replayed when the view is rebuilt.
                        showOkDialog(requireContext(), null, it.message, {}, {}, false)
                        binding.rentalAgreementDetailContainer.visibility = GONE
                        binding.rentalAgreementAcceptContainer.visibility = GONE
                        binding.errorContainer.visibility = VISIBLE
                        binding.errorText.text = it.message
                        viewModel.resetRentalAgreementDocuments()
                    }
                }
            }
        }
    }

    /**
     * Shows the detail layout only when the result succeeds with data and statusId is not 5; with
     * statusId 5 the detail container stays hidden behind the acceptance layout. Errors are
     * handled as for documents: dialog, both layouts hidden, error text shown, stored result
     * cleared. A successful detail is not cleared, so it is drawn again when the view is
     * recreated.
     */
    private fun observeRentalAgreementDetailChange() {
        viewModel.rentalAgreementDetail.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(requireContext(), MainActivity::class.java)
                    )
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        binding.errorContainer.visibility = GONE
                        if (args.statusId != 5) {
                            binding.rentalAgreementAcceptContainer.visibility = GONE
                            binding.rentalAgreementDetailContainer.visibility = VISIBLE
                            updateUI(it.data)
                        } else {
                            binding.rentalAgreementDetailContainer.visibility = GONE
                        }
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {}, false)
                        binding.rentalAgreementDetailContainer.visibility = GONE
                        binding.rentalAgreementAcceptContainer.visibility = GONE
                        binding.errorContainer.visibility = VISIBLE
                        binding.errorText.text = it.message
                        viewModel.resetRentalAgreementDetail()
                    }
                }
            }
        }
    }

    /**
     * Fills the detail layout from one response. Each optional field has a container that is
     * hidden when the value is null. Only debt, penalty and roll amounts are also compared with
     * 0.0, so a deposit of 0 still shows while a debt of 0 is hidden.
     */
    private fun updateUI(data: RentalAgreementDetailData) {
        binding.carDocumentsButton.visibility = if (data.car_documents?.isNotEmpty() == true) {
            VISIBLE
        } else {
            GONE
        }
        binding.statusText.text = data.contract.status_text
        binding.statusBackground.visibility = VISIBLE
        // The title combines the contract id with its start date formatted as day with year.
        binding.agreementNumberTitle.text = getString(
            R.string.f_rental_agreement_detail_title,
            data.contract.id,
            data.contract.start.dayWithYearText()
        )
        binding.agreementNumberTitle.visibility = VISIBLE
        binding.carName.visibility = VISIBLE
        binding.carNumber.visibility = VISIBLE
        binding.carNameLabel.visibility = VISIBLE
        binding.carName.text = data.contract.car_name.getCarName()
        binding.carNumber.text = data.contract.car_name.getCarNumber()
        binding.tariffContainer.visibility = VISIBLE
        // With amount_period present, the tariff reads amount per that period; otherwise it reads
        // amount per day. For example, amount 1500 with a null period uses the per-day string.
        binding.tariff.text = if (data.contract.amount_period != null) {
            getString(R.string.f_rental_agreement_item_tariff_per_custom, data.contract.amount, data.contract.amount_period)
        } else {
            getString(R.string.f_rental_agreement_item_tariff_per_day, data.contract.amount)
        }
        // Status 0 uses the closed style and 1 the active style; 2 and any other value share the
        // paused style.
        when (data.contract.status_id) {
            0 -> {
                binding.statusBackground.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.f_rental_agreement_closed_bg)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_rental_agreement_closed_text))
            }
            1 -> {
                binding.statusBackground.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.f_rental_agreement_active_bg)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_rental_agreement_active_text))
            }
            2 -> {
                binding.statusBackground.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.f_rental_agreement_paused_bg)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_rental_agreement_paused_text))
            }
            else -> {
                binding.statusBackground.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.f_rental_agreement_paused_bg)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_rental_agreement_paused_text))
            }
        }
        binding.startContainer.visibility = VISIBLE
        binding.start.text = data.contract.start.dayWithYearText()
        if (data.contract.rent_type == null) {
            binding.rentalTypeContainer.visibility = GONE
        } else {
            binding.rentalTypeContainer.visibility = VISIBLE
            binding.rentalType.text = data.contract.rent_type
        }
        if (data.contract.deposit == null) {
            binding.depositContainer.visibility = GONE
        } else {
            binding.depositContainer.visibility = VISIBLE
            binding.deposit.text = getString(R.string.ruble_sum_value, data.contract.deposit)
        }
        if (data.contract.additional_transactions == null) {
            binding.addTransactionsContainer.visibility = GONE
        } else {
            binding.addTransactionsContainer.visibility = VISIBLE
            binding.addTransactions.text = getString(R.string.ruble_sum_value, data.contract.additional_transactions)
        }
        if (data.contract.park_income == null) {
            binding.parkIncomeContainer.visibility = GONE
        } else {
            binding.parkIncomeContainer.visibility = VISIBLE
            binding.parkIncome.text = getString(R.string.ruble_sum_value, data.contract.park_income)
        }
        if (data.contract.owner_income == null) {
            binding.ownerIncomeContainer.visibility = GONE
        } else {
            binding.ownerIncomeContainer.visibility = VISIBLE
            binding.ownerIncome.text = getString(R.string.ruble_sum_value, data.contract.owner_income)
        }
        if (data.contract.end == null) {
            binding.endContainer.visibility = GONE
        } else {
            binding.endContainer.visibility = VISIBLE
            binding.end.text = data.contract.end.dayWithYearText()
        }
        binding.payedFromContainer.visibility = VISIBLE
        // payed_from is always shown, while a null payed_till hides its row.
        binding.payedFrom.text = data.contract.payed_from.dateTimeFull()
        if (data.contract.payed_till == null) {
            binding.payedToContainer.visibility = GONE
        } else {
            binding.payedToContainer.visibility = VISIBLE
            binding.payedTo.text = data.contract.payed_till.dateTimeFull()
        }
        binding.payTypeContainer.visibility = VISIBLE
        binding.periodContainer.visibility = VISIBLE
        binding.payedContainer.visibility = VISIBLE
        binding.payType.text = data.contract.type
        binding.period.text = data.contract.period
        binding.payed.text = getString(R.string.ruble_sum_value, data.contract.total_payed)
        binding.transactionsListButton.visibility = if (data.transactions.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
        if (data.contract.debt != null && data.contract.debt.toDouble() != 0.0) {
            binding.debt.visibility = VISIBLE
            binding.debt.text = getString(R.string.f_rental_agreement_detail_debt, data.contract.debt)
        } else {
            binding.debt.visibility = GONE
        }
        if (data.contract.penalty_amount != null && data.contract.penalty_amount.toDouble() != 0.0) {
            binding.penaltyAmountContainer.visibility = VISIBLE
            binding.penaltyTextContainer.visibility = VISIBLE
            binding.penaltyAmount.text = getString(R.string.ruble_sum_value, data.contract.penalty_amount)
            binding.penaltyText.text = data.contract.penalty_text
        } else {
            binding.penaltyAmountContainer.visibility = GONE
            binding.penaltyTextContainer.visibility = GONE
        }
        // The roll section appears if any of three values is present: a nonzero remaining amount,
        // a nonzero starting amount or a roll date. For example, roll_amount 0, roll_amount_start
        // null and a set roll_date still show the divider, the date row and the paid row, while
        // both amount rows stay hidden.
        binding.rollDivider.visibility = if (data.contract.roll_amount != null && data.contract.roll_amount.toDouble() != 0.0 ||
            data.contract.roll_amount_start != null && data.contract.roll_amount_start.toDouble() != 0.0 ||
            data.contract.roll_date != null
        ) {
            VISIBLE
        } else {
            GONE
        }
        if (data.contract.roll_amount_start != null && data.contract.roll_amount_start.toDouble() != 0.0) {
            binding.rollAmountTotalContainer.visibility = VISIBLE
            binding.rollAmountTotal.text = getString(R.string.ruble_sum_value, data.contract.roll_amount_start)
        } else {
            binding.rollAmountTotalContainer.visibility = GONE
        }
        if (data.contract.roll_amount != null && data.contract.roll_amount.toDouble() != 0.0) {
            binding.rollAmountRemainContainer.visibility = VISIBLE
            binding.rollAmountRemain.text = getString(R.string.ruble_sum_value, data.contract.roll_amount)
        } else {
            binding.rollAmountRemainContainer.visibility = GONE
        }
        if (data.contract.roll_date != null) {
            binding.rollAmountDateContainer.visibility = VISIBLE
            binding.rollAmountDate.text = data.contract.roll_date.dayWithYearText()
        } else {
            binding.rollAmountDateContainer.visibility = GONE
        }
        // The paid row follows the divider rather than its own value, and a null payed_amount is
        // printed as 0.0.
        binding.rollAmountPayedContainer.visibility = if (binding.rollDivider.visibility == VISIBLE) VISIBLE else GONE
        binding.rollAmountPayed.text = getString(R.string.ruble_sum_value, data.contract.payed_amount ?: "0.0")
        // The detail document list uses the same null-then-list submission as the acceptance list.
        // Its label and divider are hidden when documents are null or empty.
        if (data.documents?.isNotEmpty() == true) {
            binding.secondDivider.visibility = VISIBLE
            binding.detailDocumentsRecycler.visibility = VISIBLE
            binding.documentsLabel.visibility = VISIBLE
            detailDocumentsAdapter.submitList(null)
            detailDocumentsAdapter.submitList(data.documents.values.toList()) {
                binding.detailDocumentsRecycler.requestLayout()
                binding.detailDocumentsRecycler.invalidate()
            }
        } else {
            binding.secondDivider.visibility = GONE
            binding.detailDocumentsRecycler.visibility = GONE
            binding.documentsLabel.visibility = GONE
        }
    }

    /**
     * Handles the chat creation result. On success the stored result is cleared before navigating,
     * so returning to this screen does not navigate again. The chat opens with the returned id and
     * the title saved in newChatTitle.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(requireContext(), MainActivity::class.java)
                    )
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        viewModel.resetCreateChat()
                        val chatArgs = ChatArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            chatId = it.data,
                            title = viewModel.newChatTitle
                        )
                        findNavController().navigate(
                            RentalAgreementDetailFragmentDirections.toChatFragment(chatArgs)
                        )
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    /**
     * isLoading drives the refresh spinner for all requests, and the observers above call
     * stopLoading on each non-401 response. Null values leave the spinner as it is.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

}
