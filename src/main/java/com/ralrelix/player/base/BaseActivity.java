/*
 * Base for screens built from a ViewBinding: onCreate installs the binding, creates a
 * RuntimePermissionsManager and then calls the subclass hooks. Subclasses also share a toast, a
 * loading dialog built once and reused, keyboard hiding, and one banner pinned over the top of the
 * content.
 */
package com.ralrelix.player.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.hjq.toast.ToastUtils;

/**
 * Screen base: sets the binding's root as the content view, then runs initView, setListener and
 * setOthers in that order.
 */
public abstract class BaseActivity<T extends ViewBinding> extends FragmentActivity {

    protected T binding;
    protected RuntimePermissionsManager manager;
    private Dialog loadingDialog;
    private TextView topicView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding is called before any view of this screen exists, so it must only build
        // the binding, not use it.
        binding = getViewBinding();
        setContentView(binding.getRoot());
        // Made before the hooks, so initView can already use it.
        manager = new RuntimePermissionsManager(this);
        initView();
        setListener();
        setOthers();
    }

    protected abstract T getViewBinding();

    public abstract void initView();

    public abstract void setListener();

    public abstract void setOthers();

    public void toastMsg(String msg) {
        ToastUtils.show(msg);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // Back cannot close it; only dismissLoading does.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if showLoading never ran or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows msg over the top of the screen until dismissTopic is called.
     */
    public void showTopicMsg(String msg) {
        // Removes any earlier banner first, so at most one is shown.
        dismissTopic();
        topicView = new TextView(this);
        topicView.setText(msg);
        topicView.setTextColor(Color.WHITE);
        topicView.setBackgroundColor(0xE0333333);
        // 16 dp in pixels: at density 2.0 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        topicView.setPadding(padding, padding, padding, padding);
        // The content frame holds the binding root, so the banner is drawn above it at the top.
        FrameLayout content = findViewById(android.R.id.content);
        content.addView(topicView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void dismissTopic() {
        if (topicView != null) {
            ((ViewGroup) topicView.getParent()).removeView(topicView);
            topicView = null;
        }
    }
}
