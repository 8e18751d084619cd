/*
 * Builds and shows the app's dialogs and bottom sheets with the MaterialDialog library. Each
 * top-level function inflates a view binding, wires its click handlers and returns the user's
 * choice through the caller's lambdas. Local variables captured by the click closures hold the
 * state of an open dialog, such as the star rating, the chosen date-range chip and the payout
 * method, and are read only when the confirm button fires. The filter dialog turns incoming code
 * strings into localized labels for display, lets nested bottom-sheet lists replace those labels,
 * and on apply turns the labels back into codes. The private chip helpers keep one highlighted
 * chip per group by resetting the whole group before highlighting the tapped one.
 */
package ru.bratanor.respect.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.datePicker
import java.util.Calendar
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.CarDocumentsResponseItem
import ru.bratanor.respect.databinding.LayoutAppRatingBinding
import ru.bratanor.respect.databinding.LayoutCarDocumentsListBinding
import ru.bratanor.respect.databinding.LayoutCreateChatBinding
import ru.bratanor.respect.databinding.LayoutFilterDateBinding
import ru.bratanor.respect.databinding.LayoutImagePickerBinding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.adapters.CarDocumentsListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener

/**
 * Shows a bottom sheet that lists the given documents, and tapping a row calls listener with that
 * item. This function never dismisses the sheet itself.
 */
fun showCarDocumentsDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    documents: List<CarDocumentsResponseItem>,
    listener: (CarDocumentsResponseItem) -> Unit
) {
    val binding = LayoutCarDocumentsListBinding.inflate(layoutInflater, null, false)
    // apply only configures the dialog; show is called at the end, after the list has been
    // submitted.
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        cornerRadius(literalDp = 15f)
        customView(view = binding.root)
    }
    // setHasFixedSize tells RecyclerView that changes to the items do not change the recycler's
    // own size, so it can skip relayout of its parent.
    binding.documentsListRecycler.setHasFixedSize(true)
    binding.documentsListRecycler.layoutManager = LinearLayoutManager(context)
    val adapter = CarDocumentsListAdapter(listener)
    binding.documentsListRecycler.adapter = adapter
    // An empty list still shows the sheet, with no rows.
    adapter.submitList(documents)
    dialog.show()
}

/**
 * Shows a bottom sheet with camera, storage and document choices, and each tap runs its callback
 * before dismissing. isVisibleDocument defaults to false, so the document option stays hidden
 * unless the caller asks for it.
 */
fun createImagePickerDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    isVisibleDocument: Boolean = false,
    title: String,
    cameraClick: () -> Unit,
    storageClick: () -> Unit,
    documentClick: () -> Unit
) {
    val binding = LayoutImagePickerBinding.inflate(layoutInflater, null, false)
    binding.document.visibility = if (isVisibleDocument) View.VISIBLE else View.GONE
    binding.title.text = title
    // show{} displays the sheet at once, so the listeners below are attached to a visible sheet
    // and capture dialog in order to close it.
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        cornerRadius(literalDp = 15f)
        customView(view = binding.root)
    }
    binding.camera.setOnClickListener {
        cameraClick()
        dialog.dismiss()
    }
    binding.storage.setOnClickListener {
        storageClick()
        dialog.dismiss()
    }
    binding.document.setOnClickListener {
        documentClick()
        dialog.dismiss()
    }
}

/**
 * Modal five-star rating dialog. The rating local is shared by the star handlers and read by the
 * apply button, which reports it together with the feedback text.
 */
