/*
 * Shows the user's profile screen: name, points balance and a QR code built from
 * AppConstants.custId, plus rows that open order, coupon, address, points, about and update
 * screens. Sign-in state is judged by whether AppConstants.crmId equals "-1"; when it does, each
 * guarded action opens LoginAty with request code 100 instead. Profile values are read from the
 * userPrefs SharedPreferences. onResume asks AccountPresenter2 to log in again, and its callbacks
 * either write the refreshed profile back to those preferences, set the unread-points badge, or
 * wipe the session. onActivityResult closes the loop: request 100 repaints the signed-in state,
 * and request 200 clears it and reopens login.
 */
package com.elviren.bean.ui.frag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.IntegralCallbacks;
import com.elviren.bean.entities.IntegralDetailsEntities;
import com.elviren.bean.entities.LoginEntities;
import com.elviren.bean.presenter.AccountPresenter2;
import com.elviren.bean.ui.ScannerActivity;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.ui.base.LoginAty;
import com.elviren.bean.ui.center.AddressListAty;
import com.elviren.bean.ui.center.IntegralDetails;
import com.elviren.bean.ui.center.MallOrderAty;
import com.elviren.bean.ui.center.MineOrderAty;
import com.elviren.bean.ui.center.ServiceOrderAty;
import com.elviren.bean.ui.center.UserInfoAty;
import com.elviren.bean.ui.service.DiscountCouponAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.QrCodeUtils;
import com.elviren.bean.widegt.BadgeView;
import com.elviren.bean.widegt.CustomTextView;
import com.elviren.bean.widegt.zoom.ImageZoomButton;
import com.tencent.android.tpush.XGPushConfig;

/**
 * Receives presenter results as an IntegralCallback typed on LoginEntities; the two onSuccess
 * overloads and onLoginFailed below are those callbacks.
 */
