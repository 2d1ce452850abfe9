/*
 * Builds the form named by the class comment: a text box with a live character counter, plus
 * iuIcon and tvReset, whose click handlers receive this activity and its binding. Typing updates
 * tvInsert through TextFormatUtils and shows a short toast while the text is 300 characters or
 * more.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.base.MyApp;

import app.mine.ui.ClickDispatcher;
import app.media.ToastHolder;
import kotlin.jvm.internal.Intrinsics;
import app.task.TextFormatUtils;
import app.ui.binding.EditFormBinding;

import kotlin.LazyKt;

import tools.ViewBindingInitializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import watchers.SimpleTextWatcher;

/**
 * 注销账号
 */
public final class RuinAccountActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created on first access from RuinAccountBindingInflater through ViewBindingInitializer. NONE
     * skips locking, so it must be read from one thread only.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer(RuinAccountBindingInflater.INSTANCE, this));

    /**
     * A static accessor that lets the anonymous watcher reach the binding through the outer
     * instance; it returns the same lazy value that onCreate reads directly.
     */
    public static final EditFormBinding getBinding(RuinAccountActivity activity) {
        return (EditFormBinding) activity.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding(this).getRoot());
        EditFormBinding binding2 = (EditFormBinding) this.binding.getValue();
        binding2.iuIcon.setOnClickListener(new app.search2.ClickDispatcher(this));
        binding2.tvReset.setOnClickListener(new ClickDispatcher(binding2, this));
        binding2.etContent.addTextChangedListener(new SimpleTextWatcher(1) {

            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                super.afterTextChanged(editable);
                int length = editable.length();
                TextView textView = RuinAccountActivity.getBinding(RuinAccountActivity.this).tvInsert;
                String string = RuinAccountActivity.this.getResources().getString(R.string.note_et_max_count);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.note_et_max_count)");
                TextFormatUtils.formatIntoView(new Object[]{Integer.valueOf(length)}, 1, string, "java.lang.String.format(this, *args)", textView);
                // Fires on each change while the length stays at 300 or more.
                if (length >= 300) {
                    try {
                        String message = "输入字符已达上限";
                        if (!TextUtils.isEmpty(message)) {
                            // Shares ToastHolder's single Toast with the feedback screen; it is
                            // built once on the application context and reused, so a new message
                            // replaces the previous text.
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", 0);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNull(toast);
                            toast.setDuration(0);
                            toast.setText(message);
                            toast.show();
                        }
                    } catch (Exception e) {
                        // A failure to show the toast is logged and swallowed, so text input is
                        // not interrupted.
                        Log.e("ToastUtils", "error", e);
                    }
                }
            }
        });
    }
}
