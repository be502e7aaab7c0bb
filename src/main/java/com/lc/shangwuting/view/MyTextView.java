package com.lc.shangwuting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView of a letter's and a dropdown row's long text.
 */
public class MyTextView extends TextView {

    /**
     * Only the XML constructor exists, so this view comes from layouts and cannot be built in code
     * from a Context alone.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
