// Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter, a BaseQuickAdapter
// whose rows can be dragged; the app only uses it as a plain adapter.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
