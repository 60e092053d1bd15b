/*
 * Gives every screen a shared lifecycle skeleton, toolbar helpers and animated navigation.
 * onCreate registers the activity with AppManager, inflates the subclass layout, then calls
 * restoreState, initViews and initData in that order; the AppManager entry is removed again in
 * onDestroy. Each setContentView overload binds the ButterKnife fields right after inflation, so
 * bound views exist before initViews runs. The toolbar helpers return the activity for chaining
 * and rely on setupToolbar having filled the toolbar field. Every launch and finish pairs the
 * platform call with a custom pending transition.
 */
package com.elviren.bean.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elviren.bean.R;
import com.elviren.bean.utils.ActivityHelper;
import com.elviren.bean.utils.AppManager;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Filled by setupToolbar. showBackButton and both right-text helpers dereference it, so they
     * must be called after setupToolbar.
     */
    public Toolbar toolbar;
    /**
     * When true, onBackPressed also runs finishWithAnim so that the back key plays the backward
     * transition.
     */
    public boolean finishOnBack;

    public abstract int getLayoutId();
    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);//加入activity堆栈
        // This call goes through the overridden setContentView below, which binds the ButterKnife
        // views before restoreState and initViews can touch them.
        setContentView(getLayoutId());
        restoreState(savedInstanceState);
        initViews();
        initData();
    }

    public BaseActivity setupToolbar(String title, boolean elevate, boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
        toolbar = findViewById(R.id.toolbar);
        // One specific title swaps the toolbar background for the opacity color. The title is
        // dereferenced here, so it must not be null.
        if (title.equals("二维码扫描")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
        }
        if (toolbar != null) {
            // Elevation is only available from Lollipop on, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && elevate)
                toolbar.setElevation(9.0F);
            setSupportActionBar(toolbar);
            TextView tView = toolbar.findViewById(R.id.toolbar_title);
            tView.setText(title);
        }
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Both default ActionBar elements are turned off because the layout's own
            // toolbar_title view shows the title and tv_LeftBack acts as the back button.
            bar.setDisplayHomeAsUpEnabled(false);
            bar.setDisplayShowTitleEnabled(false);
        }
        return this;
    }

    @Override
    public void onBackPressed() {
        // super normally finishes the activity. When finishOnBack is set, finishWithAnim then adds
        // the backward transition.
        super.onBackPressed();
        if (finishOnBack) finishWithAnim();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void initData() {
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    public BaseActivity showBackButton() {
        TextView btn = toolbar.findViewById(R.id.tv_LeftBack);
        btn.setVisibility(View.VISIBLE);
        // The left back button finishes with the backward animation rather than a plain finish.
        btn.setOnClickListener(v -> handleLeftBackClick(v));
        return this;
    }

    private void handleLeftBackClick(View target) {
        finishWithAnim();
    }

    public BaseActivity setRightText(String text) {
        TextView btn = toolbar.findViewById(R.id.tv_RightText);
        btn.setVisibility(View.VISIBLE);
        btn.setText(text);
        // Clicks are routed to the onRightTextClicked hook along with the button, so a subclass
        // can change its text or state.
        btn.setOnClickListener(v -> handleRightTextClick(btn, v));
        return this;
    }

    private void handleRightTextClick(TextView btn, View target) {
        onRightTextClicked(btn);
    }

    public BaseActivity setRightTextWithColor(String text, int resId) {
        TextView btn = toolbar.findViewById(R.id.tv_RightText);
        btn.setVisibility(View.VISIBLE);
        // resId is a color resource id that is resolved here, not a raw color value.
        btn.setTextColor(getResources().getColor(resId));
        btn.setText(text);
        btn.setOnClickListener(v -> handleRightTextColorClick(btn, v));
        return this;
    }

    private void handleRightTextColorClick(TextView btn, View target) {
        onRightTextClicked(btn);
    }

    /**
     * Does nothing by default. Subclasses override it to react to either right-text helper.
     */
    public void onRightTextClicked(TextView tv) {
    }

    public void launchActivity(Class<?> toLaunch) {
        ActivityHelper.prepareTransition(this);
        startActivity(new Intent(this, toLaunch));
        // overridePendingTransition only takes effect when it is called straight after
        // startActivity or finish, which is why every launcher calls it right after starting.
        playForwardAnim();
    }

    public void launchIntent(Intent toLaunch) {
        ActivityHelper.prepareTransition(this);
        startActivity(toLaunch);
        playForwardAnim();
    }

    public void launchIntentForResult(Intent toLaunch, int requestCode) {
        ActivityHelper.prepareTransition(this);
        startActivityForResult(toLaunch, requestCode);
        playForwardAnim();
    }

    public void playForwardAnim() {
        overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }

    public void finishWithAnim() {
        ActivityHelper.prepareTransition(this);
        finish();
        playBackwardAnim();
    }

    public void playBackwardAnim() {
        overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
    }
}
