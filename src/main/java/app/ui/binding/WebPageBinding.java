/*
 * Binds a page whose ConstraintLayout root holds a cover ImageView, an intro TextView and a
 * WebView. The constructor stores all four as given, and getRoot returns the root, so callers
 * reach each view without ID lookups.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView iuCover;
    
    public final TextView tvIntro;
    
    public final WebView wvContent;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    public WebPageBinding(ConstraintLayout rootView, ImageView iuCover, TextView tvIntro,
                          WebView wvContent) {
        this.rootView = rootView;
        this.iuCover = iuCover;
        this.tvIntro = tvIntro;
        this.wvContent = wvContent;
    }
    
}
