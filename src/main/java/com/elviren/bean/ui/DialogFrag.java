/*
 * Shows a dialog listing five fixed rules for bulky-item recycling, with key phrases in red, and
 * closes it when rl_layout is tapped. onCreateView turns off the title, inflates frag_dialog,
 * binds mLayout and mText through ButterKnife, and only then fills the text. That order matters
 * because showRecycleRules writes to mText, which is null until binding has run.
 */
package com.elviren.bean.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.widegt.PartColorTextView;

public class DialogFrag extends DialogFragment {

    @BindView(R.id.rl_layout)
    RelativeLayout mLayout;
    @BindView(R.id.textView2)
    PartColorTextView mText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so this
        // comes before inflating and returning the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        View view = View.inflate(getContext(), R.layout.frag_dialog, null);
        ButterKnife.bind(this, view);
        showRecycleRules();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds a single HTML string with the rules separated by <br>. Html.fromHtml turns the bold
     * and font-color tags into styled spans on mText.
     */
    private void showRecycleRules() {
        String html = "<b>1、</b><b><tt><font color=\"#FF0000\">大件回收物品</font></tt></b>" +
                "是指家具类、家电类及超过2000积分的贵重物品。不包括可通过物回机回收的物品。<br> ";
        html += "<b>2、</b>居民需在工作人员上门回收之前对进出楼道和电梯有困难的大型物品进行" +
                "<b><tt><font color=\"#FF0000\">拆解处理</font></tt></b>。<br> ";
        html += "<b>3、</b>如回收物品在作业车辆无法到达的位置（如地库）需居民把物品" +
                "<b><tt><font color=\"#FF0000\">移至作业车辆</font></tt></b>停靠位置。<br> ";
        html += "<b>4、</b>如物品体积和重量与一般同类物品" +
                "<b><tt><font color=\"#FF0000\">差异较大</font></tt></b>，最终积分由工作人员与居民" +
                "<b><tt><font color=\"#FF0000\">协商确定</font></tt></b>。<br> ";
        html += "<b>5、</b>回收完成后居民在大件预约回收服务单上" +
                "<b><tt><font color=\"#FF0000\">签字确认</font></tt></b>。";
        mText.setText(Html.fromHtml(html));
    }

    /**
     * The click listener for this method is attached in DialogFrag_ViewBinding, which calls it on
     * every debounced tap of rl_layout.
     */
    @OnClick(R.id.rl_layout)
    public void clickLayout() {
        dismiss();
    }
}
