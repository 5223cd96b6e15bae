package `in`.onhand.dairy.delivery.utils.networkutils

import android.content.Context

/**
 * Request Data Model
 */
data class CommonNetworkCallRequestModel(
    val listener: CommonResponseListener,
    val context: Context,
    val baseUrl: String,
    val fromUrl: String,
    val type: NetworkAccessor.Method,
    val params: Map<String, Any>?,
    val body: Map<String, Any>?,
    val header: Map<String, Any>?,
    val isOkHttpWithInterceptorRequire: Boolean,
    val isUnSafeSsl: Boolean
)
