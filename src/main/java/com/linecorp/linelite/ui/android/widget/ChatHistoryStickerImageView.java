/*
 * Shows one sticker inside a chat history row or a preview. It asks a shared StickerViewModel for
 * static, animated and sound variants, and applies the results that come back through onNext.
 * setSticker and setPreview store the sticker and send requests only while the view is attached.
 * onAttachedToWindow registers the listener and reloads when no drawable is shown, and
 * onDetachedFromWindow unregisters and resets. Results are matched to this view by an identifier
 * because other views share the view model. The status field and the set of pending request types
 * together decide which results are applied and which requests are skipped.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.sticker.PopupLayer;
import com.linecorp.linelite.app.main.sticker.PopupStickerData;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.main.sticker.StickerPlayInfo;
import com.linecorp.linelite.app.main.sticker.StickerSyncPlayer;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.main.menu.StickerCompleteListener;
import app.main.menu.SineInterpolator;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.task.StaticStickerCallback;
import app.viewmodel.task.StickerRegisterTask;
import app.util.StringUtil;
import app.util.FileUtil;
import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.UiUtil;
import app.chat.api.ChatHistory;
import app.chat.title.event.StickerImageViewAttached;
import app.sticker.StickerRequestInfo;
import app.sticker.StickerPopupLoadTask;
import app.sticker.ErrorForwardingListener;
import app.sticker.StickerManager;
import app.chat.contact.ContactImages;
import app.chat.media.MemoryBitmapCache;
import app.chat.media.StickerStore;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class ChatHistoryStickerImageView extends ImageView implements ViewModelListener {
    public StickerDTO sticker;
    public ChatHistory chatHistory;
    /**
     * Assigned only together with sticker, from its sticker option, so a non-null stickerType
     * means sticker is set; it stays null until setSticker or setPreview runs.
     */
    public StickerType stickerType;

    /**
     * Taken from the registry when the view is built; the same instance serves other views, which
     * is why onNext filters results by identifier.
     */
    public StickerViewModel stickerViewModel = ViewModelRegistry.instance.getViewModel(StickerViewModel.class);

    /**
     * Ordinal order matters: NONE < DEFAULT < STATIC < ANIMATION < ANIMATION_SOUND drives
     * isStatusBefore and the checks in onNext.
     */
    public StickerStatus status = StickerStatus.NONE;

    /**
     * All type which at least one is requested.
     */
    public Set<StickerRequestType> requestTypes = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public enum StickerStatus {
        NONE, DEFAULT, STATIC, ANIMATION, ANIMATION_SOUND
    }

    public enum StickerRequestType {
        STATIC, SOUND, ANIMATION, ANIMATION_SOUND
    }

    /**
     * Playback is keyed by getIdentifier(), so it must be stopped with the identifier that was
     * current when it started.
     */
    public StickerSyncPlayer syncPlayer = new StickerSyncPlayer();
    /**
     * Atomic because onNext reads it before switching to the main thread, while attach and detach
     * write it on the main thread.
     */
    public AtomicBoolean attached = new AtomicBoolean();

    /**
     * When true, onMeasure caps the height and results no longer resize the view from the
     * drawable.
     */
    public boolean preview = false;

    public ChatHistoryStickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Joins chatHistory.id and hashCode: id 42 with hash 1234 gives "42_1234", and a null
     * chatHistory gives just "1234". Changing chatHistory changes the identifier, so results
     * addressed to the old one are dropped.
     */
    private String getIdentifier() {
        if (chatHistory != null) {
            return chatHistory.id + "_" + hashCode();

        } else {
            return String.valueOf(hashCode());
        }
    }

    /**
     * Ordinal 1 adds ANIMATION, 2 adds SOUND and 3 adds ANIMATION_SOUND; other ordinals add
     * nothing. The mapping depends on the declaration order of StickerType and must match the
     * LOAD_FAILED switch in onNext.
     */
    public final void addRequestsFor(StickerType stickerType) {
        // cases are StickerType ordinals
        switch (stickerType.ordinal()) {
        case 1:
            requestTypes.add(StickerRequestType.ANIMATION);
            break;
        case 2:
            requestTypes.add(StickerRequestType.SOUND);
            break;
        case 3:
            requestTypes.add(StickerRequestType.ANIMATION_SOUND);
            break;
        default:
            break;
        }
    }

    /**
     * True as soon as any given type is pending; with no arguments it returns false.
     */
    public final boolean containsRequest(StickerRequestType... types) {
        for (StickerRequestType type : types) {
            if (requestTypes.contains(type))
                return true;
        }

        return false;
    }

    /**
     * Strict comparison: with status STATIC, isStatusBefore(STATIC) is false and
     * isStatusBefore(ANIMATION) is true.
     */
    public final boolean isStatusBefore(StickerStatus status) {
        return this.status.ordinal() < status.ordinal();
    }

    public ChatHistory getChatHistoryDto() {
        return chatHistory;
    }

    /**
     * Returns true whenever a popup with a BACKGROUND layer applies, even when the popup type's
     * ordinal is neither 4 nor 5 and nothing is loaded. Popups flagged by shouldSkipPopup and
     * non-popup types return false.
     */
    public boolean showPopupBackground() {
        boolean isShowingBackground = false;

        if (chatHistory != null && !ChatHistoryDtoExtKt.shouldSkipPopup(chatHistory)
                && stickerType != null && stickerType.isPopup()) {
            PopupStickerData popupStickerData = sticker.getPopupStickerData();

            if (popupStickerData != null && popupStickerData.getLayer() == PopupLayer.BACKGROUND) {
                String identifier = getIdentifier();
                StickerType popupType = StickerType.getStickerTypeFromOption(sticker.getStickerOption());
                StickerRequestInfo stickerRequestInfo = StickerRequestInfo.fromStickerDto(sticker, false, false);

                // cases are StickerType ordinals
                switch (popupType.ordinal()) {
                case 4:
                    stickerViewModel.loadPopupStickerAnimation(stickerRequestInfo, identifier);
                    break;
                case 5:
                    stickerViewModel.loadPopupSticker(stickerRequestInfo, identifier);
                    break;
                default:
                    break;
                }

                isShowingBackground = true;
            }
        }

        return isShowingBackground;
    }

    /**
     * Ignores sticker status currently loaded
     */
    public void refreshSticker() {
        // Does not check status or pending requests, so a variant already shown can be delivered
        // again and reapplied.
        addRequestsFor(stickerType);
        stickerViewModel.loadSticker(sticker, getIdentifier(), false);
    }

    /**
     * Playback is stopped before the fields are cleared. Releasing the drawable leaves
     * getDrawable() null, so the next onAttachedToWindow reloads.
     */
    public void reset() {
        syncPlayer.stop(getIdentifier());

        status = StickerStatus.NONE;
        requestTypes.clear();

        ExtFunKt.releaseDrawable(this);
    }

    /**
     * StickerType will be inferred from {@link StickerDTO#getStickerOption()}
     *
     * @param sticker     {@link StickerDTO}
     * @param chatHistory {@link ChatHistory}
     * @param eventBus    nullability of eventBus matters. if not present then {@link StickerImageViewAttached} event
     *                    will not be sent.
     */
    public void setSticker(StickerDTO sticker, ChatHistory chatHistory, EventBus eventBus) {
        // Stops playback under the previous identifier before chatHistory is replaced; afterwards
        // that identifier could no longer be derived.
        syncPlayer.stop(getIdentifier());

        status = StickerStatus.NONE;
        requestTypes.clear();

        this.sticker = sticker;
        this.chatHistory = chatHistory;
        // sticker is dereferenced here, so callers must pass a non-null sticker.
        this.stickerType = StickerType.getStickerTypeFromOption(sticker.getStickerOption());

        status = StickerStatus.NONE;

        // Posted before the attached check, so the event is sent even for a view not yet on
        // screen.
        if (eventBus != null) {
            eventBus.post(new StickerImageViewAttached(chatHistory, getIdentifier()));
        }

        // While detached only the fields are stored; onAttachedToWindow calls this method again
        // when no drawable is set.
        if (!attached.get())
            return;

        if (this.sticker != null) {
            StickerRequestInfo stickerRequestInfo = StickerRequestInfo.fromChatHistory(
                    chatHistory, sticker, false, false
            );

            // A static request is skipped when a static or better image is already shown or a
            // static request is pending.
            if (isStatusBefore(StickerStatus.STATIC)) {
                if (!containsRequest(StickerRequestType.STATIC)) {

                    requestTypes.add(StickerRequestType.STATIC);
                    // Name-text stickers with an STK_IMG_TXT extra: when the custom image file is
                    // not yet on disk, a SET_DEFAULT_STICKER result is sent to this view so the
                    // placeholder shows. The name image is then requested through the cache and
                    // delivered via StaticStickerCallback.
                    if (stickerType == StickerType.NAME_TEXT && !StringUtil.isEmpty(ChatHistoryDtoExtKt.getExtra(
                            chatHistory, "STK_IMG_TXT"))) {
                        String identifier = getIdentifier();

                        if (!FileUtil.exists(StickerStore.getCustomFileKey(stickerRequestInfo.packageId,
                                stickerRequestInfo.stickerId, stickerRequestInfo.getImageText()))) {
                            stickerViewModel.notifyNext(new ViewModelResult(
                                    StickerViewModel.CallbackType.SET_DEFAULT_STICKER, null, identifier));
                        }

                        StickerManager stickerManager = StickerManager.instance;
                        StaticStickerCallback staticStickerCallback = new StaticStickerCallback(stickerViewModel, identifier);
                        stickerManager.cache.requestNameImage(stickerRequestInfo,
                                new ErrorForwardingListener(stickerManager, staticStickerCallback));

                    } else if (stickerType.isCustomPlus() && !StringUtil.isEmpty(ChatHistoryDtoExtKt.getExtra(
                            chatHistory, "STK_MESSAGE"))) {
                        // Custom-plus stickers with an STK_MESSAGE extra are rendered per text
                        // instead of as the plain static image.
                        stickerViewModel.loadStickerPerText(stickerRequestInfo, getIdentifier());

                    } else {
                        stickerViewModel.loadStaticSticker(stickerRequestInfo, getIdentifier());

                        // A popup sticker without popup data queues a task to fetch that data
                        // alongside the static image.
                        if (stickerType.isPopup() && sticker.getPopupStickerData() == null) {
                            StickerManager stickerManager = StickerManager.instance;
                            stickerManager.workQueue.execute(
                                    new StickerPopupLoadTask(stickerManager, stickerRequestInfo, null, null));
                        }
                    }
                }
            }

            // Animation is requested in addition to the static image, unless an animation or
            // animation-with-sound request is already pending.
            if (stickerType.isAnimation() && isStatusBefore(StickerStatus.ANIMATION)) {
                if (!containsRequest(StickerRequestType.ANIMATION, StickerRequestType.ANIMATION_SOUND)) {

                    requestTypes.add(StickerRequestType.ANIMATION);
                    stickerViewModel.loadAnimationSticker(stickerRequestInfo, getIdentifier());
                }
            }
        }
    }

    /**
     * Marks status DEFAULT before drawing, so a later static result (status < STATIC) replaces the
     * placeholder.
     */
    public final void showDefaultSticker() {
        status = StickerStatus.DEFAULT;

        int size = ContactImages.roundThumbnailSize;
        // The key contains the size, so different thumbnail sizes are cached apart; for example
        // size 120 gives "DEFAULT_STICKER_IMAGE120".
        String defaultImageKey = "DEFAULT_STICKER_IMAGE" + size;
        Bitmap image;

        if (!MemoryBitmapCache.instance.contains(defaultImageKey)) {
            image = ContactImages.stickerIcon;
            Bitmap scaledImage = BitmapUtil.scaleSafe(image, size, size);

            // If scaling fails, the unscaled icon is shown and nothing is cached, so the next call
            // tries scaling again.
            if (scaledImage != null) {
                MemoryBitmapCache.instance.put(defaultImageKey, scaledImage);
                image = (Bitmap) MemoryBitmapCache.instance.get(defaultImageKey);
            }
        } else {
            image = (Bitmap) MemoryBitmapCache.instance.get(defaultImageKey);
        }

        setImageBitmap(image);
    }

    @Override
    public void onNext(Object o) {
        // The listener sees every view model event; only ViewModelResult values are handled.
        if (!(o instanceof ViewModelResult))
            return;

        if (!attached.get())
            return;

        ViewModelResult result = (ViewModelResult) o;

        // Checked off the main thread so results for other views are dropped before a main-thread
        // task is posted.
        if (!getIdentifier().equals(result.extra)) {
            // 다른 ImageView를 위한 결과지만 같은 viewModel 을 쓰고 있으므로 종료
            return;
        }

        UiUtil.runOnMainThread(() -> {
            // Checked again on the main thread, because setSticker or a detach may have run
            // between posting and running this task.
            if (!identifierOf(ChatHistoryStickerImageView.this).equals(result.extra))
                return;

            if (!attached.get())
                return;

            ViewModelCallback callback = result.callback;

            if (callback == StickerViewModel.CallbackType.SET_DEFAULT_STICKER) {
                showDefaultSticker();

            } else if (callback == StickerViewModel.CallbackType.STATIC_STICKER_PREPARED) {
                // The request mark is cleared even when the result is dropped below, so a later
                // call can request the static image again.
                requestTypes.remove(StickerRequestType.STATIC);

                // With status ANIMATION or higher the still image is dropped so it cannot replace
                // a playing animation; with status STATIC it is still applied.
                if (status.ordinal() > StickerStatus.STATIC.ordinal())
                    return;

                status = StickerStatus.STATIC;

                Drawable drawable = (Drawable) result.value;

                // A null drawable still moves status to STATIC but leaves the current image in
                // place.
                if (drawable != null) {
                    if (!preview) {
                        updateSizeFromDrawable(this.sticker, drawable);
                    }

                    setImageDrawable(drawable);
                }

            } else if (callback == StickerViewModel.CallbackType.ANIMATION_STICKER_PREPARED) {
                requestTypes.remove(StickerRequestType.ANIMATION);

                if (status.ordinal() > StickerStatus.ANIMATION.ordinal())
                    return;

                status = StickerStatus.ANIMATION;

                applyStickerPlayInfo(this, (StickerPlayInfo) result.value);

            } else if (callback == StickerViewModel.CallbackType.ANIMATION_SOUND_STICKER_PREPARED) {
                requestTypes.remove(StickerRequestType.ANIMATION_SOUND);

                // No status check: an animation with sound is always applied, whatever is
                // currently shown.
                status = StickerStatus.ANIMATION_SOUND;

                applyStickerPlayInfo(this, (StickerPlayInfo) result.value);

            } else if (callback == StickerViewModel.CallbackType.PLAY_SOUND) {
                requestTypes.remove(StickerRequestType.SOUND);

                String soundPath = (String) result.value;

                // A sound-only result plays through syncPlayer with no drawable, leaving the
                // displayed image unchanged.
                syncPlayer.play(new StickerPlayInfo(null, soundPath, 1), identifierOf(this));

            } else if (callback == StickerViewModel.CallbackType.LOAD_FAILED) {
                // The value is the StickerType that failed. Ordinals 0, 6 and 7 clear STATIC, and
                // 1 to 3 clear the same types addRequestsFor adds. Status is not changed, so
                // whatever is already shown stays.
                StickerType failedStickerType = (StickerType) result.value;

                // cases are StickerType ordinals
                switch (failedStickerType.ordinal()) {
                case 0:
                case 6:
                case 7:
                    requestTypes.remove(StickerRequestType.STATIC);
                    break;
                case 1:
                    requestTypes.remove(StickerRequestType.ANIMATION);
                    break;
                case 2:
                    requestTypes.remove(StickerRequestType.SOUND);
                    break;
                case 3:
                    requestTypes.remove(StickerRequestType.ANIMATION_SOUND);
                    break;
                default:
                    break;
                }
            }
        });
    }

    /**
     * Empty: errors are ignored here, and failures are handled only when they arrive as
     * LOAD_FAILED results in onNext.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * The DTO's stored size wins unless it is zero or differs from the drawable's intrinsic size.
     * In those cases the intrinsic size is written back to the DTO and persisted on the view model
     * executor. When the stored size was zero and chatHistory is set, the chat history view model
     * is told the row height changed and layout params are left untouched.
     */
    public final void updateSizeFromDrawable(StickerDTO sticker, Drawable drawable) {
        if (sticker == null)
            return;

        int stickerWidth = sticker.getImageWidth();
        int stickerHeight = sticker.getImageHeight();

        if (stickerWidth == 0 || stickerHeight == 0) {
            stickerWidth = drawable.getIntrinsicWidth();
            stickerHeight = drawable.getIntrinsicHeight();

            if (stickerWidth > 0 && stickerHeight > 0) {
                // Sticker size info fix
                sticker.setImageWidth(stickerWidth);
                sticker.setImageHeight(stickerHeight);

                stickerViewModel.executor.execute(new StickerRegisterTask(stickerViewModel, sticker));

                if (chatHistory != null) {
                    ViewModelRegistry.instance.getChatHistoryViewModel(chatHistory.chatId).onItemHeightChanged(this);
                    return;
                }
            }
        } else if (stickerWidth != drawable.getIntrinsicWidth() || stickerHeight != drawable.getIntrinsicHeight()) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            stickerWidth = intrinsicWidth;
            stickerHeight = intrinsicHeight;

            // Sticker size info fix
            sticker.setImageWidth(intrinsicWidth);
            sticker.setImageHeight(intrinsicHeight);
            stickerViewModel.executor.execute(new StickerRegisterTask(stickerViewModel, sticker));
        }

        // The converted size is divided by 1.5; for example, a conversion result of 600 gives a
        // layout width of 400.
        int dpWidth = (int) (UiUtil.dipToPxWithContextInt(getContext(), stickerWidth) / 1.5f);
        int dpHeight = (int) (UiUtil.dipToPxWithContextInt(getContext(), stickerHeight) / 1.5f);

        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Layout params are set only when they differ, so repeated results of the same size
        // trigger no extra layout pass.
        if (params.width != dpWidth || params.height != dpHeight) {
            params.width = dpWidth;
            params.height = dpHeight;
            setLayoutParams(params);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Set before setSticker below, which returns early unless attached is true.
        attached.getAndSet(true);

        // Registered before any request is sent so no result arrives unheard.
        stickerViewModel.addListener(this);

        if (getDrawable() == null && sticker != null) {
            // 드로어블이 이미 있다면 새로이 로드 할 필요 없다.
            setSticker(this.sticker, chatHistory, null);
        }

        // Foreground-layer popups shake on attach. Cancelling and zeroing the translation first
        // makes a re-attach restart from rest. The view moves 2.5% of its width horizontally over
        // 1000 ms with a sine interpolator.
        if (stickerType != null && stickerType.isPopup()) {
            PopupStickerData popupStickerData = sticker.getPopupStickerData();

            if (popupStickerData != null && popupStickerData.getLayer() == PopupLayer.FOREGROUND) {
                UiUtil.runOnMainThread(() -> {
                    // shake
                    View view = this;
                    view.animate().cancel();
                    view.setTranslationX(0.0f);
                    view.setTranslationY(0.0f);
                    view.animate().setDuration(1000L).translationX(0.025f * view.getWidth())
                            .translationY(0.0f * view.getHeight()).setInterpolator(new SineInterpolator(5.0f)).start();
                });
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cleared before reset so results still in the main-thread queue are dropped by their
        // attached check.
        attached.getAndSet(false);
        stickerViewModel.removeListener(this);

        reset();
    }

    /**
     * In preview mode the spec sizes are used, with the height capped at 170 converted and divided
     * by 1.5. Otherwise the size comes from the DTO through the same division by 1.5, or a square
     * of roundThumbnailSize when the stored height is not positive.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (preview) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            int maxHeight = (int) (UiUtil.dipToPxWithContextInt(getContext(), 170) / 1.5f);

            if (height < maxHeight) {
                setMeasuredDimension(width, height);
            } else {
                setMeasuredDimension(width, maxHeight);
            }
        } else {
            if (sticker != null && sticker.getImageHeight() > 0) {
                int dpImageWidth = (int) (UiUtil.dipToPxLegacy(sticker.getImageWidth()) / 1.5f);
                int dpImageHeight = (int) (UiUtil.dipToPxLegacy(sticker.getImageHeight()) / 1.5f);

                setMeasuredDimension(dpImageWidth, dpImageHeight);
            } else {
                int defaultSize = ContactImages.roundThumbnailSize;
                setMeasuredDimension(defaultSize, defaultSize);
            }
        }
    }

    /**
     * Registers the listener itself instead of waiting for attach, then resets and enters preview
     * mode. The placeholder shows first; the static or per-text image follows, and then a full
     * loadSticker request with the preview flag, sent whether or not the static step ran.
     */
    public void setPreview(StickerDTO sticker) {
        stickerViewModel.addListener(this);

        reset();

        preview = true;

        this.sticker = sticker;
        this.stickerType = StickerType.getStickerTypeFromOption(sticker.getStickerOption());
        this.status = StickerStatus.NONE;

        if (!attached.get()) {
            return;
        }

        if (this.sticker == null)
            return;

        // Both flags are true here, while the chat-row paths pass false for both.
        StickerRequestInfo stickerRequestInfo = StickerRequestInfo.fromStickerDto(sticker, true, true);

        if (isStatusBefore(StickerStatus.STATIC)) {
            if (!containsRequest(StickerRequestType.STATIC)) {

                requestTypes.add(StickerRequestType.STATIC);
                showDefaultSticker();

                if (stickerType.isCustomPlus() && !StringUtil.isEmpty(sticker.getStickerMessage())) {
                    stickerViewModel.loadStickerPerText(stickerRequestInfo, getIdentifier());

                } else {
                    stickerViewModel.loadStaticSticker(stickerRequestInfo, getIdentifier());
                }
            }
        }

        addRequestsFor(stickerType);
        stickerViewModel.loadSticker(this.sticker, getIdentifier(), true);
    }

    /**
     * The old drawable is released before the new one is set. The completion listener is replaced
     * on every call, and playback starts only for an AnimationDrawable, so other drawables are
     * shown without playing.
     */
    public static void applyStickerPlayInfo(ChatHistoryStickerImageView view, StickerPlayInfo playInfo) {
        Drawable drawable = playInfo.getDrawable();

        ExtFunKt.releaseDrawable(view);

        if (!view.preview) {
            view.updateSizeFromDrawable(view.sticker, drawable);
        }

        view.setImageDrawable(drawable);

        view.syncPlayer.setListener(new StickerCompleteListener(view));

        if (drawable instanceof AnimationDrawable) {
            view.syncPlayer.play(playInfo, view.getIdentifier());
        }
    }

    /**
     * Static access to the private identifier, used by the main-thread task in onNext and by other
     * classes.
     */
    public static String identifierOf(ChatHistoryStickerImageView view) {
        return view.getIdentifier();
    }
}
