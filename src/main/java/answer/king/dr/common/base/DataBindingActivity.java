/*
 * Base activity that inflates the subclass's layout with DataBindingUtil in onCreate and keeps the
 * generated binding in a public field for subclasses to use.
 */
package answer.king.dr.common.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * @description 数据绑定Activity基类
 */
public abstract class DataBindingActivity<VDB extends ViewDataBinding> extends BaseActivity {
    public VDB binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is null before this point, so subclasses such as CommonRecActivity call
        // super.onCreate first.
        binding = DataBindingUtil.setContentView(this, initContentViewRes());

    }


    public abstract int initContentViewRes();
}
