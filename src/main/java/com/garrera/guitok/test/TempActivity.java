package com.garrera.guitok.test;

import android.os.Bundle;

import base.ScopedActivity;

public final class TempActivity extends ScopedActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set only after super.onCreate has initialized the activity.
        setContentView(2131427388);
    }
}
