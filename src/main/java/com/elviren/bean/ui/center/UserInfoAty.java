/*
 * Shows the signed-in customer's profile from a private preferences file and lets some rows be
 * edited. Row taps start editor screens with request codes 2, 3, 5 or 8. onActivityResult stores
 * the returned "value" extra under the matching preference key and then updates the row. Name,
 * address and ID editing is offered only for one combination of addWayKey and cardNo1. The exit
 * button clears the global ids and both preference files, then returns RESULT_OK.
 */
package com.elviren.bean.ui.center;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.entities.Result;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.CustomTextView;

public class UserInfoAty extends BaseActivity implements PlainCallbacks.PlainCallback<Result>
{
  @BindView(R.id.ct_Phone)
  CustomTextView mPhone;
  @BindView(R.id.ct_Name)
  CustomTextView mName;
  @BindView(R.id.ct_Address)
  CustomTextView mAddress;
  @BindView(R.id.ct_DetailAddress)
  CustomTextView mDetailAdd;
  @BindView(R.id.ct_Type)
  CustomTextView mType;
  @BindView(R.id.ct_CardNumber)
  CustomTextView mCardNumber;
  @BindView(R.id.ct_Papers)
  CustomTextView mParpers;
  @BindView(R.id.ct_LoginPass)
  CustomTextView mLoginPass;
  @BindView(R.id.ct_PayPass)
  CustomTextView mPayPass;

  /**
   * Holds all the profile values this screen reads and edits; it is opened in initViews under
   * AppConstants.infoKey.
   */
  SharedPreferences prefs;
  /**
   * A separate "integral" file, touched here only when exit clears it.
   */
  SharedPreferences integralPrefs;
  /**
   * Reassigned from prefs.edit() before each write, so no edit outlives a single commit.
   */
  SharedPreferences.Editor editor;
  SharedPreferences.Editor integralEditor;
  /**
   * Pieces of a pending area change, read by onSuccess when modifyKey is "city".
   */
  String province;
  String city;
  String district;
  CategoryPresenter<Result> presenter;
  /**
   * Selects the branch in onSuccess. It must be set, together with the matching value fields,
   * before the presenter's success callback arrives.
   */
  String modifyKey;
  String modifyValue;
  /**
   * Pending card number, saved by onSuccess when modifyKey is "CardNumber".
   */
  String cardNumber;



  @Override
  public int getLayoutId()
  {
    return R.layout.aty_userinfo;
  }

  @Override
  public void initViews()
  {
    setupToolbar("用户详情", true, true).showBackButton();
    // Must be opened before any row is filled, since every read below and every click handler use
    // prefs.
    prefs = getSharedPreferences(AppConstants.infoKey, MODE_PRIVATE);
    integralPrefs = getSharedPreferences("integral", MODE_PRIVATE);
    mPhone.setRightTv(prefs.getString(AppConstants.custPhoneKey, ""), null);
    mName.setRightTv(prefs.getString(AppConstants.custNameKey, ""), null);
    // The area row shows fixed text here, not the stored areaKey; only onSuccess writes a
    // computed area.
    mAddress.setRightTv("天津市-天津市-滨海新区", null);
    // "---" is a stored placeholder for an empty address and is shown as blank; onActivityResult
    // applies the same rule.
    mDetailAdd.setRightTv(prefs.getString(AppConstants.addrKey, "").equals("---") ?
                          "" : prefs.getString(AppConstants.addrKey, ""), null);
    mParpers.setRightTv(prefs.getString(AppConstants.idCardNoKey, ""), null);
    mCardNumber.setRightTv(prefs.getString(AppConstants.cardNo1Key, ""), null);
    // Any typeKey other than "0" or "1", including a missing one, leaves the type row as the
    // layout defines it.
    if (prefs.getString(AppConstants.typeKey, "").equals("0"))
    {
      mType.setRightTv("居民", null);
    }
    else if (prefs.getString(AppConstants.typeKey, "").equals("1"))
    {
      mType.setRightTv("公建", null);
    }
    Log.e("Torch", AppConstants.cardNo1);
    // Edit arrows stay only when addWayKey is "1" and cardNo1 is "-1". The name, address
    // and ID click handlers check the same condition, so both places must change together.
    if (!prefs.getString(AppConstants.addWayKey, "").equals("1") || !AppConstants.cardNo1.equals("-1"))
    {
      mName.hideRightIv();
      mDetailAdd.hideRightIv();
      mParpers.hideRightIv();

    }

    bindListeners();
  }

  @Override
  public void initData()
  {
    super.initData();
    presenter = new CategoryPresenter<>(this, this);
  }



  @OnClick(R.id.btn_exit)
  public void clickExit()
  {
    // Resets the global ids to "-1", the same sentinel that the edit checks in this class compare
    // cardNo1 with.
    AppConstants.crmId = "-1";
    AppConstants.custId = "-1";
    AppConstants.cardNo1 = "-1";
    AppConstants.cardNo2 = "-1";
    AppConstants.cardNo3 = "-1";

    integralEditor = integralPrefs.edit();
    integralEditor.clear();
    // commit() writes synchronously, so both files are empty before the result is set and the
    // screen closes.
    integralEditor.commit();


    editor = prefs.edit();
    editor.clear();
    editor.commit();
    // The caller sees RESULT_OK only after the profile has been wiped.
    setResult(RESULT_OK);
    finishWithAnim();
  }

