/*
 * Binds an audio-wave list item that comes in two layout shapes: a RelativeLayout root with an
 * ImageView waveform, or a LinearLayout root with an AudioWaveView. Each constructor records its
 * shape in layoutType, and getRoot casts the root back by that tag. The action, time and waveform
 * views are also exposed under second names that point to the same objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrera.guitok.widget.audiowave.AudioWaveView;

import androidx.viewbinding.ViewBinding;

public final class AudioWaveItemBinding implements ViewBinding {
    // Which layout variant this binding was built for (0: RelativeLayout root, 1: LinearLayout root)
    public final int layoutType;
    
    /**
     * Typed Object because it holds either root class; read it through getRoot, which casts it
     * according to layoutType.
     */
    public final Object root;
    
    public final ImageView action;
    
    public final Object waveForm;
    
    public final TextView time;

    /** The names the audio-wave views use: imageView is action, textView is time, waveView is waveForm. */
    public final ImageView imageView;
    public final TextView textView;
    public final Object waveView;
    
    @Override
    public View getRoot() {
        // Type 0 casts to RelativeLayout, and any other value casts to LinearLayout, matching what
        // the second constructor stores along with type 1.
        switch (layoutType) {
            case 0:
                return (RelativeLayout) root;
            default:
                return (LinearLayout) root;
        }
    }
    
    public AudioWaveItemBinding(RelativeLayout root, ImageView action, ImageView waveForm,
                                TextView time) {
        this.layoutType = 0;
        this.root = root;
        this.action = action;
        this.imageView = action;
        this.waveForm = waveForm;
        this.time = time;
        this.textView = time;
        this.waveView = waveForm;
    }
    
    public AudioWaveItemBinding(LinearLayout root, AudioWaveView waveForm, ImageView action,
                                TextView time) {
        this.layoutType = 1;
        this.root = root;
        this.waveForm = waveForm;
        this.action = action;
        this.imageView = action;
        this.time = time;
        this.textView = time;
        this.waveView = waveForm;
    }
    
}
