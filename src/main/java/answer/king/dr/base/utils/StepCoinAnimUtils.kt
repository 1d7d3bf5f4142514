/*
 * Animates a reward being added to a coin or cash total. Over 1.5 s a ValueAnimator counts the
 * value up by giveCoin and writes each step back into the RewardResult. Each step also refreshes
 * the source text, the progress bar and the header labels in the binding. At the same time tvAnim
 * slides upward and is hidden when it ends, and GoldAnim2 plays an effect toward targetView that
 * pulses its scale. The starting values live in fields of the one shared instance, so each call
 * overwrites what the previous call stored. Exceptions raised while setting all this up are caught
 * and ignored.
 */
package answer.king.dr.base.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import answer.king.dr.base.bean.RewardResult
import answer.king.dr.base.databinding.DiaResultSuccessBinding
import answer.king.dr.common.manager.GoldAnim2
import answer.king.dr.common.utils.CommonUtils
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.xlhd.basecommon.manager.AnimManager
import java.math.BigDecimal
import java.math.RoundingMode

class StepCoinAnimUtils {
    /**
     * These are the starting values, captured when showGoldAnim begins. A call rewrites only the
     * pair for its own type, so the other pair keeps whatever it held last.
     */
    var isTempCoin = false
    var oldIntegral = 0
    var oldBalance = 0.0
    var isTempMoney = false

    object StepCoinAnimHolder{
        val instance = StepCoinAnimUtils()
    }

    companion object{
        fun getInstance(): StepCoinAnimUtils {
            return StepCoinAnimHolder.instance
        }

    }

        /**
         *
         * @param type 金币：1，其他为现金
         * @param targetView 金币动画目标视图
         * @param viewAnim 动画载体
         * @param tvAnim 上移后隐藏的视图
         * @param giveCoin 奖励的数量
         * @param sourceView 数据的TextView
         * @param progressBar 进度条
         */
        fun showGoldAnim(type:Int,fromView: View,targetView: View,viewAnim : RelativeLayout,tvAnim : View,giveCoin : Float,sourceView: TextView,progressBar: RoundCornerProgressBar,result : RewardResult,binding: DiaResultSuccessBinding){
            // A zero or negative reward returns before any field, view or result value is touched.
            if(giveCoin  <= 0)return
            try {
                val animator  = ValueAnimator.ofFloat(0f,1f)
                animator.duration = 1500
                // Type 1 means coin and any other value means cash. A temp flag resets the base to
                // zero. For example, with integral 500 and giveCoin 30 the count runs 500→530, but
                // with isTempCoin it runs 0→30.
                if(type == 1){
                    isTempCoin = result.isTempCoin
                    oldIntegral = result.integral
                    if(isTempCoin)oldIntegral = 0
                }else{
                    isTempMoney  = result.isTempMoney
                    oldBalance = result.balance
                    if(isTempMoney)oldBalance = 0.0
                }
                val des = ""+isTempCoin+"--动画之前--金币："+oldIntegral+"，现金："+oldBalance+","+isTempMoney
                animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
                    // Updates on later frames run after showGoldAnim has returned. They are
                    // outside its try/catch, so an exception thrown here then is not caught by it.
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val value = animation.animatedValue as Float
                        if(type == 1){
                            // toInt truncates. For example, with oldIntegral 500, giveCoin 30 and
                            // value 0.51, the sum is 515.3, which shows as 515. At value 1.0 the
                            // count lands exactly on 530.
                            result.integral = (oldIntegral + (giveCoin * value)).toInt()
                            val coinDes = "--动画时-金币数值："+result.integral+",give:"+giveCoin
                            //更新数值
                            sourceView.text = result.integralDesc
                            //更新进度条
                            val coinProgress = result.coinProgress
                            progressBar.progress = coinProgress.toFloat()
                            binding.header.tvCoinProgress.text = "$coinProgress%"
                            binding.header.tvCoinLabel.text = result.coinLabel
                        }else{
                            // giveCoin is a Float widened to Double, so a fractional reward
                            // carries float error into this sum. Example: balance 2.0, giveCoin
                            // 1.0, value 0.25 gives 2.25.
                            val money = oldBalance +(giveCoin.toDouble() * value)
                            // BigDecimal(double) takes the exact binary value, so HALF_DOWN only
                            // differs from HALF_UP on an exact tie at the third decimal.
                            val bigDecimal = BigDecimal(money).setScale(2, RoundingMode.HALF_DOWN)
                            result.balance = bigDecimal.toDouble()
                            val moneyDes = "--动画时-现金数值："+result.balance+",give:"+giveCoin
                            val covertResult = CommonUtils.formatDoubleDown(result.balance)
                            val resultString = result.covertProgressSize(covertResult,"元",8)
                            sourceView.text = resultString
                            val moneyProgress = result.moneyProgress

                            progressBar.progress = moneyProgress.toFloat()
                            binding.header.tvMoneyProgress.text = "$moneyProgress%"
                            binding.header.tvMoneyLabel.text = result.moneyLabel
                        }
                    }

                })
                // X stays fixed, and Y moves from 0 to -2 times the parent's height, so the view
                // rises by two parent heights. fillAfter keeps it at the end position.
                val translateAnimation = TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, -2f
                )
                // This is the same 1500 ms as the value animator, and both start back to back, so
                // the count and the slide finish together.
                translateAnimation.duration = 1500
                translateAnimation.fillAfter = true
                // The view is made visible before the slide starts and set GONE in onAnimationEnd.
                tvAnim.visibility = View.VISIBLE
                translateAnimation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        tvAnim.visibility = View.GONE

                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                })
                tvAnim.startAnimation(translateAnimation)
                animator.start()


                // Each change callback asks AnimManager to scale targetView from 1.0 to 1.2 over
                // 200. The end callback clears any animation left on targetView.
                val goldAnim2 = GoldAnim2()
                goldAnim2.setAnimationListener(object :GoldAnim2.AnimationListener{
                    override fun onAnimationChange() {
                        AnimManager.getInstance().startScaleAnim(targetView,1.0f,1.2f,200)
                    }

                    override fun onAnimationEnd() {
                        targetView.clearAnimation()
                    }

                })
                goldAnim2.show(targetView,viewAnim,false)
            }catch (e : Exception){
            }

        }





}
