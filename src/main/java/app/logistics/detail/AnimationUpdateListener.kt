/*
 * Drives the detail screen's Lottie view from a ValueAnimator: for type 0, each frame casts param
 * to the activity and copies the animated Float into the view's progress, and any other type does
 * nothing.
 */
package app.logistics.detail

import android.animation.ValueAnimator
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity

class AnimationUpdateListener(val param: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0 -> {
                val activity = param as LogisticsDetailActivity
                with(activity) {
                    binding.lottieView.progress = animation.animatedValue as Float
                }
            }

        }

    }
}
