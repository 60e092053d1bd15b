/*
 * Shows picked photos in a grid, with an extra trailing "add" cell that appears only while fewer
 * than three bitmaps are held. getCount decides whether that cell exists, and getView draws either
 * the add cell, which opens PhotoUtils.showImageChooser, or a photo with a delete control.
 * Deleting asks for confirmation first. It then recycles the bitmap and removes the same index
 * from both the bitmap list and the file list, so the two lists must stay index-aligned. After
 * each deletion the caller's TextView is set to the new photo count.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.bean.R;
import com.elviren.bean.utils.PhotoUtils;
import com.bralenor.matecommon.commondialog.CommonDialogBuilder;

import java.io.File;
import java.util.List;

public class AddPhotoGridAdapter extends BaseAdapter {
    Activity context;
    List<Bitmap> data;
    LayoutInflater inflater;
    TextView mPhotoSize;
    List<File> dataFile;

    public AddPhotoGridAdapter(List<Bitmap> data, Activity context, List<File> dataFile, TextView mPhotoSize) {
        this.mPhotoSize = mPhotoSize;
        this.data = data;
        this.context = context;
        this.dataFile = dataFile;
    }

    /**
     * Only the bitmap list reference is replaced; dataFile is left as it is, so the caller must
     * keep it in step with the new list.
     */
    public  void setNotify(List<Bitmap> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: two photos give three cells, the third being the add cell; three photos give
        // exactly three cells and no add cell.
        return data.size() < 3 ? data.size() + 1 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.adapter_addphoto_grid, null);
        ImageView imageView = view.findViewById(R.id.gridImage);
        final TextView tvDelete = view.findViewById(R.id.tv_delete);

        // The position just past the last bitmap is the add cell.
        if (position == data.size()) {
            if (data.size() == 3) {
                imageView.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            } else {
                imageView.setEnabled(true);
                imageView.setImageResource(R.mipmap.addpic);
                tvDelete.setVisibility(View.GONE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhotoUtils.showImageChooser(context);
                    }
                });
            }

        } else {
            imageView.setImageBitmap(data.get(position));
            tvDelete.setVisibility(View.VISIBLE);
            // A disabled view does not perform clicks, so a recycled view that was an add cell
            // cannot open the chooser from a photo cell; the add branch re-enables it.
            imageView.setEnabled(false);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CommonDialogBuilder(context)
                            .builder()
                            .setMessage("确定要删除图片吗？")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The bitmap is recycled before it is removed, so nothing else
                                    // may still be drawing it. Position is the index captured when
                                    // this row was bound.
                                    data.get(position).recycle();
                                    data.remove(position);
                                    dataFile.remove(position);
                                    mPhotoSize.setText(data.size() + "");
                                    notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();

                }
            });
        }

        return view;
    }
}
