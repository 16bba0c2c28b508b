// Stand-in for com.base.mclibrary (not served by the registry): a titled dialog with one text field.
package com.base.mclibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class PromptInputDialog extends AlertDialog {

    public PromptInputDialog(Context context, String title, final PromptClickSureListener listener) {
        super(context);
        setTitle(title);
        final EditText editText = new EditText(context);
        editText.setSingleLine();
        setView(editText);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSure(editText.getText().toString());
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
        void onSure(String str);

        void onClose();
    }
}