fun createAppRatingDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    onCancelDialog: () -> Unit,
    feedback: (Int, String) -> Unit
) {
    // Stays 0 until a star is tapped, so pressing apply straight away reports a rating of 0.
    var rating = 0
    val binding = LayoutAppRatingBinding.inflate(layoutInflater, null, false)
    // Outside touches and back press are turned off, so the dialog closes only through its cancel
    // or apply button, and onCancelDialog runs only from the cancel button.
    val dialog = MaterialDialog(context).show {
        cornerRadius(literalDp = 15f)
        customView(view = binding.root)
        cancelOnTouchOutside(false)
        cancelable(false)
    }
    // Each star handler sets rating to its position, fills that many stars and empties the rest.
    // Ratings 1 to 3 reveal the feedback field and 4 or 5 hide it. For example, tapping the third
    // star after the fifth leaves stars one to three filled and stars four and five empty.
    binding.oneStar.setOnClickListener {
        rating = 1
        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_start_empty)
        binding.threeStar.setImageResource(R.drawable.ic_start_empty)
        binding.fourStar.setImageResource(R.drawable.ic_start_empty)
        binding.fiveStar.setImageResource(R.drawable.ic_start_empty)
        binding.feedbackLabel.visibility = View.VISIBLE
        binding.feedbackContainer.visibility = View.VISIBLE
    }
    binding.twoStar.setOnClickListener {
        rating = 2
        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_star_filled)
        binding.threeStar.setImageResource(R.drawable.ic_start_empty)
        binding.fourStar.setImageResource(R.drawable.ic_start_empty)
        binding.fiveStar.setImageResource(R.drawable.ic_start_empty)
        binding.feedbackLabel.visibility = View.VISIBLE
        binding.feedbackContainer.visibility = View.VISIBLE
    }
    binding.threeStar.setOnClickListener {
        rating = 3
        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_star_filled)
        binding.threeStar.setImageResource(R.drawable.ic_star_filled)
        binding.fourStar.setImageResource(R.drawable.ic_start_empty)
        binding.fiveStar.setImageResource(R.drawable.ic_start_empty)
        binding.feedbackLabel.visibility = View.VISIBLE
        binding.feedbackContainer.visibility = View.VISIBLE
    }
    binding.fourStar.setOnClickListener {
        rating = 4
        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_star_filled)
        binding.threeStar.setImageResource(R.drawable.ic_star_filled)
        binding.fourStar.setImageResource(R.drawable.ic_star_filled)
        binding.fiveStar.setImageResource(R.drawable.ic_start_empty)
        // Hiding the field does not clear feedbackText, so text typed under a lower rating is
        // still sent on apply.
        binding.feedbackLabel.visibility = View.GONE
        binding.feedbackContainer.visibility = View.GONE
    }
    binding.fiveStar.setOnClickListener {
        rating = 5
        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_star_filled)
        binding.threeStar.setImageResource(R.drawable.ic_star_filled)
        binding.fourStar.setImageResource(R.drawable.ic_star_filled)
        binding.fiveStar.setImageResource(R.drawable.ic_star_filled)
        binding.feedbackLabel.visibility = View.GONE
        binding.feedbackContainer.visibility = View.GONE
    }
    binding.cancelButton.setOnClickListener {
        onCancelDialog()
        dialog.dismiss()
    }
    // Sends the last tapped rating and the current feedback text, whether or not the field is
    // visible.
    binding.applyButton.setOnClickListener {
        feedback(rating, binding.feedbackText.text.toString())
        dialog.dismiss()
    }
}

/**
 * Dialog for starting a chat, with a topic row that opens a separate bottom-sheet list of titles.
 * While the topic label holds the layout_create_chat_another_topic string, the typed topic is
 * sent. Otherwise the label text itself is sent as the topic.
 */
