/*
 * Shows one product taken from the intent extra "goods": an image banner, the title, the bonus,
 * and two tag groups for the spec and pattern values found in the product's spec list. Clicking a
 * tag in one group records the choice and disables the tags in the other group that never occur
 * together with it, using specMaps, built once in initViews, as the lookup. The chosen spec,
 * pattern and quantity go either to an add-to-cart request through OrderPresenter or to the order
 * confirmation screen, launched with request code 2. A successful add reloads the cart, and each
 * cart response sets the badge count on the cart text view.
 */
package com.elviren.bean.ui.mall;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.adapter.FlowTagAdapter;
import com.elviren.bean.callback.CartCallbacks;
import com.elviren.bean.entities.GoodsEntites;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.presenter.OrderPresenter;
import com.elviren.bean.ui.WebData;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.BadgeView;
import com.elviren.bean.widegt.RollHeaderView;
import com.elviren.bean.widegt.ShoppingView;
import com.elviren.bean.widegt.flowlayout.FlowLayout;
import com.elviren.bean.widegt.flowlayout.TagFlowLayout;
import com.elviren.bean.widegt.flowlayout.TagSelectionModel;
import com.bralenor.matecommon.util.StringValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both add-cart results and cart listings from OrderPresenter arrive here, through the two
 * onSuccess overloads.
 */
public class GoodsDetailsAty extends BaseActivity implements CartCallbacks.CartCallback<Result>,RollHeaderView.BannerClickListener{

    @BindView(R.id.tv_Cart)
    TextView mCart;
    @BindView(R.id.tf_color)
    TagFlowLayout mTfColor;
    @BindView(R.id.tf_size)
    TagFlowLayout mTfSize;
    @BindView(R.id.sv_Number)
    ShoppingView mNumber;
    @BindView(R.id.ll_WebLayout)
    LinearLayout mWeb;
    @BindView(R.id.tv_BaseInfoTitle)
    TextView mTitle;
    @BindView(R.id.tv_Bonus)
    TextView mBonus;
    @BindView(R.id.banner_Commodity)
    RollHeaderView VP_Banner;
    @BindView(R.id.ll_size)
    LinearLayout mSize;
    @BindView(R.id.ll_color)
    LinearLayout mColor;

    /**
     * Distinct spec values in the order they are first seen; a tag position in mTfColor is an
     * index into this list.
     */
    private List<String> colors;
    /**
     * Distinct pattern values in the order they are first seen; a tag position in mTfSize is an
     * index into this list.
     */
    private List<String> sizes;
    private FlowTagAdapter colorAdapter;
    private FlowTagAdapter sizeAdapter;
    private TagSelectionModel colorTagData = new TagSelectionModel();
    private TagSelectionModel sizeTagData = new TagSelectionModel();

    public String selectedSpec = "";//已选规格
    public String selectedPattern = "";//已选尺码
    public int quantity = 1; //购买数量
    private int selectedColorIndex = -1;// 当前选中的颜色索引
    private int selectedSizeIndex = -1; // 当前选中的尺码索引
    /**
     * Parallel arrays filled in initViews; a clicked spec is looked up in specs, and the bonus at
     * the same index is shown.
     */
    String []bonuses;
    String []specs;
    /**
     * One map per entry of colors, at the same index: "name" holds the spec and "size" holds the
     * list of patterns offered with it.
     */
    ArrayList<HashMap<String, Object>> specMaps;
    /**
     * Stays null when the product has no spec list; in that case colors is empty, so it is never
     * read.
     */
    ArrayList<ArrayList<String>> patternsBySpec;

    GoodsEntites.DataBean goods;
    OrderPresenter<Result> cartPresenter;
    List<ShoppingCartEntites.DataBean> cartItems;
    ShoppingCartEntites.DataBean cartItem;
    private BadgeView badgeView;

    @Override
    public int getLayoutId() {
        return R.layout.aty_goods_details;
    }

