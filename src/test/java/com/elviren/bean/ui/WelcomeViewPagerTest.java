/*
 * Two launch paths of the welcome pager. On a first launch it shows three pages, and the button on
 * the last page opens MainActivity and finishes. Once the "first" flag is false in the "first"
 * preferences, it goes straight to MainActivity and finishes.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WelcomeViewPagerTest extends AppTestBase {

    @Test
    public void firstLaunchShowsThreePagesWhoseLastButtonOpensMain() {
        WelcomeViewPager aty = Robolectric.buildActivity(WelcomeViewPager.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the third and last page without animation, where the button that leaves the
        // guide is.
        pager.setCurrentItem(2, false);
        aty.findViewById(R.id.intent_btn).performClick();
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(aty.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // commit writes the flag synchronously before the activity is built, so onCreate already
        // sees a later launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
        WelcomeViewPager aty = Robolectric.buildActivity(WelcomeViewPager.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(aty.isFinishing());
    }
}