  @Override
  public void onSuccess(Result result)
  {
    // modifyKey picks which pending value to save; an unknown key leaves everything unchanged.
    if (modifyKey.equals("Type"))
    {
      editor = prefs.edit();
      editor.putString(AppConstants.typeKey, modifyValue);
      editor.commit();

      if (modifyValue.equals("0"))
      {
        mType.setRightTv("居民", null);
      }
      else if (modifyValue.equals("1"))
      {
        mType.setRightTv("公建", null);
      }
    }
    else if (modifyKey.equals("city"))
    {
      editor = prefs.edit();
      // Joins the three parts with "-". For example, province A, city B and district C give
      // "A-B-C", the same shape as the fixed text initViews shows.
      editor.putString(AppConstants.areaKey, province + "-" + city + "-" + district);
      editor.commit();
      mAddress.setRightTv(province + "-" + city + "-" + district, null);

    }
    else if(modifyKey.equals("CardNumber"))
    {
      editor = prefs.edit();
      editor.putString(AppConstants.cardNo1Key, cardNumber);
      editor.commit();
      mCardNumber.setRightTv(cardNumber, null);
    }
  }

  private void bindListeners()
  {
    mPhone.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener()
    {
      @Override
      public void onTextViewClick()
      {
        // Phone edits always open the confirmation screen, with no addWayKey check, and come back
        // as request code 2.
        launchIntentForResult(new Intent(UserInfoAty.this, ModifycationAffirmAty.class)
                                  .putExtra("modify", 2)
                                  .putExtra("data", prefs.getString(AppConstants.custPhoneKey, "")), 2);
      }
    });
    mName.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener()
    {
      @Override
      public void onTextViewClick()
      {
        if (prefs.getString(AppConstants.addWayKey, "").equals("1") && AppConstants.cardNo1.equals("-1"))
        {
          launchIntentForResult(new Intent(UserInfoAty.this, ModifyUserInfoAty.class)
                                    .putExtra("modify", 3)
                                    .putExtra("data", prefs.getString(AppConstants.custNameKey, ""))
                                    .putExtra("title", "修改用户名"), 3);
        }

      }
    });

    mDetailAdd.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener()
    {
      @Override
      public void onTextViewClick()
      {
        if (prefs.getString(AppConstants.addWayKey, "").equals("1") && AppConstants.cardNo1.equals("-1"))
        {
          launchIntentForResult(new Intent(UserInfoAty.this, ModifyUserInfoAty.class)
                                    .putExtra("modify", 5)
                                    .putExtra("data", prefs.getString(AppConstants.addrKey, ""))
                                    .putExtra("title", "修改详细地址"), 5);
        }

      }
    });
    mParpers.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener()
    {
      @Override
      public void onTextViewClick()
      {
        if (prefs.getString(AppConstants.addWayKey, "").equals("1") && AppConstants.cardNo1.equals("-1"))
        {
          launchIntentForResult(new Intent(UserInfoAty.this, ModifyUserInfoAty.class)
                                    .putExtra("modify", 8)
                                    .putExtra("data", prefs.getString(AppConstants.idCardNoKey, ""))
                                    .putExtra("title", "修改证件号"), 8);
        }

      }
    });
    mLoginPass.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener()
    {
      @Override
      public void onTextViewClick()
      {
        // The password screens start without a request code, so nothing comes back to
        // onActivityResult. The "modify" values 9 and 10 tell the two cases apart.
        launchIntent(new Intent(UserInfoAty.this, ModificationUserPass.class)
                                  .putExtra("modify", 9)
                                  .putExtra("title", "修改登陆密码"));
      }
    });
    mPayPass.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener()
    {
      @Override
      public void onTextViewClick()
      {
        launchIntent(new Intent(UserInfoAty.this, ModificationUserPass.class)
                                  .putExtra("modify", 10)
                                  .putExtra("title", "修改支付密码"));
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK replies are applied. Codes 2, 3, 5 and 8 match those set in bindListeners,
    // and each writes the preference before the row so the two agree.
    if (resultCode == RESULT_OK)
    {
      if (requestCode == 2)
      {
        editor = prefs.edit();
        editor.putString(AppConstants.custPhoneKey, data.getStringExtra("value"));
        editor.commit();
        mPhone.setRightTv(data.getStringExtra("value"), null);
      }
      if (requestCode == 3)
      {
        editor = prefs.edit();
        editor.putString(AppConstants.custNameKey, data.getStringExtra("value"));
        editor.commit();
        mName.setRightTv(data.getStringExtra("value"), null);
      }
      if (requestCode == 5)
      {
        editor = prefs.edit();
        editor.putString(AppConstants.addrKey, data.getStringExtra("value"));
        editor.commit();
        mDetailAdd.setRightTv(data.getStringExtra("value").equals("---") ?
                              "" :
                              data.getStringExtra("value"), null);
      }
      // Stored under chargeManKey, with no row to refresh on this screen.
      if (requestCode == 7)
      {
        editor = prefs.edit();
        editor.putString(AppConstants.chargeManKey, data.getStringExtra("value"));
        editor.commit();
      }
      if (requestCode == 8)
      {
        editor = prefs.edit();
        editor.putString(AppConstants.idCardNoKey, data.getStringExtra("value"));
        editor.commit();
        mParpers.setRightTv(data.getStringExtra("value"), null);
      }

    }
  }
}
