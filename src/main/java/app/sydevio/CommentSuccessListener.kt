/*
 * Callback the comment dialog fires once a comment is sent.
 */
package app.sydevio

interface CommentSuccessListener {
    fun onSuccess()
}
