// Stand-in for the city picker library: a bottom dialog (layout citypicker_dialog) with three dependent lists
// (province, city, district) over a small built-in region table; confirm reports the three names, cancel onCancel().
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elviren.bean.R;

import java.util.Arrays;

public class CityPicker {
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    // province:city=district,district|city=…;province:…
    private static final String REGIONS = "北京市:北京市=东城区,西城区,朝阳区,海淀区"
            + ";天津市:天津市=和平区,河西区,南开区,滨海新区"
            + ";上海市:上海市=黄浦区,徐汇区,浦东新区"
            + ";河北省:石家庄市=长安区,桥西区,裕华区|唐山市=路南区,路北区,丰润区"
            + ";江苏省:南京市=玄武区,鼓楼区,建邺区|苏州市=姑苏区,吴中区,相城区"
            + ";浙江省:杭州市=上城区,西湖区,滨江区|宁波市=海曙区,江北区,鄞州区"
            + ";广东省:广州市=天河区,越秀区,海珠区|深圳市=福田区,南山区,罗湖区"
            + ";四川省:成都市=锦江区,青羊区,武侯区|绵阳市=涪城区,游仙区";

    private final Builder builder;
    private final int[] picked = new int[3];
    private final ListView[] lists = new ListView[3];
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        String[] start = {builder.province, builder.city, builder.district};
        for (int depth = 0; depth < 3; depth++) picked[depth] = Math.max(0, Arrays.asList(level(depth)).indexOf(start[depth]));
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private String[] level(int depth) {
        String[] items = REGIONS.split(";");
        if (depth > 0) items = items[picked[0]].split(":")[1].split("\\|");
        if (depth > 1) items = items[picked[1]].split("=")[1].split(",");
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) names[i] = items[i].split("[:=]")[0];
        return names;
    }

    private void fill(int depth) {
        final float d = builder.context.getResources().getDisplayMetrics().density;
        final int itemHeight = (int) ((builder.textSize * 1.5f + 2 * builder.padding) * d);
        lists[depth].setAdapter(new ArrayAdapter<String>(builder.context, android.R.layout.simple_list_item_activated_1, level(depth)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(builder.textColor);
                view.setTextSize(builder.textSize);
                view.setGravity(Gravity.CENTER);
                view.setHeight(itemHeight);
                return view;
            }
        });
        lists[depth].getLayoutParams().height = itemHeight * builder.visibleItems;
        lists[depth].setItemChecked(picked[depth], true);
        lists[depth].setSelection(picked[depth]);
        if (depth < 2) fill(depth + 1);
    }

    public void show() {
        final Dialog dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.citypicker_dialog);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        TextView title = dialog.findViewById(R.id.citypicker_title);
        title.setText(builder.title);
        ((View) title.getParent()).setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        TextView confirm = dialog.findViewById(R.id.citypicker_confirm);
        TextView cancel = dialog.findViewById(R.id.citypicker_cancel);
        confirm.setTextColor(Color.parseColor(builder.confirmTextColor));
        cancel.setTextColor(Color.parseColor(builder.cancelTextColor));
        int[] ids = {R.id.citypicker_province, R.id.citypicker_city, R.id.citypicker_district};
        for (int i = 0; i < 3; i++) {
            final int depth = i;
            lists[i] = dialog.findViewById(ids[i]);
            lists[i].setOnItemClickListener((parent, view, position, id) -> {
                picked[depth] = position;
                for (int k = depth + 1; k < 3; k++) picked[k] = 0;
                if (depth < 2) fill(depth + 1);
            });
        }
        fill(0);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // Only the three names are passed here, where the library also passes the district's
            // postal code as a fourth value, so a caller reading index 3 gets an out-of-bounds
            // error with this stub.
            if (listener != null) listener.onSelected(level(0)[picked[0]], level(1)[picked[1]], level(2)[picked[2]]);
        });
        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(di -> {
            if (listener != null) listener.onCancel();
        });
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18, textColor = 0xFF585858, visibleItems = 5, padding = 5;
        private String title = "选择地区", titleBackgroundColor = "#E9E9E9", confirmTextColor = "#0000FF", cancelTextColor = "#000000";
        private String province, city, district;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        public Builder confirTextColor(String confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder cancelTextColor(String cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        // Province, city and district cyclic wheels: the lists here do not wrap.
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        public Builder itemPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
