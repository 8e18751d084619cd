/*
 * Shows the summary screen of a car inspection and sends the user from it to each inspection step.
 * On creation it takes the parent CarInspectionFragment's view model. updateUI reads that model's
 * available views, photo upload statuses, defect counts, equipment difference and odometer flag,
 * and uses them to set row visibility, preview images and status badges. Each tappable row pushes
 * a CarInspectionView entry onto viewModel.currentViewStack and commits a replace transaction on
 * the parent's child fragment manager, and the back button pops both together. setStatus turns a
 * status string into one of three badge looks plus a text.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionGeneralResultsBinding
import ru.bratanor.respect.utils.loadImageNetwork

/**
 * Must be hosted as a child of CarInspectionFragment, because onCreate casts parentFragment
 * without a null check. Every click handler works through that parent's childFragmentManager, so
 * the step screens opened here go onto the parent's back stack, not this fragment's.
 */
class CarInspectionGeneralResultsFragment : Fragment() {

    /**
     * Assigned only in onCreateView, and updateUI writes through it. Calling updateUI before the
     * view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCarInspectionGeneralResultsBinding

    /**
     * Holds the same object as the parent's viewModel property, taken in onCreate. All writes here
     * to currentViewStack and goGeneralResults change that shared object, so any other holder of
     * it sees them.
     */
    private lateinit var viewModel: CarInspectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a hard cast. It throws if the parent is missing or of another type. It runs in
        // onCreate, which the Fragment lifecycle calls before onCreateView, so viewModel is ready
        // when updateUI runs right after inflation.
        viewModel = (parentFragment as CarInspectionFragment).viewModel
        arguments?.let {

        }
    }

    /**
     * Inflates the layout without attaching it to container, because the fragment manager adds the
     * returned root itself. It fills the views once through updateUI, then wires the prev and next
     * buttons and each detail row to a navigation transaction.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCarInspectionGeneralResultsBinding.inflate(inflater, container, false)
        // Shows the view model state as it stands when the view is created. Later changes to the
        // model appear only if updateUI is called again.
        updateUI()
        // Undoes one navigation step by removing the last currentViewStack entry and popping the
        // parent's child back stack, so the list and the back stack shrink together. If the parent
        // is not a CarInspectionFragment, as? yields null and the tap does nothing. If
        // currentViewStack is empty, lastIndex is -1 and removeAt throws, so at least one pushed
        // entry is needed before this runs.
        binding.prevButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                // Inside apply the receiver is the parent, so childFragmentManager here is the
                // parent's manager, not this fragment's own.
                val stack = childFragmentManager
                // The label picks this fragment's viewModel field rather than the parent's
                // property of the same name. onCreate made both point to one object, so the
                // removal affects the shared list either way.
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.removeAt(
                    this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.lastIndex
                )
                // popBackStack only queues the pop. The list entry is already gone by the time the
                // fragment manager runs it.
                stack.popBackStack()
            }
        }

        // Moves forward to the finish-sign step. This is the only forward path here that leaves
        // goGeneralResults unchanged.
        binding.nextButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                // The new fragment is created on every tap, so repeated taps each build and commit
                // their own transaction.
                val finishSignFragment = CarInspectionFinishSignFragment.newInstance()
                val transaction = stack.beginTransaction()
                // Sets enter, exit, pop-enter and pop-exit animations in that order. The new
                // screen slides in from the right and slides back out to the right when popped.
                // Every row below uses the same four animations.
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                // The push must come before replace, because the tag below is read from
                // lastOrNull(), which then returns FINISH_SIGN. If the push came later, the tag
                // would come from the previous top entry, or be null when the list is empty.
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.FINISH_SIGN)
                transaction.replace(
                    binding.container.id,
                    finishSignFragment,
                    this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.lastOrNull()?.tag
                )
                // addToBackStack(null) records an unnamed entry. That entry is what the prev
                // button's popBackStack reverses, so each push onto currentViewStack is matched by
                // one back stack entry.
                transaction.addToBackStack(null)
                // commit schedules the transaction to run later rather than at once. It throws
                // IllegalStateException if called after the host's state has been saved.
                transaction.commit()
            }
        }

        // Opens the odometer step. Unlike the finish-sign path, it uses a literal tag and sets
        // goGeneralResults before committing.
        binding.odometerContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val odometerFragment = CarInspectionOdometerFragment.newInstance()
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                // Every detail row pushes its entry onto currentViewStack in the same transaction
                // sequence. This keeps the list one entry per back stack entry, which the prev
                // button relies on.
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.ODOMETER)
                transaction.replace(
                    binding.container.id, odometerFragment, "odometer"
                )
                // Set to true on each detail-row tap. Nothing in this class ever sets it back to
                // false.
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // The general photo rows open CarInspectionGeneralPhotoFragment with their side and
        // CarInspectionPhotoType.GENERAL. The defect rows further down open the same fragment
        // class with DEFECT instead.
        binding.frontGeneralContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.FRONT,
                        CarInspectionPhotoType.GENERAL
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                // The pushed entry matches the side passed to newInstance above. Each general
                // photo row keeps this pairing.
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.FRONT)
                // The tag is the plain side name. The defect row for the same side uses a tag with
                // a _defect suffix, so the two screens can be told apart by tag.
                transaction.replace(binding.container.id, fragment, "front")
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front row, with LEFT as both the side argument and the pushed
        // entry.
        binding.leftGeneralContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.LEFT,
                        CarInspectionPhotoType.GENERAL
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.LEFT)
                transaction.replace(
                    binding.container.id, fragment, "left"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front row, with RIGHT as both the side argument and the pushed
        // entry.
        binding.rightGeneralContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.RIGHT,
                        CarInspectionPhotoType.GENERAL
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.RIGHT)
                transaction.replace(
                    binding.container.id, fragment, "right"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front row, with BACK as both the side argument and the pushed
        // entry.
        binding.backGeneralContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.BACK,
                        CarInspectionPhotoType.GENERAL
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.BACK)
                transaction.replace(
                    binding.container.id, fragment, "back"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // The cabin, trunk, engine and additional rows open CarInspectionCustomPhotoFragment with
        // a plain string key. In each of these handlers that string is also the transaction tag,
        // and it is paired with one CarInspectionView constant pushed onto the stack.
        binding.frontDriverContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionCustomPhotoFragment.newInstance("front_driver")
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                // FRONT_DRIVER is pushed while the fragment receives the string key, so the list
                // entry and the key are two separate values kept in step by hand.
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.FRONT_DRIVER)
                transaction.replace(
                    binding.container.id, fragment, "front_driver"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front driver row, using the front_passenger key and
        // FRONT_PASSENGER.
        binding.frontPassengerContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionCustomPhotoFragment.newInstance("front_passenger")
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.FRONT_PASSENGER)
                transaction.replace(
                    binding.container.id, fragment, "front_passenger"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front driver row, using the dashboard key and DASHBOARD.
        binding.dashboardContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionCustomPhotoFragment.newInstance("dashboard")
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.DASHBOARD)
                transaction.replace(
                    binding.container.id, fragment, "dashboard"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front driver row, using the back_passenger key and BACK_PASSENGER.
        binding.backPassengerContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionCustomPhotoFragment.newInstance("back_passenger")
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.BACK_PASSENGER)
                transaction.replace(
                    binding.container.id, fragment, "back_passenger"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front driver row, using the additional key and ADDITIONAL.
        binding.additionalContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionCustomPhotoFragment.newInstance("additional")
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.ADDITIONAL)
                transaction.replace(
                    binding.container.id, fragment, "additional"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front driver row, using the trunk key and TRUNK.
        binding.trunkContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionCustomPhotoFragment.newInstance("trunk")
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.TRUNK)
                transaction.replace(
                    binding.container.id, fragment, "trunk"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same sequence as the front driver row, using the engine key and ENGINE.
        binding.engineContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionCustomPhotoFragment.newInstance("engine")
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.ENGINE)
                transaction.replace(
                    binding.container.id, fragment, "engine"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // The defect rows open the side photo screen with CarInspectionPhotoType.DEFECT.
        binding.frontDefectsCountContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.FRONT,
                        CarInspectionPhotoType.DEFECT
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                // Pushes the same FRONT entry as the general front row. currentViewStack alone
                // therefore does not show whether the general or the defect screen is open; only
                // the transaction tag does.
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.FRONT)
                transaction.replace(
                    binding.container.id, fragment, "front_defect"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same defect sequence with LEFT, tagged left_defect.
        binding.leftDefectsCountContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.LEFT,
                        CarInspectionPhotoType.DEFECT
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.LEFT)
                transaction.replace(
                    binding.container.id, fragment, "left_defect"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same defect sequence with BACK, tagged back_defect.
        binding.backDefectsCountContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.BACK,
                        CarInspectionPhotoType.DEFECT
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.BACK)
                transaction.replace(
                    binding.container.id, fragment, "back_defect"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Same defect sequence with RIGHT, tagged right_defect.
        binding.rightDefectsCountContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.RIGHT,
                        CarInspectionPhotoType.DEFECT
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.RIGHT)
                transaction.replace(
                    binding.container.id, fragment, "right_defect"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // TOP has only this defect row. No general photo row, status badge or preview uses it.
        binding.topDefectsCountContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment =
                    CarInspectionGeneralPhotoFragment.newInstance(
                        CarInspectionView.TOP,
                        CarInspectionPhotoType.DEFECT
                    )
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.TOP)
                transaction.replace(
                    binding.container.id, fragment, "top_defect"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Opens the equipment step, whose row shows viewModel.equipmentDiff as its status text.
        binding.equipmentDiffContainer.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.apply {
                val stack = childFragmentManager
                val fragment = CarInspectionEquipmentFragment.newInstance()
                val transaction = stack.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                this@CarInspectionGeneralResultsFragment.viewModel.currentViewStack.add(CarInspectionView.EQUIPMENT)
                transaction.replace(
                    binding.container.id, fragment, "equipment"
                )
                this@CarInspectionGeneralResultsFragment.viewModel.goGeneralResults = true
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        // Returns the inflated root. Every listener above captures binding, which stays pointed at
        // this view.
        return binding.root
    }

    /**
     * Redraws every row from view model state and only writes views, so it can be called
     * repeatedly. It needs binding assigned and, through setStatus's requireContext calls, a
     * fragment attached to a context.
     */
    fun updateUI() {
        // The defect section title and divider follow only the front, back, left and right flags.
        // For example, with only top set to true, the title and divider are GONE while the top
        // defect row is VISIBLE.
        val isDefectsViewsVisible =
            viewModel.availableViewsInfo.left || viewModel.availableViewsInfo.right ||
                    viewModel.availableViewsInfo.front || viewModel.availableViewsInfo.back

        binding.defectsCountTitle.visibility =
            if (isDefectsViewsVisible) View.VISIBLE else View.GONE
        binding.defectsCountDivider.visibility =
            if (isDefectsViewsVisible) View.VISIBLE else View.GONE

        // Each side flag controls both that side's general row and its defect row, so for front,
        // left, right and back the two rows are either both shown or both hidden.
        binding.frontGeneralContainer.visibility =
            if (viewModel.availableViewsInfo.front) View.VISIBLE else View.GONE
        binding.frontDefectsCountContainer.visibility =
            if (viewModel.availableViewsInfo.front) View.VISIBLE else View.GONE
        binding.leftGeneralContainer.visibility =
            if (viewModel.availableViewsInfo.left) View.VISIBLE else View.GONE
        binding.leftDefectsCountContainer.visibility =
            if (viewModel.availableViewsInfo.left) View.VISIBLE else View.GONE
        binding.rightGeneralContainer.visibility =
            if (viewModel.availableViewsInfo.right) View.VISIBLE else View.GONE
        binding.rightDefectsCountContainer.visibility =
            if (viewModel.availableViewsInfo.right) View.VISIBLE else View.GONE
        binding.backGeneralContainer.visibility =
            if (viewModel.availableViewsInfo.back) View.VISIBLE else View.GONE
        binding.backDefectsCountContainer.visibility =
            if (viewModel.availableViewsInfo.back) View.VISIBLE else View.GONE
        binding.topDefectsCountContainer.visibility =
            if (viewModel.availableViewsInfo.top) View.VISIBLE else View.GONE

        // The cabin, trunk, engine and additional rows each follow their own flag in
        // availableViewsInfo, independent of the side flags.
        binding.frontDriverContainer.visibility =
            if (viewModel.availableViewsInfo.frontDriver) View.VISIBLE else View.GONE
        binding.frontPassengerContainer.visibility =
            if (viewModel.availableViewsInfo.frontPassenger) View.VISIBLE else View.GONE
        binding.dashboardContainer.visibility =
            if (viewModel.availableViewsInfo.dashboard) View.VISIBLE else View.GONE
        binding.backPassengerContainer.visibility =
            if (viewModel.availableViewsInfo.backPassenger) View.VISIBLE else View.GONE
        binding.additionalContainer.visibility =
            if (viewModel.availableViewsInfo.additional) View.VISIBLE else View.GONE
        binding.trunkContainer.visibility =
            if (viewModel.availableViewsInfo.trunk) View.VISIBLE else View.GONE
        binding.engineContainer.visibility =
            if (viewModel.availableViewsInfo.engine) View.VISIBLE else View.GONE

        // The previews are loaded whatever the visibility flags above say. A hidden row still gets
        // its image requested through loadImageNetwork.
        binding.frontDriverImagePreview
            .loadImageNetwork(viewModel.availableViewsInfo.frontDriverImage)
        binding.frontPassengerImagePreview
            .loadImageNetwork(viewModel.availableViewsInfo.frontPassengerImage)
        binding.dashboardImagePreview
            .loadImageNetwork(viewModel.availableViewsInfo.dashboardImage)
        binding.backPassengerImagePreview
            .loadImageNetwork(viewModel.availableViewsInfo.backPassengerImage)
        binding.additionalImagePreview
            .loadImageNetwork(viewModel.availableViewsInfo.additionalImage)
        binding.trunkImagePreview
            .loadImageNetwork(viewModel.availableViewsInfo.trunkImage)
        binding.engineImagePreview
            .loadImageNetwork(viewModel.availableViewsInfo.engineImage)

        // generalPhotos is read by CarInspectionView key for both side and cabin views. A missing
        // key gives null, which each setStatus call below replaces with
        // generalPhotoStatusNotUploaded.
        val frontPhotoUploadStatus = viewModel.generalPhotos[CarInspectionView.FRONT]
        val backPhotoUploadStatus = viewModel.generalPhotos[CarInspectionView.BACK]
        val leftPhotoUploadStatus = viewModel.generalPhotos[CarInspectionView.LEFT]
        val rightPhotoUploadStatus = viewModel.generalPhotos[CarInspectionView.RIGHT]

        val frontDriverPhotoUploadStatus =
            viewModel.generalPhotos[CarInspectionView.FRONT_DRIVER]
        val frontPassengerPhotoUploadStatus =
            viewModel.generalPhotos[CarInspectionView.FRONT_PASSENGER]
        val dashboardPhotoUploadStatus =
            viewModel.generalPhotos[CarInspectionView.DASHBOARD]
        val backPassengerPhotoUploadStatus =
            viewModel.generalPhotos[CarInspectionView.BACK_PASSENGER]
        val additionalPhotoUploadStatus =
            viewModel.generalPhotos[CarInspectionView.ADDITIONAL]
        val trunkPhotoUploadStatus =
            viewModel.generalPhotos[CarInspectionView.TRUNK]
        val enginePhotoUploadStatus =
            viewModel.generalPhotos[CarInspectionView.ENGINE]

        // For example, if generalPhotos has no FRONT entry, the front badge gets the waiting look
        // with the not-uploaded text. If the entry equals generalPhotoStatusError, it gets the
        // error look.
        setStatus(
            binding.frontGeneralStatusText,
            binding.frontGeneralStatusContainer,
            binding.frontGeneralStatusImage,
            frontPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.backGeneralStatusText,
            binding.backGeneralStatusContainer,
            binding.backGeneralStatusImage,
            backPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.leftGeneralStatusText,
            binding.leftGeneralStatusContainer,
            binding.leftGeneralStatusImage,
            leftPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.rightGeneralStatusText,
            binding.rightGeneralStatusContainer,
            binding.rightGeneralStatusImage,
            rightPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )

        // The cabin, trunk, engine and additional badges use the same fallback and dispatch as the
        // side badges, each reading its own key.
        setStatus(
            binding.frontDriverStatusText,
            binding.frontDriverStatusContainer,
            binding.frontDriverStatusImage,
            frontDriverPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.frontPassengerStatusText,
            binding.frontPassengerStatusContainer,
            binding.frontPassengerStatusImage,
            frontPassengerPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.dashboardStatusText,
            binding.dashboardStatusContainer,
            binding.dashboardStatusImage,
            dashboardPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.backPassengerStatusText,
            binding.backPassengerStatusContainer,
            binding.backPassengerStatusImage,
            backPassengerPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.additionalStatusText,
            binding.additionalStatusContainer,
            binding.additionalStatusImage,
            additionalPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.trunkStatusText,
            binding.trunkStatusContainer,
            binding.trunkStatusImage,
            trunkPhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )
        setStatus(
            binding.engineStatusText,
            binding.engineStatusContainer,
            binding.engineStatusImage,
            enginePhotoUploadStatus ?: generalPhotoStatusNotUploaded
        )

        // newDefectsCount lookups can return null for a missing key. Calling toString on such a
        // null gives the text null, not zero.
        val frontDefectStatus = viewModel.newDefectsCount[CarInspectionView.FRONT]
        val backDefectStatus = viewModel.newDefectsCount[CarInspectionView.BACK]
        val leftDefectStatus = viewModel.newDefectsCount[CarInspectionView.LEFT]
        val rightDefectStatus = viewModel.newDefectsCount[CarInspectionView.RIGHT]
        val topDefectStatus = viewModel.newDefectsCount[CarInspectionView.TOP]

        binding.frontDefectsCountStatusText.text = frontDefectStatus.toString()
        binding.backDefectsCountStatusText.text = backDefectStatus.toString()
        binding.leftDefectsCountStatusText.text = leftDefectStatus.toString()
        binding.rightDefectsCountStatusText.text = rightDefectStatus.toString()
        binding.topDefectsCountStatusText.text = topDefectStatus.toString()
        // The equipment difference is shown as plain toString text, with no badge styling.
        binding.equipmentDiffStatusText.text = viewModel.equipmentDiff.toString()

        // The odometer badge has only two outcomes chosen by this boolean, so unlike the photo
        // badges it never shows the waiting look.
        if (viewModel.odometerSubmitted) {
            setStatus(
                binding.odometerStatusText,
                binding.odometerStatusContainer,
                binding.odometerStatusIcon,
                odometerSuccess
            )
        } else {
            setStatus(
                binding.odometerStatusText,
                binding.odometerStatusContainer,
                binding.odometerStatusIcon,
                odometerError
            )
        }


    }

    /**
     * Styles one badge by comparing the status string in a when. There are three looks: error for
     * odometerError and generalPhotoStatusError, waiting for uploading and not-uploaded, and
     * success for odometerSuccess and every other value. Each branch calls requireContext, which
     * throws if the fragment is detached.
     */
    private fun setStatus(
        statusText: TextView,
        statusBackground: ConstraintLayout,
        statusIcon: ImageView,
        statusInfo: String
    ) {
        // Branches are checked top to bottom with string equality. A status equal to none of the
        // five companion constants falls into else and is shown as a successful photo upload.
        when (statusInfo) {
            odometerError -> {
                // Color, background and icon are set in each branch from scratch, so a reused
                // badge carries nothing over from its previous state.
                statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.car_inspection_general_results_status_error
                    )
                )
                statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_error_bg
                )
                statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_error_icon
                    )
                )
                // This uses the same error look as a failed photo, but the odometer-specific text.
                statusText.text = getString(R.string.car_inspection_general_results_odometer_error)
            }
            odometerSuccess -> {
                statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.car_inspection_general_results_status_success
                    )
                )
                statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_success_bg
                )
                statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_success_icon
                    )
                )
                // This uses the success look shared with the else branch, but the
                // odometer-specific text.
                statusText.text =
                    getString(R.string.car_inspection_general_results_odometer_success)
            }
            // Uploading and not-uploaded share the waiting color, background and icon and differ
            // only in text.
            generalPhotoStatusUploading -> {
                statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.car_inspection_general_results_status_waiting
                    )
                )
                statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_waiting_bg
                )
                statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_waiting_icon
                    )
                )
                statusText.text = getString(R.string.car_inspection_general_results_photo_uploading)
            }
            // A failed photo upload gets the error look, with the photo error text.
            generalPhotoStatusError -> {
                statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.car_inspection_general_results_status_error
                    )
                )
                statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_error_bg
                )
                statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_error_icon
                    )
                )
                statusText.text = getString(R.string.car_inspection_general_results_photo_error)
            }
            // This is the branch for generalPhotoStatusNotUploaded, which updateUI passes whenever
            // a generalPhotos key is missing.
            generalPhotoStatusNotUploaded -> {
                statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.car_inspection_general_results_status_waiting
                    )
                )
                statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_waiting_bg
                )
                statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_waiting_icon
                    )
                )
                statusText.text =
                    getString(R.string.car_inspection_general_results_photo_not_uploaded)
            }
            else -> {
                // Reached by any string not matched above, including whatever generalPhotos holds
                // for an uploaded photo.
                statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.car_inspection_general_results_status_success
                    )
                )
                statusBackground.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_success_bg
                )
                statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_success_icon
                    )
                )
                statusText.text = getString(R.string.car_inspection_general_results_photo_success)
            }
        }
    }


    /**
     * Holds the factory and the status strings that setStatus compares against.
     */
    companion object {

        /**
         * Takes no parameters. The arguments Bundle it attaches is empty, and onCreate reads
         * nothing from it.
         */
        @JvmStatic
        fun newInstance() = CarInspectionGeneralResultsFragment().apply {
            arguments = Bundle().apply {

            }
        }

        const val generalResultsFragmentName = "general_results"
        /**
         * A generalPhotos value equal to this gets the waiting look with the uploading text.
         */
        const val generalPhotoStatusUploading = "uploading"
        /**
         * A generalPhotos value equal to this gets the error look with the photo error text.
         */
        const val generalPhotoStatusError = "error"
        /**
         * updateUI passes this for every view missing from generalPhotos, and setStatus gives it
         * the waiting look with the not-uploaded text.
         */
        const val generalPhotoStatusNotUploaded = ""
        /**
         * Odometer statuses are passed only by updateUI, chosen from viewModel.odometerSubmitted,
         * and go through the same dispatch in setStatus as the photo statuses.
         */
        const val odometerError = "odometer_error"
        const val odometerSuccess = "odometer_success"
    }
}
