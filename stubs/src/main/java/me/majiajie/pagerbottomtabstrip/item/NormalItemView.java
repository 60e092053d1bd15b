// Stand-in for the pager-bottom-tab-strip library's plain tab item: an icon over a title, both changing when checked.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private int defaultRes, checkedRes;
    private int defaultColor = 0xff56abe4, checkedColor = 0xff56abe4;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(0, (int) (4 * d), 0, (int) (4 * d));
        icon = new ImageView(context);
        box.addView(icon, new LinearLayout.LayoutParams((int) (24 * d), (int) (24 * d)));
        title = new TextView(context);
        title.setTextSize(12);
        box.addView(title);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int defaultDrawableRes, int checkedDrawableRes, String text) {
        defaultRes = defaultDrawableRes;
        checkedRes = checkedDrawableRes;
        title.setText(text);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (defaultRes != 0) icon.setImageResource(checked ? checkedRes : defaultRes);
        title.setTextColor(checked ? checkedColor : defaultColor);
        setSelected(checked);
    }
}
