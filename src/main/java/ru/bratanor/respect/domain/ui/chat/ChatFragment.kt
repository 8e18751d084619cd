/*
 * Shows a single chat and lets the user send, schedule, edit and delete messages, attach photos or
 * files, view chat info, close the chat and rate it. Each user action calls a ChatViewModel
 * method, and its result comes back through a LiveData that onCreateView observes. In every
 * observer a 401 code logs the user out and restarts MainActivity, other failures show a dialog,
 * and most successes refetch the message list before resetting the LiveData. Between onResume and
 * onPause a main-thread Handler polls the list every 10 s. Server items become local
 * ChatMessagesListItem objects, which processChatList groups into date headers and in/out bubbles
 * for ChatAdapter, while pending uploads wait in the attachments list until a send clears it.
 */
package ru.bratanor.respect.domain.ui.chat

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.dateTimePicker
import com.stfalcon.imageviewer.StfalconImageViewer
import io.appmetrica.analytics.AppMetrica
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Calendar
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.ChatInfoData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentChatBinding
import ru.bratanor.respect.databinding.LayoutChatInfoBinding
import ru.bratanor.respect.databinding.LayoutChatRatingBinding
import ru.bratanor.respect.domain.adapters.ChatAdapter
import ru.bratanor.respect.domain.adapters.ChatAttachmentsItemClickListener
import ru.bratanor.respect.domain.adapters.ChatMessageClickListener
import ru.bratanor.respect.domain.adapters.ChatMessagesListItemForAdapter
import ru.bratanor.respect.domain.adapters.ChatNewMessageAttachmentsAdapter
import ru.bratanor.respect.domain.models.ChatAttachmentItem
import ru.bratanor.respect.domain.models.ChatMessagesListItem
import ru.bratanor.respect.domain.models.ChatsListArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.utils.FLAG_PICK_IMAGE
import ru.bratanor.respect.utils.FLAG_TAKE_PHOTO
import ru.bratanor.respect.utils.REQUEST_TO_TAKE_PICTURE
import ru.bratanor.respect.utils.REQUEST_TO_WRITE_STORAGE
import ru.bratanor.respect.utils.checkPermissionToTakePhoto
import ru.bratanor.respect.utils.checkPermissionToWriteStorage
import ru.bratanor.respect.utils.chooseDocument
import ru.bratanor.respect.utils.chooseImage
import ru.bratanor.respect.utils.createImagePickerDialog
import ru.bratanor.respect.utils.downloadFile
import ru.bratanor.respect.utils.encodeAndUploadImage
import ru.bratanor.respect.utils.focusAndShowKeyboard
import ru.bratanor.respect.utils.profilePhoto
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.takePhotoUri
import ru.bratanor.respect.utils.handleSamplingAndRotationBitmap
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.isOnlyWhitespace
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.scaleBitmap
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog
import ru.bratanor.respect.utils.tookPhotoBase64
import ru.bratanor.respect.utils.timeWithDayText

class ChatFragment : Fragment() {
    /**
     * Switches sendClicked and the scheduled-send callback from posting a new message to editing
     * editMessageId. editMessage sets it, and it is cleared after the edit is sent or when the
     * close-editing button is tapped.
     */
    private var isEditing = false
    /**
     * Set when showRatingDialog opens and never cleared in this class, so the rating dialog
     * appears at most once per fragment instance even though every poll can report rate_needed.
     */
    private var isShowingRateDialog = false
    /**
     * The chat as display models. submitData rebuilds it from each non-empty server list, and a
     * send appends a local entry first so the new message is visible before the server answers.
     */
    private val messages = arrayListOf<ChatMessagesListItem>()
    /**
     * Attachments already uploaded for the message being composed. Their attachmentId values are
     * joined with ':' when the message is sent, and the list is cleared afterwards.
     */
    private val attachments = arrayListOf<ChatAttachmentItem>()
    /**
     * Type tag, PICKED_ATTACHMENT_TYPE_PHOTO or PICKED_ATTACHMENT_TYPE_FILE, recorded when the
     * user picks a source and stamped onto the ChatAttachmentItem when the upload result arrives.
     * It is -1 until the first pick.
     */
    private var currentPickedAttachmentType = -1
    /**
     * Tells onRequestPermissionsResult which picker to reopen after a storage grant: PICK_IMAGE or
     * PICK_DOCUMENT. TAKE_PHOTO is stored too, but the camera grant path does not read this field.
     */
    private var currentPermissionAction = -1
    /**
     * Display name of the file being uploaded, kept until the upload result arrives so the new
     * ChatAttachmentItem can show it. Only one name is held at a time, so the latest upload
     * overwrites it.
     */
    private var currentFileName = ""
    /**
     * True only for the first poll this fragment instance makes. The updater passes it to
     * getChatMessagesList and then clears it.
     */
    private var isFirstUpdate = true
    private lateinit var binding: FragmentChatBinding
    private lateinit var viewModel: ChatViewModel
    private lateinit var chatNewMessageAttachmentsAdapter: ChatNewMessageAttachmentsAdapter
    private lateinit var chatAdapter: ChatAdapter
    /**
     * True until the first non-empty list is shown. For that first list submitData jumps straight
     * to the bottom instead of doing the usual follow-scroll check.
     */
    private var firstCall = true
    /**
     * Id of the message being edited. It only matters while isEditing is true.
     */
    private var editMessageId = ""

    /**
     * Bound to the main looper, so the polling Runnable, and every view-model call and view update
     * it triggers, run on the UI thread.
     */
    private val messagesListHandler = Handler(Looper.getMainLooper())
    /**
     * Fetches the message list, then schedules itself again UPDATE_MESSAGES_LIST_INTERVAL
     * milliseconds later. The repost sits in finally so it is queued whether or not the fetch
     * returns normally. The chain ends only when stopUpdatingMessagesList removes the pending
     * post.
     */
    private val messagesListUpdater = object : Runnable {
        override fun run() {
            try {
                viewModel.getChatMessagesList(args.parkId, args.userId, args.chatId, isFirstUpdate)
                // Cleared after the first fetch, so every later poll passes false as the fourth
                // argument.
                isFirstUpdate = false
            } finally {
                messagesListHandler.postDelayed(this, UPDATE_MESSAGES_LIST_INTERVAL)
            }
        }
    }
    /**
     * Navigation arguments read in onCreate. Every view-model call uses parkId, userId and chatId
     * from here, and processChatList compares senders with userId to decide between in and out
     * bubbles.
     */
    private lateinit var args: ChatArgs

