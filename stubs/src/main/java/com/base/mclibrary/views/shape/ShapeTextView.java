// Stand-in for com.base.mclibrary (not served by the registry): a plain TextView.
package com.base.mclibrary.views.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
