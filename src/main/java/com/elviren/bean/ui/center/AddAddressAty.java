/*
 * Lets the user add a delivery address, or edit or delete an existing one. The intent extra "type"
 * picks the mode. In edit mode the form is filled from a parcelable address bean, and its area is
 * split into province, city and district, which also set where the city picker opens. The picker
 * writes its choice back into those three fields and into the area text. Save checks the form and
 * then submits through the presenter created in initData, while delete submits the stored bean as
 * it is. Any successful request ends in onSuccess, which returns RESULT_OK and closes the screen.
 */
package com.elviren.bean.ui.center;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.elviren.bean.R;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.entities.AddressEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.SwitchButton;
import com.bralenor.matecommon.util.StringValidator;

/*
新增或者编辑收货地址页面
* */
public class AddAddressAty extends BaseActivity implements PlainCallbacks.PlainCallback<Result>{

    @BindView(R.id.et_Name)
    EditText mName;
    @BindView(R.id.et_Phone)
    EditText mPhone;
    @BindView(R.id.et_DetailAddress)
    EditText mDetail;
    @BindView(R.id.tv_TakeAddress)
    TextView mTake;
    @BindView(R.id.sw_Default)
    SwitchButton mDefault;

    /**
     * Created in initData with this activity as its callback; save and delete both submit through
     * it, and their results come back to onSuccess.
     */
    CategoryPresenter<Result> presenter;
    /**
     * Read from the "type" extra; only the exact string "edit" selects edit behaviour, and any
     * other string is handled as adding a new address.
     */
    String actionType;
    AddressEntities.DataBean addressBean;
    /**
     * Hold the last chosen region; in add mode they stay null until the picker reports a choice,
     * and they are passed to the picker as its starting position.
     */
    String province;
    String city;
    String district;
    String defaultFlag;

    @Override
    public int getLayoutId() {
        return R.layout.aty_addaddress;
    }

    @Override
    public void initViews() {
        actionType = getIntent().getStringExtra("type");
        if (actionType.equals("edit")) {

            // Only edit mode adds the red right-side text, which is the entry point for deleting
            // the loaded address.
            setupToolbar("编辑收货地址",true,true).showBackButton().setRightTextWithColor("删除", R.color.red);
            addressBean = getIntent().getParcelableExtra("addrBean");
            // The stored area must have at least three parts joined by "-"; for example "A-B-C"
            // gives province A, city B and district C, which is the same form the picker writes
            // back.
            String[] areas = addressBean.getArea().split("-");
            province = areas[0];
            city = areas[1];
            district = areas[2];
            mName.setText(addressBean.getReceiverName());
            mTake.setText(addressBean.getArea());
            mPhone.setText(addressBean.getPhone());
            mDetail.setText(addressBean.getAddress());
        } else {

            setupToolbar("新增地址",true,true).showBackButton();
        }

    }

    @Override
    public void initData() {
        super.initData();
        presenter = new CategoryPresenter<>(this,this);
    }

    @OnClick(R.id.tv_TakeAddress)
    public void clickTakeAddress(View v) {


        // Hides the soft keyboard first, using the clicked view's window token, so it does not
        // stay open over the picker.
        InputMethodManager imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);

        // The picker opens on the current province, city and district, with non-cyclic wheels and
        // seven visible rows.
        CityPicker cityPicker = new CityPicker.Builder(AddAddressAty.this)
                .textSize(20)
                .title("所在地区")
                .titleBackgroundColor("#cccccc")
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province(province)
                .city(city)
                .district(district)
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();

        //设置回调
        cityPicker.show();
        // State changes only when the user confirms a choice; cancelling leaves the previous
        // region and area text unchanged.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... strings) {
                //返回结果
                //strings[0] 省名
                //strings[1] 市名
                //strings[2] 区名

                province = strings[0];
                city = strings[1];
                district = strings[2];
                // Rebuilds the area text in the "-" joined form that edit mode splits when it
                // loads an address.
                mTake.setText(strings[0]+"-"+strings[1]+"-"+strings[2]);

            }

            @Override
            public void onCancel() { }
        });
    }

    @OnClick(R.id.btn_save)
    public void clickSave() {
        // Checks run in a fixed order: name and area must be non-empty, then the phone must pass
        // the mobile-number check, then the detail must have at least three characters. For
        // example, a two-character detail shows the short-address message and sends nothing, and
        // each click shows at most one message.
        if (StringValidator.isNotEmpty(mName.getText().toString())
                && StringValidator.isNotEmpty(mTake.getText().toString())) {
            if (!StringValidator.isMobileNumber(mPhone.getText().toString())) {

                Toast.makeText(this, "请正确输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (mDetail.length()<3) {
                Toast.makeText(this, "详细地址最少三个字", Toast.LENGTH_SHORT).show();

            } else {
                if (mDefault.isChecked()) {
                    defaultFlag = "1";
                } else {
                    defaultFlag = "0";
                }

                // Edit sends the existing addrId to "modifyaddr", while a new address sends a null
                // id to "newaddr". Both send the area text as shown and the app-wide
                // custId.
                if (actionType.equals("edit")) {
                    presenter.submitAddress(AppConstants.apiBaseUrl + "modifyaddr",addressBean.getAddrId(),
                            AppConstants.custId,mName.getText().toString(),
                            mDetail.getText().toString(),mTake.getText().toString(),
                            mPhone.getText().toString());

                } else {
                    presenter.submitAddress(AppConstants.apiBaseUrl + "newaddr",null,
                            AppConstants.custId,mName.getText().toString(),
                            mDetail.getText().toString(),mTake.getText().toString(),
                            mPhone.getText().toString());
                }
            }
        } else {
            Toast.makeText(this, "请将信息补充完整", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the loaded address unchanged to "deleteaddr"; it depends on addressBean, which only
     * edit mode sets.
     */
    @Override
    public void onRightTextClicked(TextView rightText) {
        super.onRightTextClicked(rightText);
        //do delete
        presenter.submitAddress(AppConstants.apiBaseUrl+"deleteaddr",addressBean.getAddrId(),
                AppConstants.custId,
                addressBean.getReceiverName(),
                addressBean.getAddress(),
                addressBean.getArea(),
                addressBean.getPhone());

    }

    /**
     * Handles save and delete alike: any success returns RESULT_OK, which the address list uses to
     * reload after an add, and then closes the screen.
     */
    @Override
    public void onSuccess(Result result) {
        setResult(RESULT_OK);
        finishWithAnim();
    }
}
