package com.elviren.bean.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView for styled (partly coloured) HTML text. */
public class PartColorTextView extends TextView {

    public PartColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
