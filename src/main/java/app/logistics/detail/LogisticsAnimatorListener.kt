/*
 * Listens to an Animator on the detail screen, and only the end event does work. It stops and
 * hides the Lottie view, and if the stored isCrash flag is false it opens CrashActivity with
 * custom transitions and finishes the detail screen.
 */
package app.logistics.detail

import android.animation.Animator
import android.content.Intent
import android.util.Log
import android.view.View
import com.soldemex.kdcxzs.R
import com.soldemex.kdcxzs.ui.activity.CrashActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import app.prefs.AppSettings

class LogisticsAnimatorListener(val activity: LogisticsDetailActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        Log.e("Animation", "动画开始")
    }

    override fun onAnimationEnd(animation: Animator) {
        Log.e("Animation", "动画结束")
        with(activity) {
            binding.lottieView.cancelAnimation()
            binding.lottieView.visibility = View.GONE

            val isCrash = AppSettings.getInstance().getBoolean("isCrash")

            // The jump happens only when the flag reads false. overridePendingTransition comes
            // right after startActivity so the page_enter/page_exit pair applies to that
            // transition.
            if (!isCrash) {
                Log.e("Animation", "跳转CrashActivity")
                startActivity(Intent(this, CrashActivity::class.java))
                overridePendingTransition(R.anim.page_enter, R.anim.page_exit)
                finish()
            }
        }

    }

    override fun onAnimationCancel(animation: Animator) {
        Log.e("Animation", "动画取消")
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
