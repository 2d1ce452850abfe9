/*
 * Routes clicks from ten kinds of screen elements through one View.OnClickListener type. Each
 * constructor stores a target and a fixed action code. onClick switches on that code, casts target
 * back to the type its constructor took, and acts on it: it shows a confirmation dialog, launches
 * a feedback coroutine, forwards the click to an adapter's listener, finishes an activity,
 * dismisses a dialog, opens a wiki detail screen or toggles audio playback. Both fields are final,
 * so a given instance always performs the same action for its whole life.
 */
package app.search2;

import com.garrera.guitok.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.FeedbackSubmit;
import app.adapter.SearchHeaderAdapter;
import app.adapter.SearchTagAdapter;
import app.base.DismissListener;
import app.dialog.SimpleTitleDialog;
import kotlin.jvm.internal.Intrinsics;
import app.wiki.WikiBeanAdapter;
import app.wiki.WikiInstrumentAdapter;

import com.garrera.guitok.fun.user.ChangeAvatarActivity;
import com.garrera.guitok.fun.user.FeedbackActivity;
import com.garrera.guitok.fun.user.RuinAccountActivity;
import com.garrera.guitok.fun.wiki.WikiDetailActivity;
import com.garrera.guitok.widget.audiowave.AudioWaveLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared click listener; the action chosen by the constructor decides what a click does on the target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Action code from 0 to 9, set only by the constructors. The switch in onClick has no default
     * branch, so any other value would make a click do nothing.
     */
    public final int action;
    /**
     * Object the action works on. Its runtime type must match the cast in the case that action
     * selects, and each constructor keeps that pairing by setting both fields together.
     */
    public final Object target;

    /**
     * Each case checks that the target is not null, failing fast before touching it, and every
     * case ends in a return, so no case falls through into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 asks for confirmation before anything is cleared. The positive button
                // hands the fragment to DialogClickListener, and the negative button uses the
                // shared DISMISS_RESET listener.
                SearchRecommendFragment recommendFragment = (SearchRecommendFragment) this.target;
                Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
                // The dialog is built on the clicked view's context, so it opens in the window
                // that holds the tapped view.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage("是否清除全部历史记录？");
                DialogClickListener dialogClickListener = new DialogClickListener(recommendFragment);
                builder.setPositiveButton("清除", dialogClickListener);
                DismissListener dismissListener = DismissListener.DISMISS_RESET;
                builder.setNegativeButton("我再想想", dismissListener);
                builder.show();
                return;
            case 1:
                SearchHeaderAdapter headerAdapter = (SearchHeaderAdapter) this.target;
                Intrinsics.checkNotNullParameter(headerAdapter, "this$0");
                // FeedbackSubmit needs an AppCompatActivity for its lifecycle scope. With any other
                // context the click does nothing.
                Context context = view.getContext();
                AppCompatActivity scopedActivity;
                if (context instanceof AppCompatActivity) {
                    scopedActivity = (AppCompatActivity) context;
                } else {
                    scopedActivity = null;
                }
                if (scopedActivity != null) {
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when that activity is destroyed. The header adapter is handed to
                    // FeedbackSubmit, which carries out the work.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scopedActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FeedbackSubmit(headerAdapter).invoke(continuation));
                    return;
                }
                return;
            case 2:
                // Action 2 adds no behaviour of its own. It passes the same clicked view on to the
                // listener that the tag adapter holds.
                SearchTagAdapter tagAdapter = (SearchTagAdapter) this.target;
                int viewType = SearchTagAdapter.SearchTagHolder.viewType;
                Intrinsics.checkNotNullParameter(tagAdapter, "this$0");
                tagAdapter.clickListener.onClick(view);
                return;
            case 3:
                // Actions 3, 4 and 5 each finish their own activity, so the clicked view works as
                // a close or back control for that screen.
                ChangeAvatarActivity changeAvatarActivity = (ChangeAvatarActivity) this.target;
                Intrinsics.checkNotNullParameter(changeAvatarActivity, "this$0");
                changeAvatarActivity.finish();
                return;
            case 4:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                int feedbackDefault = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.finish();
                return;
            case 5:
                RuinAccountActivity ruinAccountActivity = (RuinAccountActivity) this.target;
                int ruinAccountDefault = RuinAccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ruinAccountActivity, "this$0");
                ruinAccountActivity.finish();
                return;
            case 6:
                // Action 6 dismisses the dialog instead of finishing an activity.
                SimpleTitleDialog titleDialog = (SimpleTitleDialog) this.target;
                int dialogFlag = SimpleTitleDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(titleDialog, "this$0");
                titleDialog.dismiss();
                return;
            case 7:
                // Actions 7 and 8 open the detail screen for the holder's bean, keyed by its pk.
                // WikiDetailActivity.start needs an Activity, so when the view's context is not
                // one, such as a ContextWrapper around it, the click is ignored.
                WikiBeanAdapter.WikiHolder wikiHolder = (WikiBeanAdapter.WikiHolder) this.target;
                int wikiViewType = WikiBeanAdapter.WikiHolder.viewType;
                Intrinsics.checkNotNullParameter(wikiHolder, "this$0");
                Context context2 = view.getContext();
                Activity activity = null;
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                }
                if (activity != null) {
                    WikiDetailActivity.start(activity, wikiHolder.bean.getPk());
                    return;
                }
                return;
            case 8:
                WikiInstrumentAdapter.InstrumentHolder instrumentHolder = (WikiInstrumentAdapter.InstrumentHolder) this.target;
                int instrumentViewType = WikiInstrumentAdapter.InstrumentHolder.viewType;
                Intrinsics.checkNotNullParameter(instrumentHolder, "this$0");
                Context context3 = view.getContext();
                Activity activity2 = null;
                if (context3 instanceof Activity) {
                    activity2 = (Activity) context3;
                }
                if (activity2 != null) {
                    WikiDetailActivity.start(activity2, instrumentHolder.bean.getPk());
                    return;
                }
                return;
            case 9:
                // Action 9 toggles playback, with stateOrdinal equal to state minus one. State 2
                // becomes 3, shows the play icon and calls onPause. States 1, 3 and 4 become 2,
                // show the pause icon and call onPlay. Any other state ignores the click. For
                // example, state 3 gives stateOrdinal 2, so the view switches to state 2 and calls
                // onPlay.
                AudioWaveLayout waveLayout = (AudioWaveLayout) this.target;
                int idleState = AudioWaveLayout.STATE_IDLE;
                Intrinsics.checkNotNullParameter(waveLayout, "this$0");
                int stateOrdinal = waveLayout.state - 1;
                if (stateOrdinal == 1) {
                    waveLayout.state = 3;
                    waveLayout.binding.imageView.setImageResource(R.mipmap.ic_audio_play);
                    // The play listener is optional, so the state and the icon still change when
                    // none is set.
                    AudioWaveLayout.PlayListener playListener = waveLayout.playListener;
                    if (playListener != null) {
                        playListener.onPause();
                        return;
                    }
                    return;
                }
                if (stateOrdinal != 0 && stateOrdinal != 2 && stateOrdinal != 3) {
                    return;
                }
                waveLayout.state = 2;
                waveLayout.binding.imageView.setImageResource(R.mipmap.ic_audio_pause);
                AudioWaveLayout.PlayListener playListener2 = waveLayout.playListener;
                if (playListener2 != null) {
                    playListener2.onPlay();
                    return;
                }
                return;
        }
    }

    /**
     * Each constructor sets one action code for its target type. Codes 0 to 9 are each used once.
     */
    public ClickDispatcher(ChangeAvatarActivity changeAvatarActivity) {
        this.action = 3;
        this.target = changeAvatarActivity;
    }

    public ClickDispatcher(FeedbackActivity feedbackActivity) {
        this.action = 4;
        this.target = feedbackActivity;
    }

    public ClickDispatcher(RuinAccountActivity ruinAccountActivity) {
        this.action = 5;
        this.target = ruinAccountActivity;
    }

    public ClickDispatcher(AudioWaveLayout waveLayout) {
        this.action = 9;
        this.target = waveLayout;
    }

    public ClickDispatcher(SearchRecommendFragment recommendFragment) {
        this.action = 0;
        this.target = recommendFragment;
    }

    public ClickDispatcher(SearchHeaderAdapter headerAdapter) {
        this.action = 1;
        this.target = headerAdapter;
    }

    public ClickDispatcher(SearchTagAdapter tagAdapter) {
        this.action = 2;
        this.target = tagAdapter;
    }

    public ClickDispatcher(SimpleTitleDialog titleDialog) {
        this.action = 6;
        this.target = titleDialog;
    }

    public ClickDispatcher(WikiBeanAdapter.WikiHolder wikiHolder) {
        this.action = 7;
        this.target = wikiHolder;
    }

    public ClickDispatcher(WikiInstrumentAdapter.InstrumentHolder instrumentHolder) {
        this.action = 8;
        this.target = instrumentHolder;
    }
}
