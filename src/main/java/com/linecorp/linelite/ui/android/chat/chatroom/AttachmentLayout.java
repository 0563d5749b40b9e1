/*
 * Shows a grid of attachment types and a row of recent photo thumbnails under a chat room's input,
 * and turns taps into picker, camera, storage or send actions. setAvailableTypes fills the grid,
 * onItemClick dispatches on the tapped type, loadRecentPhotos queries MediaStore and rebuilds the
 * thumbnail row, and onClick sends a tapped thumbnail. Both click handlers do nothing until a
 * listener is set, and they cast that listener to ChatRoomActivity. hide collapses the view and
 * unregisters the media observer created in the constructor.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.widget.LocalThumbnailImageView;

import app.chat.attachment.AttachmentItem;
import app.chat.attachment.AttachmentObserver;
import app.chat.attachment.CameraCaptureTask;
import app.chat.attachment.DocumentPickTask;
import app.chat.attachment.FileSendCallback;
import app.chat.attachment.GalleryImageCallback;
import app.chat.attachment.LegacyFilePickTask;
import app.chat.attachment.SingleSelectCallback;
import app.ui.dialog.ListItemAdapter;
import app.image.ImageRotator;
import app.image.PhotoEntry;
import app.callback.PickerLauncher;
import app.callback.GalleryMenu;
import app.util.FileUtil;
import app.ui.bitmap.UiUtil;
import app.chat.api.AppUtilKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AttachmentLayout extends LinearLayout implements OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Null until setAttachmentLayoutListener is called; both click handlers return early while it
     * is null and otherwise cast it to ChatRoomActivity, so any other listener type fails on the
     * first tap.
     */
    public OnAttachmentListener attachmentListener = null;

    public GridView                   gridView = null;
    public ListItemAdapter<AttachmentItem> adapter = null;
    public LinearLayout               recentPhotoContainer = null;

    /**
     * Built with a Handler on the thread that runs the constructor; hide unregisters it from the
     * ContentResolver.
     */
    public ContentObserver            mediaObserver = null;

    public interface OnAttachmentListener {
    }

    public AttachmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.layout_attachment_input, this);

        adapter = new ListItemAdapter<AttachmentItem>(getContext());

        gridView = (GridView) findViewById(R.id.attachment_layout_gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        recentPhotoContainer = (LinearLayout) findViewById(R.id.attachment_layout_recent_photo_container);

        mediaObserver = new AttachmentObserver(this, new Handler());
    }

    /**
     * The visibility check means repeated calls unregister the observer only once, on the first
     * call that actually hides the view.
     */
    public void hide() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);

            ContentResolver cr = getContext().getContentResolver();
            cr.unregisterContentObserver(mediaObserver);
        }
    }

    public void loadRecentPhotos() {
        boolean permissionAllowed = true;
        // Storage permission
        if (UiUtil.isSdkAtLeastMarshmallow()) {
            // Checked against the application context with this process's pid and uid; below
            // Marshmallow permissionAllowed stays true and no check is made.
            int permissionStateStorage = LineApplication.instance.getApplicationContext().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, android.os.Process.myPid(), android.os.Process.myUid());
            permissionAllowed = PackageManager.PERMISSION_GRANTED == permissionStateStorage;
        }
        if (!permissionAllowed) {
            LOG.log(LOG.LEVEL.WARN, "[LINELITE-1205] [PERMISSION DENIED - STORAGE] skip attachment thumbnail preview.");
            return;
        }

        Context context = getContext();
        GalleryMenu galleryMenu = GalleryMenu.instance;
        // Limit on cursor rows to read, raised by one for each row whose file is missing, so up to
        // 20 existing photos are collected; if rows 3 and 7 point at deleted files, 22 rows are
        // read to get 20 entries, unless the cursor has fewer rows.
        int count = 20;
        ArrayList<PhotoEntry> photoEntries_= new ArrayList<PhotoEntry>();

        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            // Both operands are zero constants, so the condition is false, selection is null and
            // the query covers every external image in GalleryMenu's sort order.
            String selection = 0 != 0L ?
                    String.format(Locale.ENGLISH, "%s in (%d)", MediaStore.Images.ImageColumns.BUCKET_ID, 0) : null;

            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryMenu.projection, selection, null, GalleryMenu.sortOrder);
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    if (i >= count)
                        break;

                    cursor.moveToPosition(i);
                    PhotoEntry photo = PhotoEntry.fromCursor(cursor);

                    if (FileUtil.fileExists(photo.path)) {
                        photoEntries_.add(photo);
                    } else {
                        count++;
                    }
                }
            }
            // The cursor is closed on the normal path here and in the catch block; an exception
            // leaves photoEntries_ with whatever was added before it, and the view update below
            // still runs.
            AppUtilKt.closeCursor(cursor);

        } catch (Exception e) {
            LOG.logFullException(e , "");
            AppUtilKt.closeCursor(cursor);
        }

        // Each thumbnail is 80dp square with 4dp side margins and 8dp top and bottom margins.
        final int PADDING = UiUtil.dipToPxLegacy(4);
        int previews = photoEntries_.size();

        // Existing thumbnail views are reused: surplus ones are removed from the end, and missing
        // ones are appended until the counts match; with 5 children and 3 photos, the last two are
        // removed, and with 0 photos the row is emptied.
        while (recentPhotoContainer.getChildCount() != previews) {
            if (recentPhotoContainer.getChildCount() > previews) {
                recentPhotoContainer.removeViewAt(recentPhotoContainer.getChildCount() - 1);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtil.dipToPxLegacy(80), UiUtil.dipToPxLegacy(80));
                int dip8 = PADDING * 2;
                layoutParams.setMargins(PADDING, dip8, PADDING, dip8);

                LocalThumbnailImageView imageView = new LocalThumbnailImageView(getContext());
                imageView.setLayoutParams(layoutParams);
                // Thumbnails share this view's onClick, which acts only when the tapped view's tag
                // is a PhotoEntry.
                imageView.setOnClickListener(this);

                recentPhotoContainer.addView(imageView);
            }
        }

        // Child i shows photo i, so the row follows the query's sort order.
        for (int i = 0; i < previews; i++) {
            LocalThumbnailImageView imageView = (LocalThumbnailImageView) recentPhotoContainer.getChildAt(i);
            imageView.setPhoto(photoEntries_.get(i));
            imageView.invalidate();
        }
    }

    /**
     * Only views whose tag is an AttachmentItem are handled. Cases 0 and 3 store a callback in a
     * shared singleton before starting PickerActivity, so the picker can find it once it opens.
     * Cases 1, 2 and 4 go through a LitePermissionTool request that carries the task to run.
     * Ordinals past 4 are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (attachmentListener == null) return;

        Object tag = view.getTag();
        if (tag instanceof AttachmentItem) {
            AttachmentItem attachmentItem = (AttachmentItem) tag;
            // Dispatched by the declaration order of the attachment type
            switch (attachmentItem.getAttachmentType().ordinal()) {
                case 0:
                    ChatRoomActivity activity = (ChatRoomActivity) attachmentListener;
                    GalleryMenu.instance.callback = new GalleryImageCallback(activity);
                    activity.startActivity(PickerActivity.createIntent(activity, 100));
                    break;
                case 1:
                    activity = (ChatRoomActivity) attachmentListener;
                    LitePermissionTool.INSTANCE.requestCamera(activity, new CameraCaptureTask(activity));
                    break;
                case 2:
                    activity = (ChatRoomActivity) attachmentListener;
                    LitePermissionTool.INSTANCE.requestStorage(activity, new LegacyFilePickTask(activity));
                    break;
                case 3:
                    activity = (ChatRoomActivity) attachmentListener;
                    PickerLauncher.instance.callback = new SingleSelectCallback(activity);
                    activity.startActivity(PickerActivity.createIntent(activity, 401));
                    break;
                case 4:
                    activity = (ChatRoomActivity) attachmentListener;
                    LitePermissionTool.INSTANCE.requestStorage(activity, new DocumentPickTask(activity));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The content URI is built by appending the photo's imageId to the external images URI. The
     * image is passed to ImageRotator, whose FileSendCallback receives the photo and its file. The
     * layout then shrinks the activity's content and hides itself, which also unregisters the
     * media observer.
     */
    @Override
    public void onClick(View view) {
        if (attachmentListener == null) return;

        Object object = view.getTag();
        if (object instanceof PhotoEntry) {
            PhotoEntry photo = (PhotoEntry) object;
            if (photo != null) {
                ChatRoomActivity activity = (ChatRoomActivity) attachmentListener;
                File file = new File(photo.path);
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(photo.imageId));
                ImageRotator.instance.rotateImage(uri, new FileSendCallback(activity, activity, photo, file));
                activity.adjustContentHeight(false, false);
                activity.attachmentLayout.hide();
            }
        }
    }

    public void setAttachmentLayoutListener(OnAttachmentListener listener) {
        attachmentListener = listener;
    }

    /**
     * Each type is wrapped in an AttachmentItem in list order, so grid positions follow the given
     * list; the adapter's items are replaced, not merged, and an empty list clears the grid.
     */
    public void setAvailableTypes(ArrayList<AttachmentType> types) {
        ArrayList<AttachmentItem> items = new ArrayList<AttachmentItem>();
        for (AttachmentType type : types) {
            items.add(new AttachmentItem(type));
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
