/*
 * Holds a generated PDF's content, file name, MIME type and status.
 */
package `in`.onhand.dairy.delivery.modules.bills.response

data class GeneratePDFResponse(
    val content: String,
    val fileName: String,
    val message: String,
    val mimeType: String,
    val responseCode: Int
)
