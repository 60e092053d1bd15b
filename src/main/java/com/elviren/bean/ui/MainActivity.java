/*
 * Runs the main screen, where a bottom tab bar decides which of five fragments is visible in
 * fl_Content. Tabs switch by hiding and showing fragments rather than replacing them, so each
 * fragment stays alive between switches. initViews copies the saved login and card values from
 * shared preferences into static AppConstants fields. It also builds the tab bar and a fragments
 * array in matching order, and registers a connectivity receiver that onDestroy unregisters.
 * Request-code results from child screens jump straight to the personal tab and open an order
 * list.
 */
package com.elviren.bean.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.elviren.bean.MyApplication;
import com.elviren.bean.R;
import com.elviren.bean.callback.FragmentCallbacks;
import com.elviren.bean.entities.Result;
import com.elviren.bean.presenter.AppUpdatePresenter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.ui.center.MallOrderAty;
import com.elviren.bean.ui.center.ServiceOrderAty;
import com.elviren.bean.ui.frag.GarbageClassifyFrag;
import com.elviren.bean.ui.frag.IntegralMallFrag;
import com.elviren.bean.ui.frag.PeopleService2Frag;
import com.elviren.bean.ui.frag.PersonalCenterFrag;
import com.elviren.bean.ui.frag.RecycleTerminalFrag;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.ConnectionChangeReceiver;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Hosts five tab fragments that are switched by show and hide. It also checks for app updates and
 * shows a guide once.
 */
