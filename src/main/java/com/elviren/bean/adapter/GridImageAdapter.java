/*
 * Adapter for a photo picker grid. getItemCount adds one cell past the photos while there is room,
 * and onBindViewHolder shows that last cell as the add button and the rest as photos with a delete
 * badge. A delete removes the photo from the list itself and redraws all cells; the add cell calls
 * back so the caller can pick more.
 */
package com.elviren.bean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elviren.bean.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid over a LocalMedia list with a trailing "add" cell while fewer than selectMax are
 * chosen. The list is shared with the caller, so a delete here removes the photo there too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final OnAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, OnAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three photos give four cells, the fourth being add; nine photos give
        // nine cells and the add cell goes away.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the extra cell has this position, since the photos occupy 0 to size minus one.
        if (position == list.size()) {
            // Cancels any pending Glide load into this recycled view, which could otherwise
            // replace the add icon when it finishes.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.mipmap.addpic);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        Glide.with(context).load(list.get(position).getCompressPath()).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // Reads the position at click time, since earlier deletes can shift the holder away
            // from the position it was bound at.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // Redraws every cell, which also brings back the add cell once the count drops
                // below selectMax.
                notifyDataSetChanged();
            }
        });
        holder.image.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition(), v);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
