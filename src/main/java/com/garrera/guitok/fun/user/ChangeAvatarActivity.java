/*
 * Lets the user choose a new avatar from the gallery, crop it to a square and hand the cropped
 * file on. onCreate inflates the view binding lazily through Inflater and shows the current avatar
 * with Glide. It also opens PictureSelector from tvEdit, whose result goes to ResultListener and
 * then to ChangeAvatarCoroutineKt.changeAvatar. The static helpers write an image entry into
 * MediaStore in two steps. insertMedia creates the row, and queryMediaUri finds a free name below
 * API 29. markMediaReady then publishes the row, using the file that insertMedia put into the
 * shared Ref below API 29.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.UserInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import app.avatar.ChangeAvatarCoroutineKt;
import app.preview.CallbackHolder;
import app.search2.ClickDispatcher;
import app.ui.binding.ActivityChangeAvatarBinding;
import app.avatar.UserManager;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import timber.log.Timber;
import util.GlideEngine;
import tools.ViewBindingInitializer;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Lazy;

/**
 * @Description: 修改头像
 */
public final class ChangeAvatarActivity extends BaseActivity {
    public static final ChangeAvatarActivity COMPANION = null;
    public static final ChangeAvatarActivity Companion = null;
    /**
     * Starts empty so it is non-null before onCreate, which sets it to the avatar URL shown in
     * ivEdit.
     */
    public String currentAvatar = "";
    public final kotlin.Lazy binding;


