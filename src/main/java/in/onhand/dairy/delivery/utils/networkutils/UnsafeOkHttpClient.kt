package `in`.onhand.dairy.delivery.utils.networkutils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/** An OkHttp client that trusts every certificate and host name, with the request log when asked for. */
object UnsafeOkHttpClient {
    fun unsafeOkHttpClient(withInterceptor: Boolean): OkHttpClient =
        builder(withInterceptor).connectTimeout(80, TimeUnit.SECONDS).readTimeout(80, TimeUnit.SECONDS).build()

    fun unsafeOkHttpClientForMultipart(withInterceptor: Boolean): OkHttpClient =
        builder(withInterceptor).connectTimeout(500, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).build()

    private fun builder(withInterceptor: Boolean): OkHttpClient.Builder {
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustAll), SecureRandom())
        val builder = OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustAll)
            .hostnameVerifier { _, _ -> true }
        if (withInterceptor) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return builder
    }
}
