package `in`.onhand.dairy.delivery.utils.networkutils

/**
 * Callbacks reporting each request's outcome back to the caller.
 */
interface CommonResponseListener {

    /**
     * Network Error Response
     */
    fun onError(msg: String,fromUrl: String)

    /**
     * Success Response
     */
    fun onSuccessResponse(result: String, from: String,code : Int)
    /**
     * NetWork Failure Response
     */
    fun onNetworkFailure()

}
