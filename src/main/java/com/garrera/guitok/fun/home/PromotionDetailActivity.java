/*
 * Inflates the promotion detail layout without a binding class and looks up its one wired view by
 * id.
 */
package com.garrera.guitok.fun.home;

import android.os.Bundle;

import com.garrera.guitok.R;
import com.garrera.guitok.base.BaseActivity;

import app.view.ClickAction;

/** The promotion detail page: its back button closes it (ClickAction case 1). */
public final class PromotionDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);
        // This must follow setContentView; before it, findViewById returns null.
        findViewById(R.id.iv_back).setOnClickListener(new ClickAction(this));
    }
}
