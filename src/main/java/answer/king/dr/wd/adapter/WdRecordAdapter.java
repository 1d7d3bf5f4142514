/*
 * Adapter for the withdrawal history list. It binds each WdRecordInfo to an inflated
 * wd_item_record view through that view's tag binding variable, and setDatas uses the request
 * cursor to choose between replacing and appending rows.
 */
package answer.king.dr.wd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdItemRecordBinding;
import answer.king.dr.wd.model.WdRecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录列表
 */

public class WdRecordAdapter extends RecyclerView.Adapter {

    /**
     * Holds the binding attached to the inflated item view, so onBindViewHolder only has to set
     * the row's record.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public WdItemRecordBinding binding;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private LayoutInflater inflater;
    private List<WdRecordInfo> items;

    public WdRecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WdRecordInfo item = items.get(i);
        ((ItemViewHolder) viewHolder).binding.setTag(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.wd_item_record, viewGroup, false));
    }

    /**
     * Cursor -1 replaces the list and redraws every row, while cursor 0 or a null list is ignored,
     * and any other cursor appends. Example: 20 rows plus 10 new ones give an insert notice at
     * position 20 for 10 rows.
     */
    public void setDatas(int currentCursor, List<WdRecordInfo> newItems) {
        if (newItems == null) {
            return;
        }
        if (currentCursor == 0) {
            return;
        }
        if (currentCursor == -1) {
            // The adapter keeps this list object itself, and later pages are added to that same
            // list.
            this.items = newItems;
            notifyDataSetChanged();
        } else {
            int oldItemCount = this.items.size();
            this.items.addAll(newItems);
            notifyItemRangeInserted(oldItemCount, newItems.size());
        }
    }
}
