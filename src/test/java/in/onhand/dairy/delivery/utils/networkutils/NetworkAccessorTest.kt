/*
 * Checks NetworkAccessor.commonNetworkCallRequest against a local HTTP server started for each
 * test on a free port. The server records each request's method, query, content type, token header
 * and body in seen. It replies with JSON naming the requested path and a status taken from
 * replyCode at that moment. send sets the origin system property, makes the call, and pumps the
 * main looper until the Recorder gets a result or an error. The tests expect the requests at that
 * origin rather than at the base URL in the model, and tearDown stops the server and clears the
 * property.
 */
package `in`.onhand.dairy.delivery.utils.networkutils

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetworkAccessorTest {
    /**
     * One recorded request: query is the raw query string, and token is the value of the
     * hand-dp-gd-authorization header.
     */
    private class Seen(val method: String, val query: String?, val contentType: String?, val token: String?, val body: String)

    private val seen = mutableListOf<Seen>()
    private var replyCode = 200
    /**
     * Port 0 lets the system pick a free port, which origin reads back from the server address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val request = exchange.requestHeaders
            seen += Seen(
                exchange.requestMethod, exchange.requestURI.rawQuery, request.getFirst("Content-Type"),
                request.getFirst("hand-dp-gd-authorization"), exchange.requestBody.readBytes().decodeToString()
            )
            // The reply names the path actually requested, so the tests can check which endpoint
            // the call reached.
            val reply = """{"message":"from ${exchange.requestURI.path}","responseCode":$replyCode}""".toByteArray()
            // replyCode is read per request, so a test can change it just before calling send.
            exchange.sendResponseHeaders(replyCode, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    private class Recorder : CommonResponseListener {
        /**
         * Holds the reply body, the endpoint name passed back as from, and the status code.
         */
        var result: Triple<String, String, Int>? = null
        var error: String? = null
        override fun onError(msg: String, fromUrl: String) { error = msg }
        override fun onSuccessResponse(result: String, from: String, code: Int) { this.result = Triple(result, from, code) }
        /**
         * Both failure callbacks fill error, so a check on error passes for either one.
         */
        override fun onNetworkFailure() { error = "offline" }
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Clearing the property keeps one test's origin out of later tests.
        System.clearProperty("dairy.api.origin")
    }

    private fun send(
        method: NetworkAccessor.Method, params: Map<String, Any?>?, body: Map<String, Any?>?, origin: String,
        header: Map<String, Any?>? = mapOf("channelType" to "2", "hand-dp-gd-authorization" to "token-1")
    ): Recorder {
        System.setProperty("dairy.api.origin", origin)
        val recorder = Recorder()
        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                recorder, RuntimeEnvironment.getApplication(), "https://dairyapi.example/", "v1/Customer/Add",
                method, params, body, header, true, true
            )
        )
        // Polls for up to 10 seconds, and idling the main looper runs callbacks queued there; if
        // neither callback arrives, both fields stay null and the test's assertions fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (recorder.result == null && recorder.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return recorder
    }

    private val origin get() = "http://127.0.0.1:${server.address.port}/"

    @Test
    fun bodyGoesAsJsonAndParamsAsQueryWithTheHeadersToTheConfiguredOrigin() {
        // The null note entry is dropped from the JSON body, and 1.5 keeps its decimal.
        val posted = send(NetworkAccessor.Method.POST, null, mapOf("displayName" to "Asha", "liter" to 1.5, "note" to null), origin)
        assertEquals(Triple("""{"message":"from /v1/Customer/Add","responseCode":200}""", "v1/Customer/Add", 200), posted.result)
        with(seen.single()) {
            assertEquals("POST", method)
            assertTrue(contentType!!.startsWith("application/json"))
            assertEquals("token-1", token)
            assertEquals("""{"displayName":"Asha","liter":1.5}""", body)
        }

        // A GET sends its params as name=value pairs joined by & in map order.
        send(NetworkAccessor.Method.GET, mapOf("entryDate" to "2026-12-10", "timeSlot" to 1), null, origin)
        with(seen.last()) {
            assertEquals("GET", method)
            assertEquals("entryDate=2026-12-10&timeSlot=1", query)
            assertEquals("token-1", token)
        }
    }

    @Test
    fun aNon200ReplyHandsOnItsBodyAndCode() {
        replyCode = 401
        val recorder = send(NetworkAccessor.Method.GET, null, null, origin)
        // A 401 still reaches onSuccessResponse with the reply body and code, not onError.
        assertEquals(Triple("""{"message":"from /v1/Customer/Add","responseCode":401}""", "v1/Customer/Add", 401), recorder.result)

        replyCode = 201
        val created = send(NetworkAccessor.Method.POST, null, mapOf("displayName" to "Asha"), origin)
        assertEquals(Triple("""{"message":"from /v1/Customer/Add","responseCode":201}""", "v1/Customer/Add", 201), created.result)
    }

    @Test
    fun aMultipartRequestWithNothingToSendIsSentAsAnEmptyPost() {
        // With no params, no body and no header, a MULTIPART call still goes out as a POST with an
        // empty body.
        val recorder = send(NetworkAccessor.Method.MULTIPART, null, null, origin, header = null)
        assertEquals(200, recorder.result!!.third)
        assertEquals("POST" to "", seen.single().method to seen.single().body)
    }

    @Test
    fun anUnreachableHostEndsInOnError() {
        // Opening and then closing a socket yields a port on which nothing listens, so the
        // connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val recorder = send(NetworkAccessor.Method.GET, null, null, "http://127.0.0.1:$closedPort/")
        assertEquals(null, recorder.result)
        assertTrue(recorder.error!!.isNotEmpty())
    }
}
