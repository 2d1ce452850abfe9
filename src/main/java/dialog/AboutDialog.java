/*
 * Dialog whose content depends on which constructor was used. The one-argument constructor sets
 * mode2 to 1 and shows the about layout, with the app's version text and a check-update button.
 * The two-argument constructor sets mode2 to 0 and shows the score layout with the supplied text.
 * createContentView inflates the chosen layout, looks up each required child by id, wires the
 * click handlers and returns the root, throwing if any child is absent.
 */
package dialog;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrera.guitok.R;
import com.garrera.guitok.base.MyApp;

import app.base.AppUpdater;
import app.dialog.DialogButtonClick;
import app.media.CircleOutlineProvider;
import kotlin.jvm.internal.Intrinsics;
import app.view.ClickAction;
import app.vip.dialog.BaseVipDialog;

import androidx.viewbinding.ViewBindings;

import java.util.Arrays;

public final class AboutDialog extends BaseVipDialog {
    public static final int DEFAULT_MODE = 0;
    /**
     * 0 selects the score layout and any other value the about layout; only the constructors set
     * it.
     */
    public final int mode2;
    /**
     * Text for tv_score in mode 0. It is cast to String there, and the one-argument constructor
     * leaves it null.
     */
    public Object text;
    /**
     * The updater started from this dialog's check button; SettingActivity installs through it once
     * the install permission is granted.
     */
    public AppUpdater appUpdater;

    public AboutDialog(Activity activity) {
        super(activity, 1);
        this.mode2 = 1;
    }

    @Override
    public View createContentView() {
        switch (mode2) {
            case 0:
                View inflate = getLayoutInflater().inflate(R.layout.dialog_score, null, false);
                // i always holds the id being checked, so a failure names the first view that was
                // not found, even if later ones are missing too.
                int i = R.id.iv_close;
                ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.iv_close);
                if (imageView != null) {
                    i = R.id.textView9;
                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.textView9);
                    if (textView != null) {
                        i = R.id.textView10;
                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.textView10);
                        if (textView2 != null) {
                            i = R.id.tv_score;
                            TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tv_score);
                            if (textView3 != null) {
                                i = R.id.view_bg;
                                // view_bg and view_decor are only required to exist; nothing is
                                // set on them.
                                if (ViewBindings.findChildViewById(inflate, R.id.view_bg) != null) {
                                    i = R.id.view_decor;
                                    if (ViewBindings.findChildViewById(inflate, R.id.view_decor) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        // text must be a String or null at this point; any other
                                        // type throws ClassCastException.
                                        textView3.setText((String) this.text);
                                        imageView.setOnClickListener(new ClickAction(this));
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id into a
                // readable resource name for the message.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

            default:
                View inflate2 = getLayoutInflater().inflate(R.layout.dialog_about, null, false);
                int i3 = R.id.iv_close;
                ImageView imageView2 = ViewBindings.findChildViewById(inflate2, R.id.iv_close);
                if (imageView2 != null) {
                    i3 = R.id.tv_check_update;
                    TextView textView8 = ViewBindings.findChildViewById(inflate2, R.id.tv_check_update);
                    if (textView8 != null) {
                        i3 = R.id.tv_version;
                        TextView textView9 = ViewBindings.findChildViewById(inflate2, R.id.tv_version);
                        if (textView9 != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                            // The button is clipped to the outline supplied by
                            // CircleOutlineProvider.
                            textView8.setOutlineProvider(new CircleOutlineProvider());
                            textView8.setClipToOutline(true);
                            MyApp.Companion companion = MyApp.Companion;
                            Resources resources = companion.getInstance().getResources();
                            Intrinsics.checkNotNullExpressionValue(resources, "instance.resources");
                            // version_pre is used as a format string with two arguments: the
                            // version name and the version code as text.
                            String string = resources.getString(R.string.version_pre);
                            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(resId)");
                            Object[] objArr = new Object[2];
                            PackageManager packageManager = companion.getInstance().getPackageManager();
                            // The name falls back to an empty string if the package lookup throws
                            // NameNotFoundException.
                            String str = "";
                            try {
                                String str2 = packageManager.getPackageInfo(companion.getInstance().getPackageName(), 16384).versionName;
                                Intrinsics.checkNotNullExpressionValue(str2, "pi.versionName");
                                str = str2;
                            } catch (PackageManager.NameNotFoundException unused) {
                            }
                            objArr[0] = str;
                            MyApp.Companion companion2 = MyApp.Companion;
                            PackageManager packageManager2 = companion2.getInstance().getPackageManager();
                            long j = 0;
                            try {
                                PackageInfo packageInfo = packageManager2.getPackageInfo(companion2.getInstance().getPackageName(), 16384);
                                // getLongVersionCode exists from API 28; older releases read the
                                // int versionCode field. If the lookup throws, the code shown is
                                // 0.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    j = packageInfo.getLongVersionCode();
                                } else {
                                    j = (long) packageInfo.versionCode;
                                }
                            } catch (PackageManager.NameNotFoundException unused2) {
                            }
                            objArr[1] = String.valueOf(j);
                            // Arrays.copyOf hands both values to String.format as its argument
                            // array, filling the first and second placeholders in order.
                            String format = String.format(string, Arrays.copyOf(objArr, 2));
                            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                            textView9.setText(format);
                            // The check button passes 0 and the close icon passes 1, so one
                            // handler class serves both controls with separate actions.
                            textView8.setOnClickListener(new DialogButtonClick(this, 0));
                            imageView2.setOnClickListener(new DialogButtonClick(this, 1));
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                            return constraintLayout2;
                        }
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }

    /**
     * Score mode: the given text is shown in tv_score.
     */
    public AboutDialog(Activity activity, String text2) {
        super(activity, 1);
        this.mode2 = 0;
        this.text = text2;
    }
}