    /**
     * Reads args first, because both the back callback and the ViewModel factory need them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = ChatFragmentArgs.fromBundle(requireArguments()).chatArgs
        // A chat opened from a notification navigates to the chats list with a fresh ChatsListArgs
        // for the same park and user. Otherwise back just pops this screen. The toolbar back
        // button in setupUI repeats the same branch.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (args.isNotification) {
                    findNavController().navigate(
                        ChatFragmentDirections.toChatsListFragment(
                            ChatsListArgs(args.parkId, args.userId, true)
                        )
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // Registering with this fragment as lifecycle owner means the callback only intercepts
        // back while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

        // The same "preferences" file is reopened by each 401 handler below and passed to
        // killAuth.
        val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences(
                "preferences",
                AppCompatActivity.MODE_PRIVATE
            )
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            (activity as AppCompatActivity).application.getDatabase(),
            sharedPreferences
        )
        val viewModelFactory = ChatViewModelFactory(repository, args)
        // ViewModelProvider scoped to this fragment returns the existing ChatViewModel after a
        // configuration change. The factory, and the args captured in it, are therefore used only
        // when the ViewModel is first created.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChatViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        AppMetrica.reportEvent(getString(R.string.metrica_screen_chat))

        // On API 35 and above, the toolbar and the list are moved clear of the system bars using
        // margins from getScreenInsets. When no context is attached, both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }
            val layoutParams =
                binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = layoutParams
            val layoutParamsSwipeRefresh =
                binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsSwipeRefresh.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = layoutParamsSwipeRefresh
        }

        // Sets only the bottom padding of the composer, using the union of system-bar, cutout and
        // keyboard insets, so the input stays above whichever is tallest. Returning CONSUMED keeps
        // these insets from also reaching the container's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.newMessageContainer) { v, insets ->
            val imeInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            binding.newMessageContainer.setPadding(
                binding.newMessageContainer.paddingLeft,
                binding.newMessageContainer.paddingTop,
                binding.newMessageContainer.paddingRight,
                imeInsets.bottom
            )
            WindowInsetsCompat.CONSUMED
        }

        // setupUI creates the lateinit chatAdapter and chatNewMessageAttachmentsAdapter that
        // several observers use, so those observers rely on it having run before them.
        setupUI()
        observeLoadingFileChange()
        observeLoadingChange()
        observeChatMessagesListChange()
        observeSendChatMessageChange()
        observeDeleteMessageChange()
        observeChatInfoChange()
        observeEditChange()
        observeCompleteChatChange()
        observeChatRatingChange()
        observeUploadAttachmentFileChange()
        observeTakePhotoChange()
        return binding.root
    }

    /**
     * Handles the reply to infoMenu's getChatInfo. On a 401 code it clears auth with killAuth,
     * finishes the activity and starts MainActivity, the same sequence each observer below
     * repeats. Any other reply shows either the info dialog or the server message, and then the
     * value is reset through the view model.
     */
    private fun observeChatInfoChange() {
        viewModel.chatInfo.observe(viewLifecycleOwner) {
            it?.let {
                if (it.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Clears the file-loading flag. Through observeLoadingFileChange this also
                    // stops the spinner and re-enables the input.
                    viewModel.stopLoadingFile()
                    if (it.success && it.data != null) {
                        showChatInfoDialog(it.data)
                        viewModel.resetChatInfo()
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        viewModel.resetChatInfo()
                    }
                }
            }
        }
    }

    /**
     * Fills a chat-info layout shown in a MaterialDialog. Optional rows become visible only when
     * their data is present: a message count above 0, a non-null last-message time, and for the
     * creator, target and responsible users only when both the name and the photo are non-null.
     * The dialog is shown before the fields are filled; the same view objects are updated
     * afterwards, so the values still appear.
     */
    private fun showChatInfoDialog(data: ChatInfoData) {
        // This local binding shadows the fragment's binding for the rest of the method.
        val binding = LayoutChatInfoBinding.inflate(layoutInflater, null, false)

        MaterialDialog(requireContext()).show {
            cornerRadius(15f)
            customView(view = binding.root)
        }

        binding.run {
            chatTitle.text = data.title
            createdDatetimeText.text = data.dateTime.timeWithDayText()
            if (data.message_count > 0) {
                messageCountLabel.visibility = View.VISIBLE
                messageCountText.visibility = View.VISIBLE
                messageCountText.text = data.message_count.toString()
            }
            if (data.message_dateTime != null) {
                lastMessageDatetimeLabel.visibility = View.VISIBLE
                lastMessageDatetimeText.visibility = View.VISIBLE
                lastMessageDatetimeText.text = data.message_dateTime.timeWithDayText()
            }
            if (data.creator_user_name != null && data.creator_user_photo != null) {
                creatorImage.visibility = View.VISIBLE
                creatorLabel.visibility = View.VISIBLE
                creatorName.visibility = View.VISIBLE
                creatorImage.loadImageNetwork(data.creator_user_photo)
                creatorName.text = data.creator_user_name
            }
            if (data.target_user_name != null && data.target_user_photo != null) {
                targetImage.visibility = View.VISIBLE
                targetLabel.visibility = View.VISIBLE
                targetName.visibility = View.VISIBLE
                targetImage.loadImageNetwork(data.target_user_photo)
                targetName.text = data.target_user_name
            }
            if (data.responsible_user_name != null && data.responsible_user_photo != null) {
                responsibleImage.visibility = View.VISIBLE
                responsibleLabel.visibility = View.VISIBLE
                responsibleName.visibility = View.VISIBLE
                responsibleImage.loadImageNetwork(data.responsible_user_photo)
                responsibleName.text = data.responsible_user_name
            }
        }
    }

