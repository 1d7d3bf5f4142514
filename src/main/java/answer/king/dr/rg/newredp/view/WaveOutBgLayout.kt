/*
 * Shows a ripple background of three stacked images that pulse outward from their centres. The
 * layout inflates its binding into itself, and startAnim starts a ripple on each image, 1000 ms
 * apart, through BaseViewModel.instance.delayTime. Each ripple grows from zero to full size while
 * fading from opaque to transparent, over 2000 ms, and repeats forever. Because a cycle lasts 2000
 * ms, ivOne starts at 2000 ms, just as ivThree begins its second cycle.
 */
package answer.king.dr.rg.newredp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.rg.R
import answer.king.dr.rg.databinding.WaveOutBgLayoutBinding

class WaveOutBgLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: WaveOutBgLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(getContext()), R.layout.wave_out_bg_layout, this, true
    )
    private fun animateView(view: View?) {
        // Scale and fade are combined in one set so they run together on one view.
        val set = AnimationSet(true)
        val scale: ScaleAnimation =
            ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scale.setInterpolator(LinearInterpolator())
        scale.duration = 2000
        scale.repeatCount = Animation.INFINITE
        scale.fillAfter = true
        val alphaAnimation: AlphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 2000
        set.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Restores the view's own alpha at each cycle so only the animated fade controls
                // transparency.
                view?.alpha = 1f
            }

            override fun onAnimationStart(animation: Animation?) {
                view?.alpha = 1f
            }
        })
        alphaAnimation.repeatCount = Animation.INFINITE
        set.addAnimation(scale)
        set.addAnimation(alphaAnimation)
        view?.startAnimation(set)
    }

    /**
     * Each call posts new delayed starts; startAnimation on a view replaces its running set.
     */
    fun startAnim(){
        animateView(binding.ivThree)
        BaseViewModel.instance.delayTime(1000) {
            animateView(binding.ivTwo)
        }
        BaseViewModel.instance.delayTime(2000) {
            animateView(binding.ivOne)
        }
    }
}
