/*
 * Pager over a fixed list of ready-made page views: each page view is added to the container when
 * shown, removed when dropped, and serves as its own key.
 */
package com.elviren.bean.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Pages of the first-run welcome pager. */
public class WelcomeViewPagerAdapter extends PagerAdapter {
    private final ArrayList<View> pages;

    public WelcomeViewPagerAdapter(ArrayList<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
