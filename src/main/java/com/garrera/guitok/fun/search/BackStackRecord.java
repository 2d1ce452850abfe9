package com.garrera.guitok.fun.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One fragment transaction of SearchActivity, under the short names its show* methods use:
 * m hides, f shows, doAddOp adds to a container, d commits.
 */
final class BackStackRecord {
    private final FragmentTransaction transaction;

    BackStackRecord(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    void m(Fragment fragment) {
        transaction.hide(fragment);
    }

    void f(Fragment fragment) {
        transaction.show(fragment);
    }

    void doAddOp(int containerId, Fragment fragment, String tag, int opCommand) {
        transaction.add(containerId, fragment, tag);
    }

    void d() {
        transaction.commit();
    }
}
