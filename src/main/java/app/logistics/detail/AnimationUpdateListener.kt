package app.logistics.detail

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import o.a_2
import o.x_2

/**
 * param's required type depends on type. A mismatch throws ClassCastException in
 * onAnimationUpdate.
 */
class AnimationUpdateListener(val param: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            2 -> {
                DrawerLayoutUtils.a(param as DrawerLayout, animation)
            }

            1 -> {
                MaterialMainContainerBackHelper.a(param as ClippableRoundedCornerLayout, animation)
            }

            0 -> {
                val activity = param as LogisticsDetailActivity
                with(activity) {
                    // This assumes the animator produces Float values, as ValueAnimator.ofFloat
                    // does. Other value types throw on the cast.
                    binding.lottieView.progress = animation.animatedValue as Float
                }
            }

            else -> {
                with(param as x_2) {
                    if (H == a_2.ENABLED) {
                        invalidateSelf()
                    } else {
                        // o_3 is read twice, so the null check only guards against a value that
                        // does not change in between.
                        if (o_3 != null) {
                            o_3!!.setProgress(b.d());
                        }
                    }
                }
            }
        }

    }
}
