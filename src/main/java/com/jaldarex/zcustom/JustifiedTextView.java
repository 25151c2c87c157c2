package com.jaldarex.zcustom;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text view whose lines are justified by the framework; the alignment places the last line of
 * each paragraph.
 */
public class JustifiedTextView extends TextView {

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setJustificationMode exists only from API 26.
        setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }

    /** Adds the given number of pixels between lines. */
    public void setLineSpacing(int spacing) {
        // A multiplier of 1 keeps the font's spacing and adds only the given pixels.
        setLineSpacing(spacing, 1f);
    }

    public void setAlignment(Paint.Align align) {
        // LEFT, and any other value, maps to START.
        setGravity(align == Paint.Align.CENTER ? Gravity.CENTER_HORIZONTAL
                : align == Paint.Align.RIGHT ? Gravity.END : Gravity.START);
    }
}
