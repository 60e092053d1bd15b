/*
 * Inflates one row layout and tags the row view with its holder, so get() can take the same holder
 * back from a recycled convertView. Child views found by id are cached, so repeated lookups skip
 * findViewById, and the setters return the holder so calls can chain.
 */
package com.bralenor.matecommon.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {

    private SparseArray<View> views;//如果不想用控件下标循环，这里可以改用HashMap
    private View itemView;
    private int position;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position){
        this.position = position;
        this.views = new SparseArray<>();
        // attachToRoot is false: the parent only supplies layout params, and the row is returned
        // unattached.
        itemView = LayoutInflater.from(context).inflate(layoutId,parent,false);
        itemView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent,
                                 int layoutId, int position){
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder(context,parent,layoutId,position);
        }else {
            // convertView must have come from this class, since its tag is cast to ViewHolder;
            // layoutId is not read on this path, so a reused row keeps the layout it was first
            // inflated with.
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    //通过控件id得到该控件
    public <T extends View> T getView(int viewId){
        View view = views.get(viewId);
        if (view == null){
            view = itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T)view;
    }

    public View getItemView(){
        return itemView;
    }

    public ViewHolder setText(int viewId, String value){
        // Throws ClassCastException when the id names a view that is not a TextView.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color){
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

}
