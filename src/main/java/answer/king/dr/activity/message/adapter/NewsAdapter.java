package answer.king.dr.activity.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.R;
import answer.king.dr.base.router.ARouterUtils;
import answer.king.dr.databinding.ItemNewsMsgBinding;
import answer.king.dr.model.NewsItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : 新闻消息适配器
 * </pre>
 */
public class NewsAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * On a first-page load this is replaced by the list passed in, not a copy of it.
     */
    private List<NewsItem> items;

    public NewsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        NewsItem newsItem = items.get(position);
        // Null entries are still counted by getItemCount but bind nothing, so the row keeps
        // whatever the recycled view last showed.
        if (newsItem == null) return;
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        newsViewHolder.binding.setTag(newsItem);

        if (!TextUtils.isEmpty(newsItem.getIcon())) {
            Glide.with(context)
                    .load(newsItem.getIcon())
                    .apply(RequestOptions.circleCropTransform())
                    .into(newsViewHolder.binding.ivIcon);
        }

        newsViewHolder.binding.tvContent.setText(Html.fromHtml(newsItem.getContent()));
        // Status 0 means unread and shows the red dot. Opening the item sets the status to 1.
        newsViewHolder.binding.ivRedPoint.setVisibility(newsItem.getStatus() == 0 ? View.VISIBLE : View.GONE);

        newsViewHolder.binding.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is marked read only locally, with no server call, before it is passed
                // to the detail page. The route string must match the one declared on NDetailAct.
                newsItem.setStatus(1);
                newsViewHolder.binding.ivRedPoint.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newsInfo", newsItem);
                ARouterUtils.toActivity(context, "/u/nesmsgdetail", bundle);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_msg, parent, false);
        return new NewsViewHolder(view);
    }

    public void refreshAllNewsRead() {
        if (items == null) return;
        for (NewsItem item : items) {
            item.setStatus(1);
        }
        notifyDataSetChanged();
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public ItemNewsMsgBinding binding;
        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * offset is the cursor the data was requested with. -1 replaces the whole list, 0 is ignored,
     * and any other value appends. A null result changes nothing.
     */
    public void setDatas(int offset, List<NewsItem> result) {
        if (result == null) return;
        if (offset == 0) return;
        if (offset == -1) {
            items = result;
            notifyDataSetChanged();
        } else {
            int size = items.size();
            items.addAll(result);
            // Only the new range is announced. For example, with 10 rows and 5 new ones, positions
            // 10 to 14 are inserted.
            notifyItemRangeInserted(size, result.size());
        }

    }
}
