/*
 * Builds a small popup menu from the detail_popup layout with report, loopOpen, loopClose and
 * showCommentList entries, all handled by one ClickAction constructed with this popup. The
 * constructor binds the views, configures a wrap-content, focusable window and registers
 * PopupDismissListener, which clears callback when the window is dismissed. Showing the window is
 * left to callers through the public popupWindow field.
 */
package app.belrazo.async;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.view.ClickAction;
import app.callback.AutoScrollListener;
import kotlin.jvm.internal.Intrinsics;
import app.media.RoundOutlineProvider;
import androidx.viewbinding.ViewBindings;

public final class SheetPopup {
    /**
     * Set by the constructor and reset to null by PopupDismissListener, so any code reading it
     * after a dismiss must handle null.
     */
    public AutoScrollListener callback;
    public PopupWindow popupWindow;

    public SheetPopup(Activity mContext, AutoScrollListener listener) {
        callback = listener;
        // A single ClickAction instance, built with this popup as its argument, receives clicks
        // from all four entries.
        ClickAction onClick = new ClickAction(this);
        Activity activity = mContext;
        // The content view is passed as the parent only so the root's layout parameters resolve.
        // Because attachToRoot is false, the view is not added to the activity.
        View inflate = LayoutInflater.from(mContext).inflate(bm.jtpk.R.layout.detail_popup, (ViewGroup) activity.findViewById(android.R.id.content), false);

        // i holds the id being looked up at each step, so if a lookup returns null, the exception
        // below names exactly that view.
        int i = bm.jtpk.R.id.linearLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, bm.jtpk.R.id.linearLayout);
        if (linearLayout != null) {
            i = bm.jtpk.R.id.loopClose;
            TextView loopClose = (TextView) ViewBindings.findChildViewById(inflate, bm.jtpk.R.id.loopClose);
            if (loopClose != null) {
                i = bm.jtpk.R.id.loopOpen;
                TextView loopOpen = (TextView) ViewBindings.findChildViewById(inflate, bm.jtpk.R.id.loopOpen);
                if (loopOpen != null) {
                    i = bm.jtpk.R.id.report;
                    TextView report = (TextView) ViewBindings.findChildViewById(inflate, bm.jtpk.R.id.report);
                    if (report != null) {
                        i = bm.jtpk.R.id.showCommentList;
                        TextView showCommentList = (TextView) ViewBindings.findChildViewById(inflate, bm.jtpk.R.id.showCommentList);
                        if (showCommentList != null) {
                            // The inflated root itself becomes the window's content; the inner
                            // linearLayout only gets the rounded clipping.
                            LinearLayout linearLayout2 = (LinearLayout) inflate;
                            // Rounds the inner layout's outline using the corner_radius8 dimension
                            // id and clips its children to that shape.
                            linearLayout.setOutlineProvider(new RoundOutlineProvider(bm.jtpk.R.dimen.corner_radius8));
                            linearLayout.setClipToOutline(true);
                            PopupWindow popupWindow = new PopupWindow(activity);
                            this.popupWindow = popupWindow;
                            popupWindow.setContentView(linearLayout2);
                            PopupWindow popupWindow2 = this.popupWindow;
                            if (popupWindow2 != null) {
                                popupWindow2.setFocusable(true);
                                PopupWindow popupWindow3 = this.popupWindow;
                                if (popupWindow3 != null) {
                                    popupWindow3.setOutsideTouchable(true);
                                    PopupWindow popupWindow4 = this.popupWindow;
                                    if (popupWindow4 != null) {
                                        // A ColorDrawable built without a color is transparent, so
                                        // the window has no visible backdrop of its own. This is
                                        // set alongside the focusable and outside-touchable flags.
                                        popupWindow4.setBackgroundDrawable(new ColorDrawable());
                                        PopupWindow popupWindow5 = this.popupWindow;
                                        if (popupWindow5 != null) {
                                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the
                                            // window sizes itself to its content in both
                                            // directions.
                                            popupWindow5.setWidth(-2);
                                            PopupWindow popupWindow6 = this.popupWindow;
                                            if (popupWindow6 != null) {
                                                popupWindow6.setHeight(-2);
                                                PopupWindow popupWindow7 = this.popupWindow;
                                                if (popupWindow7 != null) {
                                                    // On dismiss, this listener sets callback to null;
                                                    // the four click listeners are attached only after
                                                    // all window settings are applied.
                                                    popupWindow7.setOnDismissListener(new PopupDismissListener(this));
                                                    report.setOnClickListener(onClick);
                                                    loopOpen.setOnClickListener(onClick);
                                                    loopClose.setOnClickListener(onClick);
                                                    showCommentList.setOnClickListener(onClick);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached when any of the five view lookups returns null; the message carries the resource
        // name of the id stored in i at that moment.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
