/*
 * Holds a completer for a Void future, a value and a tag, acting as an image source.
 */
package app.preview;

import concurrent.FutureAdapter;
import core.CaptureBundle;
import core.ImageSource;

public class ResultHolder
        implements ImageSource {

    public FutureAdapter.Completer<Void> completer;
    public Object value;
    public String tag;

    public void applyState(CaptureBundle bundle) {
        throw null;
    }
}
