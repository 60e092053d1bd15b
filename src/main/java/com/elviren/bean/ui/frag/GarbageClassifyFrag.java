/*
 * Builds a page with an ad banner above a five-column grid of first-level categories, with a
 * header view before the grid and a footer of four entry links after it. initView creates the
 * adapter over classifyList. afterViewCreated requests the categories and the banner ads, and the
 * two onSuccess callbacks refill advList and classifyList, so initView must run before any result
 * arrives. Loading categories also rewrites static category lists in AppConstants and schedules a
 * task 200 ms later that serves the host's guide. Grid taps open a second-level screen or the
 * appointment screen, and onActivityResult turns their results into an order screen.
 */
package com.elviren.bean.ui.frag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.callback.AdvCallbacks.AdvCallback;
import com.elviren.bean.entities.AdvEntities;
import com.elviren.bean.entities.OneClassifyEntities;
import com.elviren.bean.presenter.AdvPresenter;
import com.elviren.bean.ui.AddAppointmentAty;
import com.elviren.bean.ui.MainActivity;
import com.elviren.bean.ui.TwoLevelAty;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.ui.base.LoginAty;
import com.elviren.bean.ui.center.MineOrderAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.RollHeaderView;

import java.util.ArrayList;
import java.util.List;

public class GarbageClassifyFrag extends BaseFragment implements AdvCallback<OneClassifyEntities>, RollHeaderView.BannerClickListener {

    /////////////////////////////////重要/////////////////////////////////////
    @BindView(R.id.VP_Banner)
    RollHeaderView         VP_Banner;//轮播
    @BindView(R.id.recyclerView)
    RecyclerView           rv;//主要界面布局
    @BindView(R.id.Guide)
    View                   guide;//新手引导
    /**
     * Inflated in initView and added as the adapter's header. getFirstTarget uses its measured
     * height to place the guide view.
     */
    View                   headerView;//头部
    List<AdvEntities.DataBean> advList;//广告栏
    /**
     * The same list object is passed to the adapter in initView and again through setNewData, so
     * clearing and refilling it in onSuccess changes the adapter's data directly.
     */
    List<OneClassifyEntities.DataBean> classifyList;//一级分类列表
    AdvPresenter<OneClassifyEntities> classifyLoader;//一级大分类
    BaseQuickAdapter<OneClassifyEntities.DataBean, BaseViewHolder> classifyAdapter;//首页适配器

    ///////////////////////////////////////////////////////////////////////

