/*
 * Shows a summary list of the photos held by the parent PhotocontrolPassingFragment, each paired
 * with its upload status, and lets the user jump back to one photo's aspect. The fragment keeps no
 * photo data of its own: submitAdapter reads photosList and uploadingStatus from the parent each
 * time it runs. The parent's photoUploadingStatusChanged LiveData triggers a refresh. This
 * fragment must be hosted as a child of PhotocontrolPassingFragment, since every parent access is
 * an unchecked cast that throws ClassCastException otherwise.
 */
package ru.bratanor.respect.domain.ui.photocontrol_passing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ru.bratanor.respect.data.remote.models.PhotoControlPhotoItem
import ru.bratanor.respect.databinding.FragmentPhotocontrolSummaryBinding
import ru.bratanor.respect.domain.adapters.PhotoControlSummaryAdapter
import ru.bratanor.respect.domain.adapters.PhotoControlSummaryItemClickListener
import ru.bratanor.respect.domain.ui.open_shift.UploadStatus

class PhotocontrolSummaryFragment : Fragment() {

    private lateinit var binding: FragmentPhotocontrolSummaryBinding

    private lateinit var adapter: PhotoControlSummaryAdapter

    companion object {
        @JvmStatic
        fun newInstance() = PhotocontrolSummaryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotocontrolSummaryBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        // A click asks the parent to open the aspect with the clicked item's id, then sets the
        // parent's navigateToSummary flag to true.
        adapter = PhotoControlSummaryAdapter(PhotoControlSummaryItemClickListener { itemId ->
            (parentFragment as PhotocontrolPassingFragment).navigateToAspect(itemId)
            (parentFragment as PhotocontrolPassingFragment).navigateToSummary = true
        })
        binding.aspectsRecycler.setHasFixedSize(true)
        binding.aspectsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.aspectsRecycler.adapter = adapter
        // The first fill happens here, so the list is shown even if no status change is ever
        // signalled.
        submitAdapter()
        val photoUploadingStatusChanged =
            (parentFragment as PhotocontrolPassingFragment).photoUploadingStatusChanged
        photoUploadingStatusChanged.observe(viewLifecycleOwner) {
            // Null means there is no pending change. After refreshing, the value is reset to null,
            // so a new observer (LiveData replays the latest value) does not handle the same
            // change again.
            if (it != null) {
                submitAdapter()
                (parentFragment as PhotocontrolPassingFragment).photoUploadingStatusChanged.value =
                    null
            }
        }
    }

    private fun submitAdapter() {
        val photosList = (parentFragment as PhotocontrolPassingFragment).photosList
        val uploadingStatus: List<Triple<String, UploadStatus, String?>> =
            (parentFragment as PhotocontrolPassingFragment).uploadingStatus
        val result = mutableListOf<Pair<PhotoControlPhotoItem, UploadStatus?>>()
        photosList.forEach { photoItem ->
            val status = uploadingStatus.filter { it.first == photoItem.id }
            if (status.isEmpty()) {
                val aspectData: Pair<PhotoControlPhotoItem, UploadStatus?> =
                    Pair(photoItem, null)
                result += aspectData
            } else {
                val aspectData: Pair<PhotoControlPhotoItem, UploadStatus?> =
                    Pair(photoItem, status.first().second)
                result += aspectData
            }
        }
        // The adapter receives a fresh list on each call, and a photo with no matching status is
        // shown with a null status.
        adapter.submitList(result)
    }
}
