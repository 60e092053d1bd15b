/*
 * Edits one user profile value and submits it through CategoryPresenter.sendModifyRequest. The
 * "modify" extra selects which value. Types 2, 3, 7 and 8 use only the first field: 2 is capped at
 * 11 characters and checked as a phone number, 3 is capped by a width count, and 8 accepts up to
 * 18 ID characters and is checked by the presenter. Type 5 uses four fields joined by "-", and its
 * first part is picked in CommunityAty. On success the submitted string is returned to the caller
 * under "value" and the screen closes.
 */
package com.elviren.bean.ui.center;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.entities.Result;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

import java.text.ParseException;

public class ModifyUserInfoAty extends BaseActivity implements PlainCallbacks.PlainCallback<Result>{
    @BindView(R.id.et_modify1) EditText mEt1;
    @BindView(R.id.et_modify2) EditText mEt2;
    @BindView(R.id.et_modify3) EditText mEt3;
    @BindView(R.id.et_modify4) EditText mEt4;
    @BindView(R.id.tv_modify1) TextView mtv1;
    @BindView(R.id.tv_modify2) TextView mtv2;
    @BindView(R.id.tv_modify3) TextView mtv3;
    @BindView(R.id.tv_modify4) TextView mtv4;
    @BindView(R.id.iv_right) ImageView mRight;
    @BindView(R.id.ll_modify2) LinearLayout mLL2;
    @BindView(R.id.ll_modify3) LinearLayout mLL3;
    @BindView(R.id.ll_modify4) LinearLayout mLL4;

    CategoryPresenter<Result> requestSender;
    int modifyType;
    /**
     * Indexed by modifyType when submitting. Slots 2, 3, 5, 7 and 8 hold request keys and the rest
     * are empty strings; for example, type 7 sends "ChargeMan".
     */
    String[] keys = new String[]{"","","UserPhone","UserName","","UserDistinct","","ChargeMan","IdCard"};
    /**
     * The string most recently submitted. onSuccess hands it back to the caller.
     */
    String resultValue;
    /**
     * mEt3's text just before the current edit, restored when the new text exceeds 20.
     */
    String lastInput;
    @Override
    public int getLayoutId() {
        return R.layout.aty_modify_userinfo;
    }

