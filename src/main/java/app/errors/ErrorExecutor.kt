package app.errors

/** Runs a suspending block and hands any exception it throws to [errorListener]. */
class ErrorExecutor(
    private val errorListener: (Exception) -> Unit
) {
    /**
     * Only Exception is caught; Error and other Throwables still propagate.
     */
    suspend fun doIt(block: suspend () -> Unit) {
        try {
            block.invoke()
        } catch (e: Exception) {
            errorListener.invoke(e)
        }
    }
}
