/*
 * Declares the Retrofit endpoints for requests whose full or relative URL is chosen at run time,
 * with one method for each combination of HTTP verb (GET, POST, PUT, DELETE) and the optional
 * query map, header map and body it carries. Every method returns an unstarted Call<JsonElement>,
 * so the caller must execute or enqueue it and gets the response back as a generic JSON tree.
 * Bodies are either string-keyed maps or ArrayLists, matching the map body of
 * CommonNetworkCallRequestModel and the list body of CommonNetworkCallBulkRequestModel. One POST
 * variant sends form fields instead, and one sends a multipart part.
 */
package `in`.onhand.dairy.delivery.utils.networkutils

import com.google.gson.JsonElement
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiInterface {
    /**
     * GET METHOD
     */
    @GET
    fun getRequest(
        @Url url: String
    ): Call<JsonElement>

    @GET
    fun getRequestWithParam(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    /**
     * Each header map entry is sent as one request header, using the value's string form.
     */
    @GET
    fun getRequestWithHeader(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @GET
    fun getRequestWithHeaderBody(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @GET
    fun getRequestWithParamHeader(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @GET
    fun getRequestWithParamBody(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @GET
    fun getRequestWithBody(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @GET
    fun getRequestWithParamHeaderBody(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>


    /**
     * POST METHOD
     */
    @POST
    fun postRequest(
        @Url url: String
    ): Call<JsonElement>

    @POST
    fun postRequestWithParam(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun postRequestWithHeader(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun postRequestWithHeaderBody(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    /**
     * The ArrayList is handed to the Retrofit converter as a whole, so the payload is a list
     * rather than a keyed object.
     */
    @POST
    fun postRequestWithHeaderBodyArray(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: ArrayList<@JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST
    fun postRequestWithParamHeader(
        @Url url: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun postRequestWithParamBody(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun postRequestWithParamBodyArray(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Body body: ArrayList<@JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun postRequestWithBody(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun postRequestWithBodyArray(
        @Url url: String,
        @Body body: ArrayList<@JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun postRequestWithParamHeaderBody(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun postRequestWithParamHeaderBodyArray(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: ArrayList<@JvmSuppressWildcards Any>,
    ): Call<JsonElement>

    @POST
    fun multipartPostRequest(
        @Url url: String
    ): Call<JsonElement>

    @Multipart
    @POST
    fun multipartPostRequest(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Part body: MultipartBody.Part
    ): Call<JsonElement>

    /**
     * PUT METHOD
     */
    @PUT
    fun putRequest(
        @Url url: String
    ): Call<JsonElement>

    /**
     * These PUT and DELETE maps allow nullable values, but Retrofit throws
     * IllegalArgumentException while building the request if any query or header map value is
     * null. Callers must drop null entries from those maps first; null values inside a body map
     * are left to the converter.
     */
    @PUT
    fun putRequestWithParam(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @PUT
    fun putRequestWithHeader(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>


    @PUT
    fun putRequestWithHeaderBody(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @PUT
    fun putRequestWithParamHeader(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @PUT
    fun putRequestWithParamBody(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @PUT
    fun putRequestWithBody(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @PUT
    fun putRequestWithParamHeaderBody(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>


    /**
     * DELETE METHOD
     */
    @DELETE
    fun deleteRequest(
        @Url url: String
    ): Call<JsonElement>

    /**
     * DELETE has no body in Retrofit, so the params travel only in the URL query.
     */
    @DELETE
    fun deleteRequestWithParam(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @DELETE
    fun deleteRequestWithHeader(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @DELETE
    fun deleteRequestWithParamHeader(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @HTTP(hasBody = true, method = "DELETE")
    fun deleteRequestWithParamBody(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @HTTP(hasBody = true, method = "DELETE")
    fun deleteRequestWithBody(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    @HTTP(hasBody = true, method = "DELETE")
    fun deleteRequestWithParamHeaderBody(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

    /**
     * Same as deleteRequestWithBody, plus one request header for each header map entry.
     */
    @HTTP(hasBody = true, method = "DELETE")
    fun deleteRequestWithHeaderBody(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<JsonElement>

}
