/*
 * Base for fragments that keep a toolbar inside their own layout but install it as the host
 * activity's support action bar. onCreateView runs createView, then initView, then
 * afterViewCreated, and only returns the view afterwards. initView therefore has to use views the
 * subclass stored in createView rather than getView. setupToolbar stores the toolbar that the left
 * and right image helpers use later, and each helper routes clicks to an overridable hook that
 * does nothing by default. The launch helpers mirror BaseActivity: they start through the fragment
 * or the host, then apply the forward transition on the host.
 */
package com.elviren.bean.ui.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.bean.R;
import com.elviren.bean.ui.MainActivity;
import com.elviren.bean.utils.ActivityHelper;

public abstract class BaseFragment extends Fragment {
    /**
     * Set only by setupToolbar. The image helpers dereference it, so setupToolbar has to be called
     * first.
     */
    Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = createView(inflater, container, savedInstanceState);
        // getView still returns null at this point, because the view has not yet been returned to
        // the framework.
        initView();
        afterViewCreated();
        return v;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    protected abstract void initView();

    protected void afterViewCreated() {
    }

    public BaseFragment setupToolbar(String title, View view) {
        toolbar = view.findViewById(R.id.toolbar);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        MainActivity activity = (MainActivity) getActivity();
        if (toolbar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                toolbar.setElevation(9.0F);
            // Installing this toolbar replaces the host's action bar, so the last fragment to call
            // setupToolbar owns it.
            activity.setSupportActionBar(toolbar);
            TextView tView = toolbar.findViewById(R.id.toolbar_title);
            tView.setText(title);

        }
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(false);
            bar.setDisplayShowTitleEnabled(false);
        }
        return this;
    }

    public BaseFragment setLeftImage(int drawRes, String text) {
        Drawable drawable = getActivity().getResources().getDrawable(drawRes);
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are first
        // set to its minimum size. If the bounds were left empty, the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView tv = toolbar.findViewById(R.id.tv_LeftImg);
        tv.setVisibility(View.VISIBLE);
        // The second argument is the top slot, so the icon sits above the text.
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftImageClick();
            }
        });
        return this;
    }

    public BaseFragment setRightImage(int drawRes) {
        // This is the ImageView tv_Right_Img, a different view from the tv_RightImg text view that
        // setRightImageWithText uses.
        ImageView imageView = toolbar.findViewById(R.id.tv_Right_Img);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(drawRes);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightImageClick();
            }
        });
        return this;
    }

    public BaseFragment setRightImageWithText(int drawRes, String text) {
        Drawable drawable = getActivity().getResources().getDrawable(drawRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView tView = toolbar.findViewById(R.id.tv_RightImg);
        tView.setVisibility(View.VISIBLE);
        tView.setCompoundDrawables(null, drawable, null, null);
        tView.setText(text);
        tView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightImageTextClick();
            }
        });
        return this;
    }

    /**
     * Hooks for subclasses; each one does nothing by default.
     */
    public void onLeftImageClick() {
    }

    public void onRightImageClick() {
    }

    public void onRightImageTextClick() {
    }

    public void launchActivity(Class<?> toLaunch) {
        ActivityHelper.prepareTransition(getActivity());
        startActivity(new Intent(getActivity(), toLaunch));
        playForwardAnim();
    }

    public void launchIntent(Intent toLaunch) {
        ActivityHelper.prepareTransition(getActivity());
        startActivity(toLaunch);
        playForwardAnim();
    }

    public void launchIntentForResult(Intent toLaunch, int requestCode) {
        ActivityHelper.prepareTransition(getActivity());
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(toLaunch, requestCode);
        playForwardAnim();
    }

    public void launchIntentForResultFromActivity(Intent toLaunch, int requestCode) {
        ActivityHelper.prepareTransition(getActivity());
        // Started through the host, so the result is delivered to the activity's onActivityResult
        // rather than the fragment's.
        getActivity().startActivityForResult(toLaunch, requestCode);
        playForwardAnim();
    }

    public void playForwardAnim() {
        // getActivity must be non-null here, so all the launch helpers need the fragment to be
        // attached. The call must also follow the start immediately for the platform to apply it.
        getActivity().overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }
}