fun createChatDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    titles: List<String>,
    createChat: (String) -> Unit
) {
    val createChatBinding = LayoutCreateChatBinding.inflate(layoutInflater, null, false)
    val dialog = MaterialDialog(context).show {
        cornerRadius(literalDp = 15f)
        customView(view = createChatBinding.root)
    }
    // Keep the content above system bars, cutouts and the keyboard
    ViewCompat.setOnApplyWindowInsetsListener(createChatBinding.scrollContent) { view, windowInsets ->
        val inset = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
        )
        // Only the bottom padding changes, so the keyboard or navigation bar height pushes the
        // content up, while top and side insets are ignored.
        createChatBinding.scrollContent.updatePadding(bottom = inset.bottom)
        // CONSUMED stops these insets from reaching child views, so they are not padded a second
        // time.
        WindowInsetsCompat.CONSUMED
    }
    // The default selection is the free-text option, which is why the write button starts disabled
    // until text is typed.
    createChatBinding.chooseTopic.text =
        context.getString(R.string.layout_create_chat_another_topic)
    createChatBinding.cancelButton.setOnClickListener {
        dialog.dismiss()
    }
    createChatBinding.writeButton.isEnabled = false
    createChatBinding.newTopicText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Gates the write button only while the free-text option is selected; with a listed topic
        // chosen, typing leaves the button as it is. At least three characters are needed, so "ab"
        // disables the button and "abc" enables it.
        override fun afterTextChanged(s: Editable?) {
            if (context.getString(R.string.layout_create_chat_another_topic) == createChatBinding.chooseTopic.text.toString())
                createChatBinding.writeButton.isEnabled = s.toString().length >= 3
        }
    })
    createChatBinding.writeButton.setOnClickListener {
        // The same label comparison as in the text watcher decides which text becomes the topic,
        // and the dialog is dismissed after the callback.
        if (context.getString(R.string.layout_create_chat_another_topic) == createChatBinding.chooseTopic.text.toString()) {
            createChat(createChatBinding.newTopicText.text.toString())
        } else {
            createChat(createChatBinding.chooseTopic.text.toString())
        }
        dialog.dismiss()
    }
    val binding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
    // Built once with apply and shown on every tap of the topic row, so repeated openings reuse
    // the same sheet and adapter.
    val topicsDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        cornerRadius(literalDp = 15f)
        customView(view = binding.root)
    }
    createChatBinding.chooseTopicContainer.setOnClickListener {
        topicsDialog.show()
    }
    binding.titlesRecycler.setHasFixedSize(true)
    binding.titlesRecycler.layoutManager = LinearLayoutManager(binding.root.context)
    // Picking a title copies it into the topic label and shows or hides the free-text field. For
    // the free-text option the write button is checked again against the text already typed, and
    // for any other title it is enabled at once.
    val adapter = OneLineListAdapter(OneLineListAdapterClickListener {
        createChatBinding.chooseTopic.text = it
        if (it == context.getString(R.string.layout_create_chat_another_topic)) {
            createChatBinding.newTopicLabel.visibility = View.VISIBLE
            createChatBinding.newTopicLayout.visibility = View.VISIBLE
            createChatBinding.writeButton.isEnabled =
                !(createChatBinding.newTopicText.text.toString().length < 5)
        } else {
            createChatBinding.newTopicLabel.visibility = View.GONE
            createChatBinding.newTopicLayout.visibility = View.GONE
            createChatBinding.writeButton.isEnabled = true
        }
        topicsDialog.dismiss()
    })
    binding.titlesRecycler.adapter = adapter
    // The free-text option can be picked again from the list only if titles contains the same
    // string as layout_create_chat_another_topic.
    adapter.submitList(titles)
}

/**
 * Filter bottom sheet for a date range plus optional sections: car inspection status, source with
 * status, and payout method. Each optional section is shown only when its argument is non-null.
 * Dates come from preset chips or date pickers. Apply sends the dates that pass isValidDate, the
 * chip key, the payout method and codes converted back from the labels. Reset clears the date
 * selection and calls resetFilter instead.
 */
