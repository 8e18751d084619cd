package ru.bratanor.respect.domain.ui.car_inspections_list

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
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
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionCameraFragment
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFragment
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFrontConturPolygonObject
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFrontView
import ru.bratanor.respect.domain.models.CarInspectionsListArgs
import ru.bratanor.respect.domain.ui.car_inspection_detail.CarInspectionDetailFragment

/** Job 14: the park's inspections list (opened as the menu opens it), a passed one's detail and the wizard. */
@RunWith(RobolectricTestRunner::class)
class CarInspectionsTest {

    private fun openList(): Pair<MainActivity, RecyclerView> {
        val activity = launch()
        navController(activity).navigate(R.id.carInspectionsListFragment,
            Bundle().apply { putParcelable("carInspectionsListArgs", CarInspectionsListArgs("park-1", "user-1")) })
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.carInspectionsListRecycler)!!
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun MainActivity.step() = (currentFragment(this) as CarInspectionFragment).childFragmentManager.fragments.last()

    private fun MainActivity.stepTag() = (currentFragment(this) as? CarInspectionFragment)?.childFragmentManager?.fragments?.lastOrNull()?.tag

    private fun <T : View> MainActivity.stepView(id: Int): T = step().requireView().findViewById<T>(id)!!

    private fun MainActivity.click(id: Int) {
        stepView<View>(id).performClick()
        idle()
    }

    private fun MainActivity.text(id: Int) = stepView<TextView>(id).text.toString()

    private fun checkup() = server.state.table("checkups").last()

    /** New inspection of the first car, up to its odometer step. */
    private fun startNewInspection(): MainActivity {
        val activity = openList().first
        activity.findViewById<View>(R.id.newInspectionButton)!!.performClick()
        idle()
        val cars = activity.findViewById<RecyclerView>(R.id.carsListRecycler)!!
        waitFor { (cars.adapter?.itemCount ?: 0) >= 2 }
        cars.measure(0, 0)
        cars.layout(0, 0, 1080, 1920)
        cars.row(0).performClick()
        waitFor { activity.stepTag() == "odometer" }
        return activity
    }

