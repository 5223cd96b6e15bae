/*
 * Describes one user's row in a generated bill, with id, name, date range, liters, total and
 * repayment figures.
 */
package `in`.onhand.dairy.delivery.modules.bills.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Within this package the name List means this class; Serializable allows Java serialization.
 */
class List : Serializable {

    /**
     * Dates stay raw strings, unparsed; missing keys leave null.
     */
    @SerializedName("endDate")
    @Expose
    var endDate: String? = null
    @SerializedName("maxEMITotalPay")
    @Expose
    var maxEMITotalPay: Double? = null
    @SerializedName("monthlyRepay")
    @Expose
    var monthlyRepay: Double? = null
    @SerializedName("startDate")
    @Expose
    var startDate: String? = null
    @SerializedName("totalAmount")
    @Expose
    var totalAmount: Double? = null
    @SerializedName("totalLiter")
    @Expose
    var totalLiter: Double? = null
    @SerializedName("userDisplayName")
    @Expose
    var userDisplayName: String? = null
    @SerializedName("userId")
    @Expose
    var userId: Int? = null

}
