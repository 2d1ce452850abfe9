package com.garrera.guitok.fun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bindings.WebPageBinding;

import com.garrera.guitok.base.BaseActivity;

import helpers.LazyFactory;

import inflation.BindingLoader;

import lazy.Lazy;
import lazy.LazyMode;

import listeners.ClickAction;

public final class SimpleWebViewActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public final Lazy binding = LazyFactory.create(
            LazyMode.NONE, new BindingLoader(SimpleWebViewBindingInflater.INSTANCE, this));

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static final void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public final WebPageBinding getBinding() {
        // The first call inflates the layout; later calls return the same binding.
        return (WebPageBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the views below are used, so that the inflated root is attached.
        setContentView(getBinding().root);

        getBinding().imageView.setOnClickListener(new ClickAction(this));
        // A missing title yields null, which TextView shows as empty text.
        getBinding().textView.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // A missing url loads an empty string instead of passing null.
        getBinding().webView.loadUrl(url != null ? url : "");
    }
}
