package `in`.onhand.dairy.delivery

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * A loopback HTTP server for screen tests: answers each "METHOD path" with the reply given for it (200 and
 * JSON), records what it was sent, and points the app's requests at itself (`dairy.api.origin`). It also
 * forgets lifecycle's cached view-model factory (see [forgetCachedViewModelFactory]).
 */
class ScriptedServer : AutoCloseable {
    class Request(val method: String, val path: String, val headers: Map<String, String?>, val body: String)

    val requests = mutableListOf<Request>()
    val replies = mutableMapOf<String, String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val headers = exchange.requestHeaders.keys.associate { it.lowercase() to exchange.requestHeaders.getFirst(it) }
            synchronized(requests) {
                requests += Request(exchange.requestMethod, path, headers, exchange.requestBody.readBytes().decodeToString())
            }
            val reply = (replies["${exchange.requestMethod} $path"] ?: """{"message":"unknown","responseCode":404}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    init {
        System.setProperty("dairy.api.origin", "http://127.0.0.1:${server.address.port}/")
        forgetCachedViewModelFactory()
    }

    fun requestsTo(path: String): List<Request> = synchronized(requests) { requests.filter { it.path == path } }

    /** Runs the main looper until the condition holds (the replies arrive on it from OkHttp's thread), 10 s at most. */
    fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private var closed = false

    override fun close() {
        if (closed) return
        closed = true
        server.stop(0)
        System.clearProperty("dairy.api.origin")
    }
}

/**
 * lifecycle 2.3's AndroidViewModelFactory.getInstance keeps the first Application it is given in a static; under
 * Robolectric each test has a new Application, so a later test's AndroidViewModels (and the repositories they make)
 * would read an earlier test's SharedPreferences. Dropping the cached factory makes the next one take this test's.
 */
fun forgetCachedViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
