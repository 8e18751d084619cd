/*
 * Checks the brand contacts screen reached from the phone sign-in screen. With the server's
 * contacts it lists phones and emails, and without them it shows the server's message. Each test
 * builds its server state through openBrandContacts before the app launches.
 */
package ru.bratanor.respect.domain.ui.brand_contacts

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.text
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth.initFirebase
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v

@RunWith(RobolectricTestRunner::class)
class BrandContactsTest {

    /** From the start to the phone sign-in screen, whose contacts link opens the brand contacts. */
    private fun openBrandContacts(setUp: () -> Unit = {}): MainActivity {
        prepare()
        initFirebase()
        // setUp runs after prepare and initFirebase and before launch, so its change to the server
        // state is in place before the app's first request.
        setUp()
        return launch().apply {
            idle(1500)
            click(R.id.brandedContactsButton)
        }
    }

    @Test
    fun brandContactsListTheirPhonesAndEmails() {
        val activity = openBrandContacts()
        // The content shows before the contacts arrive, so the wait is for the filled list.
        val phones = activity.v<RecyclerView>(R.id.phonesRecycler)
        // Three phone rows are awaited but only two numbers are checked, since containsAll passes
        // whatever the third row holds.
        waitFor { activity.shown(R.id.content) && phones.adapter!!.itemCount == 3 }
        assertTrue(texts(phones).containsAll(listOf("+7 800 555-35-35", "+7 495 120-45-45")))
        assertEquals(2, activity.v<RecyclerView>(R.id.emailsRecycler).adapter!!.itemCount)
    }

    @Test
    fun withoutBrandContactsTheServersMessageIsShown() {
        // With the brand_contacts value gone, the server answers with the message that the error
        // text must match.
        val activity = openBrandContacts { server.state.values.remove("brand_contacts") }
        waitFor { activity.shown(R.id.errorContainer) }
        assertEquals("No brand contacts", text(activity, R.id.errorText))
    }
}
