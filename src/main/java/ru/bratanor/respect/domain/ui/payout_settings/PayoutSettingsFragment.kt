package ru.bratanor.respect.domain.ui.payout_settings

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.Job
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * Screen for a park's payout settings. Each request result arrives through its own LiveData, and
 * this fragment reacts to it and then clears it through the view model.
 */
class PayoutSettingsFragment : Fragment() {

    private lateinit var viewModel: PayoutSettingsViewModel
    private lateinit var binding: FragmentPayoutSettingsBinding
    private lateinit var args: PayoutSettingsArgs

    private var originalPeriodId = ""
    private var originalMethodId = ""
    private var bannerChangerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments() throws if the fragment was opened without arguments, so navigation
        // must always supply payoutSettingsArgs.
        args = PayoutSettingsFragmentArgs.fromBundle(requireArguments()).payoutSettingsArgs

        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )

        val repository = UserRepository.getRepository(
            ApiService.getRetrofitApi(),
            ApiService.getRetrofitApiTest(),
            getDatabase((activity as AppCompatActivity).application),
            preferences
        )

        val factory = PayoutSettingsViewModelFactory(repository, args)
        // The view model is scoped to the fragment, not its view, so its state survives view
        // recreation.
        viewModel = ViewModelProvider(this, factory)[PayoutSettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayoutSettingsBinding.inflate(inflater, container, false)

        // Edge-to-edge: shift the toolbar and content away from the system bars
        if (Build.VERSION.SDK_INT >= 35) {
            // If the fragment has no context yet, insets stay null and both margins fall back to
            // 0.
            val insets = context?.let { getScreenInsets(it, activity) }

            val params = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = params

            val params1 = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            params1.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = params1
        }

        // This runs on every view creation, so the settings are reloaded when returning from the
        // back stack.
        viewModel.getPayoutSettings(args.parkId, args.userId)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_payout_settings))

        setListeners()
        observePayoutSettingsChange()
        observeChangePayoutRequisitesChange()
        observeLoadingChange()
        observeSavePayoutSettingsChange()
        observeCreateChatChange()
        observeDeleteRequisitesChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun observeDeleteRequisitesChange() {
        // LiveData re-delivers its last value to a new view's observer. Results are therefore
        // reset after handling, and the null check skips the cleared value.
        viewModel.deletePayoutRequisites.observe(viewLifecycleOwner) {
            it ?: return@observe

            // The flag is cleared before branching, so it is also cleared on the 401 path, which
            // never resets the result.
            viewModel.loadings.deleteRequisites = false

            if (it.code == 401) {
                // This must be the same "preferences" file the repository was built with, so that
                // killAuth clears the stored session.
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences", Context.MODE_PRIVATE
                )
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                    .show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else if (!it.success) {
                requireContext().showOkDialog(message = it.message)
                viewModel.resetDeletePayoutRequisites()
            } else {
                // The default card is updated locally before reloading, so the screen doesn't wait
                // for the refreshed settings.
                updateUIDefaultCard()
                viewModel.getPayoutSettings(args.parkId, args.userId)
                viewModel.resetDeletePayoutRequisites()
            }
        }
    }

    private fun observeSavePayoutSettingsChange() {
        viewModel.savePayoutSettings.observe(viewLifecycleOwner) {
            it ?: return@observe

            viewModel.loadings.save = false

            if (it.code == 401) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences", Context.MODE_PRIVATE
                )
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                    .show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                // Loading stops on both success and failure. A failed save shows no dialog here.
                viewModel.stopLoading()
                if (it.success) {
                    viewModel.getPayoutSettings(args.parkId, args.userId)
                    // This check runs only after a successful save, never on failure.
                    checkShowFlocktoryDialog()
                }
                viewModel.resetSavePayoutSettings()
            }
        }
    }

    private fun observeChangePayoutRequisitesChange() {
        viewModel.changePayoutRequisites.observe(viewLifecycleOwner) {
            it ?: return@observe

            viewModel.loadings.changeRequisites = false

            if (it.code == 401) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences", Context.MODE_PRIVATE
                )
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                    .show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else if (!it.success) {
                requireContext().showOkDialog(message = it.message)
                viewModel.resetChangePayoutRequisites()
            } else {
                viewModel.getPayoutSettings(args.parkId, args.userId)
                viewModel.resetChangePayoutRequisites()
            }
        }
    }

    companion object {
        const val SETTING_PERIOD = "period"
        const val SETTING_METHOD = "method"
        const val METHOD_CARD = "card"
        const val METHOD_QIWI = "qiwi"
        const val METHOD_BANK = "bank"
        const val METHOD_SBP = "sbp"
        private const val BANNER_CHANGE_INTERVAL = 7_000L
    }
}
