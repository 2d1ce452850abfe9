/*
 * Abstract base with empty onPrepare and onRelease hooks that subclasses can override as needed.
 */
package app.base;

public abstract class LifecycleHooks {

    public void onPrepare() {
    }


    public void onRelease() {
    }

}
