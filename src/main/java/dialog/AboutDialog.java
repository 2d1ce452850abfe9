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

/**
 * Shows one of two layouts, chosen by the constructor: mode2 is 1 for the version layout and 0 for
 * the text layout.
 */
public final class AboutDialog extends BaseVipDialog {
    public static final int DEFAULT_MODE = 0;
    public final int mode2;
    /**
     * Only the text constructor sets this field. It is cast to String when shown.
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
                View inflate = getLayoutInflater().inflate(2131427468, null, false);
                // i holds the ID being looked up, so the exception names the first missing view.
                int i = 2131231176;
                ImageView imageView = ViewBindings.findChildViewById(inflate, 2131231176);
                if (imageView != null) {
                    i = 2131231653;
                    TextView textView = ViewBindings.findChildViewById(inflate, 2131231653);
                    if (textView != null) {
                        i = 2131231654;
                        TextView textView2 = ViewBindings.findChildViewById(inflate, 2131231654);
                        if (textView2 != null) {
                            i = 2131231832;
                            TextView textView3 = ViewBindings.findChildViewById(inflate, 2131231832);
                            if (textView3 != null) {
                                i = 2131231904;
                                // These two views only need to exist; nothing is set on them.
                                if (ViewBindings.findChildViewById(inflate, 2131231904) != null) {
                                    i = 2131231908;
                                    if (ViewBindings.findChildViewById(inflate, 2131231908) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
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
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

            default:
                View inflate2 = getLayoutInflater().inflate(2131427460, null, false);
                int i3 = 2131231176;
                ImageView imageView2 = ViewBindings.findChildViewById(inflate2, 2131231176);
                if (imageView2 != null) {
                    i3 = 2131231728;
                    TextView textView8 = ViewBindings.findChildViewById(inflate2, 2131231728);
                    if (textView8 != null) {
                        i3 = R.id.tv_version;
                        TextView textView9 = ViewBindings.findChildViewById(inflate2, R.id.tv_version);
                        if (textView9 != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                            textView8.setOutlineProvider(new CircleOutlineProvider());
                            textView8.setClipToOutline(true);
                            MyApp.Companion companion = MyApp.Companion;
                            Resources resources = companion.getInstance().getResources();
                            Intrinsics.checkNotNullExpressionValue(resources, "instance.resources");
                            // The format string receives two arguments: the version name, then the
                            // version code as text.
                            String string = resources.getString(2131755438);
                            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(resId)");
                            Object[] objArr = new Object[2];
                            PackageManager packageManager = companion.getInstance().getPackageManager();
                            // On NameNotFoundException the name stays "" and the code stays 0, so
                            // the dialog still shows.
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
                                // getLongVersionCode is only available from API 28; older releases
                                // have only the int versionCode.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    j = packageInfo.getLongVersionCode();
                                } else {
                                    j = (long) packageInfo.versionCode;
                                }
                            } catch (PackageManager.NameNotFoundException unused2) {
                            }
                            objArr[1] = String.valueOf(j);
                            String format = String.format(string, Arrays.copyOf(objArr, 2));
                            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                            textView9.setText(format);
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
     * Text mode sets mode2 to 0 and shows text2 in the layout.
     */
    public AboutDialog(Activity activity, String text2) {
        super(activity, 1);
        this.mode2 = 0;
        this.text = text2;
    }
}
