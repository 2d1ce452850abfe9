/*
 * Base activity that locks every subclass to portrait and offers a loading dialog that is built
 * lazily and then reused, with show and dismiss helpers that tolerate repeated calls.
 */
package com.garrera.guitok.base;

import com.garrera.guitok.R;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until the first showLoadingDialog call, then kept and reused for the rest of the
     * activity's life.
     */
    public Dialog loadingDialog;

    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            // Non-cancelable dialog built from the loading style and layout resources
            Dialog dialog = new Dialog(this, R.style.mdStyle2);
            dialog.setContentView(R.layout.view_md_progress);
            dialog.setCancelable(false);
            loadingDialog = dialog;
        }
        // A dialog that is already visible is not shown again.
        if (loadingDialog.isShowing()) return;
        loadingDialog.show();
    }

    public final void dismissDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
