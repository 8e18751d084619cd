package ru.bratanor.respect.domain.ui.request_payout

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.Job
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.databinding.LayoutRequestPayoutSuccessBonusBinding
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.utils.getScreenInsets

class RequestPayoutFragment : Fragment() {
    private lateinit var binding: FragmentRequestPayoutBinding
    private lateinit var successPayoutBonusBinding: LayoutRequestPayoutSuccessBonusBinding
    private lateinit var viewModel: RequestPayoutViewModel
    private lateinit var args: RequestPayoutArgs

    /**
     * Bound to the main looper, so the commission runnable runs on the UI thread.
     */
    private val getCommissionHandler = Handler(Looper.getMainLooper())

    // Requests the commission for whichever amount field is currently being edited
    private val getCommissionRunnable = Runnable {
        // If the amount type is neither value, no commission is requested.
        if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
            getPayoutCommissionAmountWithCommission()
        } else if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT) {
            getPayoutCommissionAmount()
        }
    }

    private var bannerChangerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments() throws if the fragment has no arguments. args must be set before the
        // factory below reads it.
        args = RequestPayoutFragmentArgs.fromBundle(requireArguments()).requestPayoutArgs
        val preferencesHandler =
            (activity as AppCompatActivity)
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val api = ApiService.retrofitApi
        val apiTest = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        val db = getDatabase(application)

        val repository = UserRepository.getRepository(api, apiTest, db, preferencesHandler)
        repository.resetRequestPayoutFragment()

        val viewModelFactory = RequestPayoutViewModelFactory(repository, args)
        // The view model is scoped to this fragment, so the factory only builds it on first
        // creation and it survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[RequestPayoutViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRequestPayoutBinding.inflate(inflater, container, false)
        // This runs on every view recreation and comes before the settings are requested again.
        viewModel.resetRequestPayoutFragment()
        viewModel.getPayoutSettings(args.parkId, args.userId)

        // From API 35 the window draws behind the system bars, so the toolbar and list are offset
        // by the screen insets here. Without a context both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= 35) {
            val screenInsets =
                if (context != null) getScreenInsets(requireContext(), activity) else null

            binding.toolbarContainer.run {
                layoutParams =
                    (layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            topMargin =
                                if (screenInsets != null) screenInsets.top else 0
                        }
            }
            binding.swipeRefreshLayout.run {
                layoutParams =
                    (layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            bottomMargin =
                                if (screenInsets != null) screenInsets.bottom else 0
                        }
            }
        }

        // Padding covers the keyboard too, so the content lifts above it when the keyboard opens.
        // Returning CONSUMED stops these insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.requestPayoutContainer) { view, insets ->
            val viewInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )

            binding.requestPayoutContainer.updatePadding(bottom = viewInsets.bottom)

            WindowInsetsCompat.CONSUMED
        }

        AppMetrica.reportEvent(getString(R.string.metrica_screen_request_payout))

        // Runs after the binding is inflated, because the setup and observers read its views.
        setupUI()
        amountTextChange()
        amountWithCommissionTextChange()
        observePayoutSettingsChange()
        observePayoutCommissionChange()
        observeChangePayoutRequisitesChange()
        observeRequestPayoutChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        observeParkDetailChange()

        return binding.root
    }

    companion object {
        const val GET_COMMISSION_AFTER_INPUT_INTERVAL: Long = 1000L
        private const val BANNER_CHANGE_INTERVAL: Long = 7000L
        private const val APP_FEEDBACK_CHAT_UNIQUE_ID: String = "app_rating_id"
    }
}
