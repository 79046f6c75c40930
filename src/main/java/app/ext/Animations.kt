package app.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import java.util.WeakHashMap
import kotlin.math.abs

/** Entry point of the view animation builder: Animations.animate(view)...start(). */
object Animations {
    fun animate(view: View) = ViewAnimation(view)
}

/** Collects property animations of one view and plays them together. */
class ViewAnimation(private val view: View) {
    private val animators = mutableListOf<ObjectAnimator>()
    private var durationMs = 300L
    private var repeatMode = ValueAnimator.RESTART
    private var repeatCount = 0
    private var endAction: (() -> Unit)? = null

    private companion object {
        val running = WeakHashMap<View, AnimatorSet>()
    }

    private fun add(property: String, from: Float, to: Float) = apply { animators += ObjectAnimator.ofFloat(view, property, from, to) }

    /** Stops what the view is animating now, so the new animation starts from a still view. */
    fun prepare() = apply { view.animate().cancel(); running.remove(view)?.cancel() }

    fun alpha(from: Float, to: Float) = add("alpha", from, to)

    fun fadeIn() = alpha(0f, 1f)

    fun fadeOut() = alpha(1f, 0f)

    /** Moves the view down by its own height, out through the bottom edge. */
    fun slideBottomDown() = add("translationY", 0f, view.height.toFloat())

    /** Moves the view back up from below the bottom edge to its place. */
    fun slideBottomUp() = add("translationY", view.height.toFloat(), 0f)

    fun translate(from: Float, to: Float) = add("translationX", from, to)

    fun reverse() = apply { repeatMode = ValueAnimator.REVERSE }

    fun repeat() = apply { repeatCount = ValueAnimator.INFINITE }

    fun duration(ms: Long) = apply { durationMs = ms }

    fun onStop(action: () -> Unit) = apply { endAction = action }

    fun start() {
        animators.forEach { it.repeatMode = repeatMode; it.repeatCount = repeatCount }
        AnimatorSet().apply {
            playTogether(animators.toList())
            duration = durationMs
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (running[view] === animation) running.remove(view)
                    endAction?.invoke()
                }
            })
        }.also { running[view] = it }.start()
    }
}

/** Plays a Lottie animation from the assets folder, e.g. "lottie/confetti.json". */
fun LottieAnimationView.playAnimation(assetName: String) {
    setAnimation(assetName)
    playAnimation()
}

fun lerp(from: Float, to: Float, fraction: Float) = from + (to - from) * fraction

/** Reports how far an AppBarLayout is collapsed (0 expanded .. 1 collapsed) and when it settles. */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var state = State.IDLE

    abstract fun onOffsetFractionChanged(appBarLayout: AppBarLayout, offset: Float)

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        onOffsetFractionChanged(appBarLayout, if (range == 0) 0f else abs(verticalOffset).toFloat() / range)
        val newState = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= range -> State.COLLAPSED
            else -> State.IDLE
        }
        if (newState != state) {
            state = newState
            onStateChanged(appBarLayout, newState)
        }
    }
}
