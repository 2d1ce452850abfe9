/*
 * Screen that shows a web page. start packs a title and a URL into the intent extras. onCreate
 * inflates the binding, shows the title, attaches a click action to a view and loads the URL,
 * using an empty string when the url extra is missing.
 */
package com.garrera.guitok.fun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.binding.WebPageBinding;

import com.garrera.guitok.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.view.ClickAction;

import tools.ViewBindingInitializer;

public final class SimpleWebViewActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * Unsynchronized lazy binding, created on its first read in onCreate and reused by every later
     * getBinding call.
     */
    public final Lazy binding = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ViewBindingInitializer(SimpleWebViewBindingInflater.INSTANCE, this));

    public static final void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public final WebPageBinding getBinding() {
        return (WebPageBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);

        getBinding().iuCover.setOnClickListener(new ClickAction(this));
        getBinding().tvIntro.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        getBinding().wvContent.loadUrl(url != null ? url : "");
    }
}