    SharedPreferences sharedPrefs;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.frag_garbageclassify, null);
        setupToolbar("扁豆帮", view);
        ButterKnife.bind(this, view);
        return view;
    }

    //初始化界面
    @Override
    protected void initView() {
        // The "gbGuide" preferences supply the "gb" flag that afterViewCreated reads to decide on
        // the loading dialog.
        sharedPrefs = getActivity().getSharedPreferences("gbGuide", Context.MODE_PRIVATE);
        VP_Banner.setOnHeaderViewClickListener(this);
        advList = new ArrayList<>();//初始化
        classifyList = new ArrayList<>();//初始化大分类

        // Five cells per row, counting the appointment cell as one of them.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        classifyAdapter = new BaseQuickAdapter<OneClassifyEntities.DataBean, BaseViewHolder>(R.layout.adapter_classify_frag, classifyList) {
            // Layout positions run one ahead of mData indices, because one view comes before the
            // data. So the empty placeholder added in onSuccess sits at mData.size(). With
            // 3 categories plus the placeholder, size is 4 and position 4 is the appointment
            // entry.
            @Override
            protected void convert(BaseViewHolder holder, OneClassifyEntities.DataBean dataBean) {
                //最后一项为大件预约入口
                if (holder.getLayoutPosition() == mData.size()) {
                    holder.setImageResource(R.id.apt_classify_img, R.mipmap.ic_classify_appointment);
                    holder.setText(R.id.apt_classify_text, "大件预约");
                } else {
                    Glide.with(mContext).load(AppConstants.imageBaseUrl + dataBean.getCateImage()).into(((ImageView) holder.getView(R.id.apt_classify_img)));
                    holder.setText(R.id.apt_classify_text, dataBean.getCateName());
                }
                holder.itemView.setOnClickListener(view -> handleItemClick(holder, view));
            }

            // Uses the same placeholder test as convert to choose between the appointment flow and
            // a category. For a category, subtracting one removes the header offset, so position 1
            // opens mData.get(0) with its id and name under request code 1.
            private void handleItemClick(BaseViewHolder holder, View view) {
                if (holder.getLayoutPosition() == mData.size()) {
                    // A crmId of "-1" is taken as not logged in. The login screen is
                    // started with request 100, which onActivityResult does not act on.
                    if (AppConstants.crmId.equals("-1")) {
                        Toast.makeText(getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
                        launchIntentForResult(new Intent(getContext(),LoginAty.class),100);
                    }else {
                        // Started from the fragment with request 2, so a RESULT_OK comes back to
                        // onActivityResult and opens MineOrderAty with item 1.
                        startActivityForResult(new Intent(getActivity(), AddAppointmentAty.class), 2);
                    }
                } else {
                    launchIntentForResult(new Intent(getContext(), TwoLevelAty.class).putExtra("id", mData.get(holder.getLayoutPosition() - 1).getCategoryId()).putExtra("name", mData.get(holder.getLayoutPosition() - 1).getCateName()), 1);
                }
            }
        };


        // Both views are inflated against the RecyclerView's parent without being attached, so
        // their layout params fit that parent while the adapter holds the views.
        View footerView = createFooterView();
        headerView = getActivity().getLayoutInflater().inflate(R.layout.header_view, (ViewGroup) rv.getParent(), false);

        classifyAdapter.addHeaderView(headerView);
        classifyAdapter.addFooterView(footerView);
        rv.setAdapter(classifyAdapter);
    }

    public View getFirstTarget() {
        // Moves the guide overlay to just below the header and sizes it to the first grid cell:
        // child 0 is the header and child 1 is the first category. This needs a finished layout,
        // because measured heights are zero before layout and getChildAt returns null when there
        // are fewer than two children.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) guide.getLayoutParams();
        layoutParams.setMargins(5, headerView.getMeasuredHeight(), 5, 0);
        layoutParams.height = rv.getChildAt(1).getMeasuredHeight();
        guide.setLayoutParams(layoutParams);
        return guide;
    }

    public View getSecondTarget() {
        Log.e("mate", rv.getChildCount() + " ");
        // Takes the last laid-out child, which is the footer only while the footer is on screen,
        // and returns its first entry, ll_1.
        return rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.ll_1);
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        classifyLoader = new AdvPresenter<>(getActivity(), this);
        classifyLoader.requestClassify(AppConstants.apiBaseUrl + "getclass1");
        // The loading dialog shows only while "gb" is true, which is the default when unset.
        // dismissLoading in onSuccess runs either way.
        if (sharedPrefs.getBoolean("gb", true)) {
            classifyLoader.showLoading(getActivity(), "请稍候...");
        }
        // Banner ads load through their own request, and their callback does not touch the loading
        // dialog.
        classifyLoader.requestAdv(AppConstants.apiBaseUrl + "gethomepageadv");
    }

    //广告栏点击
    @Override
    public void onBannerClick(int position) {
        // position must index advList; onSuccess(AdvEntities) builds the banner URLs in the same order.
        launchIntent(new Intent(getActivity(), WebAty.class).putExtra("title", "扁豆帮").putExtra("name", advList.get(position).getAdvName()).putExtra("url", advList.get(position).getAdvUrl()));
    }

    @Override
    public void onSuccess(AdvEntities entities) {
        // advList is refilled even from an empty response. The banner images are replaced only
        // when at least one ad is present.
        advList.clear();
        advList.addAll(entities.getData());
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < entities.getData().size(); i++) {
            list.add(AppConstants.imageBaseUrl + entities.getData().get(i).getAdvImg());
        }
        if (list.size() > 0) {
            VP_Banner.setImgUrlData(list);
        }
    }


    //初始化
    @Override
    public void onSuccess(OneClassifyEntities entities) {

        // The four static lists are emptied first, so loading again does not append duplicates.
        AppConstants.primaryCategoryNames.clear();
        AppConstants.secondaryCategoryNames.clear();
        AppConstants.primaryCategories.clear();
        AppConstants.secondaryCategories.clear();
        classifyList.clear();
        for (OneClassifyEntities.DataBean cls : entities.getData()) {
            // Categories named 家具类 or 家用电器 stay out of the grid and go only to the secondary
            // lists. All others go to the primary lists and the grid, so six categories that
            // include both of these give four grid cells.
            if (cls.getCateName().equals("家具类") || cls.getCateName().equals("家用电器")) {
                AppConstants.secondaryCategoryNames.add(cls.getCateName());
                AppConstants.secondaryCategories.add(cls);
            } else {
                AppConstants.primaryCategoryNames.add(cls.getCateName());
                AppConstants.primaryCategories.add(cls);
                classifyList.add(cls);
            }
        }

        // An empty DataBean is appended as the appointment placeholder. convert never reads its
        // fields because its position equals mData.size(). Four grid categories plus this one make
        // mData.size() 5.
        classifyList.add(new OneClassifyEntities.DataBean());
        classifyAdapter.setNewData(classifyList);

        classifyLoader.dismissLoading();
        // Schedules FragmentTaskRunnable for this fragment 200 ms later on the current thread's
        // looper, after the new data has had a chance to be laid out.
        new Handler().postDelayed(FragmentTaskRunnable.create(this), 200);

    }


    /**
     * Assumes the host activity is MainActivity; any other host throws ClassCastException. Does
     * nothing once the fragment has left its activity within the 200 ms delay.
     */
    final void notifyGuideReady() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).onGuideReady();
        }
    }

    //首页底部入口
    public View createFooterView() {
        // ll_1 is also the view that getSecondTarget looks up, so that id must stay on this
        // footer.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_view, (ViewGroup) rv.getParent(), false);
        LinearLayout ll_1 = footerView.findViewById(R.id.ll_1);
        LinearLayout ll_2 = footerView.findViewById(R.id.ll_2);
        LinearLayout ll_3 = footerView.findViewById(R.id.ll_3);
        LinearLayout ll_4 = footerView.findViewById(R.id.ll_4);

        // Each listener comes from a factory that receives this fragment. openNewbieGuide and
        // openGarbageClassify are package-visible, and the static call methods below give the same
        // package access to the two private openers.
        ll_1.setOnClickListener(GarbageViewClickListener.create(this));
        ll_2.setOnClickListener(GarbageActionClickListener.create(this));
        ll_3.setOnClickListener(GarbageAccessClickListener.create(this));
        ll_4.setOnClickListener(GarbageBinClickListener.create(this));
        return footerView;
    }

    final void openNewbieGuide(View view) {
        // Opens a web page under imageBaseUrl with type "1". The "name" extra joins the label with
        // the full URL. The next three methods follow the same pattern for other pages.
        launchIntent(new Intent(getActivity(), WebAty.class).putExtra("type", "1").putExtra("title", "扁豆帮-新手指南").putExtra("name", "新手指南" + AppConstants.imageBaseUrl + "/webapp/index.html").putExtra("url", AppConstants.imageBaseUrl + "/webapp/index.html"));
    }

    final void openGarbageClassify(View view) {
        launchIntent(new Intent(getActivity(), WebAty.class).putExtra("type", "1").putExtra("title", "扁豆帮-垃圾分类").putExtra("name", "垃圾分类" + AppConstants.imageBaseUrl + "/webapp/furniture.html").putExtra("url", AppConstants.imageBaseUrl + "/webapp/furniture.html"));
    }

    private void openPointsGuide(View view) {
        launchIntent(new Intent(getActivity(), WebAty.class).putExtra("type", "1").putExtra("title", "扁豆帮-积分使用").putExtra("name", "积分使用" + AppConstants.imageBaseUrl + "/webapp/garbage.html").putExtra("url", AppConstants.imageBaseUrl + "/webapp/garbage.html"));
    }

    private void openPublicWelfare(View view) {
        launchIntent(new Intent(getActivity(), WebAty.class).putExtra("type", "1").putExtra("title", "扁豆帮-公益活动").putExtra("name", "公益活动" + AppConstants.imageBaseUrl + "/webapp/clothes.html").putExtra("url", AppConstants.imageBaseUrl + "/webapp/clothes.html"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. Request 1, from a second-level category screen, opens
        // MineOrderAty with item 2, and request 2, from the appointment screen, opens it with item
        // 1.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 1) {
                launchIntent(new Intent(getContext(), MineOrderAty.class).putExtra("item", 2));
            }
            if (requestCode == 2) {
                launchIntent(new Intent(getContext(), MineOrderAty.class).putExtra("item", 1));
            }
        }
    }

    /**
     * Static bridge that lets same-package classes reach the private openPointsGuide.
     */
    static void callOpenPointsGuide(GarbageClassifyFrag frag, View view) {
        frag.openPointsGuide(view);
    }

    static void callOpenPublicWelfare(GarbageClassifyFrag frag, View view) {
        frag.openPublicWelfare(view);
    }
}
