// Stand-in for com.base.mclibrary (not served by the registry): a confirm dialog with 确定/取消.
package com.base.mclibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class PromptThemeDialog extends AlertDialog {

    public PromptThemeDialog(Context context, String msg, final PromptClickSureListener listener) {
        super(context);
        setMessage(msg);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSure();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClose();
            }
        });
    }

    public interface PromptClickSureListener {
        void onSure();

        void onClose();
    }
}
