/*
 * Shows the list of tops for one park and user and lets the user open a top or start a chat from
 * it. onCreate builds the view model from the navigation arguments and a repository made from the
 * API services, the database and shared preferences. onCreateView then wires the list, the buttons
 * and the LiveData observers. A 401 response from either request clears auth and restarts
 * MainActivity. Other failures show a dialog and reset the result, while a successful chat
 * creation navigates to the chat screen using the title stored on the view model.
 */
package ru.bratanor.respect.domain.ui.tops_list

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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentTopsListBinding
import ru.bratanor.respect.domain.adapters.TopItemListener
import ru.bratanor.respect.domain.adapters.TopsListAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.TopDetailArgs
import ru.bratanor.respect.domain.models.TopsListArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class TopsListFragment : Fragment() {

    private lateinit var binding: FragmentTopsListBinding
    private lateinit var args: TopsListArgs
    private lateinit var viewModel: TopsListViewModel
    private lateinit var topsAdapter: TopsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read here, not in onCreateView, because the view model factory needs them.
        // requireArguments throws if the fragment was started without a bundle.
        args = TopsListFragmentArgs.fromBundle(requireArguments()).topsListArgs
        val sharedPref =
            (this.activity as AppCompatActivity).getSharedPreferences("preferences", AppCompatActivity.MODE_PRIVATE)
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        val repository = UserRepository.getRepository(
            retrofitApi,
            retrofitApiTest,
            getDatabase((activity as AppCompatActivity).application),
            sharedPref
        )
        val factory = TopsListViewModelFactory(repository, args)
        // The provider is scoped to the fragment, so the view model outlives view recreation, and
        // the factory is only used when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[TopsListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTopsListBinding.inflate(inflater, container, false)
        // Reported on every view creation, so returning from the back stack counts as another
        // screen view.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_tops_list))

        // Устанавливаем отступы для тулбара и списка
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.getScreenInsets(activity)
            val paramsTop = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            paramsTop.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = paramsTop

            val paramsBottom = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            paramsBottom.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = paramsBottom
        }

        // setupUI must run before the observers because it assigns topsAdapter, which the tops
        // observer uses, and a LiveData value already held would be delivered as soon as the
        // observer attaches.
        setupUI()
        observeTopsListChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        return binding.root
    }

    private fun setupUI() {
        viewModel.resetTopsList()

        binding.topsListRecycler.setHasFixedSize(true)

        binding.topsListRecycler.layoutManager =
            LinearLayoutManager(context)

        // Each click builds TopDetailArgs from this screen's park and user ids plus the clicked
        // item's top_id and type.
        topsAdapter = TopsListAdapter(TopItemListener {
            val topDetailArgs = TopDetailArgs(
                args.parkId,
                args.userId,
                it.top_id,
                it.type
            )
            findNavController().navigate(TopsListFragmentDirections.toTopDetailFragment(topDetailArgs))
        }, false)

        binding.topsListRecycler.adapter = topsAdapter

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // The dialog needs the loaded title list, so taps do nothing until parkChatTitles has
            // data. This check is what keeps the !! below from throwing.
            if( viewModel.parkChatTitles.value?.data == null) return@setOnClickListener

            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value!!.data!!
            ) { chatTitle ->
                viewModel.createChat(
                    args.parkId,
                    args.userId,
                    chatTitle
                )
                // Kept on the view model so observeCreateChatChange can put the chosen title into
                // ChatArgs when the response arrives.
                viewModel.newChatTitle = chatTitle

            }
        }

        // Pull-to-refresh reloads with the same ids. The spinner is turned off through the
        // isLoading observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getTopsList(args.parkId, args.userId)
        }


        viewModel.getTopsList(args.parkId, args.userId)

    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the toolbar, so the layout does not
     * shift when titles fail to load.
     */
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(
            viewLifecycleOwner
        ) { parkChatTitles ->
            if (parkChatTitles == null) return@observe

            // Кнопка создания чата видна только при успешном ответе
            binding.createChatMenu.visibility =
                if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE

        }
    }

    private fun observeTopsListChange(){
        viewModel.topsList.observe(
            viewLifecycleOwner
        ) { topsList ->
            if (topsList == null) return@observe

            // A 401 means the session is no longer accepted: auth data is cleared, this activity
            // is finished and MainActivity is started fresh.
            if (topsList.code == 401) {
                val sharedPref =
                    (activity as AppCompatActivity).getSharedPreferences("preferences", AppCompatActivity.MODE_PRIVATE)
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()

                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()

                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                killAuth(sharedPref)
                (activity as AppCompatActivity).finish()
                val loginPageIntent = Intent(requireContext(), MainActivity::class.java)
                startActivity(loginPageIntent)
            } else {
                // Loading is stopped for any non-401 response, successful or not, so the refresh
                // spinner never stays on.
                viewModel.stopLoading()
                if (topsList.success && topsList.data != null) {

                    // submitList diffs the new list against the shown one, so only changed rows
                    // are redrawn.
                    topsAdapter.submitList(topsList.data.list)



                } else {
                    // The OK button leaves the screen. The reset clears the failed result so that
                    // a new view observing the LiveData does not receive the same failure again
                    // and show the dialog twice.
                    showOkDialog(requireContext(), null, topsList.message, {findNavController().popBackStack()},{}, false)
                    viewModel.resetTopsList()
                }
            }
        }
    }

    private fun observeCreateChatChange(){
        viewModel.createChat.observe(viewLifecycleOwner) { createChatResponse ->
            if (createChatResponse == null) return@observe

            if (createChatResponse.code == 401) {
                val sharedPref =
                    (activity as AppCompatActivity).getSharedPreferences("preferences", AppCompatActivity.MODE_PRIVATE)
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()

                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                killAuth(sharedPref)
                (activity as AppCompatActivity).finish()
                val loginPageIntent = Intent(requireContext(), MainActivity::class.java)
                startActivity(loginPageIntent)
            } else {
                viewModel.stopLoading()
                if (createChatResponse.success && createChatResponse.data != null) {
                    // Resetting before navigating stops the stored success from navigating to the
                    // chat again when the user comes back and this observer re-attaches.
                    viewModel.resetCreateChat()

                    findNavController().navigate(
                        TopsListFragmentDirections.toChatFragment(
                            ChatArgs(
                                args.parkId,
                                args.userId,
                                createChatResponse.data,
                                viewModel.newChatTitle
                            )
                        )
                    )
                } else {
                    showOkDialog(
                        requireContext(),
                        null,
                        createChatResponse.message,
                        {},
                        {}
                    )
                    // Cleared so that the error dialog is shown only once for this response, even
                    // after the view is recreated.
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    private fun observeLoadingChange(){
        // Null values are skipped, so the refresh indicator keeps its current state until the view
        // model sets a real value.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }



}
