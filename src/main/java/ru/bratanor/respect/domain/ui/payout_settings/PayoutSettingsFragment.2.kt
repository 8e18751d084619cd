package ru.bratanor.respect.domain.ui.payout_settings

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class PayoutSettingsFragment : Fragment() {
    private lateinit var viewModel: PayoutSettingsViewModel
    private lateinit var args: PayoutSettingsArgs

    /**
     * Handles the create-chat response. A null value means nothing is pending, and is skipped.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            // Unauthorized: drop the session and restart from the main screen
            if (response.code == 401) {
                val sharedPreferences = (activity as AppCompatActivity)
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(
                    requireContext(), getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPreferences)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            // Skipped on 401 because the activity is finished there anyway.
            viewModel.stopLoading()

            // A successful response with null data is treated as a failure and shows the dialog.
            if (response.success && response.data != null) {
                // Cleared before navigating so the stored response is not handled again and does
                // not reopen the chat when the view is recreated and re-observes.
                viewModel.resetCreateChat()
                val chatArgs = ChatArgs(
                    args.parkId,
                    args.userId,
                    response.data,
                    viewModel.newChatTitle,
                )
                val toChatFragment =
                    PayoutSettingsFragmentDirections.toChatFragment(
                        chatArgs
                    )
                findNavController().navigate(toChatFragment)
            } else {
                showOkDialog(
                    context = requireContext(),
                    message = response.message,
                    onConfirm = {},
                    onDismiss = {},
                )
                // Cleared after a failure too, so the dialog is not shown again on re-observe.
                viewModel.resetCreateChat()
            }
        }
    }

    companion object
}
