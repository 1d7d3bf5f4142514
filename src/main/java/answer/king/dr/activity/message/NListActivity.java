/*
 * Shows a paged message list with pull-to-refresh, requesting pages from the server and tracking
 * the cursor in offset. A refresh resets offset to -1 before requesting, while load-more reuses
 * the current value. Each successful response stores the server's next offset, and 0 means there
 * are no further pages. The first successful first-page load while unreadCount is positive posts
 * event 1054 and clears the count. Empty results, failed responses and a missing network all fall
 * back to the empty-page message when the adapter holds no items.
 */
package answer.king.dr.activity.message;

import a.quick.answer.ad.network.ResponseHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import answer.king.dr.R;
import answer.king.dr.activity.message.adapter.NewsAdapter;
import answer.king.dr.activity.message.network.UserRequest;
import answer.king.dr.common.base.DataBindingActivity;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.utils.CommonToastUtils;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.NoFastClickUtils;
import answer.king.dr.databinding.ActiNewsMsgListBinding;
import answer.king.dr.model.NewsInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.network.model.BaseResponse;

/**
 * <pre>
 *     desc   : 新闻消息列表
 * </pre>
 */
@Route(path = "/u/newsmsglist", name = "msg")
public class NListActivity extends DataBindingActivity<ActiNewsMsgListBinding> {
    @Override
    public int initContentViewRes() {
        return R.layout.acti_news_msg_list;
    }


    private NewsAdapter adapter;
    /**
     * Paging cursor: -1 requests the first page, 0 marks the end of the list, and any other value
     * is the next-page cursor last returned by the server.
     */
    private int offset;
    /**
     * Read from the "unreadCount" extra, which defaults to 0 when absent. It is zeroed after the
     * first successful first-page load, so event 1054 is posted at most once from this path.
     */
    private int unreadCount; // 未读数量


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonTrackingCategory.onMyPageEvent("MessagePageShow");
        TitlebarModel titlebarModel = new TitlebarModel("消息", null, false, true);
        titlebarModel.titleTextColor = ContextCompat.getColor(this, R.color.color_333333);
        titlebarModel.leftRes = R.drawable.ic_titlebar_back;
        this.binding.setTitleModel(titlebarModel);
        this.binding.setListener(clickListener);
        this.binding.titlebar.setOnClickListener(clickListener);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            unreadCount = bundle.getInt("unreadCount");
        }


        adapter = new NewsAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);


        offset = -1; // -1 第一页
        binding.smartPageLayout.showLoading();
        binding.smartRefreshLayour.autoRefresh();
        binding.smartRefreshLayour.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to -1 makes a pull-to-refresh start again from the first page, even
                // after the end of the list was reached.
                offset = -1;
                requestNewsList();
            }
        });

        binding.smartRefreshLayour.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestNewsList();
            }
        });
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

            }
        }
    };

    /**
     * 完成刷新
     */
    private void finishRefreshLayout() {
        // Chooses how to stop the refresh widget from the current offset: -1 ends both refresh and
        // load-more, 0 ends load-more with no-more-data, and any other value just ends load-more.
        // On the success path it is called before offset is overwritten, so it reflects the page
        // just requested.
        if (offset == -1) {
            binding.smartRefreshLayour.finishRefresh();
            binding.smartRefreshLayour.finishLoadMore();
        } else if (offset == 0) {
            binding.smartRefreshLayour.finishLoadMoreWithNoMoreData();
        } else {
            binding.smartRefreshLayour.finishLoadMore();
        }
    }

    private void requestNewsList() {
        // Once the server has returned offset 0 there is nothing more to fetch, so load-more stops
        // without sending a request.
        if (offset == 0) {
            binding.smartRefreshLayour.finishLoadMoreWithNoMoreData();
            return;
        }
        if (!CommonUtils.isNetWorkConnected(this)) {
            // Without a network the list keeps what it already shows; only an empty adapter
            // switches to the empty message.
            if (adapter.getItemCount() == 0) {
                binding.smartPageLayout.showEmpty("暂时没有消息哦!");
            }
            CommonToastUtils.showToast("加载失败");
            finishRefreshLayout();
            return;
        }


        UserRequest.getInstance().getNewsList(offset).observe(this, new Observer<BaseResponse<NewsInfo>>() {
            @Override
            public void onChanged(BaseResponse<NewsInfo> response) {
                try {
                    if (ResponseHelper.isQualifed(response)) {
                        NewsInfo result = response.getData();
                        // A qualified response without data ends the refresh. It shows the empty
                        // message only for a first-page request, which leaves earlier pages in
                        // place on load-more.
                        if (result == null) {
                            finishRefreshLayout();
                            if (offset == -1) {
                                binding.smartPageLayout.showEmpty("暂时没有消息哦!");
                            }
                            return;
                        }
                        if (offset == -1) {
                            // 刷新才全部已读
                            if (unreadCount > 0) {
                                EventBusUtils.post(new EventMessage<>(1054));
                                unreadCount = 0;
                            }
                        }
                        // setDatas receives the offset this page was requested with, and
                        // finishRefreshLayout runs before offset is replaced. For example, a first
                        // page requested with -1 that returns offset 20 ends both refresh and
                        // load-more, and the next load-more requests 20.
                        adapter.setDatas(offset, result.getItems());
                        finishRefreshLayout();
                        offset = result.getOffset();
                        binding.smartPageLayout.showContent();
                        // showContent runs first, so a successful but empty item list still ends
                        // on the empty message.
                        if (adapter.getItemCount() == 0) {
                            binding.smartPageLayout.showEmpty("暂时没有消息哦!");
                        }
                    } else {
                        finishRefreshLayout();
                        if (adapter.getItemCount() == 0) {
                            binding.smartPageLayout.showEmpty("暂时没有消息哦!");
                        }
                        CommonToastUtils.showToast("加载失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void markNewsAsRead(int id) {
        UserRequest.getInstance().saveNewsRead(id).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                try {
                    if (ResponseHelper.isQualifed(response)) {
                        adapter.refreshAllNewsRead();
                        EventBusUtils.post(new EventMessage<>(1054));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
