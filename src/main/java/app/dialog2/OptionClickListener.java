/*
 * Records which of the two membership options is chosen in a PayVipDialog. It swaps the check
 * icons so only the chosen one shows as checked. Action 0 selects option 2 and any other value
 * selects option 3, and DialogClickListener reads the result when paying.
 */
package app.dialog2;

import com.garrera.guitok.R;
import android.view.View;

import app.ui.binding.PayVipBinding;

public final class OptionClickListener implements View.OnClickListener {
    public final PayVipBinding binding;
    public final int action;
    public final PayVipDialog dialog;

    public OptionClickListener(PayVipDialog payVipDialog, PayVipBinding payVipBinding, int i) {
        this.action = i;
        this.dialog = payVipDialog;
        this.binding = payVipBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PayVipDialog payVipDialog = this.dialog;
        PayVipBinding payVipBinding = this.binding;
        switch (i) {
            case 0:
                // Both icons are set on every click, so exactly one is checked whatever the
                // previous state was.
                payVipDialog.selectedOption = 2;
                payVipBinding.ivCheckOptionTwo.setImageResource(R.mipmap.ic_option_checked);
                payVipBinding.ivCheckOptionThree.setImageResource(R.mipmap.ic_option_unchecked);
                return;
            default:
                payVipDialog.selectedOption = 3;
                payVipBinding.ivCheckOptionTwo.setImageResource(R.mipmap.ic_option_unchecked);
                payVipBinding.ivCheckOptionThree.setImageResource(R.mipmap.ic_option_checked);
                return;
        }
    }
}
