/*
 * Describes a user-visible text without needing a Context: a literal string, a string resource, or
 * a string resource formatted with arguments. The text becomes a String only when resolve is given
 * a Context. The factory and the Int and String extensions build only the first two kinds.
 */
package app.text

import android.content.Context
import androidx.annotation.StringRes

/** A user-visible text, resolved with a Context when shown. */
sealed class TextResource {

    abstract fun resolve(context: Context): String

    data class Raw(val text: String) : TextResource() {
        override fun resolve(context: Context) = text
    }

    data class Res(@StringRes val resId: Int) : TextResource() {
        override fun resolve(context: Context) = context.getString(resId)
    }

    class Formatted(@StringRes val resId: Int, vararg val args: Any) : TextResource() {
        override fun resolve(context: Context) = context.getString(resId, *args)

        /**
         * Compares args by content, since arrays compare by identity and a data class would make
         * two equal Formatted texts unequal. Nested arrays inside args still compare by identity.
         */
        override fun equals(other: Any?) = other is Formatted && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode() = 31 * resId + args.contentHashCode()
    }
}

object TextResourceFactory {
    @JvmStatic
    fun fromRes(@StringRes resId: Int): TextResource = TextResource.Res(resId)

    @JvmStatic
    fun fromString(text: String): TextResource = TextResource.Raw(text)
}

fun Int.asTextResource() = TextResourceFactory.fromRes(this)

fun String.asTextResource() = TextResourceFactory.fromString(this)