    /**
     * The file-loading flag sets the spinner directly, and observeLoadingChange gives way to it,
     * so an upload or another file-flag request always shows progress.
     */
    private fun observeLoadingFileChange() {
        viewModel.isLoadingFile.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
                binding.newMessage.isEnabled = !it // пока идёт загрузка, отключаем набор нового сообщения
            }
        }
    }

    /**
     * Receives the result of uploadChatAttachmentFile from the camera, gallery, document and
     * shared-photo paths. On success the uploaded file joins the pending attachments shown in the
     * horizontal strip.
     */
    private fun observeUploadAttachmentFileChange() {
        viewModel.uploadAttachmentFile.observe(viewLifecycleOwner) {
            it?.let {
                if (it.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoadingFile()
                    // A 413 code is checked before success and shows the big-file error string
                    // from resources instead of the server message.
                    if (it.code == 413) {
                        showOkDialog(
                            requireContext(),
                            null,
                            getString(R.string.f_chat_attachment_big_file_error),
                            {},
                            {})
                        viewModel.resetUploadChatAttachmentFile()
                    } else if (it.success && it.data != null) {
                        AppMetrica.reportEvent(getString(R.string.metrica_event_message_attach_file))
                        // Shows send here, because afterTextChanged hides it for blank text when
                        // there are no attachments. This lets a message that has only attachments
                        // be sent.
                        binding.send.visibility = View.VISIBLE
                        binding.attachmentsRecycler.visibility = View.VISIBLE
                        // The first argument, later read as attachmentId and joined into filesIds
                        // on send, is the file_name returned by the upload. The last argument is
                        // the local display name held in currentFileName.
                        attachments.add(
                            ChatAttachmentItem(
                                it.data.file_name,
                                currentPickedAttachmentType,
                                it.data.file_url,
                                currentFileName
                            )
                        )
                        chatNewMessageAttachmentsAdapter.submitList(attachments)
                        chatNewMessageAttachmentsAdapter.notifyItemInserted(attachments.size)
                        viewModel.resetUploadChatAttachmentFile()
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        viewModel.resetUploadChatAttachmentFile()
                    }
                }
            }
        }
    }

    /**
     * General loading only drives the spinner while no file load is running. A finishing message
     * request therefore cannot hide the spinner of an upload still in progress.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                if (viewModel.isLoadingFile.value != true)
                    binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * Result of editChatMessage. On success the list is refetched with the three-argument call, so
     * the server's updated text replaces the old bubble.
     */
    private fun observeEditChange() {
        viewModel.editChatMessage.observe(viewLifecycleOwner) {
            it?.let { event ->
                if (event.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (!event.success) {
                        showOkDialog(requireContext(), null, event.message, {}, {})
                        viewModel.resetEditChatMessage()
                    } else {
                        viewModel.getChatMessagesList(args.parkId, args.userId, args.chatId)
                        viewModel.resetEditChatMessage()
                    }
                }
            }
        }
    }

    /**
     * Result of sendChatMessage. The list is refetched whether or not the send succeeded, so the
     * local entry added by sendClicked is replaced by whatever the server now returns; failure
     * also shows the server message.
     */
    private fun observeSendChatMessageChange() {
        viewModel.sendChatMessage.observe(viewLifecycleOwner) {
            it?.let { event ->
                if (event.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    viewModel.getChatMessagesList(args.parkId, args.userId, args.chatId)
                    if (event.success && event.data != null) {
                        viewModel.resetSendChatMessage()
                    } else {
                        showOkDialog(requireContext(), null, event.message, {}, {})
                        viewModel.resetSendChatMessage()
                    }
                }
            }
        }
    }

    /**
     * Result of the completeChatMenu tap, which hides the menu at once. A later list reply sets
     * the menu's visibility again from closeable. On success the refetch passes false, as the
     * poller does after its first run.
     */
    private fun observeCompleteChatChange() {
        viewModel.completeChat.observe(viewLifecycleOwner) {
            it?.let { event ->
                if (event.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoadingFile()
                    if (!event.success) {
                        showOkDialog(requireContext(), null, event.message, {}, {})
                        viewModel.resetCompleteChat()
                    } else {
                        viewModel.getChatMessagesList(
                            args.parkId,
                            args.userId,
                            args.chatId,
                            false
                        )
                        viewModel.resetCompleteChat()
                    }
                }
            }
        }
    }

    /**
     * Result of rateChat from the rating dialog. On success the list is refetched with false as
     * the fourth argument, so the next reply can report whether rating is still needed.
     */
    private fun observeChatRatingChange() {
        viewModel.chatRating.observe(viewLifecycleOwner) {
            it?.let { event ->
                if (event.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoadingFile()
                    if (!event.success) {
                        showOkDialog(requireContext(), null, event.message, {}, {})
                        viewModel.resetChatRating()
                    } else {
                        viewModel.getChatMessagesList(
                            args.parkId,
                            args.userId,
                            args.chatId,
                            false
                        )
                        viewModel.resetChatRating()
                    }
                }
            }
        }
    }

    /**
     * Result of a delete confirmed in deleteMessage. On success the list is refetched so the
     * removed message leaves the screen.
     */
    private fun observeDeleteMessageChange() {
        viewModel.deleteChatMessage.observe(viewLifecycleOwner) {
            it?.let { event ->
                if (event.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (!event.success) {
                        showOkDialog(requireContext(), null, event.message, {}, {})
                        viewModel.resetDeleteChatMessage()
                    } else {
                        viewModel.getChatMessagesList(args.parkId, args.userId, args.chatId)
                        viewModel.resetDeleteChatMessage()
                    }
                }
            }
        }
    }

    /**
     * The central list handler, reached by each poll and by the refetches above. A failed reply or
     * one without data shows the message and stops polling. Polling restarts only when onResume
     * calls startUpdatingMessagesList again.
     */
    private fun observeChatMessagesListChange() {
        viewModel.chatMessagesList.observe(viewLifecycleOwner) {
            it?.let {
                if (it.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (!it.success || it.data == null) {
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        stopUpdatingMessagesList()
                        viewModel.resetChatMessagesList()
                    } else {
                        // The server's closeable flag decides whether completeChatMenu is offered.
                        // This overrides the hide done by the menu's click handler.
                        binding.completeChatMenu.visibility =
                            if (it.data.closeable) View.VISIBLE else View.GONE
                        // A status_id of 5 or 8 hides the composer; this is the same rule setupUI
                        // applies to args.status before the first reply. A null status_id leaves
                        // the current visibility as it is.
                        it.data.status_id?.let { statusId ->
                            binding.bottomContainer.visibility = when (statusId.toInt()) {
                                5, 8 -> {
                                    View.GONE
                                }
                                else -> View.VISIBLE
                            }
                        }
                        submitData(it.data.messages)
                        // rate_needed is nullable, so only an explicit true opens the dialog.
                        // isShowingRateDialog keeps each 10 s poll from opening another one.
                        if (it.data.rate_needed == true && !isShowingRateDialog) {
                            showRatingDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts server items into ChatMessagesListItem, rebuilds messages from scratch, groups them
     * with processChatList and submits them to chatAdapter. A null or empty list leaves messages
     * and the screen unchanged, so a local entry from a send survives when the server returns
     * nothing.
     */
    private fun submitData(messagesData: List<ru.bratanor.respect.data.remote.models.ChatMessagesListItem>?) {
        messagesData?.let { items ->
            if (items.isNotEmpty()) {
                messages.clear()
                for (item in items) {
                    // This local list shadows the fragment's pending-attachments field, and each
                    // message gets its own list.
                    val attachments = arrayListOf<ChatAttachmentItem>()
                    if (item.files != null) {
                        for (attachment in item.files) {
                            // Type is decided by file extension alone, ignoring case: "photo.JPG"
                            // or "a.jpeg" becomes PICKED_ATTACHMENT_TYPE_PHOTO, while "report.pdf"
                            // becomes PICKED_ATTACHMENT_TYPE_FILE. The server's file_id becomes
                            // the attachmentId used for downloads.
                            attachments.add(
                                ChatAttachmentItem(
                                    attachment.file_id,
                                    if (attachment.file_name.endsWith(
                                            ".png",
                                            ignoreCase = true
                                        )
                                        || attachment.file_name.endsWith(
                                            ".jpg",
                                            ignoreCase = true
                                        )
                                        || attachment.file_name.endsWith(
                                            ".jpeg",
                                            ignoreCase = true
                                        )
                                    ) {
                                        PICKED_ATTACHMENT_TYPE_PHOTO
                                    } else {
                                        PICKED_ATTACHMENT_TYPE_FILE
                                    },
                                    attachment.file_url,
                                    attachment.file_name
                                )
                            )
                        }
                    }
                    // A server status of 3 is kept as is. Otherwise messages from other users get
                    // 2 and the user's own messages take read_status. For example, status 1 from
                    // another user shows as 2, while status 1 from args.userId shows its
                    // read_status.
                    val status = if (item.status == 3) {
                        3
                    } else {
                        // статус чужого сообщения или статус уже отправленного сообщения
                        if (item.user_id != args.userId) {
                            2
                        } else
                            item.read_status
                    }
                    // dateTime is cut by position: characters 0–9 become the date and 11–15 the
                    // time, so a value shaped like yyyy-MM-dd HH:mm:ss yields yyyy-MM-dd and
                    // HH:mm, and a shorter string throws. editing_dateTime is cut the same way
                    // only when it is non-null. Server status 4 is stored as 8, and status 6 sets
                    // the boolean flag.
                    messages.add(
                        ChatMessagesListItem(
                            item.message_id,
                            item.dateTime.substring(0, 10),
                            item.dateTime.substring(11, 16),
                            item.text ?: "",
                            if (item.status == 4) 8 else status,
                            item.status == 6,
                            item.user_photo,
                            item.text_without_html ?: "",
                            item.editing_dateTime?.substring(0, 10),
                            item.editing_dateTime?.substring(11, 16),
                            item.user_name,
                            item.user_id,
                            attachments,
                            item.links
                        )
                    )
                }
                // processChatList sorts a copy, so messages keeps the server's order.
                val dataList = processChatList(messages)
                // Whether to follow new messages is decided from the scroll position before
                // submitList. If the last fully visible row was the adapter's last row, the list
                // smooth-scrolls to the new end. With 20 rows and row 19 fully visible it follows;
                // with row 15 last it stays where it is.
                val manager = binding.chatRecycler.layoutManager as LinearLayoutManager
                val lastItem = manager.findLastCompletelyVisibleItemPosition()
                val lastAdapterItem = chatAdapter.itemCount - 1
                chatAdapter.submitList(dataList)
                if (lastItem == lastAdapterItem && !firstCall) {
                    binding.chatRecycler.smoothScrollToPosition(dataList.size - 1)
                }
                // The first non-empty update jumps to the last row without animation. firstCall
                // then stays false for the rest of this fragment instance.
                if (firstCall) {
                    firstCall = false
                    manager.scrollToPositionWithOffset(chatAdapter.itemCount - 1, 0)
                }
            }
        }
    }

    /**
     * Turns a flat message list into adapter rows. It sorts a copy with
     * ChatMessagesListItem.compareTo and adds a DateTime header whenever the date changes. Within
     * a run from one sender, the last message becomes OutLastMessage or InLastMessage and earlier
     * ones become OutMessage or InMessage. Example: incoming A, A, B on one day gives header,
     * InMessage(A), InLastMessage(A), InLastMessage(B).
     */
    private fun processChatList(list: ArrayList<ChatMessagesListItem>): ArrayList<ChatMessagesListItemForAdapter> {
        val resultList = arrayListOf<ChatMessagesListItemForAdapter>()
        val rawList = ArrayList<ChatMessagesListItem>()
        var lastDate = ""
        rawList.addAll(list)
        rawList.sortWith { p0, p1 ->
            p0.compareTo(p1)
        }
        for (position in rawList.indices) {
            // A new date breaks sender runs, because the header becomes resultList.last() and the
            // merge checks below then fail.
            if (rawList[position].date != lastDate) {
                lastDate = rawList[position].date
                resultList.add(
                    ChatMessagesListItemForAdapter.DateTime(
                        lastDate,
                        rawList[position]
                    )
                )
            }
            // Status 3 rows are shown as a DateTime entry carrying the message text instead of a
            // date. Like a header, they also break sender runs.
            if (rawList[position].status == 3) {
                resultList.add(
                    ChatMessagesListItemForAdapter.DateTime(
                        rawList[position].message,
                        rawList[position]
                    )
                )
            } else {
                // The first row has nothing before it to merge with, so it becomes a "last" bubble
                // for whichever side it belongs to.
                if (position == 0) {
                    if (rawList[position].userId == args.userId) {
                        resultList.add(
                            ChatMessagesListItemForAdapter.OutLastMessage(
                                rawList[position]
                            )
                        )
                    } else {
                        resultList.add(
                            ChatMessagesListItemForAdapter.InLastMessage(
                                rawList[position]
                            )
                        )
                    }
                } else if (rawList[position].userId == args.userId) {
                    // For own messages only the previous row's type matters: an OutLastMessage
                    // before this row is demoted to OutMessage. Out types are only ever created
                    // for args.userId, so no sender check is needed here.
                    if (resultList.last() is ChatMessagesListItemForAdapter.OutLastMessage) {
                        val outLastMessage =
                            resultList.last() as ChatMessagesListItemForAdapter.OutLastMessage
                        resultList.removeAt(resultList.size - 1)
                        resultList.add(
                            ChatMessagesListItemForAdapter.OutMessage(
                                outLastMessage.message
                            )
                        )
                    }
                    resultList.add(
                        ChatMessagesListItemForAdapter.OutLastMessage(
                            rawList[position]
                        )
                    )
                } else {
                    // Incoming rows merge only when the previous row is an InLastMessage from the
                    // same user. Two other people writing in turn therefore each keep their own
                    // last bubble.
                    if (resultList.last().item.userId == rawList[position].userId
                        && resultList.last() is ChatMessagesListItemForAdapter.InLastMessage
                    ) {
                        val lastInMessage =
                            resultList.last() as ChatMessagesListItemForAdapter.InLastMessage
                        resultList.removeAt(resultList.size - 1)
                        resultList.add(
                            ChatMessagesListItemForAdapter.InMessage(
                                lastInMessage.message
                            )
                        )
                    }
                    resultList.add(
                        ChatMessagesListItemForAdapter.InLastMessage(
                            rawList[position]
                        )
                    )
                }
            }
        }
        return resultList
    }

    /**
     * Runs the first poll right away on the main thread; later polls follow every 10 s. Calling
     * this twice without stopUpdatingMessagesList would run two polling chains.
     */
    private fun startUpdatingMessagesList() {
        messagesListUpdater.run()
    }

    /**
     * Removes the pending repost, which ends the polling chain until startUpdatingMessagesList
     * runs again.
     */
    private fun stopUpdatingMessagesList() {
        messagesListHandler.removeCallbacks(messagesListUpdater)
    }

    /**
     * Polling runs only while the fragment is resumed: each resume triggers an immediate fetch and
     * onPause cancels the next one.
     */
    override fun onResume() {
        super.onResume()
        startUpdatingMessagesList()
    }

    override fun onPause() {
        super.onPause()
        stopUpdatingMessagesList()
    }

    /**
     * Sets the initial state from args before any server reply: the composer is hidden for status
     * 5 or 8, the title comes from args, and pull-to-refresh is disabled, so the
     * SwipeRefreshLayout only serves as a loading indicator.
     */
    private fun setupUI() {
        binding.run {
            bottomContainer.visibility =
                if (args.status != 5 && args.status != 8) View.VISIBLE else View.GONE
            swipeRefreshLayout.isEnabled = false
            swipeRefreshLayout.isRefreshing = false
            toolbarTitle.text = args.title

            newMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Send is hidden only when there are no pending attachments and the text is blank
                // according to isOnlyWhitespace. Typing only spaces keeps it hidden, while a
                // single pending attachment keeps it visible.
                override fun afterTextChanged(s: Editable?) {
                    send.visibility =
                        if (attachments.isEmpty() && s.toString()
                                .isOnlyWhitespace()
                        ) View.GONE else View.VISIBLE
                }
            })
            navigateBackMenu.setOnClickListener {
                if (args.isNotification) {
                    findNavController().navigate(
                        ChatFragmentDirections.toChatsListFragment(
                            ChatsListArgs(args.parkId, args.userId, true)
                        )
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
            // When the list's bottom edge moves up, for example when the keyboard shrinks the
            // view, the list is pinned back to its last row. The post runs the scroll after the
            // current layout pass.
            chatRecycler.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom) {
                    chatRecycler.post {
                        val manager = chatRecycler.layoutManager as LinearLayoutManager
                        manager.scrollToPositionWithOffset(chatAdapter.itemCount - 1, 0)
                    }
                }
            }
            // The jump-to-last button hides when the last fully visible row is within three rows
            // of the end. With 30 rows it shows while the last visible index is 26 or less and
            // hides from 27 on.
            chatRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = chatRecycler.layoutManager as LinearLayoutManager
                    toLastMessageButton.visibility =
                        if (manager.findLastCompletelyVisibleItemPosition() + 3 >= chatAdapter.itemCount)
                            View.GONE else View.VISIBLE
                }
            })
            send.setOnClickListener {
                AppMetrica.reportEvent(getString(R.string.metrica_event_send_message))
                sendClicked()
            }
            // sendLongClicked returns true, which consumes the long press so the normal click does
            // not also send.
            send.setOnLongClickListener {
                sendLongClicked()
            }
            attach.setOnClickListener {
                attachClicked()
            }
            toLastMessageButton.setOnClickListener {
                chatRecycler.smoothScrollToPosition(chatAdapter.itemCount)
            }
            // Hides the menu at once to avoid repeat taps. observeChatMessagesListChange shows it
            // again if a later reply still reports closeable.
            completeChatMenu.setOnClickListener {
                viewModel.completeChat(args.parkId, args.userId, args.chatId)
                completeChatMenu.visibility = View.GONE
            }
            infoMenu.setOnClickListener {
                viewModel.getChatInfo(args.parkId, args.userId, args.chatId)
            }
            initNewMessageAttachmentsRecycler()
            initChatRecycler()
        }
    }

    /**
     * Hides the keyboard and opens the source picker; its three callbacks are camera, gallery and
     * document. Each callback records the attachment type for the upload result and the action for
     * the permission callback. Without permission, the camera path requests CAMERA with
     * REQUEST_TO_TAKE_PICTURE; a grant in onRequestPermissionsResult then performs the same
     * navigation to the camera screen.
     */
    private fun attachClicked() {
        hideKeyboard(activity as AppCompatActivity)
        createImagePickerDialog(
            requireContext(), layoutInflater, true,
            getString(R.string.f_chat_attachment_dialog_title),
            {
                checkPermissionToTakePhoto(
                    requireContext(),
                    {
                        findNavController().navigate(
                            ChatFragmentDirections.toCameraFragment()
                        )
                    },
                    {
                        // 3 - код запроса разрешения камеры
                        requestPermissions(
                            arrayOf(android.Manifest.permission.CAMERA),
                            REQUEST_TO_TAKE_PICTURE
                        )
                    }
                )
                currentPickedAttachmentType = PICKED_ATTACHMENT_TYPE_PHOTO
                currentPermissionAction = TAKE_PHOTO
            },
            {
                chooseImage(this)
                currentPickedAttachmentType = PICKED_ATTACHMENT_TYPE_PHOTO
                currentPermissionAction = PICK_IMAGE
            },
            {
                chooseDocument(this)
                currentPickedAttachmentType = PICKED_ATTACHMENT_TYPE_FILE
                currentPermissionAction = PICK_DOCUMENT
            })
    }

    /**
     * Shows a popup from the send button that handles only the sendLater item, which opens
     * showDateTimerPicker. Any other item returns false.
     */
    private fun sendLongClicked(): Boolean {
        val sendLaterMenu = PopupMenu(binding.root.context, binding.send)
        sendLaterMenu.inflate(R.menu.f_chat_messages_send_later)
        sendLaterMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return if (item?.itemId == R.id.sendLater) {
                    showDateTimerPicker()
                    true
                } else false
            }
        })
        sendLaterMenu.show()
        return true
    }

    /**
     * Sends the typed text, or in edit mode edits the message. A new message calls sendChatMessage
     * with the joined attachment ids and appends a local entry with an empty id and status 4, so
     * it shows before the server replies. An edit only calls editChatMessage; messages stays
     * unchanged until the refetch in observeEditChange.
     */
    private fun sendClicked() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the + 1.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val message = binding.newMessage.text.toString()
        if (!isEditing) {
            var filesIds = ""
            // Joins ids with ':' and then strips the trailing colon: ids a, b, c give "a:b:c", and
            // no attachments give an empty string.
            for (item in attachments) {
                filesIds += "${item.attachmentId}:"
            }
            if (filesIds.endsWith(":"))
                filesIds = filesIds.substring(0, filesIds.length - 1)
            viewModel.sendChatMessage(args.parkId, args.userId, args.chatId, message, filesIds)

            // Month, day, hour and minute are zero-padded to two digits, so month 3 becomes "03",
            // and hour 9 with minute 4 gives "09:04". This matches the date and time parts that
            // submitData cuts from server timestamps.
            val formattedDate = "$year-${if (month in 0..9) "0$month" else month}-${if (day in 0..9) "0$day" else day}"
            val formattedTime = "${if (hour in 0..9) "0$hour" else hour}:${if (minute in 0..9) "0$minute" else minute}"

            // userId = args.userId makes processChatList treat this entry as an outgoing bubble.
            // The text is read from the field before setText clears it below.
            messages.add(
                ChatMessagesListItem(
                    "",
                    formattedDate,
                    formattedTime,
                    binding.newMessage.text.toString(),
                    4,
                    false,
                    profilePhoto,
                    binding.newMessage.text.toString(),
                    userId = args.userId
                )
            )
        } else {
            viewModel.editChatMessage(
                args.parkId,
                args.userId,
                args.chatId,
                editMessageId,
                message
            )
            isEditing = false
            binding.attach.visibility = View.VISIBLE
            binding.editingContainer.visibility = View.GONE
        }
        // Both branches regroup and show the list at once. In edit mode messages is unchanged, so
        // this only re-renders it.
        val dataList = processChatList(messages)

        chatAdapter.submitList(dataList)
        binding.chatRecycler.smoothScrollToPosition(dataList.size - 1)
        // Empties the attachment strip and the pending list. Their ids were already copied into
        // filesIds above.
        chatNewMessageAttachmentsAdapter.submitList(null)
        attachments.clear()
        binding.attachmentsRecycler.visibility = View.GONE
        // Clearing the text fires afterTextChanged. Because attachments was just cleared, that
        // hides send again.
        binding.newMessage.setText("")
    }

    /**
     * Works like sendClicked, but the time comes from a picker limited to future times and is
     * passed as sendDateTime, and the local entry shows the chosen time rather than now. In edit
     * mode the chosen time is not used and editChatMessage is called as in sendClicked.
     */
    private fun showDateTimerPicker() {
        MaterialDialog(requireContext()).show {
            dateTimePicker(
                requireFutureDateTime = true
            ) { _, datetime ->
                AppMetrica.reportEvent(getString(R.string.metrica_event_send_message))
                val hour = datetime.get(Calendar.HOUR_OF_DAY)
                val minute = datetime.get(Calendar.MINUTE)
                val year = datetime.get(Calendar.YEAR)
                val month = datetime.get(Calendar.MONTH) + 1
                val day = datetime.get(Calendar.DAY_OF_MONTH)
                // Seconds are fixed at 00: choosing 9:05 gives a string ending in "09:05:00", with
                // the date padded the same way as in sendClicked.
                val sendDateTime = "$year-${if (month in 0..9) "0$month" else month}-${if (day in 0..9) "0$day" else day} ${if (hour in 0..9) "0$hour" else hour}:${if (minute in 0..9) "0$minute" else minute}:00"
                val message = binding.newMessage.text.toString()
                if (!isEditing) {
                    var filesIds = ""
                    for (item in attachments) {
                        filesIds += "${item.attachmentId}:"
                    }
                    if (filesIds.endsWith(":"))
                        filesIds = filesIds.substring(0, filesIds.length - 1)
                    viewModel.sendChatMessage(
                        args.parkId,
                        args.userId,
                        args.chatId,
                        message,
                        filesIds,
                        sendDateTime
                    )

                    val formattedDate = "$year-${if (month in 0..9) "0$month" else month}-${if (day in 0..9) "0$day" else day}"
                    val formattedTime = "${if (hour in 0..9) "0$hour" else hour}:${if (minute in 0..9) "0$minute" else minute}"

                    messages.add(
                        ChatMessagesListItem(
                            "",
                            formattedDate,
                            formattedTime,
                            binding.newMessage.text.toString(),
                            4,
                            false,
                            profilePhoto,
                            binding.newMessage.text.toString(),
                            userId = args.userId
                        )
                    )
                } else {
                    viewModel.editChatMessage(
                        args.parkId,
                        args.userId,
                        args.chatId,
                        editMessageId,
                        message
                    )
                    isEditing = false
                    binding.attach.visibility = View.VISIBLE
                    binding.editingContainer.visibility = View.GONE
                }
                val dataList = processChatList(messages)

                chatAdapter.submitList(dataList)
                binding.chatRecycler.smoothScrollToPosition(dataList.size - 1)
                chatNewMessageAttachmentsAdapter.submitList(null)
                attachments.clear()
                binding.attachmentsRecycler.visibility = View.GONE
                binding.newMessage.setText("")
            }
        }
    }

    /**
     * A horizontal strip of pending attachments. Its three callbacks remove an item, open a photo
     * viewer, or do nothing.
     */
    private fun initNewMessageAttachmentsRecycler() {
        binding.attachmentsRecycler.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ChatFragment.context, RecyclerView.HORIZONTAL, false)
            chatNewMessageAttachmentsAdapter =
                ChatNewMessageAttachmentsAdapter(
                    ChatAttachmentsItemClickListener(
                        { closingItem ->
                            var position = -1
                            // Items are matched with ==, so the first equal item is removed.
                            // position stays -1 if nothing matched.
                            for (i in attachments.indices) {
                                if (closingItem == attachments[i]) {
                                    position = i
                                    attachments.removeAt(i)
                                    break
                                }
                            }
                            chatNewMessageAttachmentsAdapter.submitList(attachments)
                            chatNewMessageAttachmentsAdapter.notifyItemRemoved(position)
                            // After a removal, send and the strip stay visible only while
                            // attachments remain.
                            binding.send.visibility =
                                if (attachments.size > 0) View.VISIBLE else View.GONE
                            binding.attachmentsRecycler.visibility =
                                if (attachments.size > 0) View.VISIBLE else View.GONE
                        },
                        { newMessageImageAttachmentClicked(it) },
                        { })
                )
            binding.attachmentsRecycler.adapter = chatNewMessageAttachmentsAdapter
        }
    }

    /**
     * Builds the viewer list from photo attachments only, keeping their order, and finds the start
     * index among those photos. The index is taken before the clicked photo is added: with [file,
     * photoA, photoB] and photoB clicked, the list is [A, B] and the start is 1.
     */
    private fun newMessageImageAttachmentClicked(clickedImage: ChatAttachmentItem) {
        val newImageAttachmentsList = arrayListOf<String>()
        var currentItemPosition = -1
        for (j in attachments.indices) {
            if (clickedImage == attachments[j])
                currentItemPosition = newImageAttachmentsList.size
            if (attachments[j].type == PICKED_ATTACHMENT_TYPE_PHOTO)
                newImageAttachmentsList.add(attachments[j].url)
        }
        StfalconImageViewer.Builder(
            requireContext(),
            newImageAttachmentsList,
            ::loadImage
        ).withStartPosition(currentItemPosition)
            .withHiddenStatusBar(false)
            .show()
    }

    /**
     * Image loader for StfalconImageViewer, passed as a method reference.
     */
    private fun loadImage(imageView: ImageView, image: String) {
        imageView.loadImageNetwork(image)
    }

    /**
     * The lambdas given to ChatMessageClickListener, in order, delete a message, start editing it
     * with its HTML-free text, do nothing, and download a file. The download first checks
     * write-storage permission and, if it is missing, requests it with REQUEST_TO_WRITE_STORAGE.
     */
    private fun initChatRecycler() {
        binding.chatRecycler.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ChatFragment.context)
            chatAdapter =
                ChatAdapter(
                    ChatMessageClickListener({deleteMessage(it.item.messageId)},
                        {editMessage(it.item.messageId, it.item.messageWithoutHtml)},
                        {},
                        {
                            checkPermissionToWriteStorage(
                                requireContext(),
                                {
                                    downloadFile(
                                        this@ChatFragment,
                                        requireContext(),
                                        it.url,
                                        it.name,
                                        it.attachmentId
                                    )
                                },
                                {
                                    // 1 - код запроса разрешения на запись в хранилище
                                    requestPermissions(
                                        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                        REQUEST_TO_WRITE_STORAGE
                                    )
                                }
                            )
                        })
                )
            adapter = chatAdapter
        }
    }

    /**
     * Asks for confirmation first. Only the yes callback calls deleteChatMessage, and its result
     * arrives in observeDeleteMessageChange.
     */
    private fun deleteMessage(messageId: String) {
        showYesNoDialog(
            requireContext(),
            getString(R.string.f_chat_delete_message_title),
            getString(R.string.f_chat_delete_message),
            {
                viewModel.deleteChatMessage(args.parkId, args.userId, args.chatId, messageId)
            },
            {},
            {})
    }

    /**
     * A non-cancelable dialog with five stars. Apply calls rateChat with the chosen rating and
     * dismisses; cancel dismisses without rating. Outside taps and back do not close it, so one of
     * the two buttons must be used.
     */
    private fun showRatingDialog() {
        var rating = 0
        // This local binding shadows the fragment's binding for the rest of the method.
        val binding = LayoutChatRatingBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext())
        isShowingRateDialog = true
        dialog.show {
            cornerRadius(15f)
            customView(view = binding.root)
            cancelOnTouchOutside(false)
            cancelable(false)
        }
        // Each star sets rating to its own number, fills that many stars from the left, empties
        // the rest and switches the apply background. For example, tapping the third star gives
        // rating 3 with stars one to three filled.
        binding.oneStar.setOnClickListener {
            rating = 1
            binding.applyButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.layout_chat_rating_apply_bg
            )
            binding.oneStar.setImageResource(R.drawable.ic_star_filled)
            binding.twoStar.setImageResource(R.drawable.ic_start_empty)
            binding.threeStar.setImageResource(R.drawable.ic_start_empty)
            binding.fourStar.setImageResource(R.drawable.ic_start_empty)
            binding.fiveStar.setImageResource(R.drawable.ic_start_empty)
        }
        binding.twoStar.setOnClickListener {
            rating = 2
            binding.applyButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.layout_chat_rating_apply_bg
            )
            binding.oneStar.setImageResource(R.drawable.ic_star_filled)
            binding.twoStar.setImageResource(R.drawable.ic_star_filled)
            binding.threeStar.setImageResource(R.drawable.ic_start_empty)
            binding.fourStar.setImageResource(R.drawable.ic_start_empty)
            binding.fiveStar.setImageResource(R.drawable.ic_start_empty)
        }
        binding.threeStar.setOnClickListener {
            rating = 3
            binding.applyButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.layout_chat_rating_apply_bg
            )
            binding.oneStar.setImageResource(R.drawable.ic_star_filled)
            binding.twoStar.setImageResource(R.drawable.ic_star_filled)
            binding.threeStar.setImageResource(R.drawable.ic_star_filled)
            binding.fourStar.setImageResource(R.drawable.ic_start_empty)
            binding.fiveStar.setImageResource(R.drawable.ic_start_empty)
        }
        binding.fourStar.setOnClickListener {
            rating = 4
            binding.applyButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.layout_chat_rating_apply_bg
            )
            binding.oneStar.setImageResource(R.drawable.ic_star_filled)
            binding.twoStar.setImageResource(R.drawable.ic_star_filled)
            binding.threeStar.setImageResource(R.drawable.ic_star_filled)
            binding.fourStar.setImageResource(R.drawable.ic_star_filled)
            binding.fiveStar.setImageResource(R.drawable.ic_start_empty)
        }
        binding.fiveStar.setOnClickListener {
            rating = 5
            binding.applyButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.layout_chat_rating_apply_bg
            )
            binding.oneStar.setImageResource(R.drawable.ic_star_filled)
            binding.twoStar.setImageResource(R.drawable.ic_star_filled)
            binding.threeStar.setImageResource(R.drawable.ic_star_filled)
            binding.fourStar.setImageResource(R.drawable.ic_star_filled)
            binding.fiveStar.setImageResource(R.drawable.ic_star_filled)
        }
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.applyButton.setOnClickListener {
            // rating stays 0 until a star is tapped, so an early tap on apply is ignored.
            if (rating == 0) return@setOnClickListener
            viewModel.rateChat(rating)
            dialog.dismiss()
        }
    }

    /**
     * Enters edit mode. The text goes into the input with the cursor at the end and into the
     * preview, and attach is hidden, so an edit carries no new attachments. The close handler is
     * reassigned on each call and undoes these steps without sending.
     */
    private fun editMessage(messageId: String, currentText: String) {
        editMessageId = messageId
        isEditing = true
        binding.editingContainer.visibility = View.VISIBLE
        binding.newMessage.setText(currentText)
        binding.newMessage.setSelection(currentText.length)
        binding.editingMessage.text = currentText
        binding.attach.visibility = View.GONE
        focusAndShowKeyboard(binding.newMessage)
        binding.closeEditing.setOnClickListener {
            isEditing = false
            binding.attach.visibility = View.VISIBLE
            binding.editingContainer.visibility = View.GONE
            binding.newMessage.setText("")
            hideKeyboard(activity as AppCompatActivity)
        }
    }

    /**
     * Handles picker results only when resultCode is RESULT_OK. Camera and gallery images go
     * through handleSamplingAndRotationBitmap, scaleBitmap and encodeAndUploadImage before upload;
     * documents are read whole and Base64-encoded. Every path sets currentFileName so
     * observeUploadAttachmentFileChange can label the new attachment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                FLAG_TAKE_PHOTO -> {
                    // снимок, сделанный камерой
                    takePhotoUri?.let { imageUri ->
                        val encodedImage =
                            encodeAndUploadImage(
                                scaleBitmap(
                                    handleSamplingAndRotationBitmap(
                                        requireContext(),
                                        imageUri
                                    )
                                )
                            )
                        // The last path segment of the photo URI is used as the file name.
                        val fileName = imageUri.pathSegments.last()
                        currentFileName = fileName
                        viewModel.uploadChatAttachmentFile(
                            args.parkId,
                            args.userId,
                            args.chatId,
                            encodedImage,
                            fileName
                        )
                        // takePhotoUri is a shared util variable. It is cleared so a later result
                        // cannot upload the same photo again.
                        takePhotoUri = null
                    }
                }
                FLAG_PICK_IMAGE -> {
                    // изображение, выбранное из галереи
                    if (data != null) {
                        val encodedImage =
                            encodeAndUploadImage(
                                scaleBitmap(
                                    handleSamplingAndRotationBitmap(
                                        requireContext(),
                                        data.data!!
                                    )
                                )
                            )
                        // The display name comes from the first row's DISPLAY_NAME column. If the
                        // query returns null or no rows, the name stays empty.
                        val cursor = requireContext().contentResolver.query(
                            data.data!!,
                            null,
                            null,
                            null,
                            null
                        )
                        var fileName = ""
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            cursor.close()
                        }
                        currentFileName = fileName
                        viewModel.uploadChatAttachmentFile(
                            args.parkId,
                            args.userId,
                            args.chatId,
                            encodedImage,
                            fileName
                        )
                    }
                }
                PICK_DOCUMENT -> {
                    if (data != null) {
                        val cursor = requireContext().contentResolver.query(
                            data.data!!,
                            null,
                            null,
                            null,
                            null
                        )
                        // Same name lookup as the gallery path; an empty name is kept when nothing
                        // is found.
                        var fileName = ""
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            cursor.close()
                        }
                        currentFileName = fileName
                        val fileStream =
                            requireContext().contentResolver.openInputStream(data.data!!)
                        // Copies the stream in 16 KB chunks until read returns -1, so the whole
                        // file is held in memory before encoding. Base64 then enlarges it by about
                        // a third, and Base64.DEFAULT also inserts line breaks every 76
                        // characters.
                        val getBytes = { inputStream: InputStream? ->
                            val outStream = ByteArrayOutputStream()
                            val buffer = ByteArray(16384)
                            var len: Int
                            while (inputStream!!.read(buffer, 0, buffer.size)
                                    .also { len = it } != -1
                            ) {
                                outStream.write(buffer, 0, len)
                            }
                            outStream.toByteArray()
                        }
                        val encodedFile =
                            Base64.encodeToString(getBytes(fileStream), Base64.DEFAULT)
                        viewModel.uploadChatAttachmentFile(
                            args.parkId,
                            args.userId,
                            args.chatId,
                            encodedFile,
                            fileName
                        )
                    }
                }
            }
        }
    }

    /**
     * Listens on the shared tookPhotoBase64 LiveData for an already encoded photo and its URI,
     * then uploads it under the URI's last path segment. Setting the value back to null stops a
     * recreated view's new observer from uploading the same photo again. The photo type was set
     * earlier by attachClicked's camera branch.
     */
    private fun observeTakePhotoChange() {
        tookPhotoBase64.observe(viewLifecycleOwner) {
            it?.let {
                val fileBase64 = it.fileBase64
                val uri = it.uri
                if (fileBase64 != null && uri != null) {
                    val fileName = uri.pathSegments.last()
                    currentFileName = fileName
                    viewModel.uploadChatAttachmentFile(
                        args.parkId,
                        args.userId,
                        args.chatId,
                        fileBase64,
                        fileName
                    )
                    tookPhotoBase64.value = null
                }

            }
        }
    }

    /**
     * A camera grant navigates to the camera screen. A storage grant reopens the gallery or
     * document picker according to currentPermissionAction. Only grantResults[0] is checked,
     * because each request asks for a single permission; a denial shows a long toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // разрешение камеры
            REQUEST_TO_TAKE_PICTURE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    findNavController().navigate(ChatFragmentDirections.toCameraFragment())
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissions_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // разрешение на запись в хранилище
            REQUEST_TO_WRITE_STORAGE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (currentPermissionAction == PICK_DOCUMENT) {
                        chooseDocument(this)
                    } else if (currentPermissionAction == PICK_IMAGE)
                        chooseImage(this)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissions_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    companion object {
        /**
         * Delay between polls in milliseconds, which is 10 s.
         */
        private const val UPDATE_MESSAGES_LIST_INTERVAL = 10000L
        private const val DOWNLOAD_FILE = 6
        /**
         * The PICKED_ATTACHMENT_TYPE values tag ChatAttachmentItem types. PICK_IMAGE, TAKE_PHOTO
         * and PICK_DOCUMENT record the pending action, and PICK_DOCUMENT is also matched as a
         * request code in onActivityResult.
         */
        private const val PICKED_ATTACHMENT_TYPE_PHOTO = 1
        private const val PICKED_ATTACHMENT_TYPE_FILE = 2
        private const val PICK_IMAGE = 3
        private const val TAKE_PHOTO = 4
        private const val PICK_DOCUMENT = 5
    }
}
