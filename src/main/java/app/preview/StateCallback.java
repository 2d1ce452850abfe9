/*
 * An image-source listener that keeps a reference to a ResultHolder.
 */
package app.preview;

import core.ImageSource;

public class StateCallback
        implements ImageSource.Listener {

    public ResultHolder resultHolder;
}
