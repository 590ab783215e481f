package com.welberel.paint.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    /**
     * Android calls this constructor when inflating the view from XML.
     */
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Height follows the width spec so the view stays square.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is never used, so the layout's height request is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
