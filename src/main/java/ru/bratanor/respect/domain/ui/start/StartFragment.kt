/*
 * Sets up the start screen. When the view is created it colors the status bar from resources,
 * sizes the logo to a share of the screen width and shows the version label. It also keeps a
 * persistent random device id in SharedPreferences and reports it to AppMetrica with a user
 * profile, then clears old rating keys and the external cache. After that it waits on the view
 * model's timer. When timerFinished emits a non-null value, the stored access code picks the
 * route: a non-empty code goes to the access-code screen with this fragment's notification
 * arguments, otherwise to auth, and then resetTimerFinish is called.
 */
package ru.bratanor.respect.domain.ui.start

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentStartBinding
import ru.bratanor.respect.domain.ui.auth.AuthArgs
import ru.bratanor.respect.utils.getImageDimensions
import ru.bratanor.respect.utils.screenWidthInPx

class StartFragment : Fragment() {

    private lateinit var viewModel: StartViewModel
    private lateinit var binding: FragmentStartBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentStartBinding.inflate(inflater, container, false)
        // Изменение цвета
        (activity as AppCompatActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.f_start_status_bar_bg)

        //Установка цвета иконок в статус
        val isLightStatusBar = getString(R.string.f_start_status_bar) == "black"
        // A string resource equal to "black" turns on the light status bar appearance, which draws
        // dark icons.
        WindowInsetsControllerCompat((activity as AppCompatActivity).window,
            (activity as AppCompatActivity).window.decorView
        ).isAppearanceLightStatusBars = isLightStatusBar

        // This must run after inflation because it writes the layout params of binding.logoImage.
        setLogoImageSize()

        viewModel = ViewModelProvider(this)[StartViewModel::class.java]

        binding.appVersionName.text = getString(R.string.app_version, "2.2.93")

        viewModel = ViewModelProvider(this)[StartViewModel::class.java]

        //Создание идентификаторов для AppMetrica
        val sp = activity?.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The id is created once and reused on later launches; if there is no activity, sp is
        // null, so a fresh UUID is made each time and never saved.
        val isDeviceIdExisted = sp?.contains("device_id")
        var deviceId: String
        if (isDeviceIdExisted == true) {
            // A stored null value falls back to an empty string.
            deviceId = sp?.getString("device_id", "") ?: ""
        } else {
            deviceId = UUID.randomUUID().toString()
            sp?.edit()?.putString("device_id", deviceId)?.apply()
        }
        val userProfile = UserProfile.newBuilder().apply(Attribute.customString("appId").withValue("sampleclient")).build()
        // The profile id is set before the profile is reported, so the custom "appId" attribute is
        // tied to this device id.
        AppMetrica.setUserProfileID(deviceId)
        AppMetrica.reportUserProfile(userProfile)

        sp?.getString("api", "api")
        // The rating-related keys are wiped on every start.
        sp?.let { removePrevRatingKeys(it) }
        cleanCache()
        val accessCode = sp?.getString("access_code", "")

        // The access code is read once here and captured by the observer, so a preference changed
        // later is not seen by this navigation.
        observeTimer(accessCode)

        return binding.root
    }

    private fun removePrevRatingKeys(sp: SharedPreferences) {
        sp.edit()
            .remove("requested_payout_count")
            .remove("is_shown_last_time_rating_dialog")
            .remove("is_rated")
            .remove("delayed_rating_count")
            .remove("last_time_delayed")
            .apply()
    }

    /**
     * Deletes the direct children of the external cache directory on the Default dispatcher;
     * File.delete does not remove a non-empty subdirectory, so nested contents stay.
     */
    private fun cleanCache() {
        CoroutineScope(Dispatchers.Default).launch {
            // The activity is looked up inside the coroutine; if the fragment is detached by then,
            // dir is null and nothing is deleted.
            val dir = (activity as? AppCompatActivity)?.externalCacheDir
            if (dir?.isDirectory == true) {
                dir.list()?.forEach { child ->
                    File(dir, child).delete()
                }
            }
        }
    }

    private fun navigateToInputPhoneNumber() {

        val action = StartFragmentDirections.toAuthFragment(AuthArgs())
        findNavController().navigate(action)
    }

    /**
     * Both notification values are forwarded from this fragment's own arguments; requireArguments
     * throws if none were set.
     */
    private fun navigateToInputAccessFragment(accessCode: String) {
        val navController = findNavController()
        val action =
            StartFragmentDirections.toAccessCodeFragment(
                accessCode,
                StartFragmentArgs.fromBundle(requireArguments()).isNotification,
                StartFragmentArgs.fromBundle(requireArguments()).notificationBundle
            )
        navController.navigate(action)
    }

    private fun observeTimer(accessCode: String?) {
        // The observer is bound to the view lifecycle and stops when the view is destroyed.
        viewModel.timerFinished.observe(viewLifecycleOwner) { timerFinished ->
            if (timerFinished != null) {
                // A null or empty access code sends the user to auth with default AuthArgs.
                if (!accessCode.isNullOrEmpty()) {
                    navigateToInputAccessFragment(accessCode)
                } else {
                    navigateToInputPhoneNumber()
                }
                viewModel.resetTimerFinish()
            }
        }
    }

    private fun setLogoImageSize() {
        // The resource must parse as an Int or toInt throws. Example: 40 on a 1080 px wide screen
        // gives 1080*40/100 = 432 px in integer math.
        val logoImageWidthRatio =
            getString(R.string.logo_width_percentage_start).toInt()
        val newImageWidth = getContext()?.let {
            screenWidthInPx(it) * logoImageWidthRatio / 100
        }
        val logoDimensions =
            getContext()?.let { getImageDimensions(it, R.mipmap.logo) }
        val logoWidth = logoDimensions?.width
        val logoHeight = logoDimensions?.height
        // Example: a 500x250 logo gives an aspect of 2.0, so a 432 px width becomes a 216 px
        // height. The value 0.0 marks missing dimensions and skips resizing.
        val aspectRation =
            if ((logoWidth != null) && (logoHeight != null)) logoWidth.toDouble() / logoHeight.toDouble() else 0.toDouble()

        if (newImageWidth != null &&
            aspectRation != 0.0
        ) {
            // The cast assumes the logo's parent is a ConstraintLayout.
            val params = binding.logoImage.layoutParams as ConstraintLayout.LayoutParams
            params.width = newImageWidth
            params.height =
                ((newImageWidth / aspectRation).toInt())
            binding.logoImage.layoutParams = params
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }
}