public class MainActivity extends BaseActivity implements FragmentCallbacks.FragmentCallback<Result>, OnTabItemSelectedListener {
    public GarbageClassifyFrag garbageFrag;
    public RecycleTerminalFrag recycleFrag;
    public PeopleService2Frag peopleServiceFrag;
    public PersonalCenterFrag personalFrag;
    public IntegralMallFrag mallFrag;
    @BindView(R.id.tab)
    PageBottomTabLayout tab;
    /**
     * Kept as a field so onActivityResult can move the bar's highlight with setSelect.
     */
    NavigationController navigationController;
    /**
     * Indexed by tab position, so fragments[index] in onSelected is the fragment for the tapped
     * tab.
     */
    private Fragment[] fragments;
    ConnectionChangeReceiver connectionReceiver;
    /**
     * The time in milliseconds of the last back press that showed the exit toast. Starting at 0
     * guarantees the first press always shows it.
     */
    private long lastBackPressTime = 0;
    SharedPreferences prefs;
    SharedPreferences guidePrefs;
    AppUpdatePresenter<Result> presenter;
    private zhy.com.highlight.HighLight guideHighlight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new AppUpdatePresenter<>(this, this);
        // Any exception from the update check is printed and swallowed, so a failed check cannot
        // stop the screen from starting.
        try {
            presenter.checkUpdate(presenter.getAppVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The guide is shown once, after both the window has focus and onGuideReady() was called
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        focused = true;
        // A missing "gb" defaults to true, meaning the guide has not been shown yet; writing false
        // makes later calls skip it.
        if (guideReady && guidePrefs.getBoolean("gb", true)) {
            presenter.showGuide();
            SharedPreferences.Editor editor = guidePrefs.edit();
            editor.putBoolean("gb", false);
            // commit writes synchronously, so the flag is stored before this method returns.
            editor.commit();
        }
    }

    @Override
    public void initViews() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION); //监听网络变化
        connectionReceiver = new ConnectionChangeReceiver();
        // Registered against this activity; the matching unregisterReceiver in onDestroy must stay
        // paired with it.
        this.registerReceiver(connectionReceiver, filter);
        prefs = getSharedPreferences(AppConstants.infoKey, MODE_PRIVATE);
        guidePrefs = getSharedPreferences("gbGuide", MODE_PRIVATE);
        // "-1" means no value is stored. TwoLevelAty treats a crmId of "-1" as not
        // logged in.
        AppConstants.crmId = prefs.getString(AppConstants.crmIdKey, "-1");
        AppConstants.custId = prefs.getString(AppConstants.custIdKey, "-1");
        AppConstants.cardNo1 = prefs.getString(AppConstants.cardNo1Key, "-1");
        AppConstants.cardNo2 = prefs.getString(AppConstants.cardNo2Key, "-1");
        AppConstants.cardNo3 = prefs.getString(AppConstants.cardNo3Key, "-1");
        // Tab order sets the index passed to onSelected: 0 garbage, 1 people service, 2 recycle
        // terminal, 3 personal, 4 points mall (added when first selected). The fragments array
        // must follow the same order.
        navigationController = tab.custom()
                .addItem(createTabItem(R.mipmap.ic_garbage_classify_normal, R.mipmap.ic_garbage_classify_selected, "垃圾分类"))
                .addItem(createTabItem(R.mipmap.ic_people_service_normal, R.mipmap.ic_people_service_selected, "周边优惠"))
                .addItem(createTabItem(R.mipmap.ic_recycle_terminal_normal, R.mipmap.ic_recycle_terminal_selected, "回收终端"))
                .addItem(createTabItem(R.mipmap.ic_personal_center_normal, R.mipmap.ic_personal_center_selected, "个人中心"))
                .addItem(createTabItem(R.mipmap.ic_integral_mall_normal, R.mipmap.ic_integral_mall_selected, "积分商城"))
                .build();
        navigationController.addTabItemSelectedListener(this);
        garbageFrag = new GarbageClassifyFrag();
        recycleFrag = new RecycleTerminalFrag();
        peopleServiceFrag = new PeopleService2Frag();
        personalFrag = new PersonalCenterFrag();
        mallFrag = new IntegralMallFrag();
        fragments = new Fragment[]{
                garbageFrag, // index=0
                peopleServiceFrag, // index=1
                recycleFrag, // index=2
                personalFrag, // index=3
                mallFrag, // index=4
        };
        // Only four fragments are added here, and garbageFrag is visible to match tab 0. mallFrag
        // is added by onSelected the first time tab 4 is chosen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_Content, garbageFrag)
                .add(R.id.fl_Content, recycleFrag)
                .add(R.id.fl_Content, peopleServiceFrag)
                .add(R.id.fl_Content, personalFrag)
                .show(garbageFrag).hide(recycleFrag).hide(peopleServiceFrag).hide(personalFrag).commit();
    }

    /**
     * Counterpart of onWindowFocusChanged: both set their own flag and test the other's, so the
     * guide appears on whichever call comes second.
     */
    public void onGuideReady() {
        guideReady = true;
        if (focused && guidePrefs.getBoolean("gb", true)) {
            presenter.showGuide();
            SharedPreferences.Editor editor = guidePrefs.edit();
            editor.putBoolean("gb", false);
            editor.commit();
        }
    }

    /**
     * Both flags start false and are only ever set to true.
     */
    boolean focused = false;
    boolean guideReady = false;

    private BaseTabItem createTabItem(int defaultDrawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(defaultDrawable, checkedDrawable, text);
        // The colors are ARGB: opaque grey for the unselected text and opaque green for the
        // selected text.
        normalItemView.setTextDefaultColor(0xff888888);
        normalItemView.setTextCheckedColor(0xff52aa33);
        return normalItemView;
    }

    @Override
    public void onSelected(int index, int old) {
        // Index 2 is the recycle-terminal tab, and MyApplication is notified every time it becomes
        // selected.
        if (index == 2) {
            MyApplication.onTerminalTabShown();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hides the previous tab's fragment, adds the new one only if needed, and shows it in one
        // transaction. Example: the first switch from 0 to 4 hides garbageFrag, adds mallFrag and
        // shows it; later switches to 4 skip the add.
        ft.hide(fragments[old]);
        if (!fragments[index].isAdded()) {
            ft.add(R.id.fl_Content, fragments[index]);
        }
        ft.show(fragments[index]).commit();
    }

    @Override
    public void onRepeat(int index) {
        // Called when the already selected tab is tapped again. The personal tab reloads user data
        // and the terminal tab repeats the terminal notification.
        if (index == 3) {
            personalFrag.loadUserData();
        } else if (index == 2) {
            MyApplication.onTerminalTabShown();
        }
    }

    @Override
    public GarbageClassifyFrag getGuideTargets() {
        return garbageFrag;
    }

    @Override
    public void onSuccess(Result response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests with these two tags, so their callbacks do not run after
        // the activity is gone.
        OkGo.getInstance().cancelTag("Terminal");
        OkGo.getInstance().cancelTag("Shoper");
        unregisterReceiver(connectionReceiver);
        if (guideHighlight != null && guideHighlight.isShowing() && guideHighlight.isNext()) {
            guideHighlight.remove();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest intent rather than
        // the one that created the activity.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, request 1 hides tab 1 and request 2 hides tab 4. Both then show tab 3,
        // select it in the bar and open an order list: service orders for 1, mall orders for 2.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(fragments[1]);
                if (!fragments[3].isAdded()) {
                    ft.add(R.id.fl_Content, fragments[3]);
                }
                ft.show(fragments[3]).commit();
                navigationController.setSelect(3);
                launchIntent(new Intent(this, ServiceOrderAty.class));
            }
            if (requestCode == 2) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(fragments[4]);
                if (!fragments[3].isAdded()) {
                    ft.add(R.id.fl_Content, fragments[3]);
                }
                ft.show(fragments[3]).commit();
                navigationController.setSelect(3);
                launchIntent(new Intent(this, MallOrderAty.class));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with the last toast at 10000 ms, a press at 11500 is within 2000 ms and exits.
        // A press at 12500 shows the toast again and resets the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}
