/*
 * Shows each photo-control photo next to its upload status, as a child screen of an
 * OpenShiftFragment. It reads photosList and uploadingStatus from that parent, pairs each photo
 * with a status and submits the pairs to the adapter. It rebuilds the list whenever the parent's
 * photoUploadingStatusChanged emits a non-null value. Tapping an item makes the parent navigate to
 * that aspect. If the parent is not an OpenShiftFragment, every cast here fails.
 */
package ru.bratanor.respect.domain.ui.open_shift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ru.bratanor.respect.data.remote.models.PhotoControlPhotoItem
import ru.bratanor.respect.databinding.FragmentShiftPhotocontrolSummaryBinding
import ru.bratanor.respect.domain.adapters.PhotoControlSummaryAdapter
import ru.bratanor.respect.domain.adapters.PhotoControlSummaryItemClickListener

class ShiftPhotocontrolSummaryFragment: Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ShiftPhotocontrolSummaryFragment()
    }

    private lateinit var binding: FragmentShiftPhotocontrolSummaryBinding
    private lateinit var adapter: PhotoControlSummaryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShiftPhotocontrolSummaryBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        adapter = PhotoControlSummaryAdapter(PhotoControlSummaryItemClickListener {
            (parentFragment as OpenShiftFragment).run {
                navigateToAspect(it)
                navigateToSummary = true
            }

        })
        binding.aspectsRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ShiftPhotocontrolSummaryFragment.adapter
        }

        // The list is filled once up front, so it shows even before any upload status change is
        // emitted.
        submitAdapter()
        (parentFragment as OpenShiftFragment).photoUploadingStatusChanged.observe(
            viewLifecycleOwner
        ) {
            // The handler writes null back to mark the change as handled. That write fires this
            // observer again, and the null check stops it from looping or rebuilding twice.
            if (it != null) {
                submitAdapter()
                (parentFragment as OpenShiftFragment).photoUploadingStatusChanged.value = null
            }
        }
    }

    private fun submitAdapter() {
            val photosList = (parentFragment as OpenShiftFragment).photosList
            val uploadingStatus = (parentFragment as OpenShiftFragment).uploadingStatus
            val summaryList = mutableListOf<Pair<PhotoControlPhotoItem, UploadStatus?>>()

            // Each photo is matched to status pairs by id. With two entries for id 5, only the
            // first in uploadingStatus is used. No entry gives null, which the adapter gets as "no
            // status".
            photosList.forEach { photo ->
                // Находим первый статус загрузки для данного фото
                val photoStatuses = uploadingStatus
                    .filter { it.first == photo.id }
                if (photoStatuses.isEmpty()) {
                    summaryList.add(photo to null)
                } else {
                    val status = photoStatuses.first()
                    summaryList.add(photo to status.second)
                }
            }
        adapter.submitList(summaryList)
    }

}
