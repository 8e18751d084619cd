/*
 * Robolectric tests of car inspections: the list from the menu, a passed inspection's detail, the
 * wizard for a new inspection, odometer checks, signing drafts and handovers, refusals from the
 * server and an expired token. The wizard is a CarInspectionFragment whose last child fragment is
 * the current step, known by its tag ("type", "info", "odometer", "front" and so on). step,
 * stepTag, stepView and tap all act on that child. The last row of the server's checkups table is
 * the inspection being worked on, and the tests read it to see what was sent.
 */
package ru.bratanor.respect.domain.ui.car_inspections_list

import android.Manifest
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fleetstub.with
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionCameraFragment
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFragment
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFrontConturPolygonObject
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFrontView
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen
import ru.bratanor.respect.domain.ui.car_inspection_detail.CarInspectionDetailFragment

/** The park's inspections list (from the menu), a passed one's detail and the wizard. */
@RunWith(RobolectricTestRunner::class)
class CarInspectionsTest {

    private fun openList(setUp: () -> Unit = {}): Pair<MainActivity, RecyclerView> {
        val activity = openPark(setUp = setUp).apply { openMenuItem("checkup") }
        activity.waitForScreen(R.id.carInspectionsListFragment)
        val list = activity.v<RecyclerView>(R.id.carInspectionsListRecycler)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // measure(0, 0) is an unspecified size, and the fixed layout makes the recycler bind its
        // rows, so row() can find their holders.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Throws if the current fragment is not the wizard or has no child steps yet.
     */
    private fun MainActivity.step() = (currentFragment(this) as CarInspectionFragment).childFragmentManager.fragments.last()

    /**
     * The nullable form for polling: during transitions it gives null instead of throwing.
     */
    private fun MainActivity.stepTag() = (currentFragment(this) as? CarInspectionFragment)?.childFragmentManager?.fragments?.lastOrNull()?.tag

    private fun <T : View> MainActivity.stepView(id: Int): T = step().requireView().findViewById<T>(id)!!

    private fun MainActivity.tap(id: Int) {
        stepView<View>(id).performClick()
        idle()
    }

    /**
     * A new inspection is appended, so the last row is the one under work.
     */
    private fun checkup() = server.state.table("checkups").last()

    /** A new inspection of the car in the cars list's [row], up to the step tagged [tag]. */
    private fun startNewInspection(row: Int, tag: String): MainActivity {
        val activity = openList().first
        activity.v<View>(R.id.newInspectionButton).performClick()
        idle()
        val cars = activity.v<RecyclerView>(R.id.carsListRecycler)
        // The cars list is measured and laid out like the inspections list so its rows can be
        // clicked.
        waitFor { (cars.adapter?.itemCount ?: 0) >= 2 }
        cars.measure(0, 0)
        cars.layout(0, 0, 1080, 1920)
        cars.row(row).performClick()
        waitFor { activity.stepTag() == tag }
        return activity
    }

    /** The camera step with the picture Robolectric's camera can't take put in its place. */
    private fun MainActivity.takePhoto() {
        val camera = step() as CarInspectionCameraFragment
        // Writes a 40 x 30 ARGB bitmap into the private imageBitmap field, then presses done as if
        // a picture had been taken.
        CarInspectionCameraFragment::class.java.getDeclaredField("imageBitmap").apply { isAccessible = true }
            .set(camera, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        camera.binding.doneButton.performClick()
        idle()
    }

    @Test
    fun listShowsInspectionsAndOpensPassedOne() {
        val (activity, list) = openList()
        assertEquals(2, list.adapter!!.itemCount)
        // Row 0 is the inspection awaiting a signature and row 1 the passed one.
        assertEquals("Ожидает подписи", list.row(0).findViewById<TextView>(R.id.statusText)!!.text)
        assertEquals("Пройден", list.row(1).findViewById<TextView>(R.id.statusText)!!.text)
        list.row(1).performClick()
        idle()
        assertTrue(currentFragment(activity) is CarInspectionDetailFragment)
        // The detail loads asynchronously, so the odometer is polled for the passed inspection's
        // reading.
        waitFor { activity.findViewById<TextView>(R.id.odometer)?.text == "48210" }
        assertEquals("All fine", activity.findViewById<TextView>(R.id.comment)!!.text)
    }

    /** The second car can also be handed over: the type is picked, the steps read, a photo taken, a defect marked. */
    @Test
    fun newInspectionOfAChosenTypeSendsItsPhotoAndAMarkedDefect() {
        val activity = startNewInspection(row = 1, tag = "type")
        activity.tap(R.id.supplyContainer)
        waitFor { activity.stepTag() == "info" }
        // Picking supply has already created the server row, for car-2, the car in row 1.
        assertEquals("supply" to "car-2", checkup()["kind"]!!.jsonPrimitive.content to checkup()["car_id"]!!.jsonPrimitive.content)
        activity.tap(R.id.nextButton)
        // Next is refused on the info step while the instruction box is unticked.
        assertEquals("info", activity.stepTag())
        activity.tap(R.id.readInstructionCheckBox)
        activity.tap(R.id.nextButton)

        // Granting the permission first lets the take-photo button go straight to the camera step.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.tap(R.id.takePhotoButton)
        activity.takePhoto()
        // Waits for both the front photo on the server and the move to the front defect step.
        waitFor { "front" in checkup()["photos"]!!.jsonObject && activity.step().tag == "front_defect" }

        val front = activity.stepView<CarInspectionFrontView>(R.id.carInspectionFront)
        val sign = CarInspectionFrontConturPolygonObject.customNumberSign
        // The tap point is the mean of the number-plate polygon's vertices, which lies inside it.
        val x = sign.map { it.x }.average().toFloat()
        val y = sign.map { it.y }.average().toFloat()
        // The drawing is centred vertically in the view, so polygon y values need half the spare
        // height added. For example, a view 1000 high with a drawing 800 high gives an offset of
        // 100.
        val offset = (front.height - front.sizes.viewHeight) / 2f
        // obtain takes down time, event time, action, x, y and meta state; a down and an up at the
        // same point make one tap.
        front.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y + offset, 0))
        front.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + offset, 0))
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.defectGradeText)!!.text = "Скол"
        dialog.findViewById<EditText>(R.id.commentText)!!.setText("Chip on the plate")
        // The dialog's photo button opens the camera step again, which takePhoto then completes.
        dialog.findViewById<View>(R.id.takePhotoButton)!!.performClick()
        idle()
        activity.takePhoto()

        waitFor { checkup()["defects"]!!.jsonArray.isNotEmpty() }
        val defect = checkup()["defects"]!!.jsonArray.last().jsonObject
        // The server stores points in the view's reference width. The tapped x and y, without the
        // offset, are multiplied by this ratio: if the reference width were twice the drawn width,
        // x = 150 would be stored as 300.
        val scale = CarInspectionFrontView.VIEW_WIDTH / front.sizes.viewWidth
        assertEquals("Номерной знак", defect["area"]!!.jsonPrimitive.content)
        assertEquals(x * scale, defect["point_x"]!!.jsonPrimitive.content.toFloat(), 0.01f)
        assertEquals(y * scale, defect["point_y"]!!.jsonPrimitive.content.toFloat(), 0.01f)
        // single() also asserts that exactly one defect point is drawn.
        val shown = activity.stepView<CarInspectionFrontView>(R.id.carInspectionFront).defectPoints.single()
        assertEquals(defect["defect_id"]!!.jsonPrimitive.content, shown.defectId)
    }

    /** A handover draft: a new odometer reading, the steps up to the park's tasks, the signature, then the other side. */
    @Test
    fun draftGoesThroughTheParksTasksAndIsSigned() {
        // Copies passed inspection c-1 into draft c-9: status 0, not committed, unanswered and
        // unsigned. Every view gets c-1's front photo, so each photo step already has one and
        // offers Next. The equipment comes from the first car.
        val (activity, list) = openList(setUp = {
            val passed = server.state.table("checkups").first { it["checkup_id"]!!.jsonPrimitive.content == "c-1" }
            val views = listOf("front", "back", "left", "right", "front_driver", "front_passenger", "dashboard", "back_passenger", "trunk", "engine", "additional")
            server.state.table("checkups") += passed.with(
                "checkup_id" to JsonPrimitive("c-9"), "status_id" to JsonPrimitive("0"), "date_created" to JsonPrimitive("-0d 08:00"),
                "date_committed" to JsonNull, "answer" to JsonNull, "signs" to JsonObject(emptyMap()), "kind" to JsonPrimitive("supply"),
                "photos" to JsonObject(views.associateWith { passed["photos"]!!.jsonObject["front"]!! }),
                "equipment" to server.state.table("checkup_cars").first()["equipment"]!!
            )
        })
        // The draft shows in row 0.
        list.row(0).performClick()
        waitFor { activity.stepTag() == "odometer" }
        activity.stepView<EditText>(R.id.odometerText).setText("48300")
        activity.tap(R.id.saveButton)
        waitFor { activity.stepTag() == "front" }
        assertEquals("48300", checkup()["odometer_value"]!!.jsonPrimitive.content)
        // Each tap moves one step forward; this relies on the photos copied in setUp to keep Next
        // available on every side.
        while (activity.stepTag() != "business_tasks") activity.tap(R.id.nextButton)
        val tasks = activity.stepView<RecyclerView>(R.id.businessTasksRecycler).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertTrue(texts(tasks).containsAll(listOf("The car is washed", "Fuel left, litres", "Tyres")))
        while (activity.stepTag() != "finish_sign") activity.tap(R.id.nextButton)

        val sign = activity.stepView<View>(R.id.signDrawableView)
        // Three touch points on the line y = x / 2, at (10, 5), (60, 30) and (120, 60), make one
        // stroke.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f).forEach { (action, at) ->
            sign.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at / 2, 0))
        }
        activity.tap(R.id.submitButton)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.commentText)!!.setText("Checked")
        dialog.findViewById<View>(R.id.submitButton)!!.performClick()
        // After the comment is submitted, the step shows that it is waiting for the other side.
        waitFor { activity.stepView<View>(R.id.waitingForUserLoadingContainer).visibility == View.VISIBLE }
        // Status 2 and the typed comment reach the server row.
        assertEquals("2", checkup()["status_id"]!!.jsonPrimitive.content)
        assertEquals("Checked", checkup()["description"]!!.jsonPrimitive.content)
        // The registration certificate was left unticked, as the screen showed it.
        assertEquals("false", checkup()["equipment"]!!.jsonObject["docs"]!!.jsonObject["items"]!!.jsonArray[0].jsonObject["status_after"]!!.jsonPrimitive.content)
    }

    /** The park's handover waits for the driver: a signature drawn as one straight stroke approves it. */
    @Test
    fun handoverAwaitingTheDriverIsApprovedWithAStraightSignature() {
        val (activity, list) = openList()
        // Row 0 is the handover c-2 awaiting the driver.
        list.row(0).performClick()
        waitFor { activity.stepTag() == "odometer" }
        while (activity.stepTag() != "finish_sign") activity.tap(R.id.nextButton)
        val sign = activity.stepView<View>(R.id.signDrawableView)
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f).forEach { (action, at) ->
            sign.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, 40f, 0))
        }
        activity.tap(R.id.submitButton)
        // The driver's signature moves c-2 to status 1.
        waitFor { server.state.table("checkups").first { it["checkup_id"]!!.jsonPrimitive.content == "c-2" }["status_id"]!!.jsonPrimitive.content == "1" }
    }

    /** Return is not among the second car's types: the server's answer is shown and nothing is created. */
    @Test
    fun aTypeTheCarCantBeGivenShowsTheServersMessage() {
        val activity = startNewInspection(row = 1, tag = "type")
        // The row count is taken before the tap, to show the refused type created nothing.
        val count = server.state.table("checkups").size
        activity.tap(R.id.returnContainer)
        waitForDialog("Этот осмотр автомобиля недоступен: return")
        assertEquals("type", activity.stepTag())
        assertEquals(count, server.state.table("checkups").size)
    }

    /** The first car takes routine inspections only: straight to the odometer, whose reading is checked. */
    @Test
    fun odometerReadingIsCheckedByTheAppAndTheServer() {
        // The first car allows only routine inspections, so the wizard skips the type step.
        val activity = startNewInspection(row = 0, tag = "odometer")
        activity.stepView<EditText>(R.id.odometerText).setText("")
        activity.tap(R.id.saveButton)
        // An empty reading is rejected by the app with its own error, before anything is sent.
        assertEquals(activity.getString(R.string.car_inspection_odometer_input_error), activity.stepView<TextView>(R.id.errorText).text.toString())
        // The reading stays JsonNull on the server.
        assertTrue(checkup()["odometer_value"] is JsonNull)

        activity.stepView<EditText>(R.id.odometerText).setText("100")
        activity.tap(R.id.saveButton)
        // The server rejects 100, and its message contains the last recorded reading, 48210.
        waitFor { "48210" in activity.stepView<TextView>(R.id.errorText).text }
        assertEquals("odometer", activity.stepTag())
        assertTrue(checkup()["odometer_value"] is JsonNull)
    }

    /** With the reading saved, the first side of a new inspection has no photo yet: it asks for one and offers no Next. */
    @Test
    fun aSideWithoutAPhotoAsksForOne() {
        val activity = startNewInspection(row = 0, tag = "odometer")
        activity.stepView<EditText>(R.id.odometerText).setText("48300")
        activity.tap(R.id.saveButton)
        waitFor { activity.stepTag() == "front" }
        assertEquals(View.VISIBLE, activity.stepView<View>(R.id.takePhotoButton).visibility)
        // Without a photo, Next is gone and only the photo button is offered.
        assertEquals(View.GONE, activity.stepView<View>(R.id.nextButton).visibility)
    }

    @Test
    fun rejectedTokenGoesBackToStart() {
        val activity = openPark()
        activity.click(R.id.menuContainer)
        // Waits for more than two menu items, so the menu has loaded with the valid token before
        // it expires.
        waitFor { activity.shown(R.id.menuRecycler) && (activity.v<RecyclerView>(R.id.menuRecycler).adapter?.itemCount ?: 0) > 2 }
        expireToken()
        activity.openMenuItem("checkup")
        // The list screen is reached first; its refused request then sends the app back to the
        // start.
        activity.waitForScreen(R.id.carInspectionsListFragment)
        waitFor { wentBackToStart(activity) }
    }
}
