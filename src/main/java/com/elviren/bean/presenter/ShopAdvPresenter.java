/*
 * Loads shop and advertisement data for an AdvBannerCallback view and turns advertisement entries
 * into clickable banner views. Both loaders fetch through one CacheRequestClient, parse with Gson
 * and pass the entity to the view only when its code is 0. buildAdvViews fills the shared views
 * list that getViews then exposes, so views must be built before they are read.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.elviren.bean.R;
import com.elviren.bean.callback.AdvBannerCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.AdvEntities;
import com.elviren.bean.entities.ShopEntities;
import com.elviren.bean.net.CacheRequestClient;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.WebData;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 网点&广告&Banner
 */
public class ShopAdvPresenter<T> extends BasePresenter<AdvBannerCallbacks.AdvBannerCallback<T>> {
    CacheRequestClient httpClient;
    /**
     * Created once and reused: each buildAdvViews call clears and refills this same list, and
     * getViews returns it directly, so callers holding it see its contents change.
     */
    List<View> views;
    Context context;


    public ShopAdvPresenter(Context context, AdvBannerCallbacks.AdvBannerCallback<T> view) {
        httpClient = new CacheRequestClient(context);
        this.view = view;
        views=new ArrayList<>();
        this.context=context;
    }
    public void loadShopInfo(final String url) {
        Log.e("Torch",url);
        httpClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("Torch",data);
                ShopEntities shopEntities = new Gson().fromJson(data, ShopEntities.class);
                if (shopEntities.getCode() == 0) {
                            // The ShopEntities is cast to T unchecked, so a view whose T is
                            // another type gets a ClassCastException only where it uses the value.
                            view.onSuccess((T) shopEntities);
                } else {
                    Toast.makeText(context, shopEntities.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable cause, String data) {
                if (data != null && !data.equals("")) {
                }
            }
        }, false, "", false);
    }

    public void loadAdvInfo(final String url) {
        Log.e("Torch",url);
        httpClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("Torch",data);
                AdvEntities advEntities = new Gson().fromJson(data, AdvEntities.class);
                // A nonzero code is dropped here without a toast, unlike loadShopInfo.
                if (advEntities.getCode() == 0) {
                    view.onSuccess(advEntities);
                }
            }

            @Override
            public void onError(Throwable cause, String data) {

            }
        }, false, "请稍候...", false);
    }
    /**
     * Inflates one item_view per entry, in list order; an empty list leaves views empty. Each
     * image URL is imageBaseUrl followed by AdvImg, with a placeholder shown until Glide loads it.
     */
    public void buildAdvViews(final List<AdvEntities.DataBean> advs) {
        views.clear();
        for (int i = 0; i < advs.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_view, null);
            TextView tv1 = view.findViewById(R.id.tv1);
            ImageView advImage = view.findViewById(R.id.title_tv1);
            RequestOptions option = new RequestOptions();
            option.placeholder(R.mipmap.bg_green_tree);
            Glide.with(context).load(AppConstants.imageBaseUrl+advs.get(i).getAdvImg()).apply(option).into(advImage);
            // Copied to a final local so each click listener keeps the position of its own entry
            // rather than the changing loop counter.
            final int index = i;
            view.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The content type is read at click time from the passed list, so later
                    // changes to that list affect what opens; 1 opens AdvUrl in WebAty and 2 opens
                    // the HTML Content in WebData.
                    if (advs.get(index).getContentType()==1){
                        context.startActivity(new Intent(context, WebAty.class)
                                .putExtra("title",  "广告详情")
                                .putExtra("url",  advs.get(index).getAdvUrl()));
                    }else if (advs.get(index).getContentType()==2){
                        context.startActivity(new Intent(context, WebData.class)
                                .putExtra("title",  "广告详情")
                                .putExtra("html",  advs.get(index).getContent()));
                    }

                }
            });
            tv1.setText(advs.get(i).getAdvName());
            views.add(view);
        }
    }
    public List<View> getViews() {
        return views;
    }
}
