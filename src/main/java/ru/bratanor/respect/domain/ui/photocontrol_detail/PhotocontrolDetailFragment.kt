/*
 * Shows the detail screen for one photocontrol record and lets the user open a chat from it.
 * onCreate reads the navigation arguments, registers the back handler and builds the view model
 * from a repository. onCreateView binds the views, then subscribes to four LiveData streams from
 * the view model. Pull-to-refresh reloads the detail; the result comes back through
 * photocontrolDetail, which either fills the header and photo list or shows an error. A 401 code
 * from either the detail or the chat request clears the stored auth, closes the activity and
 * starts MainActivity again.
 */
package ru.bratanor.respect.domain.ui.photocontrol_detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiInterface
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.PhotocontrolDetailData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPhotocontrolDetailBinding
import ru.bratanor.respect.domain.adapters.PhotocontrolDetailPhotosListAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PhotocontrolDetailArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.timeWithDayText

class PhotocontrolDetailFragment : Fragment() {

    private lateinit var viewModel: PhotocontrolDetailViewModel
    private lateinit var binding: FragmentPhotocontrolDetailBinding
    /**
     * Set once in onCreate and read by back handling, refresh and chat creation; any access before
     * onCreate would throw because the field is lateinit.
     */
    private lateinit var args: PhotocontrolDetailArgs

    /**
     * Created in setupUI, so it exists only after onCreateView has started; the detail observer
     * submits lists to it.
     */
    private lateinit var adapter: PhotocontrolDetailPhotosListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the back callback is built, because the callback reads args.isNotification
        // when it runs.
        args = PhotocontrolDetailFragmentArgs.fromBundle(requireArguments()).photocontrolDetailArgs

        //BackPressed
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the screen was opened with isNotification set, back navigates forward to
                // the list screen with PhotocontrolsListArgs(parkId, userId, true) instead of
                // popping this screen.
                if (args.isNotification) {
                    findNavController().navigate(
                        PhotocontrolDetailFragmentDirections.toPhotocontrolsListFragment(
                            PhotocontrolsListArgs(args.parkId, args.userId, true)
                        )
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

        // Same "preferences" file that the 401 handlers below pass to killAuth.
        val prefs = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        val retrofitApi: ApiInterface = ApiService.retrofitApi
        val retrofitApiTest: ApiInterface = ApiService.retrofitApiTest
        val database = (activity as AppCompatActivity).application.getDatabase()
        val userRepository: UserRepository =
            UserRepository.getRepository(
                retrofitApi,
                retrofitApiTest,
                database,
                prefs
            )

        val photocontrolDetailViewModelFactory = PhotocontrolDetailViewModelFactory(
             userRepository,
            args
        )
        // Scoped to the fragment, so the factory, and with it args, is used only when the view
        // model is first created; later calls return the existing instance.
        viewModel =
            ViewModelProvider(this, photocontrolDetailViewModelFactory)[PhotocontrolDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotocontrolDetailBinding.inflate(inflater, container, false)

        //Insets
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.getScreenInsets(activity)
            var tmpParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            tmpParams.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = tmpParams
            tmpParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            tmpParams.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = tmpParams
        }

        // Must run before the observers are attached, because observePhotocontrolDetailChange
        // calls adapter.submitList and the adapter is created here.
        setupUI()
        observeLoadingChange()
        observePhotocontrolDetailChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        // Same rule as the back callback: opened with isNotification means navigate to the list,
        // otherwise pop.
        binding.navigateBackMenu.setOnClickListener {
            if (args.isNotification) {
                findNavController().navigate(
                    PhotocontrolDetailFragmentDirections.toPhotocontrolsListFragment(
                        PhotocontrolsListArgs(args.parkId, args.userId, true)
                    )
                )
            } else {
                findNavController().popBackStack()
            }
        }
        binding.createChatMenu.setOnClickListener {
            // Taps are ignored until chat titles have loaded; the guard means the !! below does
            // not throw.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value?.data!!
            ) {
                // The chosen title is sent to createChat and also stored with setNewChatTitle, so
                // observeCreateChatChange can put viewModel.newChatTitle into ChatArgs.
                viewModel.createChat(args.parkId, args.userId, it)
                viewModel.setNewChatTitle(it)
            }
        }
        // Reloads with the same three ids; the response arrives through the photocontrolDetail
        // observer, not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPhotocontrolDetail(
                args.parkId,
                args.userId,
                args.photocontrolId
            )
        }
        binding.photosRecycler.let { list ->
            list.setHasFixedSize(true)
            list.layoutManager = LinearLayoutManager(requireContext())
            adapter = PhotocontrolDetailPhotosListAdapter()
            list.adapter = adapter
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            it?.let {
                // Visible only when the titles response has success == true; INVISIBLE keeps the
                // menu's layout space. A null value leaves visibility unchanged.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        }
    }

    private fun observePhotocontrolDetailChange() {
        viewModel.photocontrolDetail.observe(viewLifecycleOwner) {
            it?.let {

                //Auth kill
                if (it.code == 401) {
                    val prefs =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            Context.MODE_PRIVATE
                        )
                    val toastMessage = getString(R.string.kill_auth_toast)
                    Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(toastMessage)
                    prefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Called for every non-401 result, success or failure.
                    viewModel.stopLoading()
                    // Both checks are needed: a successful response with null data takes the error
                    // branch and shows it.message.
                    if (it.success && it.data != null) {
                        binding.content.visibility = View.VISIBLE
                        binding.errorContainer.visibility = View.GONE
                        updateUI(it.data!!)
                        adapter.submitList(it.data!!.photos)
                    } else {
                        // The same message goes to the dialog and to errorText, so the error stays
                        // on screen after the dialog closes; content is hidden meanwhile.
                        val dialogMessage = it.message
                        showOkDialog(
                            requireContext(),
                            null,
                            dialogMessage,
                            {},
                            {}
                        )
                        binding.content.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = dialogMessage
                        // Runs after the error UI has been set.
                        viewModel.resetPhotocontrolDetail()
                    }
                }
            }
        }
    }

    /**
     * Fills the header fields; car name and car number both come from data.car through the
     * helpers, and the source line formats data.creator into a string resource.
     */
    private fun updateUI(data: PhotocontrolDetailData) {
        binding.user.text = data.user
        binding.carName.text = getCarName(data.car)
        binding.carNumber.text = getCarNumber(data.car)
        binding.datetime.text = timeWithDayText(data.date)
        binding.source.text = getString(R.string.f_photocontrol_detail_source, data.creator)
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                // The refresh spinner follows isLoading directly; a null value is skipped.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            it?.let {
                //Auth kill
                if (it.code == 401) {
                    val prefs =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            Context.MODE_PRIVATE
                        )
                    val toastMessage = getString(R.string.kill_auth_toast)
                    Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(toastMessage)
                    prefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // Reset before navigating away, while the success data is still held in
                        // the local it.
                        viewModel.resetCreateChat()
                        // ChatArgs carries the park and user ids, the data returned by the create
                        // request and the title stored when the dialog was confirmed.
                        findNavController().navigate(
                            PhotocontrolDetailFragmentDirections.toChatFragment(
                                ChatArgs(
                                    args.parkId,
                                    args.userId,
                                    it.data!!,
                                    viewModel.newChatTitle
                                )
                            )
                        )
                    } else {
                        // On failure the message is shown in a dialog and the result is reset; the
                        // screen itself is left unchanged.
                        showOkDialog(
                            requireContext(),
                            null,
                            it.message,
                            {},
                            {}
                        )
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }
}
