/*
 * Shows mall orders on three tabbed pages: all orders, awaiting receipt and completed. Each page
 * is a fragment held in a ViewPager linked to a TabLayout. When a child screen started with
 * request code 110 returns RESULT_OK, all three pages reload their orders, so every tab stays
 * consistent.
 */
package com.elviren.bean.ui.center;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.adapter.FragmentAdapter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.ui.frag.MallOrder_AccomplishFrag;
import com.elviren.bean.ui.frag.MallOrder_AllFrag;
import com.elviren.bean.ui.frag.MallOrder_WaitFrag;

import java.util.ArrayList;
import java.util.List;

public class MallOrderAty extends BaseActivity {

    MallOrder_AccomplishFrag accomplishFragment;
    MallOrder_WaitFrag waitFragment;
    MallOrder_AllFrag allFragment;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTab;

    @Override
    public int getLayoutId() {
        return R.layout.aty_mall_order;
    }

    @Override
    public void initViews() {
        setupToolbar("积分商城订单", true, true).showBackButton();
        accomplishFragment = new MallOrder_AccomplishFrag();
        allFragment = new MallOrder_AllFrag();
        waitFragment = new MallOrder_WaitFrag();
        // The titles and fragments lists are parallel: the title at index i labels the fragment at
        // index i, so the order must match.
        List<String> titles = new ArrayList<>();
        titles.add("全部订单");
        titles.add("待收货");
        titles.add("已完成");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(waitFragment);
        fragments.add(accomplishFragment);
        for (int i = 0; i < titles.size(); i++) {
            mTab.addTab(mTab.newTab().setText(titles.get(i)));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // With three pages, an offscreen limit of 2 keeps every page retained, whichever page is
        // current.
        mViewPager.setOffscreenPageLimit(2);
        // The optional "item" extra selects the starting page. The default 0 opens the all-orders
        // page, which is the first in the list.
        mViewPager.setCurrentItem(getIntent().getIntExtra("item",0));
        mTab.setupWithViewPager(mViewPager);
        mTab.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens only when the result is RESULT_OK and the request code is 110; any
        // other result is ignored after the superclass handles it.
        if (resultCode == RESULT_OK&&requestCode==110){
            allFragment.requestOrders();
            waitFragment.requestOrders();
            accomplishFragment.requestOrders();
        }
    }
}
