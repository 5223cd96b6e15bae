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
    val params: Map<String, Any?>? = null,
    val body: Map<String, Any?>? = null,
    val header: Map<String, Any?>?,
    val isOkHttpWithInterceptorRequire: Boolean,
    val isUnSafeSsl: Boolean
)
