/*
 * Runs a self-repeating danmaku loop inside this layout, fed by the entries of an
 * AnswerPersonalInfo. setData stores the info on the UI thread, clears pending posts and calls
 * showNextDanMu. That method picks a random entry and builds a DanmakuEntity with a masked
 * nickname and a random amount text. It hands the entity to the DmHelper bound to the inflated
 * container, then posts itself again after a random delay. The hidden and needsRestart flags pause
 * the loop, and doStart resumes it; release cancels posts, hides and frees the helper, and clears
 * child views.
 */
package answer.king.dr.base.danmu

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import answer.king.dr.base.R
import answer.king.dr.base.bean.AnswerPersonalInfo
import answer.king.dr.base.danmu.model.DanmakuEntity
import answer.king.dr.base.databinding.ViewDanmuBinding
import java.util.Random

class DanMuLayout : LinearLayout {
    private var danMuHelper: DmHelper? = null
    private var handler: Handler? = null
    private var hidden = false

    private var binding: ViewDanmuBinding? = null

    private var mInfo : AnswerPersonalInfo? = null

    constructor(context: Context?) : this(context,null)
    constructor(context: Context?,attributeSet: AttributeSet?) : this(context,attributeSet,0)
    constructor(context: Context?,attributeSet: AttributeSet?,defStyleAttr: Int) : this(context,attributeSet,defStyleAttr,0)
    constructor(context: Context?,attributeSet: AttributeSet?,defStyleAttr: Int,defStyleRers: Int) : super(context,attributeSet,defStyleAttr,defStyleRers){
        // The binding must be inflated before the helper is attached, since the helper is bound to
        // its danmakuContainerRoom.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_danmu, this, true)
        danMuHelper = DmHelper(this.context)
        danMuHelper?.add(binding?.danmakuContainerRoom)
        handler =  Handler()
    }

    private fun addEntity(dankEntity: DanmakuEntity) {
        danMuHelper?.addDanMu(context, dankEntity, false)
    }

    /**
     * Returns 4000 plus a value below bound; for example, bound 2000 gives 4000..5999 ms.
     */
    private fun randomDelay(bound: Int):Int{
        return Random().nextInt(bound) + 4000
    }

    /**
     * Yields 3000..11999.
     */
    private fun getAnswerRandomNum() : Int{
        return Random().nextInt(9000) + 3000
    }

    /**
     * Yields 5000..20999.
     */
    private fun getAnswerUpgradeRandomNum() : Int{
        return Random().nextInt(16000) + 5000
    }

    /**
     * Set whenever the loop ends without posting its next step, so doStart knows it must call
     * showNextDanMu again.
     */
    private var needsRestart = false
    private fun showNextDanMu(){
       if(!hidden){
           // Without data the loop stops and posts nothing; only setData or doStart can start it
           // again.
           if(mInfo == null || mInfo!!.data.isEmpty()) {
               //当前没有数据
               //等待 没有数据的时候 heat不会再执行
               needsRestart = true;
               return;
           }

           val nextInt = Random().nextInt(mInfo!!.data.size)
           val data = mInfo!!.data[nextInt]
           val entity = DanmakuEntity()
           entity.type = 1
           // One roll from 0 to 100 picks both the action phrase and the amount; for example, 25
           // picks the second phrase, and for type 2 it picks the first bucket.
           val nextInt1 = Random().nextInt(101)
           // Only the first character of the nickname is kept, followed by asterisks; an empty
           // nickname becomes a single asterisk.
           val nickName = "恭喜 " + (if (data.nick_name.isNotEmpty()) data.nick_name.substring(0, 1) else "*") + "** "
           // isCsjVideo takes priority over isWithDraw; when neither is set, a roll above 30 picks
           // the first of the two remaining phrases.
           val actionDesc = nickName + if(mInfo!=null && mInfo!!.isCsjVideo) "看视频获得金币"
           else{
               if(mInfo!=null && mInfo!!.isWithDraw) "微信打款"
               else{
                   if (nextInt1 > 30) "答题获得金币" else "升官获得金币"
               }
           }

           entity.name = actionDesc
           entity.avatar = data.avatar

           // Types 2 and 3 map the roll to fixed text buckets that together cover 0..100; any
           // other type shows a number from one of the two random ranges.
           if(mInfo!=null && mInfo!!.type == 2){
                when(nextInt1){
                    in 0..40 -> entity.text = "300元"
                    in 41..50 -> entity.text = "0.3元"
                    in 51..60 -> entity.text = "0.5元"
                    in 61..70 -> entity.text = "1元"
                    in 71..85 -> entity.text = "5元"
                    in 86..100 -> entity.text = "10元"
                }
            }else{

                if(mInfo!=null && mInfo!!.type == 3){
                    when(nextInt1){
                        in 0..15 -> entity.text = "8元"
                        in 16..60 -> entity.text = "0.3元"
                        in 61..85 -> entity.text = "0.5元"
                        in 86..100 -> entity.text = "0.1元"
                    }
                }else{
                    entity.text = if (nextInt1 > 30) getAnswerRandomNum().toString() else getAnswerUpgradeRandomNum().toString()
                }
            }

           if(!hidden){
               addEntity(entity)

               if(handler==null){
                   handler =  Handler()
               }
               // Cleared because a next run is now queued, so doStart will not start a second
               // loop.
               needsRestart = false

               // Video entries use the wider bound, giving 4000..5999 ms instead of 4000..4999 ms.
               handler?.postDelayed({
                   showNextDanMu()
               },randomDelay(if(mInfo!=null && mInfo!!.isCsjVideo) 2000 else 1000).toLong())
           }
       }else{
           needsRestart = true;
       }
    }

    /**
     * Unhides first so that showNextDanMu passes its hidden check; it only restarts when the loop
     * had stopped.
     */
    fun doStart(){
        hideAllDanMuView(false)
        if(needsRestart){
            showNextDanMu();
        }
    }

    /**
     * Exceptions from the container are swallowed, and in that case hidden keeps its old value.
     */
    fun hideAllDanMuView(isHidden: Boolean) {
        try {
            binding?.danmakuContainerRoom?.hideAllDanMuView(isHidden)
            this.hidden = isHidden
        } catch (e: Exception) {

        }
    }

    fun release(){
        try {
            // Setting hidden first means any showNextDanMu that still runs only sets needsRestart
            // and posts nothing.
            this.hidden = true
            handler?.removeCallbacksAndMessages(null)
            hideAllDanMuView(true)
            danMuHelper?.release()
            danMuHelper = null
            removeAllViews()
        } finally {
        }
    }

    /**
     * Posting to the view queue runs the update on the UI thread; clearing callbacks first keeps
     * just one loop running.
     */
    fun setData(info: AnswerPersonalInfo){
        post {
            this.mInfo = info
            handler?.removeCallbacksAndMessages(null)
            showNextDanMu()
        }
    }
}
