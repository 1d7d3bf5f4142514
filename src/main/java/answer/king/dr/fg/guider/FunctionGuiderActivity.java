/*
 * Opens a full-screen host activity for one VtView from any context and tears the view down with
 * the activity. start and show put a position and source into the intent. onCreate reads them
 * back, builds the view inside relContent and passes both to its init. onDestroy releases it.
 */
package answer.king.dr.fg.guider;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import answer.king.dr.common.base.DataBindingActivity;
import answer.king.dr.fg.R;
import answer.king.dr.fg.databinding.VtConBinding;
import answer.king.dr.fg.model.Vt;
import answer.king.dr.fg.view.VtView;

import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * Hosts one function-guide popup (VtView) of the given type; the popup finishes this activity when
 * it closes.
 */
public class FunctionGuiderActivity extends DataBindingActivity<VtConBinding> {
    private static final String KEY_POSITION = "position";
    private static final String KEY_FROM_SOURCE = "from_source";

    /**
     * Kept so onDestroy can release the same view that onCreate attached.
     */
    private VtView vtView;

    /**
     * Opens the guide the scheduler picked.
     */
    public static void start(Vt item) {
        show(item.position, item.from_source);
    }

    public static void show(int position, String fromSource) {
        Intent intent = new Intent(BaseCommonUtil.getApp(), FunctionGuiderActivity.class);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_FROM_SOURCE, fromSource);
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseCommonUtil.getApp().startActivity(intent);
    }

    @Override
    public int initContentViewRes() {
        return R.layout.vt_con;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing position extra reads as 0. A missing source becomes an empty string before it
        // reaches init.
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        String fromSource = getIntent().getStringExtra(KEY_FROM_SOURCE);
        vtView = new VtView(this);
        binding.relContent.addView(vtView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        vtView.init(this, position, fromSource == null ? "" : fromSource);
    }

    @Override
    public void onDestroy() {
        if (vtView != null) {
            vtView.release();
        }
        super.onDestroy();
    }
}