    @Override
    public void initViews() {
        setupToolbar(getIntent().getStringExtra("title"), true, true).showBackButton().setRightText("提交");
        // Created here rather than in initData because the type 3 watcher calls countWideChars,
        // and mEt1.setText at the end of this method already fires that watcher.
        requestSender = new CategoryPresenter<>(this,this);
        modifyType = getIntent().getIntExtra("modify",0);
        // Every type other than 2, 3, 7 and 8 lands here, but only type 5 changes the layout;
        // other types keep the default views.
        if (modifyType!=2&&modifyType!=3&&modifyType!=7&&modifyType!=8) {
                if (modifyType==5){
                    mRight.setVisibility(View.VISIBLE);
                    // The first field is not typed into. Touching it opens CommunityAty with
                    // request code 10, and onActivityResult fills the field from the returned
                    // "data".
                    mEt1.setCursorVisible(false);
                    mEt1.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN)
                                launchIntentForResult(new Intent(ModifyUserInfoAty.this,CommunityAty.class),10);
                            // Returning true consumes every touch, so the field's own touch
                            // handling never runs. Only ACTION_DOWN launches, so one tap opens one
                            // CommunityAty.
                            return true;
                        }
                    });

                    mEt3.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            Log.e("Torch1", s.toString());
                            // Saved before every change so that onTextChanged can roll back an
                            // out-of-range value.
                            lastInput =s.toString() ;
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Log.e("Torch2", s.toString());
                            if (!s.toString().equals("")) {
                                // For example, typing 2 after "2" gives 22, which is over 20: a
                                // toast is shown, the text reverts to "2" and the cursor moves to
                                // the end. The revert fires the watcher again with "2", which
                                // passes.
                                if (Integer.parseInt(s.toString()) > 20) {
                                    Toast.makeText(ModifyUserInfoAty.this, "单元号不能超过20", Toast.LENGTH_SHORT).show();
                                    mEt3.setText(lastInput);
                                    mEt3.setSelection(mEt3.getText().toString().length());
                                }
                            }
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                            Log.e("Torch3", s.toString());
                        }
                    });

                    mLL2.setVisibility(View.VISIBLE);
                    mLL3.setVisibility(View.VISIBLE);
                    mLL4.setVisibility(View.VISIBLE);

                    mtv4.setVisibility(View.VISIBLE);
                    mtv3.setVisibility(View.VISIBLE);
                    mtv2.setVisibility(View.VISIBLE);
                    mtv1.setVisibility(View.VISIBLE);

                    // "data" uses the same dash form that submit produces. For example,
                    // "A-1-3-502" fills the four fields in order, and missing parts leave their
                    // fields empty. An empty string skips the split.
                    if (!getIntent().getStringExtra("data").equals("")) {
                        String  parts[] =getIntent().getStringExtra("data").split("-");
                        if (parts.length>0) {
                            mEt1.setText(parts[0]);
                        }
                        if (parts.length>1) {
                            mEt2.setText(parts[1]);
                        }
                        if (parts.length>2) {
                            mEt3.setText(parts[2]);
                        }
                        if (parts.length>3) {
                            mEt4.setText(parts[3]);
                        }
                    }
                }
        }else {
            if (modifyType==8)
            {
                    // Only digits, 'x' and 'X' can be typed. The input type stays TYPE_CLASS_TEXT
                    // so the keyboard can still offer letters.
                    mEt1.setKeyListener(new NumberKeyListener() {
                        @Override
                        public int getInputType() {
                            return InputType.TYPE_CLASS_TEXT;
                        }

                        @Override
                        protected char[] getAcceptedChars() {
                            return new char[]{'x','X','0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                        }
                    });
                // Caps the ID at 18 characters.
                mEt1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            }

            if (modifyType==3) {
                mEt1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Wide characters count twice, so s.length()+wideChars must stay at or below 20;
                        // for example, 10 wide characters reach the limit. Trimming the last
                        // character calls setText, which re-runs this watcher, so a long paste is
                        // trimmed one character at a time until it fits.
                        int wideChars = requestSender.countWideChars(s);
                        Log.e("Torch",wideChars+"");
                        if (s.length()+wideChars>20) {
                            mEt1.setText(s.subSequence(0, s.length() - 1));
                            mEt1.setSelection(mEt1.getText().toString().length());
                        }
                    }
                });
            }

            if (modifyType==2)
            {
                // 11 characters, the same length that isValidPhone's pattern demands.
                mEt1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
            // Prefills the current value. For type 3 this runs through the width watcher, so an
            // over-long stored value is trimmed right away.
            mEt1.setText(getIntent().getStringExtra("data"));
        }
    }
    @OnClick(R.id.ll_community)
    public void clickCommunity(View view) {
        // Only type 5 responds, matching the touch listener set on mEt1 in initViews.
        if (modifyType == 5) {
            launchIntentForResult(new Intent(ModifyUserInfoAty.this, CommunityAty.class), 10);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRightTextClicked(TextView view) {
        super.onRightTextClicked(view);
        // Single-field types. Checks run in order: non-empty, then ID validity (type 8), then
        // phone format (type 2); any failure shows a toast and sends nothing.
        if (modifyType==2||modifyType==3||modifyType==7||modifyType==8) {
            if (mEt1.getText().toString().equals("")) {
                Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    if (modifyType==8) {
                        // validateIdCard returns a message, and only the exact valid-card text
                        // passes. Any other message is shown as the toast, which calls
                        // validateIdCard a second time.
                        if (!requestSender.validateIdCard(mEt1.getText().toString()).equals("该身份证有效")) {
                            Toast.makeText(this, requestSender.validateIdCard(mEt1.getText().toString()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "身份证出生日期无效", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (modifyType==2) {
                    if (!isValidPhone(mEt1.getText().toString())) {
                        Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            resultValue = mEt1.getText().toString();
        }else
        {
            // Type 5 and the others: if all four fields are empty, an empty string is sent.
            // Otherwise the fields are joined with "-" even when some are empty, so "A", "", "3"
            // and "" become "A--3-".
            if (mEt1.getText().toString().equals("") && mEt2.getText().toString().equals("") && mEt3.getText().toString().equals("")&& mEt4.getText().toString().equals(""))
            {
                resultValue = "";
            }else
            resultValue = mEt1.getText().toString() + "-" + mEt2.getText().toString() + "-" + mEt3.getText().toString() + "-" + mEt4.getText().toString();
        }
        // Only one value is sent, so the second key and value pair is null.
        requestSender.sendModifyRequest(AppConstants.apiBaseUrl + "modifymessage", AppConstants.custId, modifyType+"", keys[modifyType], resultValue,null,null);
    }

    private boolean isValidPhone(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // The whole string must match: '1', then one of 3, 5, 8 or 7, then nine digits.
            // "13812345678" passes; "12812345678" fails on its second digit.
            return str.matches("[1][3587]\\d{9}");
        }
    }

    @Override
    public void onSuccess(Result data) {
        // Returns exactly the string sent in onRightTextClicked under "value".
        setResult(RESULT_OK,new Intent().putExtra("value",resultValue));
        finishWithAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK&&requestCode==10) {
            // Request code 10 comes from CommunityAty, and its "data" replaces the first field's
            // text.
            mEt1.setText(data.getStringExtra("data"));
        }
    }
}
