package `in`.onhand.dairy.delivery.repository.Account

import dairybackend.DairyBackend
import `in`.onhand.dairy.delivery.ScriptedServer
import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidUpdateRepositoryTest {
    private val server = ScriptedServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.close()

    /** What the splash asks: the app's version code, 6. */
    private fun ask(): CommonResponse {
        var reply: CommonResponse? = null
        AndroidUpdateRepository(app).getAndroidUpdateData(app, "1", "6").observeForever { reply = it }
        server.await { reply != null }
        return reply!!
    }

    @Test
    fun postsTheAppVersionWithoutTokenAndReadsStatus() {
        server.replies["POST v1/Account/AndroidUpdate"] = """{"message":"A new version","responseCode":0,"status":true}"""
        assertTrue(ask().status)
        with(server.requestsTo("v1/Account/AndroidUpdate").single()) {
            assertEquals("POST", method)
            assertEquals("""{"appVersion":"6"}""", body)
            assertEquals("1", headers["language"])
            assertEquals("2", headers["channeltype"])
            assertNull(headers["hand-dp-gd-authorization"])
        }

        server.replies["POST v1/Account/AndroidUpdate"] = """{"message":"Up to date","responseCode":0,"status":false}"""
        assertFalse(ask().status)
    }

    @Test
    fun anUnreadableReplyStillAnswersNoUpdateSoTheSplashGoesOn() {
        server.replies["POST v1/Account/AndroidUpdate"] = "not json"
        val reply = ask()
        assertEquals(111, reply.responseCode)
        assertFalse(reply.status)
    }

    @Test
    fun theStandInAsksForAnUpdateOnlyWhenTheAppIsOlderThanTheVersionItHolds() {
        val backend = DairyBackend.start(0)
        try {
            System.setProperty("dairy.api.origin", backend.url())
            assertFalse(ask().status)
            backend.setLatestVersion(7)
            assertTrue(ask().status)
        } finally {
            backend.stop()
        }
    }
}
