/*
 * Robolectric UI tests for the park detail's payout block. signingDialog opens park-2, whose
 * payout waits on unsigned documents, ticks the terms in the signing dialog, and waits until the
 * server has stored the SMS code. submit then types a code into the latest dialog. The tests read
 * the real code from the server's values map or send a wrong one, and look for a row in
 * park_document_signs. The last test makes SNILS a required parameter of the park, which changes
 * the payout message, and follows Fill in to the profile.
 */
package ru.bratanor.respect.domain.ui.park_user_detail

import android.widget.CheckBox
import android.widget.EditText
import fleetstub.with
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.changeParkSettings
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog

@RunWith(RobolectricTestRunner::class)
class ParkUserDetailTest {

    /** Park 2 has documents to sign: the payout waits for them; the documents dialog asks for the SMS code. */
    private fun signingDialog(): MainActivity = openPark("park-2").apply {
        // Before any signing, the payout message must be the one for a block caused by a code.
        assertEquals(getString(R.string.f_p_u_detail_payout_blocked_by_code), text(R.id.payoutMessage))
        click(R.id.payoutMessageButton)
        // The dialog is built asynchronously, so the test waits until the latest dialog contains
        // the checkbox before clicking it.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<CheckBox>(R.id.acceptTerms) != null }
        ShadowDialog.getLatestDialog().findViewById<CheckBox>(R.id.acceptTerms)!!.performClick()
        // Ticking the terms makes the server issue a code under a key formed from the user id.
        // Submitting before the key exists would send nothing the server can check.
        waitFor { server.state.values.containsKey("sign_code_user-2") }
    }

    /**
     * Always acts on the latest dialog, so it must run while the signing dialog is still the
     * newest one shown.
     */
    private fun submit(code: String) = ShadowDialog.getLatestDialog().run {
        findViewById<EditText>(R.id.codeText)!!.setText(code)
        findViewById<android.view.View>(R.id.submitButton)!!.performClick()
    }

    @Test
    fun documentsSignedBySmsCodeLiftThePayoutBlock() {
        val activity = signingDialog()
        // The correct code is the one the server stored, read back as a JSON string primitive.
        submit((server.state.values["sign_code_user-2"] as JsonPrimitive).content)
        waitFor { !activity.shown(R.id.payoutMessageContainer) }
        assertEquals("user-2", field("park_document_signs", "user_id", "cabinet_id" to "park-2"))
        // A successful sign must close the dialog as well as remove the payout message.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        signingDialog()
        submit("0000")
        waitForDialog("Wrong code")
        // field gives null when no row matches, so a wrong code must leave no signature stored for
        // park-2.
        assertEquals(null, field("park_document_signs", "user_id", "cabinet_id" to "park-2"))
    }

    /**
     * A park needs SNILS, which the profile lacks: "Fill in" opens the profile on its Documents page.
     * The menu, visited first, has loaded the profile, so the profile screen gets it before its first layout.
     */
    @Test
    fun fillInOpensTheProfilesDocumentsPage() {
        val activity = openPark("park-2", setUp = {
            changeParkSettings("park-2") { it.with("required_parameters" to JsonArray(listOf(JsonPrimitive("#snils")))) }
        })
        assertEquals(activity.getString(R.string.f_p_u_detail_payout_blocked_by_user_docs), activity.text(R.id.payoutMessage))
        // The route goes through the menu and then the park detail. Per the note above, this order
        // is what loads the profile before the profile screen opens.
        activity.click(R.id.menuContainer)
        waitFor { activity.shown(R.id.menuRecycler) }
        activity.click(R.id.parkDetailContainer)
        waitFor { activity.shown(R.id.payoutMessageButton) }
        activity.click(R.id.payoutMessageButton)
        waitFor { activity.shown(R.id.passportNumberText) }
        // Reaching the passport number field shows the Documents page is open, and the
        // required-parameters line must name SNILS.
        assertEquals("Required: SNILS", activity.text(R.id.requiredParamsText))
    }
}
