/*
 * Routes click events from many screens, dialogs, list rows and view bindings through one
 * View.OnClickListener. Each constructor stores a fixed action code together with the object it
 * was given. On a click, onClick switches on that code, casts target back to the matching type and
 * acts on it. The action is one of these: finish a screen, dismiss a dialog or popup, flip a check
 * icon, open a detail screen keyed by the row's pk or kind, show a toast, request a permission, or
 * launch a promotion or comment action. The code and target always match, because the fields are
 * final and each constructor pairs one type with one code.
 */
package app.view;

import com.garrera.guitok.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.SheetNoteCommentMessageBean;
import com.garrera.guitok.fun.MainActivity;
import com.garrera.guitok.fun.SimpleWebViewActivity;
import com.garrera.guitok.fun.home.PromotionDetailActivity;
import com.garrera.guitok.fun.home.VipActivity;
import com.garrera.guitok.fun.login.LoginActivity;
import com.garrera.guitok.fun.mine.CommentAndLikeActivity;
import com.garrera.guitok.fun.mine.CommentMeFragment;
import com.garrera.guitok.fun.belrazo.AlbumListActivity;
import com.garrera.guitok.fun.belrazo.AlbumsDetailActivity;
import com.garrera.guitok.fun.belrazo.BelraZoDetailActivity;
import com.garrera.guitok.fun.belrazo.BelraZoFragment;
import com.garrera.guitok.fun.belrazo.BelraZoNoteDetailActivity;
import com.garrera.guitok.fun.belrazo.PublishNewSheetNoteActivity;
import com.garrera.guitok.fun.belrazo.RankDetailActivity;
import com.garrera.guitok.fun.belrazo.RankListActivity;
import com.garrera.guitok.fun.search.SearchActivity;
import com.garrera.guitok.fun.wiki.WikiDetailActivity;

import app.mine.SendCommentAction;
import app.mine.ui.fun.mine.holderdelegate.MineRootSheetNoteDelegate;
import app.mine.ui.BelraZoDelegate;
import app.mine.ui.BelraZoDetailNoteDelegate;
import app.mine.ui.SheetNoteCommentAdapter;
import app.mine.ui.SheetNoteLikeAdapter;

import app.adapters.AlbumAdapter;
import app.adapters.AlbumCardAdapter;
import app.adapters.BelraZoAdapter2;
import app.adapters.RankAdapter;
import app.adapters.RankDetailAdapter;

import app.ui.binding.ActivityLoginBinding;
import app.ui.binding.PlayToggleBinding;

import app.media.ToastHolder;

import app.adapter2.ClaimPromotionAction;
import app.adapter2.CompletePromotionAction;
import app.adapter2.BelraZoHolder;
import app.adapter2.PromotionListAdapter;
import app.adapter2.RankHolder;
import app.adapter2.WikiListAdapter;

import app.belrazo.async.SheetPopup;

import app.callback.AutoScrollListener;

import dialog.AboutDialog;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Instances are immutable. Both fields are final and set together in a single constructor, so a
 * given listener always does the same thing to the same object for as long as it lives.
 */
