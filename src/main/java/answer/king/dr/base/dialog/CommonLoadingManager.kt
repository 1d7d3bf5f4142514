/*
 * Shows one non-cancelable loading dialog through a shared instance. showLoading builds a fresh
 * Dialog from base_loading with an optional description, sizes its window and shows it.
 * hideLoading dismisses the dialog and drops the reference, so the next showLoading builds a new
 * one.
 */
package answer.king.dr.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import answer.king.dr.base.R
import com.xlhd.basecommon.utils.DensityUtils
import com.xlhd.basecommon.utils.ScreenUtils

class CommonLoadingManager {
    private var dialog: Dialog? = null

    /**
     * An empty desc hides the text view; null or any other value is set as the text and the view
     * is shown.
     */
    private fun createDialog(context: Context?,desc : String? = "") {
        // With a null context nothing is built and the dialog field keeps its previous value.
        context?.let {
            dialog = Dialog(it, R.style.app_dialog)
            dialog!!.setCancelable(false)
            val view: View = View.inflate(it, R.layout.base_loading, null)
            val tvDesc = view.findViewById<TextView>(R.id.tv_progress_desc)!!

            if(desc != null && desc.isEmpty()){
                tvDesc.visibility = View.GONE
            }else{
                tvDesc.text = desc
                tvDesc.visibility = View.VISIBLE
            }

            dialog!!.setContentView(view)
            adjustDialogWindow(context,dialog)
        }
    }

    /**
     * 人为调整宽度
     */
    private fun adjustDialogWindow(context: Context?, dialog: Dialog?) {
        // The attributes object is edited in place. For example, a 1080 px wide screen with
        // dp2px(100f) equal to 300 gives a 780 px wide dialog.
        val window: Window? = dialog?.getWindow()
        val layoutParams: WindowManager.LayoutParams? = window?.getAttributes()
        layoutParams?.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(100f)
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    //隐藏dialog
    fun hideLoading() {
        try {
            // The reference is cleared only when the dialog was showing; a dialog that is not
            // showing keeps it.
            if (dialog != null){
                if (dialog != null) {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                        dialog = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading(context: Context?) {
        // Creation is skipped only when a dialog is already showing and context is non-null;
        // otherwise a new dialog replaces the stored one.
        if (dialog != null && dialog!!.isShowing && context != null) return
        createDialog(context)
        if(dialog!=null){
            dialog?.show()
        }
    }

    fun showLoading(context: Context?,desc : String?) {
        if (dialog != null && dialog!!.isShowing && context != null) return
        createDialog(context,desc)
        if(dialog!=null){
            dialog?.show()
        }
    }

    companion object {
        /**
         * Every access returns the holder's single object, which is created when InstanceHolder is
         * first loaded.
         */
        val instance: CommonLoadingManager
            get() = InstanceHolder.instance
    }

    object InstanceHolder {
        var instance = CommonLoadingManager()
    }
}
