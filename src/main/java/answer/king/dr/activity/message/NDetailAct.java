/*
 * Shows one message passed in the launching intent: onCreate reads the item from the extras, binds
 * its icon, HTML content and optional action button, and reports it to the server as read. The
 * item field is shared by the click handler and the display code. When the extra is missing, the
 * field stays null, so nothing is bound or reported and the confirm button does nothing.
 */
package answer.king.dr.activity.message;

import a.quick.answer.ad.network.ResponseHelper;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import answer.king.dr.R;
import answer.king.dr.activity.message.network.UserRequest;
import answer.king.dr.common.base.DataBindingActivity;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.utils.NoFastClickUtils;
import answer.king.dr.databinding.ActiNewsDetailBinding;
import answer.king.dr.helper.WebNavHelper;
import answer.king.dr.model.NewsItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.network.model.BaseResponse;

/**
 * <pre>
 *     desc   : 新闻消息详情
 * </pre>
 */
@Route(path = "/u/nesmsgdetail", name = "detal")
public class NDetailAct extends DataBindingActivity<ActiNewsDetailBinding> {
    /**
     * Set once in onCreate from the "newsInfo" extra; null when the intent carried no extras or no
     * such entry.
     */
    private NewsItem newsItem;
    @Override
    public int initContentViewRes() {
        return R.layout.acti_news_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        TitlebarModel titlebarModel = new TitlebarModel("消息详情", null, false, true);
        titlebarModel.titleTextColor = ContextCompat.getColor(this, R.color.color_333333);
        titlebarModel.leftRes = R.drawable.ic_titlebar_back;
        this.binding.setTitleModel(titlebarModel);
        this.binding.setListener(clickListener);

        // Must run before showNewsDetail, which reads newsItem and returns at once while it is
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newsItem = (NewsItem) bundle.getSerializable("newsInfo");
        }
        showNewsDetail();

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 限制点击速度
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_confirm:
                    // With no item there is no URL to open, so the click is ignored.
                    if (newsItem == null) return;
                    WebNavHelper.navRandomoor(122, "消息", newsItem.getButton_url());
                    break;
            }
        }
    };

    /**
     * 标记已读消息
     */
    private void markNewsRead(int id) {
        // The response is observed with the activity as lifecycle owner. Only a response that
        // ResponseHelper accepts posts event 1053, and any exception thrown while handling it is
        // printed rather than propagated.
        UserRequest.getInstance().saveNewsRead(id).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                try {
                    if (ResponseHelper.isQualifed(response)) {
                        EventBusUtils.post(new EventMessage<>(1053));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示消息详情
     */
    private void showNewsDetail() {
        if (newsItem == null) return;
        // The read report is sent before binding, so it still goes out if loading the icon or
        // parsing the content fails afterwards.
        markNewsRead(newsItem.getId());
        binding.setTag(newsItem);
        Glide.with(this)
                .load(newsItem.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .into(this.binding.ivIcon);
        binding.tvContent.setText(Html.fromHtml(newsItem.getContent()));
        // The button is shown only when both title and URL are non-empty; for example, a title
        // with an empty URL hides it, so a click can never open an empty address.
        this.binding.btnConfirm.setVisibility(TextUtils.isEmpty(newsItem.getButton_title()) || TextUtils.isEmpty(newsItem.getButton_url()) ? View.GONE : View.VISIBLE);
    }
}
