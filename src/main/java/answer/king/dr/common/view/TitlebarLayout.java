/*
 * A title bar view that inflates the title_bar layout into itself through data binding and passes
 * the title model and click listener on to that binding. Construction fixes the bar's size: 48dp
 * tall, the full screen width, and pushed down by the status bar height.
 */
package answer.king.dr.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import answer.king.dr.common.R;
import answer.king.dr.common.databinding.TitleBarBinding;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.utils.DensityUtils;

import com.xlhd.basecommon.utils.ScreenUtils;

public class TitlebarLayout extends RelativeLayout {
    private TitleBarBinding binding;
    public TitlebarLayout(Context context) {
        this(context,null);
    }

    public TitlebarLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitlebarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The final true attaches the inflated layout as a child of this view, so no separate
        // addView is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_bar,this,true);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) binding.rlTitleBar.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(48.0F);
        // A top margin equal to the status bar height makes the bar start below the status bar
        // rather than under it.
        layoutParams.topMargin = ScreenUtils.getStatusHeight();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        binding.rlTitleBar.setLayoutParams(layoutParams);
    }
    /**
     * Reads the title field of the bound model, so setTitlebar must have been called first.
     */
    public String getTitle() {
        return getTitlebarModel().title;
    }
    public TitlebarModel getTitlebarModel(){
        return binding.getTitlebarModel();
    }

    /**
     * Lets a layout attribute named listener route through the setOnClickListener override below.
     */
    @BindingAdapter(value = {"listener"})
    public static void setBinding(TitlebarLayout titleBar, View.OnClickListener listener){
        titleBar.setOnClickListener(listener);
    }
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (l != null) {
            binding.setListener(l);
        }
    }
    public void setTitlebar( TitlebarModel titlebarModel) {
        binding.setTitlebarModel(titlebarModel);
    }

}