    /** The camera step with the picture Robolectric's camera can't take put in its place. */
    private fun MainActivity.takePhoto() {
        val camera = step() as CarInspectionCameraFragment
        CarInspectionCameraFragment::class.java.getDeclaredField("imageBitmap").apply { isAccessible = true }
            .set(camera, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        camera.binding.doneButton.performClick()
        idle()
    }

    @Test
    fun listShowsInspectionsAndOpensPassedOne() {
        prepare(signedIn = true)
        val (activity, list) = openList()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Ожидает подписи", list.row(0).findViewById<TextView>(R.id.statusText)!!.text)
        assertEquals("Пройден", list.row(1).findViewById<TextView>(R.id.statusText)!!.text)
        list.row(1).performClick()
        idle()
        assertTrue(currentFragment(activity) is CarInspectionDetailFragment)
        waitFor { activity.findViewById<TextView>(R.id.odometer)?.text == "48210" }
        assertEquals("All fine", activity.findViewById<TextView>(R.id.comment)!!.text)
    }

    @Test
    fun newInspectionSendsOdometerPhotoAndMarkedDefect() {
        prepare(signedIn = true)
        val activity = startNewInspection()
        activity.stepView<EditText>(R.id.odometerText).setText("48300")
        activity.click(R.id.saveButton)
        waitFor { activity.step().tag == "front" }
        assertEquals("48300", checkup()["odometer_value"]!!.jsonPrimitive.content)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.click(R.id.takePhotoButton)
        activity.takePhoto()
        waitFor { "front" in checkup()["photos"]!!.jsonObject && activity.step().tag == "front_defect" }

        val front = activity.stepView<CarInspectionFrontView>(R.id.carInspectionFront)
        val sign = CarInspectionFrontConturPolygonObject.customNumberSign
        val x = sign.map { it.x }.average().toFloat()
        val y = sign.map { it.y }.average().toFloat()
        val offset = (front.sizes.parentHeight - front.sizes.viewHeight) / 2f
        front.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y + offset, 0))
        front.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + offset, 0))
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.defectGradeText)!!.text = "Скол"
        dialog.findViewById<EditText>(R.id.commentText)!!.setText("Chip on the plate")
        dialog.findViewById<View>(R.id.takePhotoButton)!!.performClick()
        idle()
        activity.takePhoto()

        waitFor { checkup()["defects"]!!.jsonArray.size == 2 }
        val defect = checkup()["defects"]!!.jsonArray.last().jsonObject
        val scale = CarInspectionFrontView.VIEW_WIDTH / front.sizes.viewWidth
        assertEquals("Номерной знак", defect["area"]!!.jsonPrimitive.content)
        assertEquals(x * scale, defect["point_x"]!!.jsonPrimitive.content.toFloat(), 0.01f)
        assertEquals(y * scale, defect["point_y"]!!.jsonPrimitive.content.toFloat(), 0.01f)
        val shown = activity.stepView<CarInspectionFrontView>(R.id.carInspectionFront).defectPoints.single()
        assertEquals(defect["defect_id"]!!.jsonPrimitive.content, shown.defectId)
    }

    @Test
    fun draftIsSignedAndSubmitted() {
        prepare(signedIn = true)
        val passed = server.state.table("checkups").first { it["checkup_id"]!!.jsonPrimitive.content == "c-1" }
        server.state.table("checkups") += passed.with(
            "checkup_id" to JsonPrimitive("c-9"), "status_id" to JsonPrimitive("0"), "date_created" to JsonPrimitive("-0d 08:00"),
            "date_committed" to JsonNull, "answer" to JsonNull, "signs" to JsonObject(emptyMap())
        )
        val (activity, list) = openList()
        list.row(0).performClick()
        waitFor { activity.stepTag() == "odometer" }
        while (activity.step().tag != "finish_sign") activity.click(R.id.nextButton)

        val sign = activity.stepView<View>(R.id.signDrawableView)
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f).forEach { (action, at) ->
            sign.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at / 2, 0))
        }
        activity.click(R.id.submitButton)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.commentText)!!.setText("Checked")
        dialog.findViewById<View>(R.id.submitButton)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() != dialog }
        val done = ArrayList<View>().also {
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it,
                activity.getString(R.string.car_inspection_submit_responsible_success), View.FIND_VIEWS_WITH_TEXT)
        }
        assertEquals(1, done.size)
        assertEquals("1", checkup()["status_id"]!!.jsonPrimitive.content)
        assertEquals("Checked", checkup()["description"]!!.jsonPrimitive.content)
    }

    @Test
    fun emptyOdometerIsNotSent() {
        prepare(signedIn = true)
        val activity = startNewInspection()
        activity.stepView<EditText>(R.id.odometerText).setText("")
        activity.click(R.id.saveButton)
        assertEquals(activity.getString(R.string.car_inspection_odometer_input_error), activity.text(R.id.errorText))
        assertTrue(checkup()["odometer_value"] is JsonNull)
    }

    @Test
    fun lowerOdometerShowsServerMessage() {
        prepare(signedIn = true)
        val activity = startNewInspection()
        activity.stepView<EditText>(R.id.odometerText).setText("100")
        activity.click(R.id.saveButton)
        waitFor { "48210" in activity.text(R.id.errorText) }
        assertEquals("odometer", activity.step().tag)
    }

    @Test
    fun rejectedTokenGoesBackToStart() {
        prepare(signedIn = true)
        val activity = launch()
        activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("token", "expired").commit()
        navController(activity).navigate(R.id.carInspectionsListFragment,
            Bundle().apply { putParcelable("carInspectionsListArgs", CarInspectionsListArgs("park-1", "user-1")) })
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
