/*
 * Shows a ViewPager over a copied list of URLs, with a dot row at the bottom centre. setImgUrlData
 * replaces the list, rebuilds the dots and restarts the timer. The flip runnable advances one page
 * and reposts itself every 3 seconds, wrapping from the last page to the first. restart and the
 * attach and detach callbacks keep at most one flip pending, and none while detached or with fewer
 * than two URLs. Each page is an ImageView loaded by Glide whose click reports its position.
 */
package com.elviren.bean.widegt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of the given image URLs with a row of dots, flipping to the next page
 * every few seconds while attached and holding more than one image. A click reports the page's index into the URL list.
 */
public class RollHeaderView extends FrameLayout {
    private static final int FLIP_DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    /**
     * Bound to the looper of the thread that builds the view, so flips run on the same thread that
     * touches the pager.
     */
    private final Handler handler = new Handler();
    private final List<String> urls = new ArrayList<>();
    private BannerClickListener listener;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            // restart posts only with two or more URLs and always removes any pending flip first,
            // so size is at least 2 here; the modulo wraps, so with 3 URLs page 2 goes to 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            handler.postDelayed(this, FLIP_DELAY);
        }
    };

    public RollHeaderView(Context context) {
        this(context, null);
    }

    public RollHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(6);
        addView(dots, lp);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a new
                // URL list shows new images even at unchanged positions.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(urls.get(position)).into(image);
                // position is the page's index in urls when it was created; pages are recreated on
                // each data change, so it stays in step with the list.
                image.setOnClickListener(v -> {
                    if (listener != null) listener.onBannerClick(position);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setOnHeaderViewClickListener(BannerClickListener listener) {
        this.listener = listener;
    }

    public void setImgUrlData(List<String> imgUrls) {
        urls.clear();
        urls.addAll(imgUrls);
        // The adapter is told of the new count before the page is reset, so setCurrentItem works
        // against the new list.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        dots.removeAllViews();
        // The size > 1 test leaves a single image with no dots, and showDot then loops over none.
        for (int i = 0; i < urls.size() && urls.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, lp);
        }
        // The new dots have no background until showDot(0) paints them to match page 0.
        showDot(0);
        restart();
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is white and the others translucent black; each dot gets its own
            // drawable, since one shared drawable would carry a colour change to every dot.
            d.setColor(i == position ? Color.WHITE : 0x88000000);
            dots.getChildAt(i).setBackground(d);
        }
    }

    private void restart() {
        handler.removeCallbacks(flip);
        // If not attached yet, onAttachedToWindow calls restart later.
        if (isAttachedToWindow() && urls.size() > 1) handler.postDelayed(flip, FLIP_DELAY);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending flip ends the self-reposting loop while the view is out of the
        // window.
        handler.removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    public interface BannerClickListener {
        void onBannerClick(int position);
    }
}
