package quadalin.lovechat.feature

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps a view as a user would: scrolls it into view where its screen scrolls, then asserts that it is shown, has
 * a size, lies on the screen and is the view that a touch at its centre meets (nothing drawn over it, no clickable
 * child of its own taking the touch).
 */
fun View.tapReachable(): Boolean = also { it.assertReachable() }.performClick()

/** [tapReachable] for a long press. */
fun View.longPressReachable(): Boolean = also { it.assertReachable() }.performLongClick()

fun View.assertReachable() {
    if (requestRectangleOnScreen(Rect(0, 0, width, height), true) || rootView.isLayoutRequested) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    assertTrue("$this is not shown", isShown)
    assertTrue("$this has no size", width > 0 && height > 0)
    val (x, y) = IntArray(2).also { getLocationInWindow(it) }.let { it[0] + width / 2 to it[1] + height / 2 }
    val root = rootView
    assertTrue("$this lies off the screen", x in 0 until root.width && y in 0 until root.height)
    val met = root.met(x, y) ?: fail("a touch at the centre of $this meets nothing")
    val inside = generateSequence(met as View) { it.parent as? View }.any { it === this }
    assertTrue("$this is covered by $met", met === this || (inside && !met.isClickable))
}

/** The topmost view at (x, y) in window coordinates that is drawn there or takes the touch, children before parents. */
private fun View.met(x: Int, y: Int): View? {
    if (visibility != View.VISIBLE) return null
    val at = IntArray(2).also { getLocationInWindow(it) }
    if (x < at[0] || y < at[1] || x >= at[0] + width || y >= at[1] + height) return null
    if (this is ViewGroup) {
        val children = (0 until childCount).map { getChildAt(it) }.sortedBy { it.z } // touch order: highest z, then last drawn
        for (child in children.asReversed()) child.met(x, y)?.let { return it }
        return takeIf { isClickable || isLongClickable || background != null }
    }
    return this
}

/** The binding a screen (activity, fragment or sheet) holds in its `binding` field, as the job tests reach it. */
@Suppress("UNCHECKED_CAST")
fun <B> binding(screen: Any): B =
    generateSequence<Class<*>>(screen.javaClass) { it.superclass }.firstNotNullOf { type ->
        type.declaredFields.firstOrNull { it.name == "binding" }
    }.apply { isAccessible = true }.get(screen) as B

/** Runs [idle] until [condition] holds, for about five seconds, then fails naming [what]. */
fun waitFor(what: String, idle: () -> Unit, condition: () -> Boolean) {
    repeat(200) {
        idle()
        if (condition()) return
        Thread.sleep(25)
    }
    fail("timed out waiting for $what")
}