    public ChangeAvatarActivity() {
        Inflater inflater = Inflater.INSTANCE;
        // LazyThreadSafetyMode.NONE adds no locking, so the binding must first be touched from one
        // thread. Here that is the main thread, in onCreate. ViewBindingInitializer pairs Inflater
        // with this activity.
        binding = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewBindingInitializer(inflater, this));
    }

    public final ActivityChangeAvatarBinding getBinding() {
        // The first call runs the Inflater and builds the binding. Later calls return that same
        // instance.
        return (ActivityChangeAvatarBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first getBinding call, so the layout is inflated here.
        setContentView(getBinding().getRoot());
        this.getBinding().ivAvatar.setOnClickListener(new ClickDispatcher(this));
        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // sits in onCreate. The launcher is passed to the ivBack listener below.
        ActivityResultLauncher albumLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackHolder(this));
        this.getWindow().getDecorView().setSystemUiVisibility(2054);
        ActivityChangeAvatarBinding activityBinding = this.getBinding();
        activityBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Images only, camera off, one selection, and cropping on with a 1:1 ratio and
                // 400x400 output. So the result normally holds one cropped item.
                PictureSelector.create(ChangeAvatarActivity.this).openGallery(PictureMimeType.ofImage()).isEnableCrop(true).isCamera(false).cropImageWideHigh(400, 400).isZoomAnim(false).isMaxSelectEnabledMask(true).withAspectRatio(1, 1).maxSelectNum(1).imageEngine(GlideEngine.createEngine()).forResult(new ResultListener(ChangeAvatarActivity.this));
            }
        });
        // This listener gets the permission launcher registered above.
        activityBinding.ivBack.setOnClickListener(new app.mine.ui.ClickDispatcher(this, albumLauncher));
        UserInfo info = UserManager.Companion.getInstance().getUserInfo();
        // The gray no-avatar drawable shows while loading and again if the load fails.
        Glide.with(this).load(info.getAvatar()).placeholder(R.mipmap.ic_no_avatar_gray).error(R.mipmap.ic_no_avatar_gray).into(activityBinding.ivEdit);
        this.currentAvatar = info.getAvatar();
    }

    /**
     * Finishes a MediaStore entry created by {@link #insertMedia}: clears the pending flag on
     * API 29+, otherwise records the file size and asks the media scanner to pick it up.
     */
    public static final void markMediaReady(ChangeAvatarActivity activity, Uri uri, Context context, ContentResolver resolver, File file) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT < 29) {
            // With a null file the size column is left out, and only the scan broadcast adds
            // information.
            if (file != null) {
                values.put("_size", Long.valueOf(file.length()));
            }
            resolver.update(uri, values, null, null);
            // Below API 29 the scan broadcast is what makes the media scanner index the new file.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        } else {
            // On API 29+ insertMedia creates the row with is_pending set to 1. Writing 0 here
            // publishes it.
            values.put("is_pending", Integer.valueOf(0));
            resolver.update(uri, values, null, null);
        }
    }

    /**
     * Inserts an image entry into MediaStore. Below API 29 the file is placed in the public
     * Pictures directory under a free name, which is stored in {@code fileRef}.
     */
    public static final Uri insertMedia(ChangeAvatarActivity activity, ContentResolver resolver, String fileName, String ignored, Ref.ObjectRef<File> fileRef) throws IOException {
        ContentValues values = new ContentValues();
        // Only a name ending in lowercase ".png" gets image/png. Every other name, such as "a.PNG"
        // or "a.webp", is labelled image/jpg.
        values.put("mime_type", fileName.endsWith(".png") ? "image/png" : "image/jpg");
        // MediaStore date columns are in seconds, so the milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        values.put("date_added", Long.valueOf(now));
        values.put("date_modified", Long.valueOf(now));
        // Starts at 1, so the first renamed candidate is "name(1).ext".
        int index = 1;
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29+ no file path is set. The system places the file under relative_path on
            // the primary volume, and fileRef is left untouched.
            values.put("_display_name", fileName);
            values.put("relative_path", picturesDirectory);
            values.put("is_pending", Integer.valueOf(1));
            contentUri = MediaStore.Images.Media.getContentUri("external_primary");
        } else {
            File picturesDir = Environment.getExternalStoragePublicDirectory(picturesDirectory);
            // Returns null when the directory is missing and cannot be created, so callers must
            // handle a null Uri.
            if (!picturesDir.exists() && !picturesDir.mkdirs()) {
                Log.e("ChangeAvatarActivity", "save: error: can't create Pictures directory");
                return null;
            }
            File imageFile = new File(picturesDir, fileName);
            String baseName = imageFile.getName();
            // Strips the extension: "avatar.jpg" becomes "avatar", and a name without a dot stays
            // whole.
            int dotIndex = baseName.lastIndexOf(".");
            if (dotIndex != -1) {
                baseName = baseName.substring(0, dotIndex);
            }
            // Holds the text after the last dot, or "" when there is none.
            String extension = StringsKt.substringAfterLast(imageFile.getName(), '.', "");
            Uri existing = activity.queryMediaUri(resolver, imageFile.getAbsolutePath());
            // append "(n)" to the name until no existing entry uses it
            while (existing != null) {
                // Example: if "avatar.jpg" is taken, "avatar(1).jpg" is checked next, then
                // "avatar(2).jpg", until queryMediaUri returns null.
                String candidate = baseName + "(" + index + ")." + extension;
                imageFile = new File(picturesDir, candidate);
                existing = activity.queryMediaUri(resolver, imageFile.getAbsolutePath());
                index++;
            }
            values.put("_display_name", imageFile.getName());
            String absolutePath = imageFile.getAbsolutePath();
            Log.v("ChangeAvatarActivity", "save file: " + absolutePath);
            // Below API 29 the _data column ties the row to this absolute file path.
            values.put("_data", absolutePath);
            // Hands the chosen file back to the caller, which can pass it to markMediaReady for
            // the size.
            fileRef.element = imageFile;
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        return resolver.insert(contentUri, values);
    }

    /**
     * Looks up an existing image for the given path (below API 29 only).
     */
    public final Uri queryMediaUri(ContentResolver resolver, String path) throws IOException {
        // On API 29+ this always returns null. insertMedia only calls it below API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        File file = new File(path);
        if (file.canRead() && file.exists()) {
            Log.v("ChangeAvatarActivity", "query: path: " + path + " exists");
            return Uri.fromFile(file);
        }
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches rows whose _data equals the path exactly. The path is bound as a selection
        // argument.
        Cursor cursor = resolver.query(collection, new String[]{"_id", "_data"}, "_data == ?", new String[]{path}, null);
        if (cursor != null) {
            // The labelled block lets an empty cursor break out to the close below and return
            // null. Only the first matching row is used.
            notFound: {
                Uri found;
                try {
                    if (!cursor.moveToNext()) {
                        break notFound;
                    }
                    found = ContentUris.withAppendedId(collection, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                    Log.v("ChangeAvatarActivity", "query: path: " + path + " exists uri: " + found);
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(cursor, error);
                    }
                }
                // On the success path the cursor is closed with no cause before the found Uri is
                // returned.
                CloseableKt.closeFinally(cursor, null);
                return found;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return null;
    }

    /**
     * Receives PictureSelector's result list and holds the activity, which it needs to read video
     * sizes and to start the avatar change.
     */
    public static final class ResultListener implements OnResultCallbackListener {
        public final ChangeAvatarActivity outerActivity;

        public ResultListener(ChangeAvatarActivity activity) {
            this.outerActivity = activity;
        }

        /**
         * Cancelling the picker does nothing, so the current avatar stays as it is.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onResult(List result) {
            for (LocalMedia media : (List<LocalMedia>) result) {
                // Fills in sizes the library reported as zero. Images are measured from the file
                // and videos from their metadata. Other MIME types keep zero.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    MediaExtraInfo imageSize;
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        imageSize = MediaUtils.getImageSize(media.getPath());
                        media.setWidth(imageSize.getWidth());
                        media.setHeight(imageSize.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        imageSize = MediaUtils.getVideoSize(this.outerActivity, media.getPath());
                        media.setWidth(imageSize.getWidth());
                        media.setHeight(imageSize.getHeight());
                    }
                }

                // Debug logs of each item's compressed, original, cropped and Android Q paths,
                // plus its size and dimensions.
                Timber.tag("ChangeAvatarActivity").d("是否压缩:" + media.isCompressed());
                Timber.tag("ChangeAvatarActivity").d("压缩:" + media.getCompressPath());
                Timber.tag("ChangeAvatarActivity").d("原图:" + media.getPath());
                Timber.tag("ChangeAvatarActivity").d("绝对路径:" + media.getRealPath());
                Timber.tag("ChangeAvatarActivity").d("是否裁剪:" + media.isCut());
                Timber.tag("ChangeAvatarActivity").d("是否压缩:" + media.isCompressed());
                Timber.tag("ChangeAvatarActivity").d("裁剪:" + media.getCutPath());
                Timber.tag("ChangeAvatarActivity").d("是否开启原图:" + media.isOriginal());
                Timber.tag("ChangeAvatarActivity").d("原图路径:" + media.getOriginalPath());
                Timber.tag("ChangeAvatarActivity").d("Android Q 特有Path:" + media.getAndroidQToPath());
                Timber.tag("ChangeAvatarActivity").d("宽高: " + media.getWidth() + 'x' + media.getHeight());
                Timber.tag("ChangeAvatarActivity").d("Size: " + media.getSize());
            }

            ChangeAvatarActivity activity = this.outerActivity;
            // Only the first item's crop path is used. An empty list would throw here, since
            // get(0) has no element to return.
            String cutPath = ((LocalMedia) result.get(0)).getCutPath();
            // The cropped file path is what gets passed on, because cropping was enabled when the
            // gallery was opened.
            ChangeAvatarCoroutineKt.changeAvatar(activity, cutPath);
        }
    }

    /**
     * Function object that ViewBindingInitializer calls with a LayoutInflater to build the
     * binding.
     */
    public static final class Inflater extends FunctionReferenceImpl implements Function1 {
        public static final Inflater INSTANCE = new Inflater();

        public Inflater() {
            // FunctionReferenceImpl takes arity 1, the owner class, a name and a signature. These
            // describe the reference only, and invoke below does the actual work.
            super(1, ActivityChangeAvatarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityChangeAvatarBinding;", 0);
        }

        @Override
        public Object invoke(Object o) {
            LayoutInflater inflater = (LayoutInflater) o;
            // Inflated with no parent and not attached. The root becomes the content view in
            // onCreate.
            View view = inflater.inflate(R.layout.activity_change_avatar, null, false);
            // Each lookup first stores the id it is about to find, so a null result leaves that id
            // for the error message.
            int missingId = R.id.iv_close;
            ImageView iv_avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_close);
            if (iv_avatar != null) {
                missingId = R.id.iv_back;
                ImageView iv_back = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back);
                if (iv_back != null) {
                    missingId = R.id.iv_head;
                    ImageView iv_edit = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_head);
                    if (iv_edit != null) {
                        missingId = R.id.tv_edit_avatar;
                        TextView tv_edit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_edit_avatar);
                        if (tv_edit != null) {
                            missingId = R.id.tv_title;
                            TextView tv_title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tv_title != null) {
                                // The layout root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new ActivityChangeAvatarBinding((ConstraintLayout) view, iv_avatar, iv_back, iv_edit, tv_edit, tv_title);
                            }
                        }
                    }
                }
            }

            // getResourceName returns "package:id/name", naming the first required view that was
            // not found.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * The standard "Pictures" directory name. It is used as relative_path on API 29+ and as the
     * public directory below.
     */
    public static final String picturesDirectory = Environment.DIRECTORY_PICTURES;
}
