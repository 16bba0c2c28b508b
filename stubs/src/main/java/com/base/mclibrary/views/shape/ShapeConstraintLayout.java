// Stand-in for com.base.mclibrary (not served by the registry): a plain RelativeLayout, as ConstraintLayout is not served either.
package com.base.mclibrary.views.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShapeConstraintLayout extends RelativeLayout {

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
