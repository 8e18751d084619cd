package ru.bratanor.respect.domain.ui.payout_settings

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.SavedBankRequisiteDomain
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding

class PayoutSettingsFragment : Fragment() {

    private lateinit var viewModel: PayoutSettingsViewModel
    private lateinit var binding: FragmentPayoutSettingsBinding

    private fun savedBankAccountsVisible() {
        val method = viewModel.selectedMethod
        // Runs only for the "bank" method. A null method also returns here and leaves the screen
        // as it is.
        if (method?.type != "bank") return

        // Every field is hidden first because the optional rows below are only ever made visible.
        // Without this, rows from an earlier selection would stay on screen.
        hideAllActiveRequisites()
        binding.savedRequisitesContainer.visibility = View.VISIBLE

        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_bank_title)
        binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_bank_title)

        updateUIDefaultCard()

        val data = (viewModel.payoutSettings.value)?.data

        // Each item is cast to Bank, so this list must hold only Bank entries. The first item
        // whose isSelected is true wins. A null isSelected counts as not selected.
        val savedBankItem = data?.settings?.saved_requisites?.bankItemsToDomainModels()
            ?.filter { bank -> (bank as SavedRequisitesTypesDomain.Bank).bankAccount.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Bank }
            ?.firstOrNull()
        // если нет выбранных аккаунтов - предлагаем добавить новый
        if (savedBankItem == null) {
            binding.noItemsText.visibility = View.VISIBLE
            binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_add_requisite)
            // With nothing selected, the view model still gets a Bank entry, with every field
            // null, instead of keeping whatever was selected before.
            viewModel.setSelectedRequisites(
                SavedRequisitesTypesDomain.Bank(
                    SavedBankRequisiteDomain(
                        id = null,
                        requisiteTitle = null,
                        bic = null,
                        bicBankName = null,
                        accountNumber = null,
                        receiver = null,
                        receiverInn = null,
                        isSelected = null
                    )
                )
            )
            return
        }

        binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)

        // The title, bank name, receiver and INN rows appear only when their value is non-empty.
        if (savedBankItem.bankAccount.requisiteTitle.isNullOrEmpty().not()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = savedBankItem.bankAccount.requisiteTitle
        }

        // The BIC and account rows are always shown for a selected account, even when their values
        // are null.
        binding.bicLabel.visibility = View.VISIBLE
        binding.bic.visibility = View.VISIBLE

        binding.accountLabel.visibility = View.VISIBLE
        binding.account.visibility = View.VISIBLE

        // The found account becomes the view model's selection before its fields are written to
        // the views.
        viewModel.setSelectedRequisites(savedBankItem)

        binding.bic.text = savedBankItem.bankAccount.bic
        binding.account.text = savedBankItem.bankAccount.accountNumber

        if (savedBankItem.bankAccount.bicBankName.isNullOrEmpty().not()) {
            binding.bicBankNameLabel.visibility = View.VISIBLE
            binding.bicBankName.visibility = View.VISIBLE
            binding.bicBankName.text = savedBankItem.bankAccount.bicBankName
        }

        if (savedBankItem.bankAccount.receiver.isNullOrEmpty().not()) {
            binding.receiverLabel.visibility = View.VISIBLE
            binding.receiver.visibility = View.VISIBLE
            binding.receiver.text = savedBankItem.bankAccount.receiver
        }

        if (savedBankItem.bankAccount.receiverInn.isNullOrEmpty().not()) {
            binding.receiverInnLabel.visibility = View.VISIBLE
            binding.receiverInn.visibility = View.VISIBLE
            binding.receiverInn.text = savedBankItem.bankAccount.receiverInn
        }

    }

    /**
     * Sets the saved-requisites card back to its default colours, background, bold label font and
     * wallet icon. It runs on every bank display, before any data is filled in.
     */
    private fun updateUIDefaultCard() {
        // One font instance is shared by all three bold labels.
        val font = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)

        binding.savedRequisitesContainer.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.f_payout_settings_saved_requisites_bg
        )

        binding.savedRequisitesTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_title
            )
        )

        binding.requisitesNameLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_title
            )
        )
        binding.requisitesNameLabel.typeface = font

        binding.requisitesName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_text
            )
        )

        binding.cardNumberLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_title
            )
        )
        binding.cardNumberLabel.typeface = font

        binding.cardNumber.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_text
            )
        )

        binding.cardBankNameLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_title
            )
        )
        binding.cardBankNameLabel.typeface = font

        binding.cardBankName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_text
            )
        )

        binding.changeRequisitesContainer.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.f_payout_settings_change_requisites_bg
        )

        binding.savedRequisiteImage.setImageResource(R.drawable.ic_saved_requisites_wallet)

        // This must follow setImageResource so the tint goes onto the wallet icon, not the image
        // shown before it.
        val wrapDrawable = DrawableCompat.wrap(binding.savedRequisiteImage.drawable)
        DrawableCompat.setTint(
            wrapDrawable,
            ContextCompat.getColor(requireContext(), R.color.f_payout_settings_saved_requisites_icon)
        )

        val wrapChangeDrawable = DrawableCompat.wrap(binding.changeRequisitesIcon.drawable)
        DrawableCompat.setTint(
            wrapChangeDrawable,
            ContextCompat.getColor(requireContext(), R.color.f_payout_settings_change_requisites)
        )
        binding.changeRequisitesTitle.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.f_payout_settings_change_requisites)
        )
    }

}
