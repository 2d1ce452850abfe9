/*
 * Looks up the comment list, its refresh layout and the reply box by id under a view that already
 * holds the layout; bind is the only way to build one, and every lookup happens once, at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrera.guitok.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of fragment_comment_me: the comment list and the reply box. */
public final class FragmentCommentMeBinding implements ViewBinding {
    public final View root;
    public final RecyclerView rvContent;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlInput;
    public final ImageView ivHead;
    public final LinearLayout llInput;
    public final EditText edInput;
    public final EditText input;
    public final TextView btnSend;

    private FragmentCommentMeBinding(View root) {
        this.root = root;
        // findViewById returns null for an id missing from the given view, so a field can be null
        // and the problem shows only when it is first used.
        this.rvContent = root.findViewById(R.id.recyclerView);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.rlInput = root.findViewById(R.id.rl_input);
        this.ivHead = root.findViewById(R.id.iv_head);
        this.llInput = root.findViewById(R.id.ll_input);
        this.edInput = root.findViewById(R.id.ed_input);
        // input and edInput are the same EditText, so code using either name reads and writes the
        // one reply box.
        this.input = edInput;
        this.btnSend = root.findViewById(R.id.btn_send);
    }

    public static FragmentCommentMeBinding bind(View view) {
        return new FragmentCommentMeBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
