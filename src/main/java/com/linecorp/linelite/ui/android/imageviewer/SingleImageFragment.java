/*
 * Shows one full-screen image page, either a profile image looked up by mid or the image of one
 * chat message. For a chat message the still detail layout always loads first, and its load
 * callback, a tap or the page becoming visible can then switch a playable item to the original
 * layout. The host sets singleTapListener and zoomStateListener, and taps and zoom changes from
 * every layout are forwarded to them. setUserVisibleHint starts original playback when a
 * CHAT_ORIGINAL_IMAGE page becomes visible and drops back to the reloaded detail image when it is
 * hidden.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.widget.ZoomImageView;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.gif.GifUtilKt;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.FinishActivityRunnable;
import app.util.CommonUtils;

public class SingleImageFragment extends BaseFragment
{
    public String profileMid;
    public String chatId;
    public Integer localId;
    public ChatHistory chatHistory;
    public boolean clickedItem;
    public ViewerType viewerType;

    /**
     * Chosen once in onCreateView: PROFILE_DETAIL_IMAGE from the ARG_IS_PROFILE argument,
     * CHAT_ORIGINAL_IMAGE only when GIF playback is supported on this SDK and the item is
     * playable, otherwise CHAT_DETAIL_IMAGE.
     */
    public enum ViewerType
    {
        CHAT_DETAIL_IMAGE,
        CHAT_ORIGINAL_IMAGE,
        PROFILE_DETAIL_IMAGE
    }

    @FieldViewId(R.id.single_chatroom_profile_image_layout)
    public ProfileImageLayout profileImageLayout;

    @FieldViewId(R.id.single_chatroom_detail_image_layout)
    public DetailImageLayout detailImageLayout;

    @FieldViewId(R.id.single_chatroom_original_image_layout)
    public OriginalImageLayout originalImageLayout;

    /**
     * Optional and set by the host; each forwarder checks it for null, so it may be set or cleared
     * at any time.
     */
    public ZoomImageView.OnSingleTapUpListener singleTapListener;
    /**
     * Used only on the detail layout. It forwards the tap first, then for a playable original
     * either shows a dialog when offline or hides the play overlay and starts loading the
     * original.
     */
    public ZoomImageView.OnSingleTapUpListener detailTapListener = new ZoomImageView.OnSingleTapUpListener()
    {
        @Override
        public void onSingleTapUp()
        {
            if (singleTapListener != null)
            {
                singleTapListener.onSingleTapUp();
            }
            if (viewerType == ViewerType.CHAT_ORIGINAL_IMAGE && ChatHistoryDtoExtKt.isPlayable(chatHistory))
            {
                if (!LineApplication.isOnline())
                {
                    UiUtil.informDialog(getContext(), Localization.getMessage(175));
                }
                else
                {
                    detailImageLayout.setOverlayPlayButton(false);
                    setupOriginalImage();
                }
            }
        }
    };
    /**
     * Used by the profile and original layouts, where a tap only needs forwarding to the host.
     */
    public ZoomImageView.OnSingleTapUpListener originalTapListener = new ZoomImageView.OnSingleTapUpListener()
    {
        @Override
        public void onSingleTapUp()
        {
            if (singleTapListener != null)
            {
                singleTapListener.onSingleTapUp();
            }
        }
    };

    public ZoomImageView.OnZoomStateChangeListener zoomStateListener;
    /**
     * One fixed forwarder is registered on every layout, so the host can swap zoomStateListener
     * without re-registering anything.
     */
    public ZoomImageView.OnZoomStateChangeListener zoomStateForwarder = new ZoomImageView.OnZoomStateChangeListener()
    {
        @Override
        public void onZoomStateChanged(boolean isZoomed)
        {
            if (zoomStateListener != null)
            {
                zoomStateListener.onZoomStateChanged(isZoomed);
            }
        }
    };

    public SingleImageFragment()
    {
    }

    @Override
    public boolean canPop()
    {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Without arguments there is nothing to show, so the host activity is finished and no view
        // is returned.
        Bundle bundle = getArguments();
        if (bundle == null)
        {
            getActivity().finish();
            return null;
        }

        View v = inflater.inflate(R.layout.fragment_single_image, container, false);
        // Must run before any field annotated with FieldViewId is read, or the three layout fields
        // below are still null.
        AppUtilKt.injectViewIds(this, v);
        AppUtilKt.injectClickListeners(this, v);
        AppUtilKt.injectViewIdArrays(this, v);

        boolean isProfileImage = bundle.getBoolean("ARG_IS_PROFILE", false);
        if (isProfileImage)
        {
            viewerType = ViewerType.PROFILE_DETAIL_IMAGE;
            profileMid = bundle.getString("ARG_MID");
            profileImageLayout.setOnSingleTapUpListener(originalTapListener);
            profileImageLayout.setOnZoomImageViewStateListener(zoomStateForwarder);
            profileImageLayout.setMetaData(profileMid);
        }
        else
        {
            chatId = bundle.getString("ARG_CHAT_ID");
            localId = bundle.getInt("ARG_LOCAL_ID");
            clickedItem = bundle.getBoolean("ARG_IS_CLICKED_ITEM");
            // The clicked flag is cleared in the arguments bundle itself, so a later onCreateView
            // on this fragment reads false and does not start the original again.
            bundle.putBoolean("ARG_IS_CLICKED_ITEM", false);
            chatHistory = ChatService.instance.getChatHistory(localId);

            // If the chat id, local id or stored history is null, the host activity is finished
            // instead of showing an empty page.
            if (CommonUtils.hasNull(chatId, localId, chatHistory))
            {
                getActivity().finish();
                return null;
            }
            // Example: a playable item on an SDK where isSdkSupported is false becomes
            // CHAT_DETAIL_IMAGE, so neither a tap nor a visibility change will start the original.
            if (GifUtilKt.isSdkSupported() && ChatHistoryDtoExtKt.isPlayable(chatHistory))
            {
                viewerType = ViewerType.CHAT_ORIGINAL_IMAGE;
            }
            else
            {
                viewerType = ViewerType.CHAT_DETAIL_IMAGE;
            }
            setupDetailImage();
        }
        return v;
    }

    public final void setupDetailImage()
    {
        detailImageLayout.setLoadResultListener(new DetailImageLayout.LoadResultListener()
        {
            @Override
            public void onLoadResult()
            {
                // Runs after each detail load. A visible playable item switches at once if
                // auto-playable; otherwise only the clicked item switches when online, or shows a
                // play overlay when offline, and other items wait for a tap.
                if (getUserVisibleHint() && ChatHistoryDtoExtKt.isPlayable(chatHistory))
                {
                    // 자동 재생
                    if (ChatHistoryDtoExtKt.isAutoPlayable(chatHistory))
                    {
                        setupOriginalImage();
                    }
                    else
                    {
                        if (clickedItem)
                        {
                            if (!LineApplication.isOnline())
                            {
                                detailImageLayout.setOverlayPlayButton(true);
                            }
                            else
                            {
                                setupOriginalImage();
                            }
                        }
                    }
                }
            }
        });
        // Autoplay on the detail layout follows whether this page was opened from the clicked
        // item.
        detailImageLayout.setAutoPlay(clickedItem);
        detailImageLayout.setOnSingleTapUpListener(detailTapListener);
        detailImageLayout.setOnZoomImageViewStateListener(zoomStateForwarder);
        detailImageLayout.setMetaData(chatHistory);
    }

    /**
     * Can run more than once for the same page, from the detail load, a tap or a visibility
     * change; each call re-registers the listeners and sets the same chat item again.
     */
    public final void setupOriginalImage()
    {
        originalImageLayout.setLoadResultListener(new OriginalImageLayout.LoadResultListener()
        {
            @Override
            public void loadComplete()
            {
                // The original now covers the page, so the still detail image under it is let go.
                detailImageLayout.release();
            }

            @Override
            public void loadFail(boolean cancelJob)
            {
                // Only a cancelled load reports here, and the original layout hides itself. The
                // detail image stays, with its play overlay so a tap can start the original again.
                detailImageLayout.setOverlayPlayButton(true);
            }
        });

        originalImageLayout.setOnSingleTapUpListener(originalTapListener);
        originalImageLayout.setOnZoomImageViewStateListener(zoomStateForwarder);
        originalImageLayout.setMetaData(chatHistory);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Only the layouts this viewer type set up are released: the profile layout for profiles,
        // and both chat layouts otherwise.
        if (viewerType == ViewerType.PROFILE_DETAIL_IMAGE)
        {
            profileImageLayout.release();
        }
        else
        {
            detailImageLayout.release();
            originalImageLayout.release();
        }
    }

    @Override
    public void onResult(Object result)
    {
    }

    @Override
    public void onException(Throwable e)
    {
        LOG.logFullException(e, "");
        // The dialog is given a runnable that finishes the host activity.
        UiUtil.showExceptionDialog(getActivity(), e, new FinishActivityRunnable(getActivity()));
    }

    @Override
    public void setUserVisibleHint(boolean visibleForUser)
    {
        super.setUserVisibleHint(visibleForUser);
        // This hint can arrive before onCreateView has loaded the history, and the early return
        // skips everything until it has.
        if (chatHistory == null)
        {
            return;
        }

        if (viewerType == ViewerType.CHAT_ORIGINAL_IMAGE)
        {
            // When the page becomes visible, only auto-playable items go straight to the original;
            // the others wait for their load callback or a tap.
            if (getUserVisibleHint())
            {
                if (ChatHistoryDtoExtKt.isAutoPlayable(chatHistory))
                {
                    // original로 자동 재생
                    setupOriginalImage();
                }
            }
            else
            {
                // When the page is hidden, the original is released, the play overlay is cleared
                // for auto-playable items because they replay on return, and the detail image is
                // released and loaded again so the still image is what remains.
                if (originalImageLayout != null)
                {
                    originalImageLayout.release();
                }
                if (ChatHistoryDtoExtKt.isAutoPlayable(chatHistory))
                {
                    detailImageLayout.setOverlayPlayButton(false);
                }
                detailImageLayout.release();
                setupDetailImage();
            }
        }
    }
}
