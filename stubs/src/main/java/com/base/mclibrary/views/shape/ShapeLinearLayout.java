// Stand-in for com.base.mclibrary (not served by the registry): a plain LinearLayout.
package com.base.mclibrary.views.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
