/*
 * Exercises the screen that edits one profile field, always opened from a UserInfoAty row. Values
 * flow out through the result intent into the profile row, the shared preferences and the seeded
 * user. The profile activity and the intent it launched are kept in fields so submit can hand the
 * editor's result back to that same profile. The last test builds the editor directly from
 * hand-made intents to reach the name, phone and address validators without a login.
 */
package com.elviren.bean.ui.center;

import static com.elviren.bean.ui.center.UserInfoAtyTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModifyUserInfoAtyTest extends AppTestBase {
    /**
     * Set by open and used by submit; submit must only follow an open in the same test.
     */
    UserInfoAty profile;
    Intent opened;

    ModifyUserInfoAty open(int rowId) {
        logIn();
        profile = Robolectric.buildActivity(UserInfoAty.class).setup().get();
        profile.findViewById(rowId).performClick();
        // Kept so receiveResult can match the result to the request the profile actually made.
        opened = shadowOf(profile).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ModifyUserInfoAty.class, opened).setup().get();
    }

    /** Submits through the toolbar, waits for the result and hands it back to the profile. */
    void submit(ModifyUserInfoAty m) {
        click(m, R.id.tv_RightText);
        waitFor(m::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        // Delivers the editor's result to the profile so its row and stored preferences update as
        // in the real round trip.
        shadowOf(profile).receiveResult(opened, Activity.RESULT_OK, shadowOf(m).getResultIntent());
    }



    @Test
    public void editsTheUserName() {
        ModifyUserInfoAty m = open(R.id.ct_Name);
        // The editor is prefilled with the current value taken from the row that was clicked.
        assertEquals("张三", ((EditText) m.findViewById(R.id.et_modify1)).getText().toString());
        type(m, R.id.et_modify1, "李四");
        submit(m);
        assertEquals("李四", row(profile, R.id.ct_Name));
        assertEquals("李四", profile.getSharedPreferences(AppConstants.infoKey, 0).getString("CustName", ""));
        assertEquals("李四", seedUser("CustName"));
    }

    @Test
    public void editsTheAddressWithACommunity() {
        ModifyUserInfoAty m = open(R.id.ct_DetailAddress);
        // For the address, the second field is prefilled with the building part "3" of the stored
        // "阳光小区-3-2-301".
        assertEquals("3", ((EditText) m.findViewById(R.id.et_modify2)).getText().toString());
        click(m, R.id.ll_community);
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        CommunityAty c = Robolectric.buildActivity(CommunityAty.class, pick).setup().get();
        RecyclerView rv = c.findViewById(R.id.rv);
        // The community list loads asynchronously. Measuring and laying out the RecyclerView is
        // needed before view holders exist for findViewHolderForAdapterPosition.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertEquals("幸福里", ((EditText) m.findViewById(R.id.et_modify1)).getText().toString());
        type(m, R.id.et_modify2, "5");
        type(m, R.id.et_modify3, "1");
        type(m, R.id.et_modify4, "502");
        submit(m);
        // The stored address joins community, building, unit and room with dashes, for example 幸福里
        // + 5 + 1 + 502 gives "幸福里-5-1-502".
        assertEquals("幸福里-5-1-502", row(profile, R.id.ct_DetailAddress));
        assertEquals("幸福里-5-1-502", seedUser("Addr"));
    }

    @Test
    public void editsTheIdNumber() {
        ModifyUserInfoAty m = open(R.id.ct_Papers);
        type(m, R.id.et_modify1, "11010519491231002X");
        submit(m);
        assertEquals("11010519491231002X", row(profile, R.id.ct_Papers));
        assertEquals("11010519491231002X", seedUser("IdCardNo"));
    }

    @Test
    public void checksTheInput() {
        ModifyUserInfoAty m = open(R.id.ct_Papers);
        // An empty value is refused. The next two numbers differ from the accepted one only in the
        // check digit, and in having 2099 in place of 1949 in the birth-date positions.
        type(m, R.id.et_modify1, "");
        click(m, R.id.tv_RightText);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(m, R.id.et_modify1, "110105194912310021");
        click(m, R.id.tv_RightText);
        assertEquals("身份证校验码错误", ShadowToast.getTextOfLatestToast());
        type(m, R.id.et_modify1, "110105209912310021");
        click(m, R.id.tv_RightText);
        assertEquals("身份证出生日期无效", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());

        // A modify extra of 3 gives a field that cuts eleven characters down to ten.
        Intent name = new Intent().putExtra("modify", 3).putExtra("data", "").putExtra("title", "t");
        m = Robolectric.buildActivity(ModifyUserInfoAty.class, name).setup().get();
        type(m, R.id.et_modify1, "一二三四五六七八九十一");
        assertEquals("一二三四五六七八九十", ((EditText) m.findViewById(R.id.et_modify1)).getText().toString());

        // A modify extra of 2 validates the prefilled data as a phone number and refuses this
        // eleven-digit value.
        Intent phone = new Intent().putExtra("modify", 2).putExtra("data", "12345678901").putExtra("title", "t");
        m = Robolectric.buildActivity(ModifyUserInfoAty.class, phone).setup().get();
        click(m, R.id.tv_RightText);
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());

        Intent addr = new Intent().putExtra("modify", 5).putExtra("data", "").putExtra("title", "t");
        m = Robolectric.buildActivity(ModifyUserInfoAty.class, addr).setup().get();
        // Appending "1" makes the unit number 21, which is over the limit of 20. The toast appears
        // and the field reverts to "2".
        type(m, R.id.et_modify3, "2");
        ((EditText) m.findViewById(R.id.et_modify3)).append("1");
        assertEquals("单元号不能超过20", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((EditText) m.findViewById(R.id.et_modify3)).getText().toString());
        // Touching the community field starts CommunityAty instead of taking typed input.
        m.findViewById(R.id.et_modify1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(CommunityAty.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
