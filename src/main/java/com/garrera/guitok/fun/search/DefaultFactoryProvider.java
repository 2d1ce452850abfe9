/*
 * Supplies the activity's default ViewModelProvider factory on demand as a no-argument Kotlin
 * function; SearchActivity passes it to ViewModelLazy, which calls it when the view model is first
 * requested.
 */
package com.garrera.guitok.fun.search;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