fun createFilterDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    selectedChip: String? = null,
    startDate: String? = null,
    endDate: String? = null,
    selectedMethod: String? = null,
    photocontrolSource: String? = null,
    photocontrolStatus: String? = null,
    carInspectionStatus: String? = null,
    applyFilter: (
        start: String?,
        end: String?,
        date_filter: String?,
        payout_method: String?,
        source: String?,
        photocontrol_status: String?,
        carInspectionStatus: String?
    ) -> Unit,
    resetFilter: () -> Unit
) {
    // Mutable copies captured by the click handlers. chip is cleared whenever a date is picked by
    // hand, so a chip key reaches applyFilter only while the dates still come from that chip.
    var chip = selectedChip
    var payoutMethod = selectedMethod
    val binding = LayoutFilterDateBinding.inflate(layoutInflater, null, false)
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        cornerRadius(literalDp = 15f)
        customView(view = binding.root)
    }
    // Maps the incoming code to its label. Any code not listed falls to else and shows the
    // source_any label, which apply maps back to "FALSE".
    if (carInspectionStatus == null) {
        binding.carInspectionStatusLabel.visibility = View.GONE
        binding.carInspectionStatusLayout.visibility = View.GONE
    } else {
        binding.carInspectionStatus.text = when (carInspectionStatus) {
            "FALSE" -> {
                context.getString(R.string.layout_filter_date_status_any)
            }
            "0" -> {
                context.getString(R.string.layout_filter_date_car_inspection_status_new)
            }
            "1" -> {
                context.getString(R.string.layout_filter_date_car_inspection_status_passed)
            }
            "2" -> {
                context.getString(R.string.layout_filter_date_car_inspection_status_awaiting)
            }
            "6" -> {
                context.getString(R.string.layout_filter_date_status_cancelled)
            }
            else -> {
                context.getString(R.string.layout_filter_date_source_any)
            }
        }
        binding.carInspectionStatusLabel.visibility = View.VISIBLE
        binding.carInspectionStatusLayout.visibility = View.VISIBLE
    }
    // Source and status form one section: both must be non-null for either of them to be shown.
    if (photocontrolStatus == null || photocontrolSource == null) {
        binding.statusLabel.visibility = View.GONE
        binding.statusLayout.visibility = View.GONE
        binding.sourceLabel.visibility = View.GONE
        binding.sourceLayout.visibility = View.GONE
    } else {
        // "FALSE" and any unlisted source both show the source_any label, which apply turns back
        // into "FALSE".
        val source: String = when (photocontrolSource) {
            "rent" -> context.getString(R.string.layout_filter_date_source_rent)
            "shift" -> context.getString(R.string.layout_filter_date_source_shift)
            "event" -> context.getString(R.string.layout_filter_date_source_event)
            "FALSE" -> context.getString(R.string.layout_filter_date_source_any)
            else -> context.getString(R.string.layout_filter_date_source_any)
        }
        val status: String = when (photocontrolStatus) {
            "FALSE" -> {
                context.getString(R.string.layout_filter_date_status_any)
            }
            "0" -> {
                context.getString(R.string.layout_filter_date_status_not_passed)
            }
            "1" -> {
                context.getString(R.string.layout_filter_date_status_passed)
            }
            "6" -> {
                context.getString(R.string.layout_filter_date_status_cancelled)
            }
            else -> {
                context.getString(R.string.layout_filter_date_source_any)
            }
        }
        binding.status.text = status
        binding.source.text = source
        binding.statusLabel.visibility = View.VISIBLE
        binding.statusLayout.visibility = View.VISIBLE
        binding.sourceLabel.visibility = View.VISIBLE
        binding.sourceLayout.visibility = View.VISIBLE
    }
    // null hides the payout chips. An empty string shows them with none highlighted, and an
    // unknown value does the same.
    if (selectedMethod == null) {
        binding.payoutMethodLabel.visibility = View.GONE
        binding.chipCard.visibility = View.GONE
        binding.chipBank.visibility = View.GONE
        binding.chipQiwi.visibility = View.GONE
    } else {
        if (selectedMethod.isNotEmpty()) {
            when (selectedMethod) {
                "card" -> {
                    setSelectedChip(context, binding.chipCard, binding.chipCardText)
                }
                "bank" -> {
                    setSelectedChip(context, binding.chipBank, binding.chipBankText)
                }
                "qiwi" -> {
                    setSelectedChip(context, binding.chipQiwi, binding.chipQiwiText)
                }
            }
        }
        binding.payoutMethodLabel.visibility = View.VISIBLE
        binding.chipCard.visibility = View.VISIBLE
        binding.chipBank.visibility = View.VISIBLE
        binding.chipQiwi.visibility = View.VISIBLE
    }
    // Highlights the chip for the incoming date key. An unknown key leaves every chip plain, but
    // it is still kept in chip and sent on apply unless the user changes the dates.
    if (!chip.isNullOrEmpty()) {
        when (chip) {
            "last_week" -> {
                setSelectedChip(
                    context,
                    binding.chipLastWeek,
                    binding.chipLastWeekText
                )
            }
            "last_month" -> {
                setSelectedChip(
                    context,
                    binding.chipLastMonth,
                    binding.chipLastMonthText
                )
            }
            "this_month" -> {
                setSelectedChip(
                    context,
                    binding.chipThisMonth,
                    binding.chipThisMonthText
                )
            }
            "this_week" -> {
                setSelectedChip(
                    context,
                    binding.chipThisWeek,
                    binding.chipThisWeekText
                )
            }
            "yesterday" -> {
                setSelectedChip(
                    context,
                    binding.chipYesterday,
                    binding.chipYesterdayText
                )
            }
            "today" -> {
                setSelectedChip(
                    context,
                    binding.chipToday,
                    binding.chipTodayText
                )
            }
        }
    }
    // A null or empty date shows the placeholder text instead.
    binding.dateFrom.text =
        if (startDate.isNullOrEmpty()) context.getString(R.string.layout_filter_date_choose_text)
        else startDate
    binding.dateTo.text =
        if (endDate.isNullOrEmpty()) context.getString(R.string.layout_filter_date_choose_text)
        else endDate
    // Each of these three rows opens a fresh list sheet on every tap. Choosing an entry only
    // replaces the row's label, and apply derives the code from that label.
    binding.statusLayout.setOnClickListener {
        val listBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
        val listDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            cornerRadius(literalDp = 15f)
            customView(view = listBinding.root)
        }
        listBinding.titlesRecycler.setHasFixedSize(true)
        listBinding.titlesRecycler.layoutManager = LinearLayoutManager(listBinding.root.context)
        val listAdapter = OneLineListAdapter(OneLineListAdapterClickListener {
            binding.status.text = it
            listDialog.dismiss()
        })
        val titles = listOf(
            context.getString(R.string.layout_filter_date_status_any),
            context.getString(R.string.layout_filter_date_status_passed),
            context.getString(R.string.layout_filter_date_status_not_passed),
            context.getString(R.string.layout_filter_date_status_cancelled),
        )
        listBinding.titlesRecycler.adapter = listAdapter
        listAdapter.submitList(titles)
    }
    binding.carInspectionStatusLayout.setOnClickListener {
        val listBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
        val listDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            cornerRadius(literalDp = 15f)
            customView(view = listBinding.root)
        }
        listBinding.titlesRecycler.setHasFixedSize(true)
        listBinding.titlesRecycler.layoutManager = LinearLayoutManager(listBinding.root.context)
        val listAdapter = OneLineListAdapter(OneLineListAdapterClickListener {
            binding.carInspectionStatus.text = it
            listDialog.dismiss()
        })
        // The entry order only affects display, because apply matches the selection by text and
        // not by position.
        val titles = listOf(
            context.getString(R.string.layout_filter_date_source_any),
            context.getString(R.string.layout_filter_date_car_inspection_status_new),
            context.getString(R.string.layout_filter_date_car_inspection_status_passed),
            context.getString(R.string.layout_filter_date_car_inspection_status_awaiting),
            context.getString(R.string.layout_filter_date_status_cancelled),
        )
        listBinding.titlesRecycler.adapter = listAdapter
        listAdapter.submitList(titles)
    }
    binding.sourceLayout.setOnClickListener {
        val listBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
        val listDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            cornerRadius(literalDp = 15f)
            customView(view = listBinding.root)
        }
        listBinding.titlesRecycler.setHasFixedSize(true)
        listBinding.titlesRecycler.layoutManager = LinearLayoutManager(listBinding.root.context)
        val listAdapter = OneLineListAdapter(OneLineListAdapterClickListener {
            binding.source.text = it
            listDialog.dismiss()
        })
        val titles = listOf(
            context.getString(R.string.layout_filter_date_source_any),
            context.getString(R.string.layout_filter_date_source_shift),
            context.getString(R.string.layout_filter_date_source_rent),
            context.getString(R.string.layout_filter_date_source_event),
        )
        listBinding.titlesRecycler.adapter = listAdapter
        listAdapter.submitList(titles)
    }
    // Reset clears the date chip and both dates, closes the sheet and calls resetFilter.
    // applyFilter is not called, and the payout, source and status selections keep their displayed
    // values.
    binding.resetButton.setOnClickListener {
        releaseSelectedDateChip(binding)
        chip = null
        binding.dateFrom.text = context.getString(R.string.layout_filter_date_choose_text)
        binding.dateTo.text = context.getString(R.string.layout_filter_date_choose_text)
        dialog.dismiss()
        resetFilter()
    }
    binding.applyButton.setOnClickListener {
        // toString never yields null, so the !! here cannot throw. The nullable type lets text
        // that isValidDate rejects be replaced with null.
        var start: String? = binding.dateFrom.text.toString()
        if (!isValidDate(start!!)) start = null
        var end: String? = binding.dateTo.text.toString()
        if (!isValidDate(end!!)) end = null
        // Maps the labels back to the same codes used when the dialog opened; a label that matches
        // none of them yields null.
        val source = when {
            binding.source.text == context.getString(R.string.layout_filter_date_source_any)
            -> "FALSE"
            binding.source.text == context.getString(R.string.layout_filter_date_source_shift)
            -> "shift"
            binding.source.text == context.getString(R.string.layout_filter_date_source_rent)
            -> "rent"
            binding.source.text == context.getString(R.string.layout_filter_date_source_event)
            -> "event"
            else -> null
        }
        val status = when {
            binding.status.text == context.getString(R.string.layout_filter_date_status_any)
            -> "FALSE"
            binding.status.text == context.getString(R.string.layout_filter_date_status_passed)
            -> "1"
            binding.status.text == context.getString(R.string.layout_filter_date_status_not_passed)
            -> "0"
            binding.status.text == context.getString(R.string.layout_filter_date_status_cancelled)
            -> "6"
            else -> null
        }
        val carInspectionStatus: String? = when {
            binding.carInspectionStatus.text == context.getString(R.string.layout_filter_date_source_any)
            -> "FALSE"
            binding.carInspectionStatus.text == context.getString(
                R.string.layout_filter_date_car_inspection_status_new
            ) -> "0"
            binding.carInspectionStatus.text == context.getString(
                R.string.layout_filter_date_car_inspection_status_passed
            ) -> "1"
            binding.carInspectionStatus.text == context.getString(
                R.string.layout_filter_date_car_inspection_status_awaiting
            ) -> "2"
            binding.carInspectionStatus.text == context.getString(
                R.string.layout_filter_date_status_cancelled
            ) -> "6"
            else -> null
        }
        // Argument order follows applyFilter's parameters, so chip goes to date_filter and
        // payoutMethod to payout_method.
        applyFilter(start, end, chip, payoutMethod, source, status, carInspectionStatus)
        dialog.dismiss()
    }
    // A hand-picked date overrides any chip: the chip loses its highlight and its key is cleared,
    // while the other date field keeps its value.
    binding.dateFromLayout.setOnClickListener {
        MaterialDialog(context).show {
            cornerRadius(literalDp = 15f)
            datePicker { _, datetime ->
                binding.dateFrom.text = getDayMonthYearCalendar(datetime)
                releaseSelectedDateChip(binding)
                chip = null
            }
        }
    }
    binding.dateToLayout.setOnClickListener {
        MaterialDialog(context).show {
            cornerRadius(literalDp = 15f)
            datePicker { _, datetime ->
                binding.dateTo.text = getDayMonthYearCalendar(datetime)
                releaseSelectedDateChip(binding)
                chip = null
            }
        }
    }
    // Sets both ends of the range to the current date.
    binding.chipToday.setOnClickListener {
        val date = Calendar.getInstance()
        binding.dateTo.text = getDayMonthYearCalendar(date)
        binding.dateFrom.text = getDayMonthYearCalendar(date)
        releaseSelectedDateChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipToday,
            binding.chipTodayText
        )
        chip = "today"
    }
    // Moves the calendar back one day and uses it for both ends.
    binding.chipYesterday.setOnClickListener {
        val date = Calendar.getInstance()
        date.add(Calendar.DATE, -1)
        binding.dateTo.text = getDayMonthYearCalendar(date)
        binding.dateFrom.text = getDayMonthYearCalendar(date)
        releaseSelectedDateChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipYesterday,
            binding.chipYesterdayText
        )
        chip = "yesterday"
    }
    // dateTo is formatted before the calendar is moved, so it keeps today. dateFrom becomes the
    // first day of the current week according to the calendar's firstDayOfWeek.
    binding.chipThisWeek.setOnClickListener {
        val date = Calendar.getInstance()
        binding.dateTo.text = getDayMonthYearCalendar(date)
        date.set(Calendar.DAY_OF_WEEK, date.firstDayOfWeek)
        binding.dateFrom.text = getDayMonthYearCalendar(date)
        releaseSelectedDateChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipThisWeek,
            binding.chipThisWeekText
        )
        chip = "this_week"
    }
    // Moves to the first day of the current week, then steps back one day to the last day of the
    // previous week for dateTo, and six more days for dateFrom. For example, when Monday is the
    // first day, the range runs from the previous Monday to the previous Sunday, seven days
    // inclusive.
    binding.chipLastWeek.setOnClickListener {
        val date = Calendar.getInstance()
        date.set(Calendar.DAY_OF_WEEK, date.firstDayOfWeek)
        date.add(Calendar.DATE, -1)
        binding.dateTo.text = getDayMonthYearCalendar(date)
        date.add(Calendar.DATE, -6)
        binding.dateFrom.text = getDayMonthYearCalendar(date)
        releaseSelectedDateChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipLastWeek,
            binding.chipLastWeekText
        )
        chip = "last_week"
    }
    // Overwrites the first two characters of the formatted date with "01", so this depends on
    // getDayMonthYearCalendar putting a two-character day first. dateTo stays today.
    binding.chipThisMonth.setOnClickListener {
        val date = Calendar.getInstance()
        binding.dateFrom.text =
            getDayMonthYearCalendar(date).replaceRange(0, 2, "01").toString()
        binding.dateTo.text = getDayMonthYearCalendar(date)
        releaseSelectedDateChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipThisMonth,
            binding.chipThisMonthText
        )
        chip = "this_month"
    }
    // Steps back one month, then writes "01" and the month's actual last day over the day digits,
    // for example 30 for a 30-day month or 28 or 29 for February. Calendar.add clamps the day of
    // month, so starting from the 31st still lands inside the previous month.
    binding.chipLastMonth.setOnClickListener {
        val date = Calendar.getInstance()
        date.add(Calendar.MONTH, -1)
        binding.dateFrom.text =
            getDayMonthYearCalendar(date).replaceRange(0, 2, "01").toString()
        binding.dateTo.text =
            getDayMonthYearCalendar(date).replaceRange(
                0,
                2,
                date.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
            ).toString()
        releaseSelectedDateChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipLastMonth,
            binding.chipLastMonthText
        )
        chip = "last_month"
    }
    // Payout chips follow the same pattern as the date chips: reset the group, highlight the
    // tapped chip and remember its key for apply. They are independent of the date chips.
    binding.chipBank.setOnClickListener {
        releaseSelectedPayoutMethodChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipBank,
            binding.chipBankText
        )
        payoutMethod = "bank"
    }
    binding.chipCard.setOnClickListener {
        releaseSelectedPayoutMethodChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipCard,
            binding.chipCardText
        )
        payoutMethod = "card"
    }
    binding.chipQiwi.setOnClickListener {
        releaseSelectedPayoutMethodChip(binding)
        setSelectedChip(
            binding.root.context,
            binding.chipQiwi,
            binding.chipQiwiText
        )
        payoutMethod = "qiwi"
    }
}