    @Override
    public void initViews() {
        setupToolbar("商品详情", true, true).showBackButton();
        badgeView = new BadgeView(this);
        goods = getIntent().getParcelableExtra("goods");
        VP_Banner.setOnHeaderViewClickListener(this);
        // The detail entry is hidden when the introduction is empty or is the literal text "null".
        if (!StringValidator.isNotEmpty(goods.getIntroduction())||goods.getIntroduction().equals("null")) {
            mWeb.setVisibility(View.GONE);
        }
        // The counter starts at 1 to match quantity, and both listener methods copy the counter's
        // new value into quantity.
        mNumber.setTextNum(1);
        mNumber.setOnShoppingClickListener(new ShoppingView.OnShoppingClickListener() {
            @Override
            public void onAddClick(int num) {
                quantity = num;
            }

            @Override
            public void onMinusClick(int num) {
                quantity = num;
            }

        });
        colors = new ArrayList<>();
        sizes = new ArrayList<>();
        if (goods != null) {
            List<String> imgUrls = new ArrayList<>();
            // Only non-null, non-empty picture paths get the imageBaseUrl prefix, so the banner
            // can hold anywhere from zero to four images.
            if (goods.getPic1() != null&&!goods.getPic1().equals("")) {
                imgUrls.add(AppConstants.imageBaseUrl + goods.getPic1());
            }
            if (goods.getPic2() != null&&!goods.getPic2().equals("")) {
                imgUrls.add(AppConstants.imageBaseUrl + goods.getPic2());
            }
            if (goods.getPic3() != null&&!goods.getPic3().equals("")) {
                imgUrls.add(AppConstants.imageBaseUrl + goods.getPic3());
            }
            if (goods.getPic4() != null&&!goods.getPic4().equals("")) {
                imgUrls.add(AppConstants.imageBaseUrl + goods.getPic4());
            }
            VP_Banner.setImgUrlData(imgUrls);
            mTitle.setText(goods.getGoodsName());
            // 各规格及其积分以 "abccba" 分隔，按下标一一对应
            bonuses = goods.getBonus().split("abccba");
            specs = goods.getSpec().split("abccba");
            // Until a spec is clicked, the first bonus is shown and written back into goods, so a
            // purchase is priced with it; for example, bonus "10abccba20" shows "10".
            goods.setBonus(bonuses[0]);
            mBonus.setText(bonuses[0]);
            // Example: the pairs (A,S), (A,M), (B,S) give colors [A, B], sizes [S, M] and
            // patternsBySpec [[S, M], [S]].
            if (goods.getGoodsSpecList()!=null&&goods.getGoodsSpecList().size()>0){
                for (int i = 0; i < goods.getGoodsSpecList().size(); i++) {
                    if (!colors.contains(goods.getGoodsSpecList().get(i).getSpec())) {
                        colors.add(goods.getGoodsSpecList().get(i).getSpec());
                    }
                    if (!sizes.contains(goods.getGoodsSpecList().get(i).getPatern())) {
                        sizes.add(goods.getGoodsSpecList().get(i).getPatern());
                    }
                }
                patternsBySpec = new ArrayList<>();
                for (int i = 0; i < colors.size(); i++) {
                    ArrayList<String> patternList = new ArrayList<>();
                    for (int j = 0; j < goods.getGoodsSpecList().size(); j++) {
                        if (colors.get(i).equals(goods.getGoodsSpecList().get(j).getSpec())) {
                            patternList.add(goods.getGoodsSpecList().get(j).getPatern());
                        }
                    }
                    patternsBySpec.add(patternList);
                }
            }else{
                // With no spec list, both tag rows are hidden and both lists stay empty, so the
                // checks in the click handlers pass with empty selections.
                mSize.setVisibility(View.GONE);
                mColor.setVisibility(View.GONE);
            }
        }

        specMaps = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            HashMap<String, Object> specMap = new HashMap<>();
            specMap.put("name",colors.get(i));
            specMap.put("size",patternsBySpec.get(i));
            specMaps.add(specMap);
        }
        // The tag models take the lists in the same order, so tag i stands for colors.get(i) or
        // sizes.get(i).
        colorTagData.tags.addAll(colors);
        colorAdapter = new FlowTagAdapter(colorTagData, this);
        mTfColor.setAdapter(colorAdapter);

