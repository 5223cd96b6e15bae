/*
 * Gson fills this bill reply: per-user entries plus liter and price totals.
 */
package `in`.onhand.dairy.delivery.modules.bills.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenerateBillResponse {
    @SerializedName("list")
    @Expose
    var list: MutableList<List>? = null
    @SerializedName("totalLiter")
    @Expose
    var totalLiter: Double? = null
    @SerializedName("totalPrice")
    @Expose
    var totalPrice: Double? = null
    /**
     * Stays 0, not null, when the key is absent.
     */
    @SerializedName("responseCode")
    @Expose
    var responseCode: Int? = 0

}
