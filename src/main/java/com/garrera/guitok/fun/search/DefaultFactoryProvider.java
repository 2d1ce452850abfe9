package com.garrera.guitok.fun.search;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;

import jvm.LambdaBase;

/**
 * Supplies the activity's default ViewModel factory to ViewModelLazy, and is called only when the
 * ViewModel is first needed.
 */
public final class DefaultFactoryProvider extends LambdaBase implements NoArgFunction {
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