public final class ClickAction implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The constructors assign every value from 0 to 29. Code 29 is
     * the only one without its own case, so it runs the default branch.
     */
    public final int action;

    /**
     * The object the click acts on, kept as Object and cast in onClick to the type its action code
     * implies. A code paired with the wrong type would throw ClassCastException, but the
     * constructors never build such a pair.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Only the comment-send branch reads flag. It starts at 1, meaning the input is empty, and
        // drops to 0 once text is found.
        int flag = 1;
        switch(action) {
            case 0:
                SimpleWebViewActivity webViewActivity = (SimpleWebViewActivity) this.target;
                int requestCode = SimpleWebViewActivity.REQUEST_CODE;
                // Throws if target is null. Every branch opens with the same check on its cast
                // target before touching it.
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // Finishing the web view screen hands control back to whatever activity is below
                // it in the task.
                webViewActivity.finish();
                break;
            case 1:
                PromotionDetailActivity promotionDetailActivity = (PromotionDetailActivity)this.target;
                int promotionFlag = PromotionDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(promotionDetailActivity, "this$0");
                // Closes the promotion detail screen, returning to the previous screen.
                promotionDetailActivity.finish();
                break;
            case 2:
                VipActivity vipActivity = (VipActivity)this.target;
                int vipMode = VipActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(vipActivity, "this$0");
                // Closes the VIP screen.
                vipActivity.finish();
                break;
            case 3:
                PlayToggleBinding vipBinding = (PlayToggleBinding)this.target;
                int vipToggleMode = VipActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(vipBinding, "$this_run");
                // Flips the selected state first, so the next line reads the new value. For
                // example, an icon that was unselected becomes selected and gets
                // ic_check_selected; a second click turns it back to ic_check_normal.
                vipBinding.playIcon.setSelected(!vipBinding.playIcon.isSelected());
                vipBinding.playIcon.setImageResource(vipBinding.playIcon.isSelected() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_normal);
                break;
            case 4:
                RankHolder.RankItemHolder rankItemHolder = (RankHolder.RankItemHolder)this.target;
                int rankItemViewType = RankHolder.RankItemHolder.viewType;
                Intrinsics.checkNotNullParameter(rankItemHolder, "this$0");
                Context rankItemContext = view.getContext();
                // If the view's context is not itself an Activity, for example a wrapper around
                // one, this yields null and the click is silently ignored instead of crashing.
                Activity rankItemActivity = rankItemContext instanceof Activity ? (Activity) rankItemContext : null;
                if (rankItemActivity != null) {
                    // Opens the rank detail screen for the rank bound to this row, identified by
                    // its kind.
                    RankDetailActivity.start(rankItemActivity, rankItemHolder.rank.getKind());
                }
                break;
            case 5:
                BelraZoHolder.BelraZoItemHolder sheetItemHolder = (BelraZoHolder.BelraZoItemHolder)this.target;
                int sheetItemViewType = BelraZoHolder.BelraZoItemHolder.viewType;
                Intrinsics.checkNotNullParameter(sheetItemHolder, "this$0");
                Context sheetItemContext = view.getContext();
                Activity sheetItemActivity = sheetItemContext instanceof Activity ? (Activity) sheetItemContext : null;
                if (sheetItemActivity != null) {
                    // Opens the detail screen for the row's sheet, identified by its pk.
                    BelraZoDetailActivity.start(sheetItemActivity, sheetItemHolder.sheet.getPk());
                }
                break;
            case 6:
                WikiListAdapter.WikiViewHolder wikiViewHolder = (WikiListAdapter.WikiViewHolder)this.target;
                int wikiViewType = WikiListAdapter.WikiViewHolder.viewType;
                Intrinsics.checkNotNullParameter(wikiViewHolder, "this$0");
                Context wikiContext = view.getContext();
                Activity wikiActivity = wikiContext instanceof Activity ? (Activity) wikiContext : null;
                if (wikiActivity != null) {
                    // Opens the wiki entry for the row's bean, identified by its pk.
                    WikiDetailActivity.start(wikiActivity, wikiViewHolder.bean.getPk());
                }
                break;
            case 7:
                PromotionListAdapter.PromotionViewHolder promotionHolder = (PromotionListAdapter.PromotionViewHolder) this.target;
                int promotionViewType = PromotionListAdapter.PromotionViewHolder.viewType;
                Intrinsics.checkNotNullParameter(promotionHolder, "this$0");
                Context context = view.getContext();
                // Promotion clicks need the context to be an AppCompatActivity, not just any Activity,
                // because the actions below are launched in its lifecycle scope via launchIn. Any
                // other context ignores the click.
                AppCompatActivity activity = (context instanceof AppCompatActivity ? (AppCompatActivity) context : null);
                // Promotion clicks need an AppCompatActivity, not just any Activity, because the
                // claim and complete actions below are launched in its scope. Any other context
                // ignores the click.
                if (activity != null) {
                    // The promotion state picks the reaction: 0 shows a refusal toast, 1 claims, 2
                    // shows a not-finished toast, and 3 completes. Any other value does nothing.
                    int state = promotionHolder.promotion.getState();
                    if (state == 0) {
                        try {
                            if (!TextUtils.isEmpty("对不起，您无法参与")) {
                                // The single Toast in ToastHolder is created lazily on first use
                                // and then reused by every toast in this class.
                                if (ToastHolder.toast == null) {
                                    // The Toast is built from the application instance, so it is
                                    // not tied to any one screen. A duration of 0 is
                                    // Toast.LENGTH_SHORT.
                                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", 0);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
                                // Duration and text are set again before each show, because the
                                // shared Toast may still carry whatever the last caller gave it.
                                toast.setDuration(0);
                                toast.setText("对不起，您无法参与");
                                toast.show();
                            }
                        } catch (Exception exception) {
                            // Any failure while showing the toast is logged and swallowed, so a
                            // toast problem never breaks the click.
                            Log.e("ToastUtils", "error", exception);
                        }
                    } else if (state == 1) {
                        // State 1 starts the claim action for this promotion. It receives the
                        // holder so it can update the row, and it runs in the activity's scope.
                        new ClaimPromotionAction(promotionHolder.promotion, promotionHolder).launchIn(activity);
                    } else if (state == 2) {
                        try {
                            if (!TextUtils.isEmpty("未完成任务")) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", 0);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
                                toast.setDuration(0);
                                toast.setText("未完成任务");
                                toast.show();
                            }
                        } catch (Exception exception) {
                            Log.e("ToastUtils", "error", exception);
                        }
                    } else if (state == 3) {
                        // State 3 starts the completion action. Unlike the claim it also receives
                        // the holder's callback, so the outcome can be reported beyond the row.
                        new CompletePromotionAction(promotionHolder.promotion, promotionHolder, promotionHolder.callback).launchIn(activity);
                    }
                }
                break;
            case 8:
                LoginActivity loginActivity = (LoginActivity)this.target;
                int loginFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // MainActivity is started only when the app records it as not already open. This
                // avoids stacking a second copy under the one that exists.
                if (!MyApp.Companion.getInstance().mainActivityOpen) {
                    loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                }
                // Finishing after the start means the user lands on MainActivity, either the new
                // instance or the one already open, instead of leaving the task.
                loginActivity.finish();
                break;
            case 9:
                ActivityLoginBinding loginBinding = (ActivityLoginBinding)this.target;
                int loginToggleFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginBinding, "$this_run");
                // Same flip-then-draw order as the play toggle: the selected state is inverted
                // first and the image follows the new state.
                loginBinding.visibilityToggle.setSelected(!loginBinding.visibilityToggle.isSelected());
                loginBinding.visibilityToggle.setImageResource(loginBinding.visibilityToggle.isSelected() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_normal);
                break;
            case 10:
                CommentAndLikeActivity commentAndLikeActivity = (CommentAndLikeActivity)this.target;
                Intrinsics.checkNotNullParameter(commentAndLikeActivity, "this$0");
                commentAndLikeActivity.finish();
                break;
            case 11:
                CommentMeFragment commentMeFragment = (CommentMeFragment)this.target;
                kotlin.reflect.KProperty[] commentProperties = CommentMeFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(commentMeFragment, "this$0");
                // Reads the comment input from the fragment's binding. A null or zero-length text
                // keeps flag at 1.
                CharSequence text = commentMeFragment.getBinding().input.getText();
                // For example, input "hi" has length 2, so flag becomes 0 and the send path is
                // taken. An empty field leaves flag at 1 and shows the enter-content toast
                // instead.
                if (!(text == null || text.length() == 0)) {
                    flag = 0;
                }
                if (flag != 0) {
                    try {
                        if (!TextUtils.isEmpty("请输入内容")) {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", 0);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNull(toast);
                            toast.setDuration(0);
                            toast.setText("请输入内容");
                            toast.show();
                        }
                    } catch (Exception exception) {
                        Log.e("ToastUtils", "error", exception);
                    }
                    break;
                } else if (commentMeFragment.replyComment != null) {
                    // Launches SendCommentAction in the fragment's lifecycle scope with the
                    // default dispatcher context and immediate start, so the send runs off the
                    // click call and is tied to the fragment's lifecycle.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(commentMeFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SendCommentAction(commentMeFragment).invoke(null, cont));
                    break;
                } else {
                    break;
                }
            case 12:
                Dialog aboutDialog = (AboutDialog)this.target;
                int dialogMode = AboutDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(aboutDialog, "this$0");
                // Closes the about dialog.
                aboutDialog.dismiss();
                break;
            case 13:
                BelraZoDelegate.BelraZoHolder sheetHolder = (BelraZoDelegate.BelraZoHolder)this.target;
                int sheetHolderViewType = BelraZoDelegate.BelraZoHolder.viewType;
                Intrinsics.checkNotNullParameter(sheetHolder, "this$0");
                Context sheetContext = view.getContext();
                Activity sheetActivity = sheetContext instanceof Activity ? (Activity) sheetContext : null;
                if (sheetActivity != null) {
                    // Opens the sheet detail screen from this delegate row, identified by the
                    // sheet's pk.
                    BelraZoDetailActivity.start(sheetActivity, sheetHolder.sheet.getPk());
                }
                break;
            case 14:
                MineRootSheetNoteDelegate.InnerViewHolder mineNoteHolder = (MineRootSheetNoteDelegate.InnerViewHolder)this.target;
                Intrinsics.checkNotNullParameter(mineNoteHolder, "this$0");
                Context mineNoteContext = view.getContext();
                Activity mineNoteActivity = mineNoteContext instanceof Activity ? (Activity) mineNoteContext : null;
                if (mineNoteActivity != null) {
                    // Opens the note detail screen for the sheet note shown in this row of the
                    // user's own list.
                    BelraZoNoteDetailActivity.start(mineNoteActivity, mineNoteHolder.getSheetNote().getPk());
                }
                break;
            case 15:
                BelraZoDetailNoteDelegate.InnerViewHolder detailNoteHolder = (BelraZoDetailNoteDelegate.InnerViewHolder)this.target;
                Intrinsics.checkNotNullParameter(detailNoteHolder, "this$0");
                Context detailNoteContext = view.getContext();
                Activity detailNoteActivity = detailNoteContext instanceof Activity ? (Activity) detailNoteContext : null;
                if (detailNoteActivity != null) {
                    // Opens the note detail screen for the sheet note shown under a sheet's
                    // detail.
                    BelraZoNoteDetailActivity.start(detailNoteActivity, detailNoteHolder.getSheetNote().getPk());
                }
                break;
            case 16:
                SheetNoteCommentAdapter.CommentViewHolder commentViewHolder = (SheetNoteCommentAdapter.CommentViewHolder)this.target;
                int commentViewType = SheetNoteCommentAdapter.CommentViewHolder.viewType;
                Intrinsics.checkNotNullParameter(commentViewHolder, "this$0");
                Context commentContext = view.getContext();
                Activity commentActivity = commentContext instanceof Activity ? (Activity) commentContext : null;
                if (commentActivity != null) {
                    // Comment rows open the note the comment belongs to, using the note pk rather
                    // than the comment's own id.
                    SheetNoteCommentMessageBean noteData = commentViewHolder.noteData;
                    // A row without noteData reaches throw null. That raises a
                    // NullPointerException if throwUninitializedPropertyAccessException returns.
                    if (noteData != null) {
                        BelraZoNoteDetailActivity.start(commentActivity, noteData.getNotePk());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("noteData");
                        throw null;
                    }
                }
                break;
            case 17:
                SheetNoteLikeAdapter.LikeViewHolder likeViewHolder = (SheetNoteLikeAdapter.LikeViewHolder)this.target;
                int likeViewType = SheetNoteLikeAdapter.LikeViewHolder.viewType;
                Intrinsics.checkNotNullParameter(likeViewHolder, "this$0");
                Context likeContext = view.getContext();
                if ((likeContext instanceof Activity ? (Activity) likeContext : null) != null) {
                    // Like rows also open the liked note by its note pk. Here the context is cast
                    // again after the null test instead of being held in a variable.
                    BelraZoNoteDetailActivity.start((Activity) likeContext, likeViewHolder.noteData.getNotePk());
                }
                break;
            case 18:
                AlbumListActivity albumListActivity = (AlbumListActivity)this.target;
                int albumListPage = AlbumListActivity.initialPage;
                Intrinsics.checkNotNullParameter(albumListActivity, "this$0");
                // Closes the album list screen.
                albumListActivity.finish();
                break;
            case 19:
                AlbumsDetailActivity albumsDetailActivity = (AlbumsDetailActivity)this.target;
                int albumsDetailPage = AlbumsDetailActivity.initialPage;
                Intrinsics.checkNotNullParameter(albumsDetailActivity, "this$0");
                // Closes the album detail screen.
                albumsDetailActivity.finish();
                break;
            case 20:
                // Starts empty, so any clicked view that is not a TextView reports an empty label
                // to the callback.
                String selected = "";
                SheetPopup sheetPopup = (SheetPopup) this.target;
                Intrinsics.checkNotNullParameter(sheetPopup, "this$0");
                if (view instanceof TextView) {
                    selected = ((TextView) view).getText().toString();
                }
                // The clicked view's id chooses what the callback receives. An id outside the four
                // cases reaches no callback, but the popup below is still dismissed.
                switch (view.getId()) {
                    case R.id.loopClose:
                        AutoScrollListener callback = sheetPopup.callback;
                        if (callback != null) {
                            // loopClose reports true with code 3 and the clicked text.
                            callback.onSelected(true, 3, selected);
                            break;
                        }
                        break;

                    case R.id.loopOpen:
                        AutoScrollListener callback2 = sheetPopup.callback;
                        if (callback2 != null) {
                            // loopOpen reports true with code 2.
                            callback2.onSelected(true, 2, selected);
                            break;
                        }
                        break;
                    case R.id.report:
                        AutoScrollListener callback3 = sheetPopup.callback;
                        if (callback3 != null) {
                            // report reports true with code 1.
                            callback3.onSelected(true, 1, selected);
                            break;
                        }
                        break;
                    case R.id.showCommentList:
                        AutoScrollListener callback4 = sheetPopup.callback;
                        if (callback4 != null) {
                            // showCommentList is the only option that reports false, with code 0.
                            callback4.onSelected(false, 0, selected);
                            break;
                        }
                        break;
                }
                // The popup is dismissed after every click handled here, whether or not a callback
                // ran.
                PopupWindow popupWindow = sheetPopup.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else {
                    // If popupWindow was never assigned, this throws instead of dismissing.
                    Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
                    throw null;
                }
                break;
            case 21:
                BelraZoFragment belraZoFragment = (BelraZoFragment)this.target;
                kotlin.reflect.KProperty[] sheetProperties = BelraZoFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(belraZoFragment, "this$0");
                // getActivity is null when the fragment is not attached. In that case the search
                // click is ignored.
                Activity fragmentActivity = belraZoFragment.getActivity();
                if (fragmentActivity != null) {
                    // Opens the search screen from the fragment's host activity.
                    fragmentActivity.startActivity(new Intent(fragmentActivity, SearchActivity.class));
                    break;
                }
                break;
            case 22:
                // Unchecked cast. It relies on the constructor taking only
                // ActivityResultLauncher<String>.
                ActivityResultLauncher<String> launcher = (ActivityResultLauncher<String>) this.target;
                int publishCode = PublishNewSheetNoteActivity.ZERO_CODE;
                Intrinsics.checkNotNullParameter(launcher, "$recordPermissionLauncher");
                // Asks for the record-audio permission with no launch options. The grant or denial
                // arrives in the callback registered with this launcher, not here.
                launcher.launch("android.permission.RECORD_AUDIO", null);
                break;
            case 23:
                RankDetailActivity rankDetailActivity = (RankDetailActivity)this.target;
                int rankDetailPage = RankDetailActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(rankDetailActivity, "this$0");
                // Closes the rank detail screen.
                rankDetailActivity.finish();
                break;
            case 24:
                RankListActivity rankListActivity = (RankListActivity)this.target;
                int rankListPage = RankListActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(rankListActivity, "this$0");
                // Closes the rank list screen.
                rankListActivity.finish();
                break;
            case 25:
                AlbumCardAdapter.AlbumCardViewHolder albumCardHolder = (AlbumCardAdapter.AlbumCardViewHolder)this.target;
                int albumCardValue = AlbumCardAdapter.AlbumCardViewHolder.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(albumCardHolder, "this$0");
                Context albumCardContext = view.getContext();
                Activity albumCardActivity = albumCardContext instanceof Activity ? (Activity) albumCardContext : null;
                if (albumCardActivity != null) {
                    // The album pk is checked before use, so a null pk throws instead of starting
                    // the screen with no id.
                    String pk = albumCardHolder.album.getPk();
                    Intrinsics.checkNotNullParameter(pk, "pk");
                    Intent intent = new Intent(albumCardActivity, AlbumsDetailActivity.class);
                    // AlbumsDetailActivity receives the album under the "pk" extra. Changing the
                    // key here requires the same change where that screen reads it.
                    intent.putExtra("pk", pk);
                    albumCardActivity.startActivity(intent);
                }
                break;
            case 26:
                AlbumAdapter.AlbumViewHolder albumHolder = (AlbumAdapter.AlbumViewHolder)this.target;
                int albumViewType = AlbumAdapter.AlbumViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(albumHolder, "this$0");
                Context albumContext = view.getContext();
                Activity albumActivity = albumContext instanceof Activity ? (Activity) albumContext : null;
                if (albumActivity != null) {
                    // Same path as the album card row: the pk is checked and passed under the "pk"
                    // extra to AlbumsDetailActivity.
                    String pk = albumHolder.album.getPk();
                    Intrinsics.checkNotNullParameter(pk, "pk");
                    Intent intent = new Intent(albumActivity, AlbumsDetailActivity.class);
                    intent.putExtra("pk", pk);
                    albumActivity.startActivity(intent);
                }
                break;
            case 27:
                RankAdapter.RankViewHolder rankViewHolder = (RankAdapter.RankViewHolder)this.target;
                int rankViewType = RankAdapter.RankViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(rankViewHolder, "this$0");
                Context rankContext = view.getContext();
                Activity rankActivity = rankContext instanceof Activity ? (Activity) rankContext : null;
                if (rankActivity != null) {
                    // Opens rank detail by kind, the same as the rank item holder branch.
                    RankDetailActivity.start(rankActivity, rankViewHolder.rank.getKind());
                }
                break;
            case 28:
                BelraZoAdapter2.BelraZoViewHolder sheetViewHolder = (BelraZoAdapter2.BelraZoViewHolder)this.target;
                int sheetViewType = BelraZoAdapter2.BelraZoViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(sheetViewHolder, "this$0");
                Context sheetViewContext = view.getContext();
                Activity sheetViewActivity = sheetViewContext instanceof Activity ? (Activity) sheetViewContext : null;
                if (sheetViewActivity != null) {
                    // Opens sheet detail by pk, the same as the other sheet rows.
                    BelraZoDetailActivity.start(sheetViewActivity, sheetViewHolder.sheet.getPk());
                }
                break;
            default:
                // Default serves action 29, built only by the RankDetailViewHolder constructor.
                // Any code without a case would also land here and fail this cast.
                RankDetailAdapter.RankDetailViewHolder rankDetailHolder = (RankDetailAdapter.RankDetailViewHolder)this.target;
                int rankDetailViewType = RankDetailAdapter.RankDetailViewHolder.viewType;
                Intrinsics.checkNotNullParameter(rankDetailHolder, "this$0");
                Context rankDetailContext = view.getContext();
                Activity rankDetailHolderActivity = rankDetailContext instanceof Activity ? (Activity) rankDetailContext : null;
                if (rankDetailHolderActivity != null) {
                    // Opens rank detail for the rank in this detail row, by its kind.
                    RankDetailActivity.start(rankDetailHolderActivity, rankDetailHolder.rank.getKind());
                }
                break;
        }
    }

    /**
     * Each constructor pairs one target type with one action code. Adding a target type needs a
     * new constructor and a matching case in onClick, because an unmatched code falls into
     * default.
     */
    public ClickAction(ActivityResultLauncher<String> recordPermissionLauncher) {
        // Code 22: the click requests the record-audio permission through this launcher.
        this.action = 22;
        this.target = recordPermissionLauncher;
    }

    public ClickAction(AboutDialog aboutDialog) {
        // Code 12: the click dismisses this dialog.
        this.action = 12;
        this.target = aboutDialog;
    }

    public ClickAction(SimpleWebViewActivity simpleWebViewActivity) {
        this.action = 0;
        this.target = simpleWebViewActivity;
    }

    public ClickAction(PromotionDetailActivity promotionDetailActivity) {
        this.action = 1;
        this.target = promotionDetailActivity;
    }

    public ClickAction(VipActivity vipActivity) {
        this.action = 2;
        this.target = vipActivity;
    }

    public ClickAction(LoginActivity loginActivity) {
        // Code 8: the click may open MainActivity and then finishes the login screen.
        this.action = 8;
        this.target = loginActivity;
    }

    public ClickAction(CommentAndLikeActivity commentAndLikeActivity) {
        this.action = 10;
        this.target = commentAndLikeActivity;
    }

    public ClickAction(CommentMeFragment commentMeFragment) {
        // Code 11: the click validates the fragment's input and may send a reply.
        this.action = 11;
        this.target = commentMeFragment;
    }

    public ClickAction(AlbumListActivity albumListActivity) {
        this.action = 18;
        this.target = albumListActivity;
    }

    public ClickAction(AlbumsDetailActivity albumsDetailActivity) {
        this.action = 19;
        this.target = albumsDetailActivity;
    }

    public ClickAction(RankDetailActivity rankDetailActivity) {
        this.action = 23;
        this.target = rankDetailActivity;
    }

    public ClickAction(RankListActivity rankListActivity) {
        this.action = 24;
        this.target = rankListActivity;
    }

    public ClickAction(BelraZoFragment belraZoFragment) {
        this.action = 21;
        this.target = belraZoFragment;
    }

    public ClickAction(BelraZoDelegate.BelraZoHolder belraZoHolder) {
        this.action = 13;
        this.target = belraZoHolder;
    }

    public ClickAction(MineRootSheetNoteDelegate.InnerViewHolder innerViewHolder) {
        this.action = 14;
        this.target = innerViewHolder;
    }

    public ClickAction(BelraZoDetailNoteDelegate.InnerViewHolder innerViewHolder) {
        this.action = 15;
        this.target = innerViewHolder;
    }

    public ClickAction(SheetNoteCommentAdapter.CommentViewHolder commentViewHolder) {
        this.action = 16;
        this.target = commentViewHolder;
    }

    public ClickAction(SheetNoteLikeAdapter.LikeViewHolder likeViewHolder) {
        this.action = 17;
        this.target = likeViewHolder;
    }

    public ClickAction(SheetPopup sheetPopup) {
        // Code 20: the click reports the chosen option to the popup's callback and closes the
        // popup.
        this.action = 20;
        this.target = sheetPopup;
    }

    public ClickAction(AlbumCardAdapter.AlbumCardViewHolder albumCardViewHolder) {
        this.action = 25;
        this.target = albumCardViewHolder;
    }

    public ClickAction(AlbumAdapter.AlbumViewHolder albumViewHolder) {
        this.action = 26;
        this.target = albumViewHolder;
    }

    public ClickAction(RankAdapter.RankViewHolder rankViewHolder) {
        this.action = 27;
        this.target = rankViewHolder;
    }

    public ClickAction(BelraZoAdapter2.BelraZoViewHolder belraZoViewHolder) {
        this.action = 28;
        this.target = belraZoViewHolder;
    }

    public ClickAction(RankDetailAdapter.RankDetailViewHolder rankDetailViewHolder) {
        // Code 29 has no case of its own; onClick handles it in the default branch.
        this.action = 29;
        this.target = rankDetailViewHolder;
    }

    public ClickAction(ActivityLoginBinding activityLoginBinding) {
        // Code 9: the click toggles the visibility check icon in the login layout.
        this.action = 9;
        this.target = activityLoginBinding;
    }

    public ClickAction(PlayToggleBinding playToggleBinding) {
        // Code 3: the click toggles the play icon's selected state and image.
        this.action = 3;
        this.target = playToggleBinding;
    }

    public ClickAction(RankHolder.RankItemHolder rankItemHolder) {
        this.action = 4;
        this.target = rankItemHolder;
    }

    public ClickAction(BelraZoHolder.BelraZoItemHolder belraZoItemHolder) {
        this.action = 5;
        this.target = belraZoItemHolder;
    }

    public ClickAction(WikiListAdapter.WikiViewHolder wikiViewHolder) {
        this.action = 6;
        this.target = wikiViewHolder;
    }

    public ClickAction(PromotionListAdapter.PromotionViewHolder promotionViewHolder) {
        // Code 7: the click acts on the promotion according to its state.
        this.action = 7;
        this.target = promotionViewHolder;
    }
}
