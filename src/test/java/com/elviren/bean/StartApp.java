/*
 * Builds the welcome activity, then builds each activity it starts from the started intent, until
 * a screen starts nothing. It then idles the main looper for about three seconds of real time,
 * draws the decor view into a bitmap written as a PNG, and walks the view tree printing texts that
 * are on screen.
 */
package com.elviren.bean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.bean.ui.WelcomeViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host (not a test; surefire's pattern skips it): the backend stand-in, then
 * the launcher, followed to the screen it lands on, whose screenshot goes to target/start-screen.png
 * and whose visible texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(WelcomeViewPager.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so each pass sees only what the
        // newest screen started.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            Class<? extends Activity> to = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Window focus is given so the landed screen behaves as a shown activity would.
            screen = Robolectric.buildActivity(to, next).setup().windowFocusChanged(true).get();
        }
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Idles in 50 ms slices of looper time while sleeping 50 ms of real time, so answers
            // that background threads post to the main thread get run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        View root = screen.getWindow().getDecorView();
        // The decor view has been laid out by setup at the screen size set in the qualifiers,
        // which sizes the bitmap.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getName() + "\nScreenshot: " + png + "\nVisible texts:");
        printTexts(root);
    }

    private static void printTexts(View v) {
        // Prints a TextView only when part of it is on screen and it has text; newlines become
        // spaces, so each text stays on one output line.
        if (v instanceof TextView && v.getGlobalVisibleRect(new Rect()) && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        // Only groups that are shown are descended into, so hidden subtrees are skipped.
        if (v instanceof ViewGroup && v.isShown()) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
