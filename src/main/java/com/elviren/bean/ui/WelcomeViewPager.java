/*
 * Decides at startup whether to show a three-page welcome pager or go straight to MainActivity,
 * using a boolean stored in private SharedPreferences. On the first run the pager is built and the
 * flag is saved as false at once, so later launches skip the pager even if the user left partway
 * through. In both cases the user ends in MainActivity and this activity finishes, so pressing
 * back does not return to it.
 */
package com.elviren.bean.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.elviren.bean.R;
import com.elviren.bean.adapter.WelcomeViewPagerAdapter;

import java.util.ArrayList;

/**
 * 第一次启动软件时，界面ViewPager
 */

public class WelcomeViewPager extends Activity{
    /**
     * Read from preferences in onCreate, and true when no value has been stored yet.
     */
    boolean isFirstLaunch;
    private ViewPager viewPager;
    private ArrayList<View> pages;
    private View pageOne;
    private View pageTwo;
    private View pageThree;
    private RelativeLayout intentButton;
    String [] serverAddresses = {"192.168.10.209:85","203.0.113.10:8076","192.168.2.59:8090"};

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_layour);
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SharedPreferences sp = getSharedPreferences("first", Context.MODE_PRIVATE);
        isFirstLaunch = sp.getBoolean("first", true);
        if (isFirstLaunch) {
            initViewPager();
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("first", false);
            // commit writes synchronously, so the flag is saved before the user sees the pager.
            editor.commit();
        } else {
            //如果不是第一次启动，则直接跳转到主界面
            Intent intent = new Intent(WelcomeViewPager.this, MainActivity.class);
            startActivity(intent);
            // Finishing keeps this screen out of the back stack.
            finish();
        }
    }

    /**
     * 设置viewpager数据
     */
    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // createPages runs within this line and assigns pageThree, so it must come before the
        // findViewById below, which would otherwise call into a null view.
        WelcomeViewPagerAdapter adapter = new WelcomeViewPagerAdapter                (createPages());
        // The button exists only on the third page, so the user has to page to the end to leave
        // this way.
        intentButton = pageThree.findViewById(R.id.intent_btn);
        viewPager.setAdapter(adapter);
        intentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeViewPager.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 创建页面
     */
    private ArrayList<View> createPages() {
        // Each call builds a fresh list. The pages are inflated with no parent, and the adapter
        // handles attaching them.
        pages = new ArrayList<>();
        pageOne = View.inflate(this, R.layout.viewpager_one, null);
        pageTwo = View.inflate(this, R.layout.viewpager_two, null);
        pageThree = View.inflate(this, R.layout.viewpager_three, null);
        pages.add(pageOne);
        pages.add(pageTwo);
        pages.add(pageThree);
        return pages;
    }
}
