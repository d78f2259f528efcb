/*
 * Error outcome with an optional message and exception. Its hash puts the exception first, and a
 * null counts as 0.
 */
package ui

data class ErrorResult(val errorMessage: String?, val exception: Throwable?) : LocationsUiResult {
    override fun hashCode(): Int = (exception?.hashCode() ?: 0) * 31 + (errorMessage?.hashCode() ?: 0)

    override fun toString(): String = "Error(exception=$exception, message=$errorMessage)"
}
