package `in`.onhand.dairy.delivery.utils.helpers

import java.util.Locale

/**
 * An invocation of this class returns whether a requested permission matches the given one.
 * Matching is case-insensitive.
 */
internal class PermissionMatcher(
    /** The permission to check.  */
    private val permission: String,
) : (String) -> Boolean {
    /**
     * Both sides are lowercased with the same default locale, so "CAMERA" matches "camera".
     */
    override operator fun invoke(request: String): Boolean {
        return request.lowercase(Locale.getDefault()) == permission.lowercase(Locale.getDefault())
    }
}
