/*
 * A managed surface carrying a parent surface, a config object, a released flag, an image session
 * and a Surface.
 */
package app.preview;

import android.view.Surface;

import core.ImageSource;
import core.ManagedSurface;

public final class SurfaceConfig
        extends ManagedSurface {

    public ManagedSurface parentSurface;
    public Object config;
    public boolean released;
    public ImageSession session;
    public Surface surface;

    public final void setListener(ImageSource source) {
        throw null;
    }

    protected SurfaceConfig() {
        super(null, 0);
    }
}
