/*
 * Reacts to the keyboard's search action on the search field. Other actions are passed on
 * unhandled. An empty or whitespace-only entry shows a short fixed prompt toast through the shared
 * ToastHolder instance. A non-empty trimmed entry is posted to the view model's input LiveData
 * with state set to 2.
 */
package app.search;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import app.media.ToastHolder;
import kotlin.text.StringsKt;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.search.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.activity;
        // Every search action is reported as handled, whether a search started or the prompt toast
        // was shown.
        boolean z = true;
        // 3 is the search IME action
        if (i != 3) {
            return false;
        }
        String obj = StringsKt.trim((CharSequence) searchActivity.getBinding().etSearch.getText()).toString();
        if (TextUtils.isEmpty(obj)) {
            try {
                if (!TextUtils.isEmpty("请输入搜索关键字")) {
                    // The toast is created once and reused, so repeated empty searches replace its
                    // text instead of stacking new toasts.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", Toast.LENGTH_SHORT);
                    }
                    Toast toast = ToastHolder.toast;
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setText("请输入搜索关键字");
                    toast.show();
                }
            } catch (Exception e) {
                // Toast failures are logged and swallowed, so the action still returns true.
                Log.e("ToastUtils", "error", e);
            }
        } else {
            // setValue notifies active observers at once, so state must already be 2 before the
            // value is posted.
            searchActivity.getViewModel().state = 2;
            searchActivity.getViewModel().getInputLiveData().setValue(obj);
            return z;
        }
        return z;
    }
}
