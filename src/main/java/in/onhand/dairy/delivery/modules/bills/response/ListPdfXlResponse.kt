/*
 * Holds the reply to a pending-bill PDF or spreadsheet export request.
 */
package `in`.onhand.dairy.delivery.modules.bills.response

data class ListPdfXlResponse(
    val message: String,
    val responseCode: Int,
    val mimeType: String,
    val fileName: String,
    val content: String
)
