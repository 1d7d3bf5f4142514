/*
 * Shows a red-packet popup whose button draws a random number against server-set weights to pick
 * an empty, small or large outcome. Each outcome either runs one of the caller's two callbacks or
 * opens a SignSendRewardDialog. The constructor wires the click handlers and the icon, and
 * onCreate starts the button pulse, the audio and the tracking. dismiss releases the audio and
 * stops the pulse, and it posts event 20027 only when the close icon caused it.
 */
package answer.king.dr.rg.redgroup.dialog

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import answer.king.dr.base.bean.SendRewardType
import answer.king.dr.base.bean.SysInfo
import answer.king.dr.base.dialog.CommonBaseDialog
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.base.utils.AnimUtils
import answer.king.dr.base.utils.ContextUtils
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.common.manager.StartInfoManager
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.rg.R
import answer.king.dr.rg.databinding.DialogRedPacketRewardBinding
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.EventBusUtils
import java.util.Random

@SuppressLint("SetTextI18n")
class RedGroupDialog(
    context: Context?,
    msg: String?,
    smallRedGroup: Runnable,
    emptyRedGroup: Runnable
) : CommonBaseDialog<DialogRedPacketRewardBinding>(context) {
    /**
     * Set only by the close icon, so dismiss can tell a close-icon exit from the dismiss that
     * follows a button outcome.
     */
    private var closeClicked: Boolean = false
    private var scaleAnimator: AnimatorSet? = null
    init {
        val startInfo = StartInfoManager.getInstance().startInfo
        binding.imgBtn.setImageResource(if (startInfo.isStartPlayVideoShow) R.mipmap.icon_dialog_red_packet_btn_play_video else R.mipmap.icon_dialog_red_packet_btn)
        binding.imgClose.setOnClickListener { v: View? ->
            closeClicked = true
            dismiss()
        }
        binding.imgBtn.setOnClickListener { view: View? ->
            HomeMediaPlayerManager.getInstance().enterWheelClick()
            SysCommonTracking.extEvent(10092)
            CommonTrackingCategory.onRedPacketGroupEvent("RedPacketGroupRedPacketPopupBtnclick")
            // nextInt(101) returns a value from 0 to 100 inclusive.
            val random = Random().nextInt(101)
            val sysInfo = SysInfo()
            val mData = sysInfo.data
            //["50","45","5"] [小额,大额,空]
            val group_gold_type_weight = mData.group_gold_type_weight
            val split = group_gold_type_weight.split(",".toRegex()).toTypedArray()
            val list = split.filter {
                it.isNotEmpty()
            }
            // These defaults stay when the weight string does not give exactly three non-empty
            // parts or when a part fails toInt.
            var maxValue = 95
            var goodValue = 50
            try {
                if (list.size == 3) { //["50","45","5"]
                    // Example: "50,45,5" gives maxValue 95 and goodValue 50, so 0..50 is small,
                    // 51..95 is large and 96..100 is empty. The third weight is never read, so the
                    // empty range is whatever lies above the sum of the first two.
                    maxValue = list[0].toInt() + list[1].toInt()
                    goodValue = list[0].toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val isGetRedGroupPacket = mData.isGetRedGroupPacket
            val isGetRedGourpFreePacket = mData.isGetRedGourpFreePacket
            if (random > maxValue) { /**空包*/
                emptyRedGroup.run()
            } else if (random <=goodValue) { /**小额*/
                // The two flags act in opposite ways. Here a true flag opens the reward dialog,
                // but in the large branch a true flag runs smallRedGroup instead.
                if (isGetRedGroupPacket) {
                       ContextUtils.getInstance().activityIsNotFinish(context){ it:Context->
                           SignSendRewardDialog(it, 0, SendRewardType.RED_GROUP.type, 0).show()
                       }
                } else {
                    smallRedGroup.run()
                }
            } else { /**大额*/
                if (isGetRedGourpFreePacket) {
                    smallRedGroup.run()
                } else {
                    ContextUtils.getInstance().activityIsNotFinish(context){ it:Context->
                        SignSendRewardDialog(it, 0, SendRewardType.RED_GROUP.type, 0).show()
                    }
                }
            }
            // Runs after every outcome with closeClicked still false, so no event 20027 is posted.
            dismiss()
        }
        // msg is passed to Glide as the image source. A null or empty value hides both the icon
        // and the title.
        if (!msg.isNullOrEmpty()) {
            GlideManageUtils.getInstance().loadImage(context, binding.imgIcon, msg)
        } else {
            binding.imgIcon.visibility = View.GONE
            binding.textTitle.visibility = View.GONE
        }
    }

    override fun initContentView(): Int {
        return R.layout.dialog_red_packet_reward
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The animator is kept so that dismiss can cancel it.
        scaleAnimator = AnimUtils.animScale(binding.imgBtn, 1.1f, 500)
        HomeMediaPlayerManager.getInstance().enterRedGroupPacketGetRedPacket()
        CommonTrackingCategory.onRedPacketGroupEvent("RedPacketGroupRedPacketPopupShow")
        SysCommonTracking.extEvent(10091)
    }

    override fun dismiss() {
        HomeMediaPlayerManager.getInstance().releaseRedGroupPacketPage()
        super.dismiss()
        // Cancelled after the base dismiss, and safe-called because onCreate may not have run.
        scaleAnimator?.cancel()
        if (closeClicked) {
            EventBusUtils.post(EventMessage<Any>(20027))
        }
    }

    override fun isOutSideCancel(): Boolean {
        return false
    }

}
