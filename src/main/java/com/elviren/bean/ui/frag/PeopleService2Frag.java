/*
 * Shows a page with a toolbar, a rolling image banner, a marquee of text adverts and a list of
 * merchants. afterViewCreated creates the ShopAdvPresenter and requests adverts, while onResume
 * requests merchants each time the fragment resumes. The presenter answers through the two
 * onSuccess overloads. Adverts are split by their getBeLong value into banner and marquee lists,
 * and banner clicks are matched back to bannerAdverts by position. The marquee runs only between
 * onStart and onStop.
 */
package com.elviren.bean.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.callback.AdvBannerCallbacks;
import com.elviren.bean.entities.AdvEntities;
import com.elviren.bean.entities.ShopEntities;
import com.elviren.bean.presenter.ShopAdvPresenter;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.WebData;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.ui.service.ServiceListAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.MarqueeView;
import com.elviren.bean.widegt.RollHeaderView;

import java.util.ArrayList;
import java.util.List;

public class PeopleService2Frag extends BaseFragment implements AdvBannerCallbacks.AdvBannerCallback<ShopEntities>,
        RollHeaderView.BannerClickListener {
    /**
     * onResume calls this, so it relies on afterViewCreated having assigned it.
     */
    ShopAdvPresenter<ShopEntities> discountLoader;
    List<View> flipViews = new ArrayList<>();
    @BindView(R.id.rv_Menu)
    RecyclerView mRvMenu;
    @BindView(R.id.VP_Banner)
    RollHeaderView VP_Banner;
    @BindView(R.id.marqueeText)
    MarqueeView mText;

    /**
     * Backing list handed to menuAdapter; onSuccess refills this same instance.
     */
    ArrayList<ShopEntities.DataBean> shops;
    List<AdvEntities.DataBean> menuAdverts;
    /**
     * Filled in the same order as the banner images passed to VP_Banner; onBannerClick uses the
     * clicked position as an index into it.
     */
    List<AdvEntities.DataBean> bannerAdverts;
    BaseQuickAdapter<ShopEntities.DataBean, BaseViewHolder> menuAdapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.frag_peopleservice2, null);
        setupToolbar("周边优惠", contentView);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView() {
        //解决listview嵌套滑动不流畅
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRvMenu.setLayoutManager(linearLayoutManager);
        mRvMenu.setHasFixedSize(true);
        mRvMenu.setNestedScrollingEnabled(false);
        mRvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvMenu.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        shops = new ArrayList<>();
        menuAdverts = new ArrayList<>();
        bannerAdverts = new ArrayList<>();
        VP_Banner.setOnHeaderViewClickListener(this);
        // Each row shows the merchant image (imageBaseUrl plus getShopImage()), name and slogan.
        // Tapping a row opens ServiceListAty with the name as "title" and the whole item as
        // "data", using request code 1.
        menuAdapter = new BaseQuickAdapter<ShopEntities.DataBean, BaseViewHolder>(R.layout.apt_service_menu_frag2, shops) {
            @Override
            protected void convert(BaseViewHolder helper, final ShopEntities.DataBean item) {
                Glide.with(mContext).load(AppConstants.imageBaseUrl + item.getShopImage())
                        .into((ImageView) helper.getView(R.id.apt_service_menu_img));
                helper.setText(R.id.apt_service_menu_text, item.getShopName());
                helper.setText(R.id.apt_service_menu_introduce, item.getSlogan());

                helper.itemView.setOnClickListener(v -> onShopClick(item, v));
            }

            private void onShopClick(ShopEntities.DataBean shop, View view) {
                launchIntentForResultFromActivity(new Intent(getActivity(), ServiceListAty.class).putExtra("title", shop.getShopName()).putExtra("data", shop), 1);
            }

        };
        mRvMenu.setAdapter(menuAdapter);
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        discountLoader = new ShopAdvPresenter<ShopEntities>(getActivity(), this);
        //请求广告数据
        discountLoader.loadAdvInfo(AppConstants.apiBaseUrl + "getdiscountadv");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads merchants on every resume, including on return from ServiceListAty, so the list
        // reflects the latest reply.
        discountLoader.loadShopInfo(AppConstants.apiBaseUrl + "getdiscountmerchant");

    }

    @Override
    public void onSuccess(ShopEntities collection) {
        // Clears and refills the adapter's own list; collection.getData() must be non-null,
        // because ArrayList.addAll throws on null.
        shops.clear();
        shops.addAll(collection.getData());
        menuAdapter.setNewData(shops);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The marquee flips only while the fragment is started, and onStop halts it.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始滚动
        mText.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止滚动
        mText.stopFlipping();
    }

    @Override
    public void onSuccess(AdvEntities advEntity) {
        // Within one reply, bannerImgs grows in step with bannerAdverts: a getBeLong of "3" goes
        // to both, "4" goes only to menuAdverts, and any other value is dropped.
        List<String> bannerImgs = new ArrayList<>();
        for (AdvEntities.DataBean advert : advEntity.getData()) {
            if (advert.getBeLong().equals("3")) {
                bannerAdverts.add(advert);
                bannerImgs.add(AppConstants.imageBaseUrl + advert.getAdvImg());
            } else if (advert.getBeLong().equals("4")) {
                menuAdverts.add(advert);
            }
        }
        // The presenter turns the menu adverts into views, and the marquee shows whatever
        // getViews() then returns.
        discountLoader.buildAdvViews(menuAdverts);
        flipViews = discountLoader.getViews();
        mText.setViews(flipViews);

        // If the reply has no banner adverts, VP_Banner is left as it was.
        if (bannerImgs.size() > 0) {
            VP_Banner.setImgUrlData(bannerImgs);
        }
    }

    /**
     * banner被点击事件
     *
     * @param position 被点击的位置
     */
    @Override
    public void onBannerClick(int position) {
        // A getContentType of 1 opens WebAty at getAdvUrl(), 2 opens WebData with getContent() as
        // HTML, and any other type does nothing. position must lie within bannerAdverts.
        if (bannerAdverts.get(position).getContentType() == 1) {
            launchIntent(new Intent(getActivity(), WebAty.class)
                    .putExtra("title", "广告详情")
                    .putExtra("url", bannerAdverts.get(position).getAdvUrl()));
        } else if (bannerAdverts.get(position).getContentType() == 2) {
            launchIntent(new Intent(getActivity(), WebData.class)
                    .putExtra("title", "广告详情")
                    .putExtra("html", bannerAdverts.get(position).getContent()));
        }

    }

}
