/*
 * Holds one shared instance of a RefreshHook implementation that adds no members of its own.
 */
package app.base;

import refresh.RefreshHook;

public final class InstanceHolder implements RefreshHook {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