/**
 * Only applies the selected background and text colour to one chip. It does not remove the
 * highlight from others, so callers release the group first.
 */
private fun setSelectedChip(
    context: Context,
    layout: ConstraintLayout,
    textView: TextView
) {
    layout.setBackgroundResource(R.drawable.layout_filter_date_chip_selected_bg)
    textView.setTextColor(
        ContextCompat.getColor(
            context, R.color.layout_filter_date_chip_selected_text
        )
    )
}

/**
 * Restores the default background and text colour of all three payout chips.
 */
private fun releaseSelectedPayoutMethodChip(binding: LayoutFilterDateBinding) {
    binding.chipBank.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipBankText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
    binding.chipCard.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipCardText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
    binding.chipQiwi.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipQiwiText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
}

/**
 * Restores the default look of the six date-range chips and leaves the payout chips untouched.
 */
private fun releaseSelectedDateChip(binding: LayoutFilterDateBinding) {
    binding.chipToday.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipTodayText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
    binding.chipYesterday.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipYesterdayText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
    binding.chipThisWeek.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipThisWeekText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
    binding.chipLastWeek.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipLastWeekText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
    binding.chipThisMonth.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipThisMonthText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
    binding.chipLastMonth.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipLastMonthText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
}

/**
 * Single-button dialog. okClickListener runs from the positive button, and onCancelDialog is tied
 * to the dialog's cancel event, such as a back press or an outside touch. Passing cancelable =
 * false turns both of those off.
 */
