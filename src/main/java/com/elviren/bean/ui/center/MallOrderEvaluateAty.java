/*
 * Shows a product-review screen where tapping the complaint row toggles the soft keyboard for the
 * complaint text field.
 */
package com.elviren.bean.ui.center;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.ui.base.BaseActivity;

public class MallOrderEvaluateAty extends BaseActivity{

    @BindView(R.id.et_Complain)
    EditText mComplain;//吐槽
    InputMethodManager inputMethodManager;

    @Override
    public int getLayoutId() {
        return R.layout.aty_mall_order_evaluate;
    }

    @Override
    public void initViews() {
        setupToolbar("评价商品", true, true).showBackButton();
    }

    /**
     * toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
     * HIDE_NOT_ALWAYS means the hide is skipped when the keyboard was shown explicitly.
     */
    @OnClick(R.id.ll_Complain)
    public void Complain(){
        inputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
