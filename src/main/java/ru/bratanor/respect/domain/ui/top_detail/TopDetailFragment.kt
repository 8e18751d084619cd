/*
 * Shows one top's ranked list and lets the user start a chat from it, driven by navigation
 * arguments. onCreate builds a repository from shared preferences, both API services and the app
 * database, and passes it with the arguments to a view-model factory. onCreateView inflates the
 * layout, applies screen insets on newer Android, wires listeners, attaches four LiveData
 * observers and asks for the data. In both the top-detail and chat-creation observers, a response
 * with code 401 hands preferences to killAuth, finishes the activity and starts MainActivity.
 * Other failures show a dialog and then call the matching reset method on the view-model.
 */
package ru.bratanor.respect.domain.ui.top_detail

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
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import java.util.Comparator
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentTopDetailBinding
import ru.bratanor.respect.domain.adapters.TopDetailAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.TopDetailArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class TopDetailFragment : Fragment() {

    private lateinit var binding: FragmentTopDetailBinding
    private lateinit var viewModel: TopDetailViewModel
    private lateinit var adapter: TopDetailAdapter
    /**
     * Set in onCreate and read by setupUI and the observers, so onCreate must run before any view
     * code uses it.
     */
    private lateinit var args: TopDetailArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was started without an argument bundle.
        args = TopDetailFragmentArgs.fromBundle(requireArguments()).topDetailArgs
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        val db = application.getDatabase()
        // Uses the same "preferences" file that the 401 handlers later pass to killAuth.
        val repo = UserRepository.getRepository(
            retrofitApi, retrofitApiTest, db, preferences
        )
        val viewModelFactory = TopsDetailViewModelFactory(
            repo, args
        )
        // Scoped to this fragment, so the view-model outlives view recreation. The factory is only
        // used when no instance exists yet.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[TopDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopDetailBinding.inflate(inflater, container, false)
        // Runs on every view creation, before any observer is attached.
        viewModel.resetTopsList()
        AppMetrica.reportEvent(getString(R.string.metrica_screen_top_detail))
        // Only on API 35 and above are the toolbar and list moved clear of the system bars. If
        // there is no context, insets is null and both margins become 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let { getScreenInsets(it, activity) }

            val topLayoutParams =
                binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            topLayoutParams.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = topLayoutParams

            val bottomLayoutParams =
                binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            bottomLayoutParams.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = bottomLayoutParams
        }
        // setupUI already requests the data. The observers attached right after still get the
        // latest value once the view lifecycle is started.
        setupUI()
        observeTopDetailChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        return binding.root
    }

    private fun setupUI() {
        binding.toolbarTitle.text = args.title
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // The menu does nothing until chat titles have loaded. The dialog callback receives
            // the chosen title.
            viewModel.parkChatTitles.value?.data?.let {
                createChatDialog(
                    requireContext(),
                    layoutInflater,
                    viewModel.parkChatTitles.value?.data!!
                ) {
                    viewModel.createChat(args.parkId, args.userId, it)
                    // Kept so observeCreateChatChange can pass it as the chat title when
                    // navigating.
                    viewModel.newChatTitle = it
                }
            }
        }
        binding.topRecycler.setHasFixedSize(true)
        binding.topRecycler.layoutManager = LinearLayoutManager(context)
        adapter = TopDetailAdapter()
        binding.topRecycler.adapter = adapter
        // Pull-to-refresh repeats the same request. The spinner is driven only by the isLoading
        // observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getTopDetail(args.parkId, args.userId, args.topId)
        }
        viewModel.getTopDetail(args.parkId, args.userId, args.topId)
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                // isInvisible keeps the menu's layout space. The menu is hidden whenever success
                // is false, including after a non-null but failed response.
                binding.createChatMenu.isInvisible = viewModel.parkChatTitles.value?.success != true
            }
        }
    }

    private fun observeTopDetailChange() {
        viewModel.topDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                // The session is rejected: the user is told, the event is reported, and the app
                // restarts from MainActivity.
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                        .show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    // Runs for every non-401 response, success or not.
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // Sort by numeric place; unparsable places go last
                        val toTopList = it.data.top.sortedWith(Comparator { t1, t2 ->
                            val n1 = try {
                                // A place that does not parse as an integer sorts as
                                // Int.MAX_VALUE. For example, places "3", "1", "x" become 1, 3, x.
                                t1.place.toInt()
                            } catch (e: Exception) {
                                Int.MAX_VALUE
                            }
                            val n2 = try {
                                t2.place.toInt()
                            } catch (e: Exception) {
                                Int.MAX_VALUE
                            }
                            // Explicit comparison is needed because subtracting with Int.MAX_VALUE
                            // values could overflow. Two unparsable places compare equal, and
                            // sortedWith keeps their original order.
                            if (n1 > n2) {
                                1
                            } else {
                                if (n1 < n2) {
                                    -1
                                } else {
                                    0
                                }
                            }
                        })
                        // The sorted copy is submitted; the list in the response itself is left
                        // unsorted.
                        adapter.submitList(toTopList)
                    } else {
                        // The dialog is not cancelable, so the only way out is OK, which leaves
                        // this screen.
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okClickListener = {
                                findNavController().popBackStack()
                            },
                            onCancelDialog = {},
                            cancelable = false
                        )
                        // Reset runs right after the dialog is shown, not when it is dismissed.
                        viewModel.resetTopDetail()
                    }
                }
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                        .show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // Reset runs before navigating. Here it.data is used as the chat id.
                        viewModel.resetCreateChat()
                        findNavController().navigate(
                            TopDetailFragmentDirections.toChatFragment(
                                ChatArgs(
                                    parkId = args.parkId,
                                    userId = args.userId,
                                    chatId = it.data,
                                    title = viewModel.newChatTitle
                                )
                            )
                        )
                    } else {
                        // Unlike the top-detail failure, this dialog can be dismissed and the user
                        // stays on this screen.
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // A null value leaves the refresh indicator unchanged.
            it?.let { binding.swipeRefreshLayout.isRefreshing = it }
        }
    }
}
