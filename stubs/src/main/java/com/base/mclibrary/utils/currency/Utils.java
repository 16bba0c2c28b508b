// Stand-in for com.base.mclibrary (not served by the registry): list and text helpers.
package com.base.mclibrary.utils.currency;

import android.widget.TextView;

import java.util.List;

public class Utils {

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }
}
