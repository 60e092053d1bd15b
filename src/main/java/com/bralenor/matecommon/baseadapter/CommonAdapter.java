/*
 * Base for ListView adapters that show a list with one row layout: getView gets a recycled or new
 * ViewHolder for the row, then hands it with the item to the subclass's convert, which fills the
 * views. setNotify swaps the list and redraws.
 */
package com.bralenor.matecommon.baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over one item layout: each row is bound through convert with a ViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    protected int itemLayoutId;

    public CommonAdapter(Context context, List<T> data, int itemLayoutId) {
        this.context = context;
        this.data = data;
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * Runs for each row getView builds, recycled rows too, so views left unset keep the values of
     * an earlier item.
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    public void setNotify(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, itemLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getItemView();
    }
}
