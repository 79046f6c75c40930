package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

fun animate(view: View) = Animations.animate(view)

object Animations {
    fun animate(view: View) = ViewAnimation(view)
}

/** A fluent set of property animations on one view, played together on start(). */
class ViewAnimation(private val view: View) {

    private val animators = mutableListOf<ObjectAnimator>()
    private var endAction: (() -> Unit)? = null
    private var duration = 300L

    /** Cancels what runs on the view and puts it back where it was laid out. */
    fun prepare() = apply {
        view.animate().cancel()
        view.translationX = 0f
        view.translationY = 0f
    }

    fun fadeIn() = apply { animators += ObjectAnimator.ofFloat(view, View.ALPHA, 1f) }

    fun fadeOut() = apply { animators += ObjectAnimator.ofFloat(view, View.ALPHA, 0f) }

    fun translate(x: Float, y: Float) = apply {
        animators += ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x)
        animators += ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y)
    }

    fun reverse() = apply { animators.forEach { it.repeatMode = ValueAnimator.REVERSE } }

    fun repeat() = apply { animators.forEach { it.repeatCount = ValueAnimator.INFINITE } }

    fun duration(millis: Long) = apply { duration = millis }

    fun withEndAction(action: () -> Unit) = apply { endAction = action }

    fun start() = AnimatorSet().apply {
        playTogether(animators.toList())
        duration = this@ViewAnimation.duration
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endAction?.invoke()
            }
        })
        start()
    }
}
