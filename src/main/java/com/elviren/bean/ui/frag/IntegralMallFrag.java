/*
 * Builds a points-mall page with a banner and a grid that always holds ten category slots in three
 * rows. afterViewCreated requests categories and banner ads through HomePresenter, and each
 * onSuccess swaps in fresh data. getSpanSize gives each position a width so that the slots, in the
 * order onSuccess builds them, fill ten-span rows. The left toolbar tap opens the category screen
 * and the right one opens the shopping cart.
 */
package com.elviren.bean.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elviren.bean.R;
import com.elviren.bean.adapter.MallAdapter;
import com.elviren.bean.callback.AdvListCallbacks.AdvListCallback;
import com.elviren.bean.entities.AdvEntities;
import com.elviren.bean.entities.ClassifyEntities;
import com.elviren.bean.entities.MallEntities;
import com.elviren.bean.presenter.HomePresenter;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.ui.mall.ClassifyAty;
import com.elviren.bean.ui.mall.ShoppingCartAty;
import com.elviren.bean.utils.ActivityHelper;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.CustomTextView;
import com.elviren.bean.widegt.RollHeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Points-mall page: an ad banner above a ten-span grid of category slots built in
 * onSuccess.
 */
public class IntegralMallFrag extends BaseFragment implements AdvListCallback<ClassifyEntities>, RollHeaderView.BannerClickListener {

    @BindView(R.id.VP_Banner)
    RollHeaderView                               VP_Banner;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    MallAdapter mallAdapter;
    /**
     * Null until the first category result arrives. onSuccess replaces it with a new list and
     * hands that list to the adapter.
     */
    ArrayList<MallEntities> mallItems;


    List<AdvEntities.DataBean> advList;
    HomePresenter<ClassifyEntities> classifyLoader;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.frag_integramall, null);
        setupToolbar("积分商场", view).setLeftImage(R.mipmap.ic_classify, "分类").setRightImageWithText(R.mipmap.ic_shoppingcart, "购物车");
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        VP_Banner.setOnHeaderViewClickListener(this);
        advList = new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        GridLayoutManager manager=new GridLayoutManager(getActivity(),10);

        mallAdapter = new MallAdapter(getActivity(), mallItems);
        mallAdapter.setSpanSizeLookup(IntegralSpanSizeLookup.getInstance());

        View headView = createHeaderView();
        mallAdapter.addHeaderView(headView);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mallAdapter);


    }



    //一级分类占4格，二级分类占2格，其余占5格（共10格）
    private static int getSpanSize(GridLayoutManager manager, int position) {

        // Position 0 or 4 gets 4 spans, positions 1–3 and 5–7 get 2, and position 8 onward gets 5.
        // So 4+2+2+2, 4+2+2+2 and 5+5 each fill a ten-span row.
        return  ( position == 0 || position == 4)?4:(position < 8 ? 2 : 5);

    }

    @Override
    protected void afterViewCreated() {

        super.afterViewCreated();
        classifyLoader = new HomePresenter<>(getActivity(), this);
        classifyLoader.requestClassify(AppConstants.apiBaseUrl + "getcategoryforone");
        classifyLoader.requestAdv(AppConstants.apiBaseUrl + "getmallpageadv");
    }

    @Override
    public void onLeftImageClick() {
        super.onLeftImageClick();
        launchActivity(ClassifyAty.class);
    }

    @Override
    public void onRightImageTextClick() {
        super.onRightImageTextClick();
        ActivityHelper.prepareTransition(getActivity());
        // Started on the activity rather than the fragment, so the request-2 result is delivered
        // to the activity's onActivityResult.
        getActivity().startActivityForResult(new Intent(getActivity(), ShoppingCartAty.class),2);
        playForwardAnim();
    }

    @Override
    public void onBannerClick(int position) {
        // position must index advList; onSuccess(AdvEntities) adds the banner URLs in the same order.
        launchIntent(new Intent(getActivity(), WebAty.class).putExtra("title", "扁豆帮").putExtra("url", advList.get(position).getAdvUrl()));
    }

    public View createHeaderView(){
       View headerView= getActivity().getLayoutInflater().inflate(R.layout.intergalmall_headerview,(ViewGroup)mRecyclerView.getParent(),false);
        CustomTextView ct_recommend=headerView.findViewById(R.id.ct_recommend);
        ct_recommend.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                super.onTextViewClick();
                // The recommendation label only shows a toast.
                Toast.makeText(getActivity(),"为您推荐",Toast.LENGTH_SHORT).show();
            }
        });
       return headerView;
    }

    @Override
    public void onSuccess(ClassifyEntities classifyEntities) {
        mallItems = new ArrayList<>();
        // Reverses the server's category list in place, so the last category returned fills the
        // first slot.
        Collections.reverse(classifyEntities.getData());

        // Always yields ten items: four first-level slots, with three second-level slots after
        // each of the first two. Missing categories become blank MallEntities(1) placeholders. For
        // example, a single category with children yields it, its three second-level slots, and
        // then six blank slots.
        for (int one = 0; one < 4; one++) {
            MallEntities oneEntities = new MallEntities(1);

            if (one <= classifyEntities.getData().size()-1){
                oneEntities.setCateName(classifyEntities.getData().get(one).getCateName());
                oneEntities.setCateImg(classifyEntities.getData().get(one).getCateImg());
            }
            mallItems.add(oneEntities);

            if (one<=classifyEntities.getData().size()-1){
                if (one<2){
                    // Second-level slots come from the children of the first child, not from the
                    // children themselves. If that list has fewer than three entries, the
                    // remaining slots stay blank, and each filled slot records the top-level id as
                    // firstId.
                    if (classifyEntities.getData().get(one).getData().size()>0){
                        for (int two=0;two<3;two++){
                            MallEntities twoEntities=new MallEntities(1);

                            if (two<=classifyEntities.getData().get(one).getData().get(0).getData().size()-1){
                                twoEntities.setCateName(classifyEntities.getData().get(one).getData().get(0).getData().get(two).getCateName());
                                twoEntities.setCateImg(classifyEntities.getData().get(one).getData().get(0).getData().get(two).getCateImg());
                                twoEntities.setFirstId(classifyEntities.getData().get(one).getCategoryId());
                                twoEntities.setCateID(classifyEntities.getData().get(one).getData().get(0).getData().get(two).getCateId());
                                twoEntities.setCateGoryId(classifyEntities.getData().get(one).getData().get(0).getData().get(two).getCategoryId());
                            }
                            mallItems.add(twoEntities);
                        }
                    }else {
                        for (int i=0;i<3;i++){
                            mallItems.add(new MallEntities(1));
                        }
                    }
                }
            }else {
                if (one<2){
                    for (int i=0;i<3;i++){
                        mallItems.add(new MallEntities(1));
                    }
                }
            }

        }


        // Gives the adapter this new list, replacing the list from any earlier call.
        mallAdapter.setNewData(mallItems);



    }

    @Override
    public void onSuccess(AdvEntities entities) {
        advList.clear();
        advList.addAll(entities.getData());
        List<String> list = new ArrayList<>();
        for (int i = 0; i < entities.getData().size(); i++) {
            list.add(AppConstants.imageBaseUrl+entities.getData().get(i).getAdvImg());
        }
        // Called even with an empty list. Banner positions match advList because both are built
        // from entities.getData() in the same order.
        VP_Banner.setImgUrlData(list);
    }

    /**
     * Package-level access to the private getSpanSize.
     */
    static int callGetSpanSize(GridLayoutManager manager, int position) {
        return getSpanSize(manager, position);
    }
}