fun showOkDialog(
    context: Context,
    title: String? = "",
    message: String,
    okClickListener: () -> Unit,
    onCancelDialog: () -> Unit,
    cancelable: Boolean = true,
    isHtml: Boolean = false
) {
    val dialog = MaterialDialog(context)
        .show {
            cornerRadius(literalDp = 15f)
            // title defaults to "", so no title line is shown unless a non-empty title is given.
            if (!title.isNullOrEmpty()) title(text = title)
            message(text = message) {
                // With isHtml set, the message is rendered as HTML markup rather than plain text.
                if (isHtml) html()
            }
            positiveButton(text = context.getString(R.string.ok_button)) {
                okClickListener()
            }
            if (!cancelable) {
                cancelOnTouchOutside(false)
                cancelable(false)
            }
        }
    dialog.setOnCancelListener {
        onCancelDialog()
    }
}

/**
 * Two-button dialog that is always cancelable. cancelClickListener is bound both to the negative
 * button and to the cancel event, so a back press or an outside touch counts as Cancel.
 */
fun showOkCancelDialog(
    context: Context,
    title: String? = "",
    message: String,
    okClickListener: () -> Unit,
    cancelClickListener: () -> Unit
) {
    val dialog = MaterialDialog(context)
        .show {
            cornerRadius(literalDp = 15f)
            if (!title.isNullOrEmpty()) title(text = title)
            message(text = message)
            positiveButton(text = context.getString(R.string.ok_button)) {
                okClickListener()
            }
            negativeButton(text = context.getString(R.string.cancel_button)) {
                cancelClickListener()
            }
        }
    dialog.setOnCancelListener {
        cancelClickListener()
    }
}

/**
 * Yes/No dialog in which the No button and the cancel event have separate callbacks. With
 * cancelable = false, back press and outside touch are turned off, so the user must press one of
 * the two buttons.
 */
fun showYesNoDialog(
    context: Context,
    title: String? = "",
    message: String,
    yesClickListener: () -> Unit,
    noClickListener: () -> Unit,
    onCancelDialog: () -> Unit,
    cancelable: Boolean = true
) {
    val dialog = MaterialDialog(context)
        .show {
            cornerRadius(literalDp = 15f)
            if (!title.isNullOrEmpty()) title(text = title)
            message(text = message)
            positiveButton(text = context.getString(R.string.yes_button)) {
                yesClickListener()
            }
            negativeButton(text = context.getString(R.string.no_button)) {
                noClickListener()
            }
            if (!cancelable) {
                cancelOnTouchOutside(false)
                cancelable(false)
            }
        }
    dialog.setOnCancelListener {
        onCancelDialog()
    }
}
