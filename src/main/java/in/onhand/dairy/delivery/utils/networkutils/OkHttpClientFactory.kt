/*
 * Builds OkHttp clients with fixed timeouts: 80-second connect and read for ordinary calls, and
 * longer connect with shorter read and write for multipart uploads. Both come from one builder
 * that optionally adds a body logger.
 */
package `in`.onhand.dairy.delivery.utils.networkutils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** An OkHttp client with the platform's certificate and host name checks, with the request log when asked for. */
object OkHttpClientFactory {
    fun okHttpClient(withInterceptor: Boolean): OkHttpClient =
        builder(withInterceptor).connectTimeout(80, TimeUnit.SECONDS).readTimeout(80, TimeUnit.SECONDS).build()

    fun okHttpClientForMultipart(withInterceptor: Boolean): OkHttpClient =
        builder(withInterceptor).connectTimeout(500, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).build()

    private fun builder(withInterceptor: Boolean): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        if (withInterceptor) {
            // Level BODY logs each request and response line, the headers and the full bodies.
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return builder
    }
}
