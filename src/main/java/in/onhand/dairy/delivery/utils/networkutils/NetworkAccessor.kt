/*
 * Builds a fresh Retrofit service for each request, sends one HTTP call described by a request
 * model, and reports the outcome to that model's listener. Each public entry point picks an OkHttp
 * client from the model's flags, checks connectivity through NetworkCheck, and asks a private
 * dispatcher for a Call. The dispatcher turns which of params, header and body are non-null into a
 * key string, then uses that key and the Method to pick one ApiInterface function. Responses of
 * any status go to onSuccessResponse with their code, transport errors go to onError, and a
 * missing connection goes to onNetworkFailure.
 */
package `in`.onhand.dairy.delivery.utils.networkutils

import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Holds no fields, so one instance can serve any number of requests; every call builds its own
 * clients and service and shares nothing with other calls.
 */
class NetworkAccessor {
    companion object {
        /** The JVM property `dairy.api.origin`, when set, sends every request to that origin instead. */
        fun baseUrlFor(baseUrl: String): String = System.getProperty("dairy.api.origin") ?: baseUrl
    }

    /**
     * Client choice: isOkHttpWithInterceptorRequire is checked before isUnSafeSsl, so when both
     * are true the factory is called with true. Only when both are false is a client built here,
     * with 80-second read and connect timeouts and the body-level logger.
     */
    fun commonNetworkCallRequest(networkCallRequestModel: CommonNetworkCallRequestModel) {
        val interceptor = HttpLoggingInterceptor()
        // BODY level logs request and response lines, headers and full bodies for every call made
        // through a client that carries this interceptor.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val httpClientMain: OkHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS).addInterceptor(interceptor).build()
        // The base URL goes through baseUrlFor, so the dairy.api.origin JVM property overrides the
        // model's value. Retrofit rejects a base URL whose path does not end in a slash, and
        // fromUrl is resolved against it.
        val apiInterface: ApiInterface = Retrofit.Builder()
            .baseUrl(baseUrlFor(networkCallRequestModel.baseUrl))
            .client(httpClientMain)
            .client(
                if (networkCallRequestModel.isOkHttpWithInterceptorRequire)
                    OkHttpClientFactory.okHttpClient(true)
                else {
                    // Reached only when the interceptor flag is false; the factory is then called
                    // with false.
                    if (networkCallRequestModel.isUnSafeSsl)
                        OkHttpClientFactory.okHttpClient(false)
                    else
                        OkHttpClient.Builder()
                            .readTimeout(80, TimeUnit.SECONDS)
                            .connectTimeout(80, TimeUnit.SECONDS)
                            .addInterceptor(interceptor)
                            .build()
                }
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterface::class.java)
        // The service is built before this check, so an offline request still creates its clients
        // but sends nothing; onNetworkFailure is then its only listener callback.
        if (NetworkCheck.isNetworkAvailable(networkCallRequestModel.context)) {
            // The dispatcher picks the ApiInterface function from which of params, header and body
            // are null and from the model's type, so the same model fields drive both the route
            // and the verb.
            val call: Call<JsonElement>? = apiInterfaceCall(
                apiInterface,
                networkCallRequestModel.type,
                networkCallRequestModel.params,
                networkCallRequestModel.header,
                networkCallRequestModel.body,
                networkCallRequestModel.fromUrl
            )
            // Because of the safe call, a null Call enqueues nothing and fires no listener
            // callback. Otherwise Retrofit runs the request off the calling thread and later
            // invokes exactly one of the two methods below.
            call?.enqueue(object : Callback<JsonElement?> {
                override fun onResponse(
                    call: Call<JsonElement?>,
                    response: retrofit2.Response<JsonElement?>
                ) {
                    // Both 2xx and error statuses arrive here, so the listener must check the
                    // code. For example, a 404 delivers the server's error body text together with
                    // 404.
                    networkCallRequestModel.listener.onSuccessResponse(
                        if (response.isSuccessful) {
                            // JsonElement's toString gives the JSON text; a null body becomes the
                            // string "null" through Kotlin's nullable toString.
                            response.body().toString()
                        } else {
                            // The error body is read as a string, which consumes it, so it can be
                            // read only once.
                            response.errorBody()!!.string()
                        },
                        networkCallRequestModel.fromUrl,
                        response.code()
                    )
                }

                // Called for failures with no HTTP response, such as connection errors, timeouts
                // or a body Gson cannot parse.
                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    (t.message ?: t.toString()).let {
                        // The throwable's message is used when present; otherwise its toString,
                        // which includes the class name, keeps the error text from being null.
                        networkCallRequestModel.listener.onError(
                            it,
                            networkCallRequestModel.fromUrl
                        )
                    }
                }
            })
        } else {
            // No request is enqueued on this path, so neither onSuccessResponse nor onError
            // follows.
            networkCallRequestModel.listener.onNetworkFailure()
        }
    }

    /**
     * Follows the same flow as commonNetworkCallRequest but takes its client from
     * okHttpClientForMultipart. The route still comes from the model's type through
     * apiInterfaceCall, so only Method.MULTIPART reaches multipartPostRequest.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun commonNetworkCallRequestForMultipart(networkCallRequestModel: CommonNetworkCallRequestModel) {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val httpClientMain: okhttp3.OkHttpClient = okhttp3.OkHttpClient().newBuilder()
            .addInterceptor(interceptor).build()
        val apiInterface: ApiInterface = Retrofit.Builder()
            .baseUrl(baseUrlFor(networkCallRequestModel.baseUrl))
            .client(httpClientMain)
            .client(
                if (networkCallRequestModel.isOkHttpWithInterceptorRequire)
                    OkHttpClientFactory.okHttpClientForMultipart(true)
                else {
                    // The same precedence applies: the interceptor flag wins, and isUnSafeSsl is
                    // consulted only when it is false.
                    if (networkCallRequestModel.isUnSafeSsl)
                        OkHttpClientFactory.okHttpClientForMultipart(false)
                    else
                        OkHttpClient.Builder()
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .connectTimeout(500000, TimeUnit.MILLISECONDS)
                            .writeTimeout(30000, TimeUnit.MILLISECONDS)
                            .addInterceptor(interceptor)
                            .build()
                }
            )
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface::class.java)
        // The connectivity check again follows service creation, so an offline device gets only
        // onNetworkFailure.
        if (NetworkCheck.isNetworkAvailable(networkCallRequestModel.context)) {
            val call: Call<JsonElement>? = apiInterfaceCall(
                apiInterface,
                networkCallRequestModel.type,
                networkCallRequestModel.params,
                networkCallRequestModel.header,
                networkCallRequestModel.body,
                networkCallRequestModel.fromUrl
            )
            // Callback handling matches the single-request path: every HTTP status goes to
            // onSuccessResponse with its code, and only transport failures go to onError.
            call?.enqueue(object : Callback<JsonElement?> {
                override fun onResponse(
                    call: Call<JsonElement?>,
                    response: retrofit2.Response<JsonElement?>
                ) {
                    networkCallRequestModel.listener.onSuccessResponse(
                        if (response.isSuccessful) {
                            response.body().toString()
                        } else {
                            response.errorBody()!!.string()
                        },
                        networkCallRequestModel.fromUrl,
                        response.code()
                    )
                }

                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    (t.message ?: t.toString()).let {
                        networkCallRequestModel.listener.onError(
                            it,
                            networkCallRequestModel.fromUrl
                        )
                    }
                }
            })
        } else {
            networkCallRequestModel.listener.onNetworkFailure()
        }
    }

    /*apiInterface call based on all params, header and body are null or not*/
    private fun apiInterfaceCall(
        apiInterface: ApiInterface,
        type: Method,
        params: Map<String, Any?>?,
        header: Map<String, Any?>?,
        body: Map<String, Any?>?,
        fromUrl: String
    ): Call<JsonElement>? {
        // The list is built from the caller's original nullable arguments before they are shadowed
        // below, so the route reflects what was passed. An empty map is non-null and counts as
        // present.
        val paramHeaderBody: ArrayList<Map<String, Any?>?> = arrayListOf(params, header, body)
        // orEmpty replaces null with an empty map; because generics are erased, the cast only
        // changes the static type to match the ApiInterface signatures and checks nothing at
        // runtime.
        @Suppress("UNCHECKED_CAST") val params = params.orEmpty() as Map<String, Any>
        @Suppress("UNCHECKED_CAST") val header = header.orEmpty() as Map<String, Any>
        @Suppress("UNCHECKED_CAST") val body = body.orEmpty() as Map<String, Any>
        // Example: params null, header and body non-null gives the key "HeaderBody", and a POST
        // type then calls postRequestWithHeaderBody(fromUrl, header, body).
        when (getParamHeaderBodyNonNullabilityStatus(paramHeaderBody)) {
            "Header" -> {
                // Inside each key, the four plain verbs map one-to-one, and MULTIPART falls into
                // the else branch.
                when (type) {
                    Method.GET -> {
                        return apiInterface.getRequestWithHeader(fromUrl, header)
                    }
                    Method.POST -> {
                        return apiInterface.postRequestWithHeader(fromUrl, header)
                    }
                    Method.PUT -> {
                        return apiInterface.putRequestWithHeader(fromUrl, header)
                    }
                    Method.DELETE -> {
                        return apiInterface.deleteRequestWithHeader(fromUrl, header)
                    }
                    else -> {
                        // The multipart call sends only the header map and the MultipartBody.Part
                        // stored under the "ratechartfile" key of body; no other body entries are
                        // passed.
                        return apiInterface.multipartPostRequest(
                            fromUrl,
                            header,
                            body?.get("ratechartfile") as MultipartBody.Part
                        )
                    }
                }
            }
            "ParamHeader" -> {
                when (type) {
                    Method.GET -> {
                        // params and header go to ApiInterface as given; how each map is encoded
                        // on the wire is decided by ApiInterface's annotations.
                        return apiInterface.getRequestWithParamHeader(fromUrl, params, header)
                    }
                    Method.POST -> {
                        return apiInterface.postRequestWithParamHeader(fromUrl, params, header)
                    }
                    Method.PUT -> {
                        return apiInterface.putRequestWithParamHeader(fromUrl, params, header)
                    }
                    Method.DELETE -> {
                        return apiInterface.deleteRequestWithParamHeader(fromUrl, params, header)
                    }
                    else -> {
                        // Even with params present, the multipart branch passes no params, only
                        // the header map and the "ratechartfile" part.
                        return apiInterface.multipartPostRequest(
                            fromUrl,
                            header,
                            body?.get("ratechartfile") as MultipartBody.Part
                        )
                    }
                }
            }
            "ParamBody" -> {
                when (type) {
                    Method.GET -> {
                        // GET is routed with the body map like the other verbs; the request shape
                        // comes entirely from getRequestWithParamBody.
                        return apiInterface.getRequestWithParamBody(fromUrl, params, body)
                    }
                    Method.POST -> {
                        return apiInterface.postRequestWithParamBody(fromUrl, params, body)
                    }
                    Method.PUT -> {
                        return apiInterface.putRequestWithParamBody(fromUrl, params, body)
                    }
                    Method.DELETE -> {
                        return apiInterface.deleteRequestWithParamBody(fromUrl, params, body)
                    }
                    else -> {
                        return apiInterface.multipartPostRequest(
                            fromUrl,
                            header,
                            body?.get("ratechartfile") as MultipartBody.Part
                        )
                    }
                }
            }
            "HeaderBody" -> {
                when (type) {
                    Method.GET -> {
                        return apiInterface.getRequestWithHeaderBody(fromUrl, header, body)
                    }
                    Method.POST -> {
                        return apiInterface.postRequestWithHeaderBody(fromUrl, header, body)
                    }
                    Method.PUT -> {
                        return apiInterface.putRequestWithHeaderBody(fromUrl, header, body)
                    }
                    Method.DELETE -> {
                        return apiInterface.deleteRequestWithHeaderBody(fromUrl, header, body)
                    }
                    else -> {
                        return apiInterface.multipartPostRequest(
                            fromUrl,
                            header,
                            body?.get("ratechartfile") as MultipartBody.Part
                        )
                    }
                }
            }
            "Body" -> {
                when (type) {
                    Method.GET -> {
                        return apiInterface.getRequestWithBody(fromUrl, body)
                    }
                    Method.POST -> {
                        return apiInterface.postRequestWithBody(fromUrl, body)
                    }
                    Method.PUT -> {
                        return apiInterface.putRequestWithBody(fromUrl, body)
                    }
                    Method.DELETE -> {
                        return apiInterface.deleteRequestWithBody(fromUrl, body)
                    }
                    else -> {
                        return apiInterface.multipartPostRequest(
                            fromUrl,
                            header,
                            body?.get("ratechartfile") as MultipartBody.Part
                        )
                    }
                }
            }
            "Param" -> {
                when (type) {
                    Method.GET -> {
                        return apiInterface.getRequestWithParam(fromUrl, params)
                    }
                    Method.POST -> {
                        return apiInterface.postRequestWithParam(fromUrl, params)
                    }
                    Method.PUT -> {
                        return apiInterface.putRequestWithParam(fromUrl, params)
                    }
                    Method.DELETE -> {
                        return apiInterface.deleteRequestWithParam(fromUrl, params)
                    }
                    else -> {
                        return apiInterface.multipartPostRequest(
                            fromUrl,
                            header,
                            body?.get("ratechartfile") as MultipartBody.Part
                        )
                    }
                }
            }
            "ParamHeaderBody" -> {
                // Reached only when all three maps were non-null, so every map, even an empty one,
                // is passed on.
                when (type) {
                    Method.GET -> {
                        return apiInterface.getRequestWithParamHeaderBody(
                            fromUrl,
                            params,
                            header,
                            body
                        )
                    }
                    Method.POST -> {
                        return apiInterface.postRequestWithParamHeaderBody(
                            fromUrl,
                            params,
                            header,
                            body
                        )
                    }
                    Method.PUT -> {
                        return apiInterface.putRequestWithParamHeaderBody(
                            fromUrl,
                            params,
                            header,
                            body
                        )
                    }
                    Method.DELETE -> {
                        return apiInterface.deleteRequestWithParamHeaderBody(
                            fromUrl,
                            params,
                            header,
                            body
                        )
                    }
                    else -> {
                        return apiInterface.multipartPostRequest(
                            fromUrl,
                            header,
                            body?.get("ratechartfile") as MultipartBody.Part
                        )
                    }
                }
            }
            "AllNull" -> {
                // All three inputs were null, so only the URL and the verb are sent.
                return callWithOnlyUrl(type, apiInterface, fromUrl)
            }
            else -> {
                // The status function can return only the seven combinations or "AllNull", so any
                // other key falls back to the URL-only call as well.
                return callWithOnlyUrl(type, apiInterface, fromUrl)
            }
        }
    }

    /*apiInterface call without params, header, body*/
    private fun callWithOnlyUrl(
        type: Method,
        apiInterface: ApiInterface,
        fromUrl: String
    ): Call<JsonElement> {
        // The verb alone picks the call here, since there are no maps to forward.
        when (type) {
            Method.GET -> {
                return apiInterface.getRequest(fromUrl)
            }
            Method.POST -> {
                return apiInterface.postRequest(fromUrl)
            }
            Method.PUT -> {
                return apiInterface.putRequest(fromUrl)
            }
            Method.DELETE -> {
                return apiInterface.deleteRequest(fromUrl)
            }
            else -> {
                // MULTIPART uses the one-argument multipartPostRequest, which is passed neither
                // headers nor a part.
                return apiInterface.multipartPostRequest(fromUrl)
            }
        }
    }

    /*method for checking the nonNullability status of the params, header and body*/
    private fun getParamHeaderBodyNonNullabilityStatus(paramHeaderBody: ArrayList<Map<String, Any?>?>): String {
        // Builds the key by appending a fixed label for each non-null slot in list order.
        val s = StringBuilder()
        // Index is position in the list, so the caller must pass params, header and body in that
        // order. Keys are therefore always ordered Param, Header, Body, for example "ParamBody"
        // and never "BodyParam".
        paramHeaderBody.forEachIndexed { index, it ->
            if (it != null) {
                s.append(
                    when(index) {
                        0 -> "Param"
                        1 -> "Header"
                        else -> "Body"
                    }
                )
            }
        }
        // noneMatch is true only when all three slots are null; the builder is then empty and
        // "AllNull" is returned instead of an empty string.
        return if (paramHeaderBody.stream().noneMatch{Objects.nonNull(it)})
            "AllNull"
        else
            s.toString()
    }

    /*API call method for bulk Body*/
    fun commonNetworkCallBulkRequest(networkCallBulkRequestModel: CommonNetworkCallBulkRequestModel) {
        // The bulk path mirrors the single-request setup: the same client precedence, the same
        // 80-second fallback timeouts and the same connectivity check. Its body, however, is an
        // array.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val httpClientMain: OkHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS).addInterceptor(interceptor).build()
        // The base URL is again passed through baseUrlFor, so the JVM property applies to bulk
        // requests too.
        val apiInterface: ApiInterface = Retrofit.Builder()
            .baseUrl(baseUrlFor(networkCallBulkRequestModel.baseUrl))
            .client(httpClientMain)
            .client(
                if (networkCallBulkRequestModel.isOkHttpWithInterceptorRequire)
                    OkHttpClientFactory.okHttpClient(true)
                else {
                    if (networkCallBulkRequestModel.isUnSafeSsl)
                        OkHttpClientFactory.okHttpClient(false)
                    else
                        OkHttpClient.Builder()
                            .readTimeout(80, TimeUnit.SECONDS)
                            .connectTimeout(80, TimeUnit.SECONDS)
                            .addInterceptor(interceptor)
                            .build()
                }
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterface::class.java)
        // As above, the service exists before this check, and offline requests only trigger
        // onNetworkFailure.
        if (NetworkCheck.isNetworkAvailable(networkCallBulkRequestModel.context)) {
            val call: Call<JsonElement>? = apiInterfaceCallBulk(
                apiInterface,networkCallBulkRequestModel.type,
                networkCallBulkRequestModel.params,
                networkCallBulkRequestModel.header,
                networkCallBulkRequestModel.body,
                networkCallBulkRequestModel.fromUrl)
            // Bulk responses are reported the same way: any status goes with its code to
            // onSuccessResponse, and transport failures go to onError.
            call?.enqueue(object : Callback<JsonElement?> {
                override fun onResponse(
                    call: Call<JsonElement?>,
                    response: retrofit2.Response<JsonElement?>
                ) {
                    networkCallBulkRequestModel.listener.onSuccessResponse(
                        if (response.isSuccessful) {
                            response.body().toString()
                        } else {
                            response.errorBody()!!.string()
                        },
                        networkCallBulkRequestModel.fromUrl,
                        response.code()
                    )
                }

                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    (t.message ?: t.toString()).let {
                        networkCallBulkRequestModel.listener.onError(
                            it,
                            networkCallBulkRequestModel.fromUrl
                        )
                    }
                }
            })
        } else {
            networkCallBulkRequestModel.listener.onNetworkFailure()
        }
    }

    /*apiInterface call based on all params, header and Array Body are null or not*/
    private fun apiInterfaceCallBulk(apiInterface: ApiInterface,
                                     type: Method,
                                     params: Map<String, Any?>?,
                                     header: Map<String, Any?>?,
                                     body: ArrayList<Any>?,
                                     fromUrl: String): Call<JsonElement>? {
        // The list element type is Any? because body is an ArrayList rather than a map. As in the
        // map dispatcher, it holds the original nullable arguments.
        val paramHeaderBodyBulk: ArrayList<Any?> = arrayListOf(params, header, body)
        @Suppress("UNCHECKED_CAST") val params = params.orEmpty() as Map<String, Any>
        @Suppress("UNCHECKED_CAST") val header = header.orEmpty() as Map<String, Any>
        // A null body becomes an empty list so that the array functions always receive a non-null
        // argument.
        val body = body ?: arrayListOf()
        // Every key with at least one non-null input routes to a POST function whatever the type
        // is, so a GET model with only a header still posts. Only the all-null case uses the type,
        // through callWithOnlyUrl.
        when (getParamHeaderBodyNonNullabilityStatusBulk(paramHeaderBodyBulk)) {
            "Header" -> return apiInterface.postRequestWithHeader(fromUrl, header)
            "ParamHeader" -> return apiInterface.postRequestWithParamHeader(fromUrl, params, header)
            "ParamBody" -> return apiInterface.postRequestWithParamBodyArray(fromUrl, params, body)
            "HeaderBody" -> return apiInterface.postRequestWithHeaderBodyArray(fromUrl, header, body)
            "Body" -> return apiInterface.postRequestWithBodyArray(fromUrl, body)
            "Param" -> return apiInterface.postRequestWithParam(fromUrl, params)
            "ParamHeaderBody" -> return apiInterface.postRequestWithParamHeaderBodyArray(fromUrl, params, header, body)
            "AllNull" -> return callWithOnlyUrl(type, apiInterface, fromUrl)
            else -> return callWithOnlyUrl(type, apiInterface, fromUrl)
        }
    }

    /*method for checking the nonNullability status of the params, header and Array body*/
    private fun getParamHeaderBodyNonNullabilityStatusBulk(paramHeaderBody: ArrayList<Any?>?): String {
        // A null list skips the loop and leaves the builder empty.
        val s = StringBuilder()
        paramHeaderBody?.forEachIndexed { index, it ->
            if (it != null) {
                s.append(
                    when(index) {
                        0 -> "Param"
                        1 -> "Header"
                        else -> "Body"
                    }
                )
            }
        }
        // For a null list, the comparison with true is false, so the empty string is returned and
        // the caller's else branch makes the URL-only call. A list whose three slots are all null
        // gives "AllNull".
        return if (paramHeaderBody?.stream()?.noneMatch{Objects.nonNull(it)} == true)
            "AllNull"
        else
            s.toString()
    }

    /**
     * Selects the verb in every dispatcher branch except the bulk branches, where only the
     * all-null case reads it.
     */
    enum class Method{
        GET,
        POST,
        PUT,
        DELETE,
        /**
         * Has no branch of its own; it reaches multipartPostRequest through each else branch.
         */
        MULTIPART
    }
}
