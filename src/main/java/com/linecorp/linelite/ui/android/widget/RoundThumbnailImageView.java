/*
 * Draws a square profile thumbnail from ProfileImageViewModel for the id given to setMetadata,
 * setUserId or setProfileId, with an optional CanvasPainter painted over it. setMetadata parses
 * the id into imageKey, fetches the view model from ViewModelRegistry and subscribes. onNext then
 * filters results by that id: it redraws when a thumbnail is prepared and requests a new bitmap
 * when it changes. onDraw sizes each request from the current width, so nothing is fetched before
 * layout. Attach and detach subscribe and unsubscribe the view, and a popup listener makes clicks
 * open the profile popup.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ProfileImageViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;

import app.dialog.ProfilePopupDialog;
import app.main.menu.CanvasPainter;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.util.IntPair;
import app.util.CommonUtils;

import app.rpc.result.ChatType;

public class RoundThumbnailImageView extends ImageView implements ViewModelListener, View.OnClickListener {

    /**
     * Requested bitmap size, always width by width; it is null until the view has a positive
     * width.
     */
    public IntPair imageSize;
    public String metadata;

    public ProfileImageViewModel profileViewModel;

    /**
     * Parsed from metadata by setMetadata; while it is null, onDraw draws no bitmap.
     */
    public ChatType imageKey;
    public ProfilePopupManager.CallerHolder popupListener;

    public CanvasPainter drawDecorator = null;

    public RoundThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPopupListener(ProfilePopupManager.CallerHolder listener) {
        this.popupListener = listener;

        // The view is clickable only while a listener is set, so onClick runs only when a caller
        // is available.
        if (listener != null) {
            setOnClickListener(this);
            setClickable(true);
        } else {
            this.setOnClickListener(null);
            this.setClickable(false);
        }
    }

    public final void updateImageSize() {
        int width = this.getWidth();
        if (width <= 0) {
            return;
        }

        // The pair is rebuilt only when the width changes. Example: width 120 gives (120,120); a
        // later width of 96 replaces it with (96,96).
        if (imageSize == null || imageSize.first != width) {
            this.imageSize = new IntPair(width, width);
        }
    }

    @Override
    public void onNext(Object event) {
        if (metadata == null) {
            return;
        }

        if (event instanceof ViewModelResult) {
            ViewModelResult result = (ViewModelResult) event;
            // Each result carries the id it concerns, and results for other ids are ignored.
            if (! metadata.equals(result.value)) {
                return;
            }

            if (ProfileImageViewModel.CallbackType.THUMBNAIL_PREPARED.equals(result.callback)) {
                postInvalidate();
            } else if (ProfileImageViewModel.CallbackType.THUMBNAIL_CHANGED.equals(result.callback)) {
                // A changed thumbnail needs a fresh fetch at the current size. With no laid-out
                // width there is nothing to request yet, and the next onDraw fetches instead.
                updateImageSize();

                if (imageSize == null) {
                    return;
                }

                profileViewModel.getProfileBitmap(imageKey, metadata, imageSize);
            }
        }
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onAttachedToWindow() {
        // Subscribing again on attach keeps a detached and reattached view receiving results.
        // Before setMetadata the view model is null, and this step is skipped.
        super.onAttachedToWindow();
        if (profileViewModel != null) {
            profileViewModel.addListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (popupListener != null) {
            ProfilePopupDialog.showPopup(v.getContext(), popupListener.caller, metadata);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (profileViewModel != null) {
            profileViewModel.removeListener(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateImageSize();

        // Draws nothing until an id, its parsed key and a laid-out size are all known.
        if (CommonUtils.hasNull(imageKey, metadata, imageSize)) {
            return;
        }

        Bitmap bitmap = profileViewModel.getProfileBitmap(imageKey, this.metadata, imageSize);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // The decorator paints after the bitmap, so it appears on top of it.
        if (drawDecorator != null) {
            drawDecorator.draw(canvas);
        }
    }

    public void setDrawDecorator(CanvasPainter decorator) {
        this.drawDecorator = decorator;
        postInvalidate();
    }

    public void setMetadata(String metadata) {
        // An unchanged id is a no-op, with no new lookup or redraw.
        if (this.metadata != null && this.metadata.equals(metadata)) {
            return;
        }

        this.metadata = metadata;
        this.imageKey = ExtFunKt.parseMidType(metadata);
        // The view model is looked up once and reused for later ids.
        if (profileViewModel == null) {
            profileViewModel = ViewModelRegistry.instance.getViewModel(ProfileImageViewModel.class);
        }

        this.profileViewModel.addListener(this);

        postInvalidate();
    }

    /** Shows the profile image of the given mid (a user, group or room id); same as setMetadata. */
    public void setUserId(String mid) {
        setMetadata(mid);
    }

    /** Same as setUserId. */
    public void setProfileId(String mid) {
        setMetadata(mid);
    }
}
