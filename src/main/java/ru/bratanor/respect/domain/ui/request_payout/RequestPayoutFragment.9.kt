package ru.bratanor.respect.domain.ui.request_payout

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class RequestPayoutFragment : Fragment() {

    private lateinit var binding: FragmentRequestPayoutBinding

    private lateinit var viewModel: RequestPayoutViewModel

    private lateinit var args: RequestPayoutArgs

    private fun updateUIDefaultCard() {
        // The font is loaded once and shared by the three labels below.
        val robotoBold = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        binding.apply {
            savedRequisitesContainer.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.f_payout_settings_saved_requisites_bg
            )
            savedRequisitesTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_title
                )
            )
            requisitesNameLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_title
                )
            )
            // Default cards use bold labels and branded cards use light labels. Both functions set
            // the typeface of all three labels, so either call fully overrides the other's fonts.
            requisitesNameLabel.typeface = robotoBold
            requisitesName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_text
                )
            )
            cardNumberLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_title
                )
            )
            cardNumberLabel.typeface = robotoBold
            cardNumber.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_text
                )
            )
            cardBankNameLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_title
                )
            )
            cardBankNameLabel.typeface = robotoBold
            cardBankName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_text
                )
            )
            changeRequisitesContainer.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.f_payout_settings_change_requisites_bg
            )
            savedRequisiteImage.setImageResource(R.drawable.ic_saved_requisites_wallet)
            // The tint is applied to the drawable currently in the view, so the image resource
            // must be set just above.
            DrawableCompat.setTint(
                DrawableCompat.wrap(savedRequisiteImage.drawable),
                ContextCompat.getColor(requireContext(), R.color.f_payout_settings_saved_requisites_icon)
            )
            DrawableCompat.setTint(
                DrawableCompat.wrap(changeRequisitesIcon.drawable),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_change_requisites
                )
            )
            changeRequisitesTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_change_requisites
                )
            )
        }
    }

    /**
     * This sets fewer views than the default variant. The saved-requisites background, the wallet
     * image and the change icon tint keep whatever they had before.
     */
    private fun updateUIBrandedCard(screenTheme: String?) {
        val robotoLight = ResourcesCompat.getFont(requireContext(), R.font.roboto_light)
        // Only the exact value "white" selects the white palette; null or any other theme falls
        // back to the black one.
        val primaryTextColor = if (screenTheme == "white")
            R.color.f_payout_settings_saved_requisites_title_branded_white
        else
            R.color.f_payout_settings_saved_requisites_title_branded_black
        val secondaryTextColor = if (screenTheme == "white")
            R.color.f_payout_settings_saved_requisites_text_branded_white
        else
            R.color.f_payout_settings_saved_requisites_text_branded_black
        binding.apply {
            savedRequisitesTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    primaryTextColor
                )
            )
            requisitesNameLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    primaryTextColor
                )
            )
            requisitesNameLabel.typeface = robotoLight
            requisitesName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    secondaryTextColor
                )
            )
            cardNumberLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    primaryTextColor
                )
            )
            cardNumberLabel.typeface = robotoLight
            cardNumber.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    secondaryTextColor
                )
            )
            cardBankNameLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    primaryTextColor
                )
            )
            cardBankNameLabel.typeface = robotoLight
            cardBankName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    secondaryTextColor
                )
            )
            val changeRequisitesBgColor = if (screenTheme == "white")
                R.color.f_payout_settings_change_requisites_branded_white_bg
            else
                R.color.f_payout_settings_change_requisites_branded_black_bg
            // getDrawable is nullable, so the tint uses a safe call and the background may end up
            // null.
            val cardBackground = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.f_payout_settings_change_requisites_branded_bg
            )
            cardBackground?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    changeRequisitesBgColor
                )
            )
            changeRequisitesContainer.background = cardBackground
        }
    }

    private fun observeChangePayoutRequisitesChange() {
        viewModel.changePayoutRequisites.observe(viewLifecycleOwner) { body ->
            if (body != null) {
                // Unauthorized: drop the stored session and restart from MainActivity
                if (body.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            Context.MODE_PRIVATE
                        )
                    // The toast and the AppMetrica event both use the same string resource, so the
                    // event name follows the toast text.
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    // The session is dropped before MainActivity starts, so the new activity
                    // starts without it. This branch does not reset the result because the hosting
                    // activity is finished.
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else if (!body.success) {
                    requireContext().showOkDialog(
                        message = body.message,
                        onOkClick = {},
                        onDismiss = {}
                    )
                    // Reset here too, so the same error dialog is not shown again after a view
                    // recreation.
                    viewModel.resetChangePayoutRequisites()
                } else {
                    // On success, reload the settings so the screen shows the requisites just
                    // saved.
                    viewModel.getPayoutSettings(args.parkId, args.userId)
                    // Clearing the result after handling keeps the observer from acting on it
                    // again when LiveData re-delivers the latest value to a new view, which would
                    // repeat the reload.
                    viewModel.resetChangePayoutRequisites()
                }
            }
        }
    }

}
