/*
 * Draws a 200×80 captcha image and remembers its text: createBitmap picks four characters, paints
 * each with a random dark colour, skew and offset, then adds three lines and sixty dots. getCode
 * returns the text of the last image drawn. The single lazily made instance shares its Random and
 * current code with every caller, so getCode must be read after the createBitmap whose image the
 * user sees. Before any draw it returns the initial code.
 */
package com.elviren.bean.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/** Draws image captchas: four random characters over a few noise lines and dots. */
public class CaptchaManager {
    /**
     * The alphabet the code draws from; each pick is uniform over its length.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int WIDTH = 200, HEIGHT = 80;
    private static CaptchaManager instance;
    private final Random random = new Random();
    private String code = "";

    public static synchronized CaptchaManager getInstance() {
        if (instance == null) instance = new CaptchaManager();
        return instance;
    }

    /** Draws a new code; getCode() then returns it. */
    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFEEEEEE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        paint.setFakeBoldText(true);
        for (int i = 0; i < 4; i++) {
            paint.setColor(darkColor());
            // A skew in [-0.5, 0.5) slants each glyph either way.
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            // Each character sits in its own 44-pixel slot starting at x=20, nudged right by 0–7
            // pixels, with a baseline between 56 and 67. For example, the last character (i=3)
            // lands at x 152–159, which leaves room for its width inside the 200-pixel image.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 44 + random.nextInt(8), 56 + random.nextInt(12), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 3; i++) {
            paint.setColor(darkColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        for (int i = 0; i < 60; i++) {
            paint.setColor(darkColor());
            canvas.drawPoint(random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    private int darkColor() {
        // Each channel stays below 140 of 255, which keeps the text, lines and dots dark against
        // the light grey background.
        return Color.rgb(random.nextInt(140), random.nextInt(140), random.nextInt(140));
    }

    public String getCode() {
        return code;
    }
}
