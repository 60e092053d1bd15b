/*
 * Shows order photos, and a tap on any image opens an external preview. setPhotos first builds the
 * preview list from every entity whose describe text is not the 添加图片 placeholder. It then hands
 * all entities, placeholders included, to the adapter. convert loads each row's image with Glide
 * and, on tap, starts the preview at that row's layout position.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.elviren.bean.R;
import com.elviren.bean.entities.OrderPhotoEntities;

import java.util.ArrayList;
import java.util.List;

public class OrderPhotoAdapter extends BaseQuickAdapter<OrderPhotoEntities, BaseViewHolder> {

    Activity activity;
    List<String> photoUrls;
    String[] photoInfoKeys = {"backphotoinfo1", "backphotoinfo2", "backphotoinfo3"};
    List<OrderPhotoEntities> entities;
    RecyclerView recyclerView;
    ArrayList<Bitmap> bitmaps;

    /**
     * Preview entries rebuilt by setPhotos; every tap handler reads this same list, so handlers
     * see the latest photos without rebinding.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();

    public OrderPhotoAdapter(Activity activity, @LayoutRes int layoutResId, @Nullable List<OrderPhotoEntities> data,
                             RecyclerView recyclerView, ArrayList<Bitmap> bitmaps) {
        super(layoutResId, data);
        this.activity = activity;
        this.entities = data;
        this.recyclerView = recyclerView;
        this.bitmaps = bitmaps;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPhotoEntities item) {
        ImageView imageView = helper.getView(R.id.img);
        // Captured at bind time and used by the click handler as the starting index into
        // localMedia.
        int position = helper.getLayoutPosition();
        // Images are center-cropped, and a failed load shows ic_empty_photo instead.
        RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.ic_empty_photo);
        Glide.with(activity).load(item.getImgUrl()).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(activity).externalPicturePreview(position, localMedia);
            }
        });
    }

    /**
     * Collects the photo URLs for the preview and leaves out the placeholder entries. The full
     * list, placeholders included, is then passed to setNewData.
     */
    public void setPhotos(List<OrderPhotoEntities> entities) {
        photoUrls = new ArrayList();
        for (OrderPhotoEntities entity : entities) {
            // Exact string match on the describe text; only the placeholder label is excluded.
            if (!entity.getDescribe().equals("添加图片"))
                photoUrls.add(entity.getImgUrl());
        }

        // A repeated call replaces the preview list rather than adding to it.
        localMedia.clear();
        for (String path : photoUrls) {
            // The MIME type is the text after the last dot, except that "jpeg" becomes
            // "image/jpeg". For example, "a/b.png" gives "png" and "a/b.jpeg" gives "image/jpeg".
            // A path with no dot yields the whole path, because lastIndexOf returns -1 and
            // substring then starts at 0.
            localMedia.add(new LocalMedia(path, 0, 0, path.substring(path.lastIndexOf('.') + 1).equals("jpeg") ? "image/jpeg" : path.substring(path.lastIndexOf('.') + 1)));
        }
        setNewData(entities);
    }
}
