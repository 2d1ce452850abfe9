/*
 * Activity that, when created, lets the superclass restore any saved state and then shows the
 * activity_temp layout as its whole content.
 */
package com.garrera.guitok.test;

import com.garrera.guitok.R;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class TempActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
    }
}
