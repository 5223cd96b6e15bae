package `in`.onhand.dairy.delivery.utils.networkutils

import android.content.Context

/**
 * Bulk Request Data Model
 */
data class CommonNetworkCallBulkRequestModel(
    val listener: CommonResponseListener,
    val context: Context,
    val baseUrl: String,
    val fromUrl: String,
    val type: NetworkAccessor.Method,
    val params: Map<String, Any?>?,
    val body: ArrayList<Any>?,
    val header: Map<String, Any?>?,
    val isOkHttpWithInterceptorRequire: Boolean,
    val isUnSafeSsl : Boolean
)
