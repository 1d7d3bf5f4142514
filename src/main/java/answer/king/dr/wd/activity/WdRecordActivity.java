/*
 * Shows the paged withdrawal history. The activity records a page-show event, builds the title
 * bar, and fills a RecyclerView backed by WdRecordAdapter with pages from ReqNet.getHistory,
 * driven by SmartRefreshLayout's refresh and load-more callbacks. The nextCursor field is the
 * shared paging state: -1 means the first page, 0 means the server reported no further page, and
 * any other value is sent as the cursor for the next request. loadHistory fetches a page and
 * passes its items to the adapter together with the cursor it used, then finishLoading stops
 * whichever spinner matches that cursor.
 */
package answer.king.dr.wd.activity;

import a.quick.answer.ad.network.ResponseHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import answer.king.dr.common.base.CommonVisActivity;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.utils.CommonToastUtils;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.wd.R;
import answer.king.dr.wd.adapter.WdRecordAdapter;
import answer.king.dr.wd.databinding.WdActiRecordBinding;
import answer.king.dr.wd.model.WdMainRecord;
import answer.king.dr.wd.net.ReqNet;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

public class WdRecordActivity extends CommonVisActivity<WdActiRecordBinding> implements View.OnClickListener {
    private WdRecordAdapter adapter;
    /**
     * Paging cursor read by loadHistory, finishLoading and the adapter. It is -1 on start and on
     * refresh, then each successful response replaces it with its next value.
     */
    private int nextCursor;

    /**
     * The source label is stored under the from_source extra, and onCreate forwards it to the
     * page-show tracking event.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, WdRecordActivity.class);
        intent.putExtra("from_source", from);
        context.startActivity(intent);
    }

    @Override
    public int initContentViewRes() {
        return R.layout.wd_acti_record;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        CommonTrackingCategory.onWalletEvent("WalletHistoryPageShow", getIntent().getStringExtra("from_source"));
        ImmersionBar.with(this).statusBarDarkFont(true).init(); // 状态栏文字变黑
        TitlebarModel model = new TitlebarModel(getString(R.string.wd_record_title), null, false, true);
        model.titleTextColor = getResources().getColor(R.color.color_333333);
        model.leftRes = R.drawable.ic_title_bar_back;
        binding.setTitleModel(model);
        binding.setListener(this);
        adapter = new WdRecordAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Set to -1 before the first refresh so that the first response also fills the
        // total-amount text and replaces the adapter list.
        nextCursor = -1;
        binding.smartRefreshLayour.autoRefresh();
        binding.smartRefreshLayour.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset so that pulling down reloads from the first page and replaces the list
                // instead of appending to it.
                nextCursor = -1;
                loadHistory();
            }
        });
        binding.smartRefreshLayour.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the cursor left by the last successful page; if that cursor was 0,
                // loadHistory stops at once.
                loadHistory();
            }
        });
    }

    private void loadHistory() {
        // A cursor of 0 means the last response had no further page, so no request is sent.
        if (nextCursor == 0) {
            binding.smartRefreshLayour.finishLoadMoreWithNoMoreData();
            return;
        }

        if (!CommonUtils.isNetWorkConnected(this)) {
            adapter.getItemCount();
            CommonToastUtils.showToast("加载失败");
            finishLoading();
            return;
        }

        ReqNet.getInstance().getHistory(this, nextCursor, new OnServerResponseListener<WdMainRecord>() {
            @Override
            public void success(int i, BaseResponse<WdMainRecord> baseResponse) {
                if (ResponseHelper.isQualifed(baseResponse)) {
                    WdMainRecord dto = baseResponse.getData();
                    // Only the first page fills the header amount text; later pages leave it as it
                    // is.
                    if (nextCursor == -1) {
                        String contentStr = getResources().getString(R.string.withdraw_amount);
                        binding.setText(String.format(contentStr, dto.getAmount()));
                    }
                    adapter.setDatas(nextCursor, dto.getItems());
                    // finishLoading runs before nextCursor is updated, so it stops the spinner for
                    // the request just made. After the first page both refresh and load-more end,
                    // even if that page's next value is 0.
                    finishLoading();
                    // Example: a response with next 25 makes the next load-more request use cursor
                    // 25, while next 0 ends paging.
                    nextCursor = dto.getNext();
                    adapter.getItemCount();
                } else {
                    finishLoading();
                    adapter.getItemCount();
                    CommonToastUtils.showToast("加载失败");
                }
            }

            @Override
            public void error(int i, BaseResponse baseResponse) {
                // On a transport error the cursor is kept, so the next pull requests the same page
                // again.
                finishLoading();
            }
        });
    }

    /**
     * Picks which SmartRefreshLayout spinner to stop from the current cursor: -1 ends both refresh
     * and load-more, 0 marks that there is no more data, and any other value ends only load-more.
     */
    private void finishLoading() {
        if (nextCursor == -1) {
            binding.smartRefreshLayour.finishRefresh();
            binding.smartRefreshLayour.finishLoadMore();
        } else if (nextCursor == 0) {
            binding.smartRefreshLayour.finishLoadMoreWithNoMoreData();
        } else {
            binding.smartRefreshLayour.finishLoadMore();
        }
    }
}
