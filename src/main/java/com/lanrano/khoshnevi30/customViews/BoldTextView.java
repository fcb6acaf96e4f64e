/*
 * Text view that, from every constructor, replaces its typeface with the bold font loaded from the
 * app's assets.
 */
package com.lanrano.khoshnevi30.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        super(context);
        initial(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * A new Typeface is created from assets for each view built; if the font file is missing,
     * createFromAsset throws.
     */
    private void initial(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font_bold.ttf"));
    }
}