public class PersonalCenterFrag extends BaseFragment implements IntegralCallbacks.IntegralCallback<LoginEntities> {
    @BindView(R.id.tv_Name)
    TextView mName;
    @BindView(R.id.ct_myOrder)
    CustomTextView mOrder;
    @BindView(R.id.ct_mallOrder)
    CustomTextView mMallOrder;
    @BindView(R.id.ct_DisCount)
    CustomTextView mDisCount;
            @BindView(R.id.ct_ServiceOrder)
    CustomTextView mServiceOrder;
    @BindView(R.id.ct_Address)
    CustomTextView mAddress;
    @BindView(R.id.mine_location)
    CustomTextView mLocation;
    @BindView(R.id.mine_version)
    CustomTextView mVersion;
    @BindView(R.id.ct_About)
    CustomTextView mAbout;
    @BindView(R.id.tv_Name2)
    TextView mName2;
    @BindView(R.id.iv_QRcode)
    ImageZoomButton mIvQRcode;
    /**
     * QR image for the current custId, created in initView or after a returned login and recycled
     * in onDestroy.
     */
    Bitmap qrBitmap;
    /**
     * Profile store opened under AppConstants.infoKey; onSuccess(LoginEntities) writes name,
     * phone, password, head image and bonus values here, and the views read them back.
     */
    SharedPreferences userPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Separate store named "integral" whose "integral" key holds the last seen points timestamp;
     * this class only reads it and clears it.
     */
    SharedPreferences integralPrefs;
    SharedPreferences.Editor integralEditor;
    /**
     * Created in afterViewCreated with this fragment as its callback; every network call and
     * version lookup goes through it.
     */
    AccountPresenter2<LoginEntities> requestPresenter;
    /**
     * Created at the end of initView and attached to mLocation only when a newer points record
     * arrives.
     */
    private BadgeView badgeView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from container are applied to the root.
        View rootView = View.inflate(getContext(), R.layout.frag_personalcenter, null);
        setupToolbar("个人中心", rootView)
                .setRightImage(R.mipmap.scan);
        // Fills the @BindView fields and wires the @OnClick methods from rootView; every later use
        // of those fields depends on this having run.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a signed-in user gets the cached values and a fresh login request; userPrefs must
        // already have been set by initView.
        if (!AppConstants.crmId.equals("-1")) {
            // The bonus is stored as a string, so a missing value leaves the label showing only
            // the unit suffix.
            mLocation.setRightTv(userPrefs.getString(AppConstants.bonusKey, "") + "分", null);
            mName.setText(userPrefs.getString(AppConstants.custNameKey, "请登陆"));
            loadUserData();
        }
    }


    /**
     * Logs in again with the phone and password cached in userPrefs plus the push token from
     * XGPushConfig; the reply arrives in onSuccess(LoginEntities) or onLoginFailed. The points
     * request is sent only when custId is set, e.g. custId "42" gives apiBaseUrl +
     * "getintegraldetails/42/0/0".
     */
    public void loadUserData() {
        requestPresenter.login(AppConstants.apiBaseUrl + "userlogin",
                userPrefs.getString(AppConstants.custPhoneKey, ""),
                userPrefs.getString(AppConstants.custPassKey, ""),
                XGPushConfig.getToken(getActivity().getApplicationContext()));
        if (!AppConstants.custId.equals("-1")) {
            requestPresenter.loadIntegralDetails(AppConstants.apiBaseUrl + "getintegraldetails/" + AppConstants.custId + "/0/0");
        }
    }

    @Override
    protected void initView() {
        userPrefs = getActivity().getSharedPreferences(AppConstants.infoKey, Context.MODE_PRIVATE);
        integralPrefs = getActivity().getSharedPreferences("integral", Context.MODE_PRIVATE);
        // Signed-in branch builds the QR from custId, shows custId as text and enables the zoom
        // button; the signed-out branch blanks the id and disables the button.
        if (!AppConstants.crmId.equals("-1")) {
            mName.setText(userPrefs.getString(AppConstants.custNameKey, "请登陆"));
            qrBitmap = QrCodeUtils.createQrCode(AppConstants.custId);
            mName2.setText(AppConstants.custId);
            mIvQRcode.setEnabled(true);
            // The same bitmap goes to both setBit and setImageBitmap; onDestroy releases the
            // former through RecycleBit.
            mIvQRcode.setBit(qrBitmap);
            mIvQRcode.setImageBitmap(qrBitmap);
            // A click on the QR clears the displayed image.
            mIvQRcode.setOnClickListener(this::hideQrCode);
            mLocation.setRightTv(userPrefs.getString(AppConstants.bonusKey, "") + "分", null);
        } else {
            mName2.setText("");
            mIvQRcode.setEnabled(false);
        }
        // Order, coupon, address and points rows are login-guarded; the mall and service order
        // rows below open their screens without checking crmId.
        mOrder.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                super.onTextViewClick();
                if (AppConstants.crmId.equals("-1")) {
                    launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
                } else {
                    // Passes item 0, the same value clickAccomplish uses; clickAppointment and
                    // clickConfirmed pass 1 and 2.
                    launchIntent(new Intent(getContext(), MineOrderAty.class).putExtra("item", 0));
                }
            }
        });
        mMallOrder.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                super.onTextViewClick();
                launchIntent(new Intent(getContext(), MallOrderAty.class));
            }
        });
        mServiceOrder.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                super.onTextViewClick();
                launchIntent(new Intent(getContext(), ServiceOrderAty.class));
            }
        });
        mDisCount.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                super.onTextViewClick();
                if (AppConstants.crmId.equals("-1")) {
                    launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
                } else {
                    launchIntent(new Intent(getContext(), DiscountCouponAty.class).putExtra("type", 2));
                }
            }
        });
        mAddress.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                super.onTextViewClick();
                if (AppConstants.crmId.equals("-1")) {
                    launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
                } else {
                    launchIntent(new Intent(getActivity(), AddressListAty.class).putExtra("from", "center"));
                }
            }
        });
        mLocation.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                super.onTextViewClick();
                if (AppConstants.crmId.equals("-1")) {
                    launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
                } else {
                    // Opening the points details clears the badge on screen only; the stored
                    // "integral" timestamp is not changed here.
                    badgeView.setBadgeCount(0);
                    launchActivity(IntegralDetails.class);
                }
            }
        });
        mAbout.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                // Not login-guarded; the page URL is built from imageBaseUrl.
                launchIntent(new Intent(getActivity(), WebAty.class).
                        putExtra("title", "关于我们").
                        putExtra("url", AppConstants.imageBaseUrl + "/webapp/about.html"));
            }
        });
        // The version label is filled one second later through a Handler on this thread's Looper;
        // any exception from getVersionName is printed and the label keeps its previous text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mVersion.setRightTv("v" + requestPresenter.getVersionName(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        mVersion.setOnTextViewClickListener(new CustomTextView.OnTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                try {
                    // The update check is given the current version name; any exception is printed
                    // and otherwise ignored.
                    requestPresenter.checkUpdate(requestPresenter.getVersionName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // badgeView has to exist before the points callback or the points row click runs, since
        // both dereference it.
        badgeView = new BadgeView(getActivity());

    }

    /**
     * Same effect as clearQrCode; installed as the QR click listener by initView.
     */
    final void hideQrCode(View sender) {
        mIvQRcode.setImageBitmap(null);
    }

    @Override
    public void onRightImageClick() {
        super.onRightImageClick();
        // Toolbar scan icon set in createView; it is guarded by the same sign-in check as the
        // rows.
        if (AppConstants.crmId.equals("-1")) {
            launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
        } else {
            launchIntent(new Intent(getActivity(), ScannerActivity.class).putExtra("from", "mine"));
        }
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        requestPresenter = new AccountPresenter2<>(getActivity(), this);
    }

    @Override
    public void onRightImageTextClick() {

    }

    @OnClick(R.id.rl_appointment)
    public void clickAppointment() {
        if (AppConstants.crmId.equals("-1")) {
            launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
        } else {
            launchIntent(new Intent(getContext(), MineOrderAty.class).putExtra("item", 1));
        }
    }

    @OnClick(R.id.rl_confirmed)
    public void clickConfirmed() {
        if (AppConstants.crmId.equals("-1")) {
            launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
        } else {
            launchIntent(new Intent(getContext(), MineOrderAty.class).putExtra("item", 2));
        }
    }

    @OnClick(R.id.rl_accomplish)
    public void clickAccomplish() {
        if (AppConstants.crmId.equals("-1")) {
            launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
        } else {
            launchIntent(new Intent(getContext(), MineOrderAty.class).putExtra("item", 0));
        }

    }

    /**
     * Opens UserInfoAty with request code 200; a RESULT_OK from it is handled in onActivityResult
     * as a sign-out.
     */
    @OnClick(R.id.ll_UserInfo)
    public void clickUserInfo() {
        if (AppConstants.crmId.equals("-1")) {
            launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
        } else {
            launchIntentForResult(new Intent(getActivity(), UserInfoAty.class), 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The button releases its own bitmap first, then the isRecycled check skips qrBitmap if it
        // is already recycled before it is recycled and cleared.
        mIvQRcode.RecycleBit();
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes the screen, so a cancelled login leaves the signed-out state as
        // it was.
        if (resultCode == Activity.RESULT_OK) {
            // Code 100 returns from LoginAty: name and bonus are reread from userPrefs, and a new
            // QR is built from the now-set custId.
            if (requestCode == 100) {
                mLocation.setRightTv(userPrefs.getString(AppConstants.bonusKey, "") + "分", null);
                mName.setText(userPrefs.getString(AppConstants.custNameKey, "请登陆"));
                mName2.setText(AppConstants.custId);
                qrBitmap = QrCodeUtils.createQrCode(AppConstants.custId);
                mIvQRcode.setEnabled(true);
                mIvQRcode.setBit(qrBitmap);
                mIvQRcode.setImageBitmap(qrBitmap);
                mIvQRcode.setOnClickListener(this::clearQrCode);
            }

            // Code 200 returns from UserInfoAty: the shown identity is cleared and login reopens
            // with code 100, so a completed login then flows into the branch above.
            if (requestCode == 200) {
                mName2.setText("");
                mLocation.setRightTv("", null);
                mName.setText("请登陆");
                mIvQRcode.setEnabled(false);
                mIvQRcode.setImageBitmap(null);
                launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
            }
        }

    }

    private void clearQrCode(View view) {
        mIvQRcode.setImageBitmap(null);
    }

    @Override
    public void onSuccess(LoginEntities entities) {
        // Every profile field from the login reply is written, and commit() runs synchronously, so
        // the reads just below see the new values.
        prefsEditor = this.userPrefs.edit();
        prefsEditor.putString(AppConstants.custNameKey, entities.getData().getCustName());
        prefsEditor.putString(AppConstants.custPhoneKey, entities.getData().getCustPhone());
        prefsEditor.putString(AppConstants.custPassKey, entities.getData().getCustPsd());
        prefsEditor.putString(AppConstants.headImageKey, entities.getData().getHeadImage());
        prefsEditor.putString(AppConstants.bonusKey, entities.getData().getBonus());
        prefsEditor.putString(AppConstants.totalBonusKey, entities.getData().getTotalBonus());
        prefsEditor.putString(AppConstants.periodBonusKey, entities.getData().getPeriodBonus());
        prefsEditor.commit();
        mLocation.setRightTv(userPrefs.getString(AppConstants.bonusKey, "") + "分", null);
        mName.setText(userPrefs.getString(AppConstants.custNameKey, "请登陆"));
    }

    @Override
    public void onSuccess(IntegralDetailsEntities entity) {
        // Timestamps are stored as strings and compared as ints; the stored one defaults to "0",
        // so on the first run any positive newest timestamp shows the badge.
        String storageTime = integralPrefs.getString("integral", "0");
        if (entity.getData().size() > 0) {
            // Only element 0 of the returned list is compared.
            String newTime = entity.getData().get(0).getTimeStamp();
            // Example: stored "1000" against "1200" gives 1200 > 1000 and a badge count of 1,
            // while "1000" against "1000" gives 0. parseInt throws NumberFormatException on a
            // non-numeric string.
            if (Integer.parseInt(newTime) > Integer.parseInt(storageTime)) {
                // The badge is styled and attached to mLocation each time a newer record is seen.
                badgeView.setBadgeCount(1);
                badgeView.setColor();
                badgeView.setBadgeMargin(0, 5, 12, 0);
                badgeView.setTargetView(mLocation);
            } else {
                badgeView.setBadgeCount(0);
            }
        } else {
            // An empty list hides the badge.
            badgeView.setBadgeCount(0);
        }

    }

    @Override
    public void onLoginFailed() {
        // Shown when the presenter reports a failed login; the dialog's single button performs the
        // sign-out.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("您的账户已被删除，请联系管理人员");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resets each AppConstants id to the "-1" signed-out value, clears both preference
                // files, blanks the views and opens LoginAty with request 100, mirroring the
                // request-200 path in onActivityResult.
                AppConstants.crmId = "-1";
                AppConstants.custId = "-1";
                AppConstants.cardNo1 = "-1";
                AppConstants.cardNo2 = "-1";
                AppConstants.cardNo3 = "-1";
                integralEditor = integralPrefs.edit();
                integralEditor.clear();
                integralEditor.commit();
                prefsEditor = userPrefs.edit();
                prefsEditor.clear();
                prefsEditor.commit();
                mName2.setText("");
                mLocation.setRightTv("", null);
                mName.setText("请登陆");
                mIvQRcode.setEnabled(false);
                mIvQRcode.setImageBitmap(null);
                launchIntentForResult(new Intent(getActivity(), LoginAty.class), 100);
            }
        });
        builder.show();
    }
}
