/*
 * One id, name and code entry mapped by JSON key; responseCode and isSelected have no annotations
 * and start at 0 and false when built in Kotlin.
 */
package `in`.onhand.dairy.delivery.modules.login.response

import com.google.gson.annotations.SerializedName

data class ResponseItem(@SerializedName("id")
                        var id: Int,
                        @SerializedName("name")
                        var name: String,
                        @SerializedName("code")
                        val code: String,
                        var responseCode: Int = 0,
                        var isSelected: Boolean = false)
