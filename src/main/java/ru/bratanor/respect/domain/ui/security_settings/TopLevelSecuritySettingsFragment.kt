/*
 * Shows the top-level security settings screen: onCreate reads SecuritySettingsArgs from the
 * fragment's arguments, and the click handlers set up in onCreateView use them to navigate to the
 * app or the park security settings screen. onCreateView also reports a screen event to
 * AppMetrica, fits the toolbar, swipe layout and scroll container around window insets, and turns
 * off swipe refresh. onCreate runs before onCreateView, so the lateinit args field is set before
 * any listener can fire.
 */
package ru.bratanor.respect.domain.ui.security_settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import io.appmetrica.analytics.AppMetrica

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentTopLevelSecuritySettingsBinding
import ru.bratanor.respect.domain.models.SecuritySettingsArgs
import ru.bratanor.respect.domain.ui.security_settings.app_security_settings.AppSecuritySettingsArgs
import ru.bratanor.respect.utils.getScreenInsets

class TopLevelSecuritySettingsFragment : Fragment() {

    private lateinit var binding: FragmentTopLevelSecuritySettingsBinding

    private lateinit var args: SecuritySettingsArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle; the
        // unpacked value is kept for the navigation listeners below.
        args = SecuritySettingsFragmentArgs.fromBundle(requireArguments()).securitySettingsArgs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTopLevelSecuritySettingsBinding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_security_settings))

        // On API level 35 and up, the toolbar gets the top inset as a top margin and the swipe
        // layout gets the bottom inset as a bottom margin; if context is null, screenInsets is
        // null and both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, this.activity) }
            // The layout params are changed and then assigned back so that the view takes up the
            // new margins.
            val layoutParams1 = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams1.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = layoutParams1
            val layoutParams2 = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = layoutParams2
        }
        // Only the bottom padding of the scroll container changes, set to the combined bottom
        // inset of system bars, display cutout and keyboard, while the other three sides keep
        // their padding; returning CONSUMED keeps these insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { view, windowInsets->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            binding.scrollContainer.setPadding(
                binding.scrollContainer.paddingLeft,
                binding.scrollContainer.paddingTop,
                binding.scrollContainer.paddingRight,
                insets.bottom
            )

            WindowInsetsCompat.CONSUMED
        }
        // The swipe layout stays in the layout, but pull-to-refresh is switched off and any
        // refresh indicator is cleared.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.appSecuritySettingsButton.setOnClickListener {
            // The app settings screen receives only the park and user ids, so a narrower argument
            // object is built from args.
            val appSecuritySettingsArgs = AppSecuritySettingsArgs(args.parkId, args.userId)
            findNavController().navigate(
                TopLevelSecuritySettingsFragmentDirections.toAppSecuritySettingsFragment(
                    appSecuritySettingsArgs
                )
            )
        }

        // The park settings screen receives the same args this screen was opened with.
        binding.parkSecuritySettingsButton.setOnClickListener {
            findNavController().navigate(
                TopLevelSecuritySettingsFragmentDirections.toSecuritySettingsFragment(
                    args
                )
            )
        }

        return binding.root
    }
}
