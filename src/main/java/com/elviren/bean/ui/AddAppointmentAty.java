/*
 * Runs a booking form for a home visit, driven by the presenter. The user picks a first-level
 * category and then a second-level category on ClassifyList screens, enters a quantity that is
 * multiplied by the category bonus to give a price, picks a date with a picker and a time window
 * with a range seek bar, and picks up to three images. On submit, the form is validated and each
 * image is uploaded through the presenter. onImageUploaded collects the returned URLs, and once
 * every upload has reported back, submitAppointment sends the form along with the last location
 * received by broadcast. Form state goes into the Bundle in onSaveInstanceState, is read back in
 * restoreState, and is pushed into the views by fillFormFields.
 */
package com.elviren.bean.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.elviren.bean.R;
import com.elviren.bean.adapter.AddPhotoGridAdapter;
import com.elviren.bean.adapter.GridImageAdapter;
import com.elviren.bean.callback.StatusCallbacks;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.presenter.AppointmentPresenter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.FullyGridLayoutManager;
import com.elviren.bean.utils.PhotoUtils;
import com.elviren.bean.widegt.seekbar.RangeSeekBar;
import com.bralenor.matecommon.commondialog.CommonDialogBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddAppointmentAty extends BaseActivity implements OnDateSetListener, StatusCallbacks.StatusCallback<TwoClassifyEntities> {



    @BindView(R.id.tv_one_level)
    TextView mOneLevel;
    @BindView(R.id.tv_two_level)
    TextView mTwoLevel;

    @BindView(R.id.et_Number)
    EditText mNumber;
    @BindView(R.id.cb_note1)
    CheckBox mNote1;
    @BindView(R.id.cb_note2)
    CheckBox mNote2;
    @BindView(R.id.cb_note3)
    CheckBox mNote3;
    @BindView(R.id.et_note4)
    EditText mNote4;
    @BindView(R.id.et_Phone)
    EditText mPhone;
    @BindView(R.id.tv_IDCard)
    TextView mIDCard;
    @BindView(R.id.tv_date)
    TextView mDate;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_price)
    TextView mPrice;

    @BindView(R.id.recycler)
    RecyclerView mImgRecyclerView;

    TimePickerDialog timePickerDialog;
    String priceText;

    AppointmentPresenter<TwoClassifyEntities> appointmentPresenter;

    /**
     * Holds the second-level names shown in the picker, index-aligned with twoObjList, so a picked
     * position selects the same entry in both lists.
     */
    ArrayList<String> twoNameList;
    ArrayList<TwoClassifyEntities.DataBean> twoObjList;
    /**
     * Second-level entry chosen by the user; its bonus is the per-unit multiplier in changeNumber.
     */
    TwoClassifyEntities.DataBean selectedTwoLevel;

    String cardNo;

    String oneId;
    String twoId;

    LocationReceiver     locationReceiver;
    @BindView(R.id.seekbar)
    RangeSeekBar mSeekBar;


    double longitude;
    double latitude;

    /**
     * Created and shown only while showPrompt is true, which is on a fresh start; a restored
     * instance reads false under "flag".
     */
    DialogFrag           promptDialog;

    SharedPreferences     preferences;

    AddPhotoGridAdapter          addPhotoAdapter;
    ArrayList<Bitmap>            bitmaps;
    ArrayList<File>              imageFiles;
    private GridImageAdapter     imageAdapter;
    boolean                      canShowTimeToast = true;
    /**
     * Counts image upload callbacks for the current submission; validateAndUpload resets it to
     * zero before issuing uploads.
     */
    int                          uploadedCount;
    String oneClassName="";
    String                         twoClassName="";
    /**
     * Shared with the grid adapter and passed back to the selector, so reopening the gallery shows
     * the current picks; a selector result replaces the whole list.
     */
    private List<LocalMedia>     selectedMedia    = new ArrayList<>();
    /**
     * Filled by onImageUploaded for indexes 0, 1 and 2; stays empty when fewer images are
     * uploaded.
     */
    String                       firstImageUrl = "";
    String                       secondImageUrl = "";
    String                       thirdImageUrl = "";
    SimpleDateFormat             dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private GridImageAdapter.OnAddPicClickListener    addPhotoListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Allows between one and three images, plus the camera, with compression. The result
            // returns to onActivityResult under request code 188.
            PictureSelector.create(AddAppointmentAty.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .compressMode(2)
                .glideOverride(160, 160)
                .selectionMedia(selectedMedia)
                .forResult(188);
        }
    };

    /**
     * These fields hold restored values until fillFormFields copies them into the views; on a
     * fresh start they keep these empty defaults.
     */
    boolean                      showPrompt = true;
    String oneLevelText="";
    String                       twoLevelText="";

    String note4Text="";
    String savedPhone="";
    String savedDate="";
    boolean                      note3Checked=false;
    boolean note2Checked=false;
    boolean note1Checked=false;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Both lists start out empty so onSuccess can clear and fill them even when there is no
        // saved state; a restore then replaces them with the saved copies.
        twoNameList = new ArrayList<>();
        this.twoObjList=new ArrayList<>();
        if (savedInstanceState!=null){

            // onSaveInstanceState always writes false here, so the prompt dialog is shown once and
            // not again after a restore.
            showPrompt = savedInstanceState.getBoolean("flag");
            oneClassName = savedInstanceState.getString("oneName");
            twoClassName=savedInstanceState.getString("twoName");
            oneId = savedInstanceState.getString("oneId");
            twoId = savedInstanceState.getString("twoId");
            twoObjList=savedInstanceState.getParcelableArrayList("twoObjList");
            selectedTwoLevel = savedInstanceState.getParcelable("twoLevelObj");
            twoNameList=savedInstanceState.getStringArrayList("twoNameList");
            oneLevelText=savedInstanceState.getString("oneLevel");
            twoLevelText=savedInstanceState.getString("twoLevel");
            note4Text = savedInstanceState.getString("mNote4");// 设置输入的内容
            savedPhone = savedInstanceState.getString("phone");
            note3Checked = savedInstanceState.getBoolean("mNote3");
            note2Checked = savedInstanceState.getBoolean("mNote2");
            note1Checked = savedInstanceState.getBoolean("mNote1");
            savedDate = savedInstanceState.getString("mDate");
            // Media items were saved one per key, "selectList0" up to "selectList" plus count
            // minus one, with the count under "sCount"; they are appended to the list the adapter
            // will use.
            for (int i = 0; i < savedInstanceState.getInt("sCount"); i++) {
                LocalMedia media = (LocalMedia) savedInstanceState.getSerializable("selectList" + i);
                selectedMedia.add(media);
            }


        }
    }

    @Override
    public void initViews() {

        // Stored customer data fills the phone and card fields; if no phone is stored, the phone
        // field shows the placeholder text instead.
        preferences = getSharedPreferences(AppConstants.infoKey, MODE_PRIVATE);

        setupToolbar("预约上门", true, true).showBackButton();
        bitmaps = new ArrayList<>();
        imageFiles = new ArrayList<>();
        if (showPrompt) {
            promptDialog = new DialogFrag();
            promptDialog.show(getSupportFragmentManager(), "text");
        }

        mPhone.setText(preferences.getString(AppConstants.custPhoneKey, "请输入"));
        mIDCard.setText(preferences.getString(AppConstants.cardNo1Key, ""));
        // 注册广播
        locationReceiver = new LocationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elviren.stcproject.loc");
        // Paired with unregisterReceiver in onDestroy; until a broadcast arrives, longitude and
        // latitude stay 0.
        registerReceiver(locationReceiver, filter);
        // Default window when the seek bar has not been moved; this value is not saved or
        // restored.
        mTime.setText("9:00-17:00");

        // Runs after the preference values are set so that a restored phone number, when
        // non-empty, overwrites the stored one.
        fillFormFields();


        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mImgRecyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, addPhotoListener);
        imageAdapter.setList(selectedMedia);
        imageAdapter.setSelectMax(3);
        mImgRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only items that pictureToVideo reports as type 1 open the external preview;
                // other types do nothing on click.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            PictureSelector.create(AddAppointmentAty.this).externalPicturePreview(position, selectedMedia);
                            break;

                    }
                }
            }
        });


        RxPermissions rxPermissions = new RxPermissions(this);
        // When the permission is granted, the picture library's cache directory is deleted; when
        // it is refused, a toast is shown instead.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(AddAppointmentAty.this);

                } else {
                    Toast.makeText(AddAppointmentAty.this,
                        getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_addappointment;
    }

    @Override
    public void initData() {
        super.initData();
        // The activity passes itself both as context and as the StatusCallback, so presenter
        // results come back through onSuccess, onImageUploaded and onAppointmentSubmitted.
        appointmentPresenter = new AppointmentPresenter<>(this, this);
    }

    @OnTextChanged(R.id.et_Number)
    public void changeNumber(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals("") && !s.toString().equals(".")) {
            if(selectedTwoLevel!=null){
                mPrice.setText(""+Double.parseDouble(s.toString()) * Double.parseDouble(selectedTwoLevel.getBonus()));
                priceText = "" + Double.parseDouble(s.toString()) * Double.parseDouble(selectedTwoLevel.getBonus());
            }
        } else {
            mPrice.setText("0");
            priceText = "0";
        }

    }

    @OnClick(R.id.tv_date)
    public void clickDate() {
        appointmentPresenter.showDatePicker(mDate);

    }


    @OnClick(R.id.tv_one_level)
    public void clickOneLevel() {
        launchIntentForResult(
            new Intent(this, ClassifyList.class).putExtra("title", "一级分类").putStringArrayListExtra("list", AppConstants.secondaryCategoryNames), 1);
    }

    @OnClick(R.id.tv_two_level)
    public void clickTwoLevel() {
        // The second-level list depends on the first-level pick, so this step is blocked until the
        // first-level label has text.
        if (mOneLevel.getText().toString().equals("")) {
            Toast.makeText(this, "请选择一级分类", Toast.LENGTH_SHORT).show();
        } else {
            launchIntentForResult(new Intent(this, ClassifyList.class).putExtra("title", "二级分类").putStringArrayListExtra("list", twoNameList),
                2);
        }

    }

    @Override
    public void onSuccess(TwoClassifyEntities twoClassifyEntities) {
        twoNameList.clear();
        twoObjList.clear();
        for (TwoClassifyEntities.DataBean bean : twoClassifyEntities.getData()) {
            twoNameList.add(bean.getCateName());
        }
        twoObjList.addAll(twoClassifyEntities.getData());
    }

    @Override
    public void onAppointmentSubmitted() {
        // Confirming returns RESULT_OK to the caller before finishing; cancelling finishes without
        // setting a result.
        new CommonDialogBuilder(this).builder().setMessage("您的回收订单已经提交成功，请等待我们工作人员回收确认，点击确认查看订单，取消返回首页").setPositiveButton("确认", this::onConfirmClick).setNegativeButton("取消",
            this::onCancelClick).show();

    }

    final void onConfirmClick(@SuppressWarnings("unused") View view) {
        setResult(RESULT_OK);
        finishWithAnim();
    }

    final void onCancelClick(@SuppressWarnings("unused") View view) {
        finishWithAnim();
    }

    @Override
    public void onImageUploaded(String imageUrl, int index) {
        // Any index other than 0, 1 or 2 stores nothing but still counts toward uploadedCount.
        if (index == 0) {
            firstImageUrl = imageUrl;
        } else if (index == 1) {
            secondImageUrl = imageUrl;
        } else if (index == 2) {
            thirdImageUrl = imageUrl;
        }

        // The uploads run on separate threads in no fixed order: submit once all have arrived.
        if (imageFiles.size() == ++uploadedCount) {
            submitAppointment();
        }

    }


    @OnClick(R.id.btn_Submit)
    public void clickSubmit() {

        // The negative button's handler is empty; only the positive one runs validation and
        // upload.
        new CommonDialogBuilder(this).builder().setMessage("确认提交预约上门服务？").setPositiveButton("确认", this::validateAndUpload).setNegativeButton("取消",
            view -> { }).show();

    }

    final void validateAndUpload(@SuppressWarnings("unused") View view) {
        // Checks run in order: both category names and the phone number are non-empty, the phone
        // has 8 or 11 characters, at least one image is picked, and a date is chosen. Each failure
        // shows its own toast and stops.
        if (!oneClassName.equals("") &&
            !twoClassName.equals("") &&
            !mPhone.getText().toString().equals("")){
            if (mPhone.getText().toString().length() == 8 || mPhone.getText().toString().length() == 11) {
                if (selectedMedia.size() == 0) {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                } else {
                    // The upload list is rebuilt from the compressed paths of the current picks,
                    // so its size is the number of callbacks onImageUploaded waits for.
                    imageFiles.clear();
                    for (LocalMedia localMedia : selectedMedia) {
                        imageFiles.add(new File(localMedia.getCompressPath()));
                    }

                    if (mDate.getText().toString().equals("")) {
                        Toast.makeText(this, "请选择上门日期", Toast.LENGTH_SHORT).show();
                    } else {
                        String uploadLock = new String("aaa");
                        appointmentPresenter.showProgress(this, "正在上传...");
                        // Reset before issuing uploads so that the count in onImageUploaded
                        // matches this submission only.
                        uploadedCount = 0;
                        if (imageFiles.size() == 0) {
                            submitAppointment();
                        } else {
                            for (int i = 0; i < imageFiles.size(); i++) {
                                if (imageFiles.get(i)!=null){
                                    appointmentPresenter
                                        .uploadImage(AppConstants.apiBaseUrl + "ScoreSureUpFile", imageFiles.get(i), uploadLock, i + "");
                                }
                            }
                        }
                    }
                }


            } else {
                Toast.makeText(this, "请正确输入联系电话", Toast.LENGTH_SHORT).show();
            }

        }else{
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
        }


    }




    public void submitAppointment() {
        // Each checked note adds its fixed sentence followed by ";". Free text from mNote4 goes
        // last, with no separator.
        StringBuffer stringBuffer = new StringBuffer();
        if (mNote1.isChecked()) {

                stringBuffer.append("物品较重，请多名回收人员带工具上门" + ";");
        }
        if (mNote2.isChecked()) {

                stringBuffer.append("大型家具已拆解" + ";");
        }
        if (mNote3.isChecked()) {

                stringBuffer.append("散装物品已分类打包/打捆" + ";");
        }

        if (!mNote4.getText().toString().equals("")) {
            stringBuffer.append(mNote4.getText().toString());
        }
        // Takes the first of cardNo1, cardNo2 and cardNo3 that is not "-1"; if all three are "-1",
        // cardNo keeps its previous value.
        if (!AppConstants.cardNo1.equals("-1")) {
            cardNo = AppConstants.cardNo1;
        } else if (!AppConstants.cardNo2.equals("-1")) {
            cardNo = AppConstants.cardNo2;
        } else if (!AppConstants.cardNo3.equals("-1")) {
            cardNo = AppConstants.cardNo3;
        }

        // The start of the window is appended to the date: with time "9:00-17:00", the date text
        // is followed by " 9:00".
        String appointDate = mDate.getText().toString() + " " + mTime.getText().toString().split("-")[0];
        appointmentPresenter
            .submitAppointment(AppConstants.apiBaseUrl + "addapoint", AppConstants.custId,  cardNo, "-" + oneId + "-" + twoId + "-", "1", priceText, oneClassName + "-" + twoClassName, AppConstants.crmId, stringBuffer.toString(), appointDate,
                mTime.getText().toString(), longitude + "", latitude + "", firstImageUrl, secondImageUrl, thirdImageUrl,
                mPhone.getText().toString());


    }


    public void fillFormFields() {
        mOneLevel.setText(oneLevelText);
        mTwoLevel.setText(twoLevelText);

        mNote4.setText(note4Text);

        if(!savedPhone.equals("")){
            mPhone.setText(savedPhone);
        }
        mDate.setText(savedDate);
        mNote1.setChecked(note1Checked);
        mNote2.setChecked(note2Checked);
        mNote3.setChecked(note3Checked);
        // The dialog is configured for year, month and day only, with the earliest selectable
        // value set to the current time. Picks arrive through onDateSet.
        timePickerDialog = new TimePickerDialog.Builder()
            .setCallBack(this)
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setTitleStringId("请选择上门日期")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setCyclic(false)
            .setMinMillseconds(System.currentTimeMillis())
            .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)//最大不超过10年
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(getResources().getColor(R.color.green))
            .setType(Type.YEAR_MONTH_DAY)
            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
            .setWheelItemTextSize(12).build();
        mSeekBar.setOnRangeChangeListener(this::updateTimeRange);
    }

    // 将进度按30分钟取整，换算为从8点开始的时间段
    private void updateTimeRange(int startProgress, int endProgress) {
        // Progress is read as minutes after 8:00 and floored to 30-minute steps. For example,
        // start 75 and end 200 become 60 and 180, giving "9:00-11:00".
        int startMinute = startProgress - startProgress % 30;
        int endMinute = endProgress - endProgress % 30;
        int startHour = startMinute / 60 + 8;
        String startMins = String.format("%02d", startMinute % 60);
        int endHour = endMinute / 60 + 8;
        String endMins = String.format("%02d", endMinute % 60);

        // A window shorter than 60 minutes, such as 75 to 110 (60 to 90), leaves the label
        // unchanged. Only the first toast in a run of short windows is shown, until a valid window
        // clears the flag.
        if ((endMinute - startMinute) < 60) {
            if (canShowTimeToast) {
                canShowTimeToast = false;
                Toast.makeText(this, "时间间隔不得小于一小时", Toast.LENGTH_SHORT).show();
            }

        } else {
            canShowTimeToast = true;
            mTime.setText(startHour + ":" + startMins + "-" + endHour + ":" + endMins);
        }
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        mDate.setText(formatDate(millseconds));
    }

    public String formatDate(long millseconds) {
        // Uses the "yyyy-MM-dd" pattern in the device's default time zone.
        return dateFormat.format(new Date(millseconds));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {

                // The picked position indexes AppConstants.secondaryCategoryNames for the label
                // and secondaryCategories for the name and id. The second-level list for that id
                // is then requested, and its result arrives in onSuccess.
                mOneLevel.setText(AppConstants.secondaryCategoryNames.get(data.getIntExtra("position", 0)));
                oneClassName = AppConstants.secondaryCategories.get(data.getIntExtra("position", 0)).getCateName();
                oneId = AppConstants.secondaryCategories.get(data.getIntExtra("position", 0)).getCategoryId();
                appointmentPresenter.loadCategories(AppConstants.apiBaseUrl + "getclass2/" + oneId);

            }
            if (requestCode == 2) {
                    mTwoLevel.setText(twoNameList.get(data.getIntExtra("position", 0)));
                    // Indexes the lists that onSuccess filled, then recomputes the price so an
                    // existing quantity uses the new bonus.
                    selectedTwoLevel = twoObjList.get(data.getIntExtra("position", 0));
                twoClassName = selectedTwoLevel.getCateName();
                twoId = selectedTwoLevel.getCategoryId();

                    changeNumber(mNumber.getText(), 0, 0, 0);


            }
            if (requestCode == 188) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                imageAdapter.setList(selectedMedia);
                imageAdapter.notifyDataSetChanged();

            }

            if (requestCode == PhotoUtils.CAMERA) {
                if (data != null) {
                    try {
                        // Camera and gallery results add a bitmap and its file at the same time,
                        // keeping bitmaps and imageFiles aligned for addPhotoAdapter.
                        Bitmap bitmap = PhotoUtils.getPhotoBitmap();
                        bitmaps.add(bitmap);
                        imageFiles.add(PhotoUtils.getPhotoFile());
                        addPhotoAdapter.setNotify(bitmaps);
                    } catch (Exception e) {
                        Toast.makeText(this, "请重新拍照", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请重新拍照", Toast.LENGTH_SHORT).show();
                }

            }
            if (requestCode == PhotoUtils.GALLERY) {
                bitmaps.add(PhotoUtils.getBitmapFromResult(data, this));
                imageFiles.add(PhotoUtils.getFileFromResult(data, this));
                addPhotoAdapter.setNotify(bitmaps);
            }


        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        // The labels are copied into fields before saving, so the same text is stored under
        // "oneLevel" and "twoLevel".
        oneLevelText = mOneLevel.getText().toString();
        twoLevelText = mTwoLevel.getText().toString();

        outstate.putBoolean("flag", false);
        outstate.putBoolean("mNote3", mNote3.isChecked());
        outstate.putBoolean("mNote2", mNote2.isChecked());
        outstate.putBoolean("mNote1", mNote1.isChecked());
        outstate.putString("oneLevel", oneLevelText);
        outstate.putString("twoLevel", twoLevelText);
        outstate.putString("oneName", oneClassName);
        outstate.putString("twoName", twoClassName);
        outstate.putString("mNote4", mNote4.getText().toString());// 设置输入的内容
        outstate.putString("phone", mPhone.getText().toString());
        outstate.putString("mDate", mDate.getText().toString());
        outstate.putString("oneId", oneId);
        outstate.putString("twoId", twoId);

        // The second-level lists and the selected entry are saved so a restored form can still
        // pick entries and price without reloading.
        outstate.putParcelableArrayList("twoObjList", twoObjList);
        outstate.putParcelable("twoLevelObj", selectedTwoLevel);
        outstate.putStringArrayList("twoNameList", twoNameList);
        outstate.putInt("sCount", selectedMedia.size());

        for (int i = 0; i < selectedMedia.size(); i++) {
            outstate.putSerializable("selectList" + i, selectedMedia.get(i));
        }

        // Called after all puts, so the base class saves its own state on top of this form state.
        super.onSaveInstanceState(outstate);

    }

    // 广播接受
    class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取经度信息
            longitude = intent.getDoubleExtra("lon", 0);
            // 获取纬度信息
            latitude = intent.getDoubleExtra("lat", 0);
        }

    }


}
