// Stand-in for com.base.mclibrary (not served by the registry): a list of options; a tap picks one.
package com.base.mclibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class BottomSelectDialog extends AlertDialog {

    public BottomSelectDialog(Context context, List<String> items, final OnSelectListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onSelect(position);
                }
            });
            layout.addView(item);
        }
        setView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