        sizeTagData.tags.addAll(sizes);
        sizeAdapter = new FlowTagAdapter(sizeTagData, this);
        mTfSize.setAdapter(sizeAdapter);

        bindTagListeners();

    }

    /**
     * Clears the adapter's selection, selects only position unless it is -1, then redraws the
     * group; the click handlers call it on the opposite group after changing that group's disabled
     * list.
     */
    public void selectTag(FlowTagAdapter adapter, int position) {
        adapter.getSelectedPositions().clear();
        if (position != -1) {
            adapter.setSelectedPositions(new int[]{position});
        }
        adapter.notifyDataChanged();
    }
    private void bindTagListeners() {
        mTfColor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // Reset at the start of each click; it is only true when the clicked value appears in
            // the disabled list.
            boolean disabled = false;
            @Override
            public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
                disabled = false;
                List<String> disabledTags = colorTagData.getDisabledTags();
                // Disabled tags are matched by value, not position; a click on a disabled tag
                // changes nothing but still returns true.
                for (int a = 0; a < disabledTags.size(); a++) {
                    if (disabledTags.get(a).equals(colors.get(position))) {
                        disabled = true;
                    }
                }
                if (!disabled) {
                    if (position == selectedColorIndex) {
                        // 如果点击的是已选中的颜色，则取消选中
                        selectedColorIndex = -1;
                        selectedSpec = "";
                        sizeTagData.disabledTags.clear(); // 清空不可用的尺码列表
                        // The size selection is kept as it was; the call only redraws the group
                        // now that every size is enabled again.
                        selectTag(sizeAdapter,selectedSizeIndex);
                    } else {
                        // 记录选中的颜色索引
                        selectedColorIndex = position;
                        selectedSpec = colors.get(position);
                        // The bonus comes from the specs index that matches the clicked spec; with
                        // specs [A, B] and bonuses [10, 20], clicking B shows 20. If nothing
                        // matches, the previous bonus stays.
                        for (int b = 0; b < specs.length; b++) {
                            if (selectedSpec.equals(specs[b])){
                                mBonus.setText(bonuses[b]);
                                goods.setBonus(bonuses[b]);
                            }
                        }
                        // 更新可选的尺码列表
                        sizeTagData.disabledTags.clear(); // 清空不可用的尺码列表
                        // Every size missing from the clicked spec's pattern list is disabled;
                        // with patternsBySpec [[S, M], [S]], clicking B disables M.
                        for (int j = 0; j < sizes.size(); j++) {
                            // The map stores values as Object, so the pattern list is cast back to
                            // ArrayList here.
                            if (!((ArrayList<String>) specMaps.get(position).get("size")).contains(sizes.get(j))) {
                                sizeTagData.disabledTags.add(sizes.get(j));
                            }
                        }
                        selectTag(sizeAdapter,selectedSizeIndex);
                    }
                }
                return true;
            }
        });

        // Mirrors the spec listener: a size click disables the specs that lack that size, and
        // clicking the selected size again clears the choice.
        mTfSize.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            boolean disabled = false;
            @Override
            public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
                disabled = false;
                List<String> disabledTags = sizeTagData.getDisabledTags();
                for (int a = 0; a < disabledTags.size(); a++) {
                    if (disabledTags.get(a).equals(sizes.get(position))) {
                        disabled = true;
                    }
                }
                if (!disabled) {
                    if (position == selectedSizeIndex) {
                        // 如果点击的是已选中的尺码，则取消选中
                        selectedSizeIndex = -1;
                        selectedPattern = "";
                        colorTagData.disabledTags.clear(); // 清空不可用的颜色列表
                        selectTag(colorAdapter,selectedColorIndex);
                    } else {
                        // 记录选中的尺码索引
                        selectedSizeIndex = position;
                        selectedPattern = sizes.get(position);
                        // 更新可选的规格列表
                        colorTagData.disabledTags.clear(); // 清空不可用的规格列表
                        // With patternsBySpec [[S, M], [S]], choosing M disables B, because B's
                        // list holds only S.
                        for (int j = 0; j < colors.size(); j++) {
                            // 检查是否存在一个颜色对应的尺码列表，其中包含了当前选中的尺码
                            if (!((ArrayList<String>) specMaps.get(j).get("size")).contains(sizes.get(position))) {
                                colorTagData.disabledTags.add(colors.get(j));
                            }
                        }
                        selectTag(colorAdapter,selectedColorIndex);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // This screen is the callback for both requests; the first cart load sets the badge when
        // the screen opens.
        cartPresenter = new OrderPresenter<>(this, this);
        cartPresenter.loadShoppingCart(AppConstants.apiBaseUrl + "getshoppingcart/" + AppConstants.custId);
    }

    @OnClick(R.id.tv_addCart)
    public void clickAddCart() {
        // Both a spec and a pattern are required only when the product has a spec list; a product
        // without one is submitted with empty strings.
        if (goods.getGoodsSpecList()!=null&&goods.getGoodsSpecList().size()>0&&(selectedPattern.equals("") || selectedSpec.equals(""))) {
            Toast.makeText(this, "请选择规格", Toast.LENGTH_SHORT).show();
        } else {
            cartPresenter.submitOrder(AppConstants.apiBaseUrl + "addshoppingcart", goods.getGoodsCid(), goods.getGoodsName(), AppConstants.custId, goods.getBonus(), quantity + "",
                    (Integer.parseInt(goods.getBonus()) * quantity) + "", selectedSpec, selectedPattern);
        }
    }

    @OnClick(R.id.tv_Cart)
    public void clickToCart() {
        launchActivity(ShoppingCartAty.class);
    }

    @OnClick(R.id.ll_WebLayout)
    public void clickWeb() {
        // Opens WebData with the raw introduction passed as the "html" extra.
        launchIntent(new Intent(this, WebData.class).putExtra("title", "图文详情").putExtra("html", goods.getIntroduction()));
    }

    @OnClick(R.id.tv_Buy)
    public void clickBuy() {
        if (goods.getGoodsSpecList()!=null&&goods.getGoodsSpecList().size()>0&&(selectedPattern.equals("") || selectedSpec.equals(""))) {
            Toast.makeText(this, "请选择规格", Toast.LENGTH_SHORT).show();
        } else {
            // Wraps the current choice in a one-item list shaped like cart entries; request code 2
            // matches the check in onActivityResult.
            cartItems = new ArrayList<>();
            cartItem = new ShoppingCartEntites.DataBean();
            cartItem.setBonus(goods.getBonus());
            cartItem.setObjNum(quantity + "");
            cartItem.setSpec(selectedSpec);
            cartItem.setPatterns(selectedPattern);
            cartItem.setGoodsName(goods.getGoodsName());
            cartItem.setGoodsCid(goods.getGoodsCid());
            cartItem.setGoodsId(goods.getGoodsId());
            cartItem.setTotalBonus((Integer.parseInt(goods.getBonus()) * quantity) + "");
            cartItems.add(cartItem);
            launchIntentForResult(new Intent(this, OrderAffirmAty.class).putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) cartItems), 2);
        }
    }

    @Override
    public void onBannerClick(int position) {

    }

    @Override
    public void onSuccess(Result result) {
        // A successful add is followed by a fresh cart load, so the badge shows the new number of
        // entries.
        cartPresenter.loadShoppingCart(AppConstants.apiBaseUrl + "getshoppingcart/" + AppConstants.custId);
    }

    @Override
    public void onSuccess(ShoppingCartEntites entites) {
        // The badge shows the number of cart entries and is attached to the cart text view on
        // every response.
        badgeView.setBadgeCount(entites.getData().size());
        badgeView.setBadgeMargin(0, 2, 12, 0);
        badgeView.setTargetView(mCart);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once an order is confirmed, success is passed back to the caller and this screen closes.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            finishWithAnim();
        }
    }
}
