/*
 * Shows one step of a shift-opening flow inside OpenShiftFragment: position 0 holds a car picker
 * and an odometer field, and every other position shows a photo's title, subtitle and picture.
 * newInstance packs the arguments, onCreate reads them, onCreateView builds the UI and subscribes
 * to upload results, and onResume chooses which image to show. Picking a car or typing an odometer
 * value writes carId or odometer straight into the parent fragment and calls its checks. Every
 * parent access is a hard cast, so the fragment must be a child of OpenShiftFragment. Images go
 * through Glide into custom targets that resize the view to the bitmap's aspect ratio.
 */
package ru.bratanor.respect.domain.ui.open_shift

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PhotoControlPhotoItem
import ru.bratanor.respect.data.remote.models.ShiftSettingsCar
import ru.bratanor.respect.databinding.FragmentCarPhotoDetailBinding
import ru.bratanor.respect.databinding.LayoutOpenShiftCarListBinding
import ru.bratanor.respect.domain.adapters.OpenShiftCarsListAdapter
import ru.bratanor.respect.domain.adapters.OpenShiftCarsListItemListener
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.screenWidthInPx

class CarPhotoDetailFragment : Fragment() {

    /**
     * Set only from the arguments in onCreate, so without arguments it stays uninitialized and
     * setupUI throws on first access.
     */
    lateinit var cars: ArrayList<ShiftSettingsCar>

    private var photo: PhotoControlPhotoItem? = null
    private var position: Int = 0
    private var isNecessaryOdometer: Boolean = true

