/*
 * Shows one goods category passed in under the intent extra "data", lets the user type a quantity,
 * and shows the running total in points. clickAdd() needs a logged-in user and a numeric quantity.
 * If the category is already in the user's basket, it asks whether to add to the stored amount;
 * otherwise it inserts a new row that also stores the "name" extra. Each path that reaches the
 * dao, including cancelling the dialog, ends by opening BasketAty.
 */
package com.elviren.bean.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.elviren.bean.R;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.storage.BasketDao;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.ui.base.LoginAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.NumberUtils;
import com.bralenor.matecommon.commondialog.CommonDialogBuilder;

public class ClassifyDetailsAty extends BaseActivity {

  @BindView(R.id.details_classify_img)
  ImageView mImage;
  @BindView(R.id.details_classify_bonus)
  TextView mBonus;
  @BindView(R.id.details_classify_name)
  TextView mName;
  @BindView(R.id.tv_AllBonus)
  TextView mAllBonus;
  @BindView(R.id.tv_goods_unit)
  TextView tv_goods_unit;
  @BindView(R.id.et_Number)
  EditText mNumber;
  BasketDao dao;
  /**
   * Read once in initViews() and used by every handler, so initViews() must run before
   * changeNumber or clickAdd.
   */
  TwoClassifyEntities.DataBean goods;
  String categoryName ;
  @Override
  public int getLayoutId() {
    return R.layout.aty_classify_details;
  }

  @Override
  public void initViews() {
    dao = new BasketDao(this);
    // The caller must supply a "data" extra, because the lines that follow call methods on goods
    // straight away.
    goods = this.getIntent().getParcelableExtra("data");
    categoryName = this.getIntent().getStringExtra("name");
    setupToolbar(goods.getCateName(), true, true).showBackButton();

    // The image URL is the shared base URL followed by the category's image path.
    Glide.with(this).load(AppConstants.imageBaseUrl + goods.getCateImage()).into(mImage);
    // The bonus is shown per unit; for example, bonus "3" with unit "kg" gives "3分/kg".
    mBonus.setText(goods.getBonus() + "分/" + goods.getCateUnit());
    mName.setText(goods.getCateName());
    tv_goods_unit.setText(goods.getCateUnit());
  }

  @OnTextChanged(R.id.et_Number)
  public void changeNumber(CharSequence s, int start, int before, int count) {
    // Empty input, or a lone "." that is no number yet, shows 0. Otherwise the total is quantity
    // times bonus, rounded to two decimals; for example, 2.5 at bonus 3 gives 7.5.
    if (!s.toString().equals("") && !s.toString().equals(".")) {
      mAllBonus.setText("总计:" + NumberUtils.roundToTwoDecimals(Double.parseDouble(s.toString()) * Double.parseDouble(goods.getBonus())) + "分");
    } else {
      mAllBonus.setText("总计:0分");
    }
  }

  @OnClick(R.id.add)
  public void clickAdd() {
    // "-1" means no user is logged in
    if (AppConstants.crmId.equals("-1")) {
      Toast.makeText(this, "请先登陆", Toast.LENGTH_SHORT).show();
      // The method returns after starting login, so nothing is added on this tap; the user must
      // tap again.
      this.launchIntentForResult(new Intent(this, LoginAty.class), 100);
      return;
    }
    // This uses the same empty-or-lone-"." test as changeNumber, so any other text is parsed as a
    // number below.
    if (mNumber.getText().toString().equals("") || mNumber.getText().toString().equals(".")) {
      Toast.makeText(this, "请输入数量", Toast.LENGTH_SHORT).show();
    } else {

      // "-1" means the goods are not in the basket yet
      String oldNumber = dao.getNumber(goods.getCategoryId(), AppConstants.crmId);
      if (!oldNumber.equals("-1")) {
        new CommonDialogBuilder(this)
            .builder()
            .setMessage("废品筐中已存在该商品，是否叠加数量？")
            .setPositiveButton("确认", v -> addNumberToBasket(oldNumber, v))
            .setNegativeButton("取消", v -> openBasketUnchanged(v))
            .show();
      } else {
        // The typed text is stored as given, so a new row's quantity is whatever the user entered.
        dao.insert(goods, mNumber.getText().toString(), AppConstants.crmId,categoryName);
        openBasket();
      }
    }
  }

  /**
   * Adds the typed and stored quantities and rounds the sum; for example, 1.25 typed onto 2.5
   * stored gives 3.75.
   */
  private void addNumberToBasket(final String oldNumber, View v) {
    double typedNumber = Double.parseDouble(mNumber.getText().toString());
    double storedNumber = Double.parseDouble(oldNumber);
    // Concatenating with "" turns the rounded sum into the string that updateNumber takes.
    String newNumber = "" + NumberUtils.roundToTwoDecimals(typedNumber + storedNumber);
    dao.updateNumber(newNumber, goods.getCategoryId(), AppConstants.crmId);
    openBasket();
  }

  /**
   * Used by the dialog's cancel button, which leaves the stored quantity as it was but still opens
   * the basket.
   */
  private void openBasketUnchanged(View v) {
    openBasket();
  }

  public void openBasket() {
    launchIntent(new Intent(this, BasketAty.class));
  }
}
