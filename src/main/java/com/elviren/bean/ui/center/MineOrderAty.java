/*
 * Shows the user's orders as three swipeable pages with matching tabs: all orders, appointments
 * and deliveries. initViews builds the fragments and their tab titles as two parallel lists,
 * passes both to FragmentAdapter, and links the TabLayout to the ViewPager. The "item" intent
 * extra chooses the page shown first. The three fragments are kept in fields so that
 * onActivityResult can ask each page to reload its orders when a result with request code 1 and
 * RESULT_OK arrives.
 */
package com.elviren.bean.ui.center;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.adapter.FragmentAdapter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.ui.frag.MineOrder_AllFrag;
import com.elviren.bean.ui.frag.MineOrder_AppointmentFrag;
import com.elviren.bean.ui.frag.MineOrder_ConfirmedFrag;

import java.util.ArrayList;
import java.util.List;

public class MineOrderAty extends BaseActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout mLayout;
    @BindView(R.id.tabs)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private MineOrder_AllFrag allFrag;
    private MineOrder_AppointmentFrag appointmentFrag;
    private MineOrder_ConfirmedFrag confirmedFrag;

    @Override
    public int getLayoutId() {
        return R.layout.aty_mine_order;
    }

    @Override
    public void initViews() {
        setupToolbar("物回订单", false, true).showBackButton();

        allFrag=new MineOrder_AllFrag();
        appointmentFrag=new MineOrder_AppointmentFrag();
        confirmedFrag=new MineOrder_ConfirmedFrag();

        // Tab titles. Their order must match fraglist below, because the adapter pairs title i
        // with fragment i at each position.
        List<String>  list = new ArrayList<>();
        list.add("全部");
        list.add("预约");
        list.add("投递");
        for (int i = 0; i < list.size(); i++) {
            mTab.addTab(mTab.newTab().setText(list.get(i)));
        }

        List<Fragment>  fraglist = new ArrayList<>();
        fraglist.add(allFrag);
        fraglist.add(appointmentFrag);
        fraglist.add(confirmedFrag);

        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fraglist,list);

        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps up to two pages on each side alive, so with three pages none is torn
        // down while swiping between them.
        mViewPager.setOffscreenPageLimit(2);
        // "item" is a page index. When the extra is absent the default 0 opens the all-orders
        // page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("item",0));
        //将TabLayout与ViewPager绑定在一起
        mTab.setupWithViewPager(mViewPager);
        mTab.setTabsFromPagerAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: a cancelled result or any other request code leaves the pages
        // as they are.
        if(resultCode == RESULT_OK&&requestCode==1) {
            allFrag.refreshOrders();
            appointmentFrag.refreshOrders();
            confirmedFrag.refreshOrders();
        }
    }
}