    private lateinit var binding: FragmentCarPhotoDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments every field keeps its declared default, including
        // isNecessaryOdometer = true.
        arguments?.let {
            position = it.getInt(PHOTO_POSITION_KEY)
            photo = it.getParcelable(PHOTO_ITEM_KEY)
            // A missing list becomes empty, so the search filter and the adapter never receive
            // null.
            cars = it.getParcelableArrayList(CARS_KEY) ?: arrayListOf()
            // With arguments present, a missing key reads as false, not as the field's default of
            // true.
            isNecessaryOdometer = it.getBoolean(IS_NECESSARY_ODOMETER_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCarPhotoDetailBinding.inflate(inflater, container, false)

        setupUI()

        observeUploadCarPhotoChange()

        return binding.root
    }

    /**
     * Re-checks the parent's upload list on every resume, so a photo uploaded while this page was
     * off screen still appears when the user returns.
     */
    override fun onResume() {
        super.onResume()
        val parent = parentFragment as OpenShiftFragment
        // Entries are matched by their first element against this photo's id; only the first match
        // is used, its second element is the status and its third the uploaded image URL.
        val upload = parent.uploadingStatus.filter { item -> item.first == photo?.id }
        // A COMPLETED entry with a null URL falls back to the placeholder, the same as an
        // unfinished or absent upload.
        if (upload.isNotEmpty() && upload.first().second == UploadStatus.COMPLETED) {
            upload.first().third?.let {
                loadImage(it, binding.carDetailImage)
            } ?: run {
                photo?.image_placeholder?.let { loadImagePlaceholder(it, binding.carDetailImage) }
            }
        } else {
            photo?.image_placeholder?.let { photoUrl ->
                loadImagePlaceholder(photoUrl, binding.carDetailImage)
            }
        }
    }

    private fun setupUI() {
        val parent = parentFragment as OpenShiftFragment
        // If no car matches the parent's current carId, including when cars is empty, the header
        // shows the "choose car" prompt and hides the number.
        val car = cars.firstOrNull { it.car_id == parent.carId }
        car?.let {
            binding.carNumber.visibility = View.VISIBLE
            binding.carNumber.text = getCarNumber(it.name)
            loadImage(it.photo, binding.selectedCarImage)
            binding.carName.text = getCarName(it.name)
        } ?: run {
            binding.carNumber.visibility = View.GONE
            binding.carName.text = getString(R.string.f_open_shift_odometer_choose_car)
        }
        binding.odometerText.hint =
            getString(if (isNecessaryOdometer) R.string.f_open_shift_odometer_hint else R.string.f_open_shift_odometer_hint_unnecessary)
        binding.carContainer.setOnClickListener {
            showAvailableCarsListDialog()
        }
        // Position 0 is the odometer step and all others are photo steps, so exactly one of the
        // two containers is visible.
        binding.carOdometerContainer.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.carDetailContainer.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.odometerText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit pushes the full text to the parent, so its odometer always matches the
            // field; validation runs only when the odometer is required.
            override fun afterTextChanged(s: Editable?) {
                if (position == 0) {
                    val odometer = s.toString()
                    (parentFragment as OpenShiftFragment).odometer = odometer
                    if (isNecessaryOdometer) {
                        (parentFragment as OpenShiftFragment).checkOdometer(odometer)
                    }
                }
            }
        })
        binding.carDetailTitle.text = photo?.title
        binding.carDetailSubtitle.text = photo?.subtitle
    }

    /**
     * Opens a bottom-sheet list of cars with a search field; choosing an item updates both this
     * header and the parent's selection.
     */
    private fun showAvailableCarsListDialog() {
        val dialogBinding = LayoutOpenShiftCarListBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            .cornerRadius(15f)
            .customView(view = dialogBinding.root)
        dialog.show()
        dialogBinding.carsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(dialogBinding.root.context)
        }
        // The parent's carId is set before checkErrors, setOdometerProgress and
        // setOpenShiftButtonVisibility run, so those calls see the new car.
        val onItemListener = OpenShiftCarsListItemListener { car ->
            binding.carNumber.visibility = View.VISIBLE
            binding.carName.visibility = View.VISIBLE
            binding.carName.text = getCarName(car.name)
            binding.carNumber.text = getCarNumber(car.name)
            loadImage(car.photo, binding.selectedCarImage)
            dialog.dismiss()
            val parent = parentFragment as OpenShiftFragment
            parent.carId = car.car_id
            parent.checkErrors()
            parent.setOdometerProgress()
            parent.setOpenShiftButtonVisibility()
        }
        val adapter = OpenShiftCarsListAdapter(onItemListener)
        dialogBinding.carsRecyclerView.adapter = adapter
        // Filtering is a case-insensitive substring match on the full name, so "ab" matches "Lada
        // AB123", and clearing the field (empty string) matches every car again.
        dialogBinding.searchText.addTextChangedListener(afterTextChanged = { input ->
            adapter.submitList(cars.filter {
                it.name.contains(
                    input.toString(),
                    true
                )
            })
        })
        adapter.submitList(cars)
    }

    /**
     * Skips both Glide's disk and memory caches, so every call fetches the bitmap anew instead of
     * reusing an earlier one for the same URL.
     */
    private fun loadImage(url: String, imageView: RoundedImageView) {
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?,) {
                    // The result can arrive after the fragment has detached, and requireContext
                    // below would then throw.
                    if (context == null) return
                    // Only the height is recalculated: on a 1080 px wide screen at density 3, 32
                    // dp is 96 px, giving 984 px; a 1200×900 bitmap has ratio 0.75, so the height
                    // becomes 738 px.
                    val ratio: Double = resource.height.toDouble() / resource.width.toDouble()
                    val params =
                        imageView.layoutParams as ConstraintLayout.LayoutParams
                    // Fit the bitmap's aspect ratio to the screen width minus 32dp of margins
                    params.height = ((requireContext().screenWidthInPx() -
                        requireContext().dpToPx(32f)).toInt() * ratio).toInt()
                    imageView.layoutParams = params
                    imageView.requestLayout()
                    imageView.invalidate()
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Same sizing as loadImage but with Glide's default caching, used for the photo's placeholder
     * image.
     */
    private fun loadImagePlaceholder(url: String, imageView: RoundedImageView) {
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    if (context == null) return
                    val ratio: Double = resource.height.toDouble() / resource.width.toDouble()
                    val params =
                        imageView.layoutParams as ConstraintLayout.LayoutParams
                    // Fit the bitmap's aspect ratio to the screen width minus 32dp of margins
                    params.height = ((requireContext().screenWidthInPx() -
                        requireContext().dpToPx(32f)).toInt() * ratio).toInt()
                    imageView.layoutParams = params
                    imageView.requestLayout()
                    imageView.invalidate()
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is removed when this view is destroyed and
     * re-added on the next onCreateView.
     */
    private fun observeUploadCarPhotoChange() {
        val parent = parentFragment as OpenShiftFragment
        parent.viewModel.uploadShiftCarPhoto.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response.success) {
                    response.data?.let { fileObject ->
                        if (photo?.id == fileObject.photo_type) {
                            loadImage(fileObject.file_url, binding.carDetailImage)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val PHOTO_ITEM_KEY = "photo"
        private const val PHOTO_POSITION_KEY = "position"
        private const val IS_NECESSARY_ODOMETER_KEY = "is_available_odometer"
        private const val CARS_KEY = "cars"

        /**
         * Packs the four values under the keys that onCreate reads; the cars list is stored as a
         * parcelable ArrayList.
         */
        @JvmStatic
        fun newInstance(
            position: Int,
            photo: PhotoControlPhotoItem?,
            isNecessaryOdometer: Boolean,
            cars: List<ShiftSettingsCar>,
        ) =
            CarPhotoDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(PHOTO_POSITION_KEY, position)
                    putParcelable(PHOTO_ITEM_KEY, photo)
                    putBoolean(IS_NECESSARY_ODOMETER_KEY, isNecessaryOdometer)
                    putParcelableArrayList(CARS_KEY, cars as ArrayList<ShiftSettingsCar>)
                }
            }
    }
}
