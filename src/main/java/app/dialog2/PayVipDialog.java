/*
 * Builds the content of a dialog for buying a membership. createContentView inflates
 * dialog_pay_vip, checks thirteen required children and keeps them in a PayVipBinding. It fills in
 * the price and an optional expiry notice, then wires the clicks: the close icon and pay button to
 * DialogClickListener, and the two option rows to OptionClickListener. Those listeners share state
 * through this dialog. OptionClickListener writes selectedOption, and DialogClickListener reads it
 * together with currentProductsPK when paying.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrera.guitok.R;

import app.media.CircleOutlineProvider;
import app.ui.binding.PayVipBinding;
import app.vip.dialog.BaseVipDialog;
import androidx.viewbinding.ViewBindings;

public final class PayVipDialog extends BaseVipDialog {
    /**
     * Assigned only after createContentView has found every required view; it is null before then.
     */
    public PayVipBinding binding;
    /**
     * Holds 2 or 3 once an option row has been clicked. If pay is pressed before either row, it is
     * still the int default of 0.
     */
    public int selectedOption;
    /**
     * Shown as-is in tv_price.
     */
    public final String currentProductsPrice;
    public final String currentProductsPK;
    /**
     * Must not be null, because createContentView calls length() on it. An empty string hides the
     * expiry notice.
     */
    public final String sheetPlusExpire;

    public PayVipDialog(Activity ownerActivity, String currentProductsPrice, String currentProductsPK, String sheetPlusExpire) {
        super(ownerActivity, 0);
        this.currentProductsPrice = currentProductsPrice;
        this.currentProductsPK = currentProductsPK;
        this.sheetPlusExpire = sheetPlusExpire;
    }

    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_pay_vip, null, false);
        // i tracks the ID being looked up. If any lookup returns null, the exception at the end
        // names the first missing view, for example R.id.iv_close when the close icon is absent.
        int i = R.id.divider;
        View childView = ViewBindings.findChildViewById(inflate, R.id.divider);
        if (childView != null) {
            i = R.id.iv_check_option_three;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_check_option_three);
            if (imageView != null) {
                i = R.id.iv_check_option_two;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_check_option_two);
                if (imageView2 != null) {
                    i = R.id.iv_close;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                    if (imageView3 != null) {
                        i = R.id.iv_image;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
                        if (imageView4 != null) {
                            i = R.id.iv_image2;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image2);
                            if (imageView5 != null) {
                                i = R.id.rl_option_three;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_option_three);
                                if (relativeLayout != null) {
                                    i = R.id.rl_option_two;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_option_two);
                                    if (relativeLayout2 != null) {
                                        i = R.id.tv_expire;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_expire);
                                        if (textView != null) {
                                            i = R.id.tv_price;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_price);
                                            if (textView2 != null) {
                                                i = R.id.tv_pay;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_pay);
                                                if (textView3 != null) {
                                                    i = R.id.tv_title;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                    if (textView4 != null) {
                                                        i = R.id.tv_tip;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tip);
                                                        if (textView5 != null) {
                                                            // Arguments follow lookup order after the root and
                                                            // divider. The local binding is also handed directly
                                                            // to both OptionClickListeners below.
                                                            PayVipBinding payVipBinding = new PayVipBinding((ConstraintLayout) inflate, childView, imageView, imageView2, imageView3, imageView4, imageView5, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4, textView5);
                                                            this.binding = payVipBinding;
                                                            textView2.setText(this.currentProductsPrice);
                                                            // The renewal notice is shown only when the current membership has an expiry date.
                                                            if (this.sheetPlusExpire.length() == 0) {
                                                                // 8 is View.GONE, so the notice takes no space; the
                                                                // 0 below is View.VISIBLE.
                                                                textView.setVisibility(8);
                                                            } else {
                                                                textView.setVisibility(0);
                                                                // The date is inserted into a notice saying the
                                                                // current membership expires then and the renewed
                                                                // membership takes effect at that point.
                                                                textView.setText("您当前的会员将于" + this.sheetPlusExpire + "到期\n 届时新的会员续费服务将开始生效");
                                                            }
                                                            // Action 0 makes DialogClickListener dismiss the
                                                            // dialog.
                                                            imageView3.setOnClickListener(new DialogClickListener(this, 0));
                                                            // Row two uses action 0, which sets selectedOption
                                                            // 2, and row three uses action 1, which sets 3. The
                                                            // codes here must match OptionClickListener's
                                                            // switch.
                                                            relativeLayout2.setOnClickListener(new OptionClickListener(this, payVipBinding, 0));
                                                            relativeLayout.setOnClickListener(new OptionClickListener(this, payVipBinding, 1));
                                                            textView3.setOutlineProvider(new CircleOutlineProvider());
                                                            textView3.setClipToOutline(true);
                                                            // Action 1 makes DialogClickListener log the
                                                            // selection and start the payment.
                                                            textView3.setOnClickListener(new DialogClickListener(this, 1));
                                                            PayVipBinding payVipBinding2 = this.binding;
                                                            ConstraintLayout constraintLayout = payVipBinding2.root;
                                                            return constraintLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null; binding stays unassigned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
