/*
 * Keeps the Context passed in and returns that same object on every call.
 */
package app.di2

import android.content.Context

class ContextHolder(private val mContext: Context) {
    fun getContext(): Context = mContext
}
