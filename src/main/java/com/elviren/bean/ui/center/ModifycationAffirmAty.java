package com.elviren.bean.ui.center;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.ui.base.BaseActivity;

/**
 * Shows the current phone from "data" and forwards it, together with "modify", to
 * ModifycationPass.
 */
public class ModifycationAffirmAty extends BaseActivity {
    @BindView(R.id.tv_Phone) TextView mPhone;
    @Override
    public int getLayoutId() {
        return R.layout.aty_modifycation_affirm;
    }

    @Override
    public void initViews() {
        setupToolbar("修改手机号", true, true).showBackButton();
        mPhone.setText("您当前的手机号码是 " + getIntent().getStringExtra("data"));
    }

    @OnClick(R.id.btn_True)
    public void clickTrue(){
        launchIntentForResult(new Intent(this,ModifycationPass.class).putExtra("phone",getIntent().getStringExtra("data")).putExtra("modify",getIntent().getIntExtra("modify",0)),2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK&&requestCode==2) {
            // Passes the "value" from ModifycationPass back up unchanged, then closes. Request
            // code 2 matches the launch in clickTrue.
            setResult(RESULT_OK,new Intent().putExtra("value",data.getStringExtra("value")));
            finishWithAnim();
        }
    }
}
