/*
 * Shows the image messages of one chat in a swipeable full-screen pager, opening at one chosen
 * message. onCreate reads the chat id and local id from the intent and closes when that message
 * can't be found. Otherwise it subscribes to the image viewer view model and queues a
 * LoadImageHistoryTask. The CHATHISTORY_IMAGES result in onResult fills chatList, finds the
 * starting index and binds the pager adapter. From then on pageChangeListener keeps currentIndex
 * and currentChat on the shown page, and save and share act on currentChat, downloading the
 * preview or original file first when it isn't cached.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LiteFileProvider;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoCallsKt;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.chat.MessageFormatter;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.widget.LineMidTextView;
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView;
import com.linecorp.linelite.ui.android.widget.ZoomImageView;
import com.linecorp.linelite.ui.android.widget.ZoomImageViewPager;

import app.annotations.FieldViewId;
import app.annotations.MethodViewIds;
import app.chat.api.ChatHistory;
import app.chat.attachment.AttachmentOpener;
import app.chat.media.ChatImageCache;
import app.gallery.ImagePagerAdapter;
import app.main.menu.StringTransformer;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.bitmap.MediaSaver;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ExceptionHandler;
import app.ui.dialog.ExceptionHandlingTask;
import app.ui.dialog.FinishActivityRunnable;
import app.util.CommonUtils;
import app.util.DateFormatter;
import app.util.FileUtil;
import app.util.NamedRunnable;
import app.util.ObjectPair;
import app.util.StringUtil;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.LoadImageHistoryTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ImageViewerActivity extends BaseActivity
    implements View.OnClickListener {
  /**
   * Builds the launch intent; the two extra keys must match the ones onCreate reads. NEW_TASK lets
   * a non-activity context start it, and CLEAR_TOP drops activities above an existing instance.
   */
  public static Intent createIntent(Context context, String chatId, Integer localId) {
    Intent intent = new Intent(context, ImageViewerActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("ChatHistoryDto.chatId", chatId);
    intent.putExtra("ChatHistoryDto.localId", localId);
    return intent;
  }

  /**
   * Set in onDestroy and checked first in onResult, so results that arrive after teardown are
   * ignored.
   */
  public boolean destroyed;
  @FieldViewId(R.id.index_display) public View bottomIndexView;
  @FieldViewId(R.id.infobar_bottom_layout) public View bottomInfoBar;
  @FieldViewId(R.id.infobar_bottom_index_textview) public TextView bottomIndexTextView;
  @FieldViewId(R.id.infobar_bottom_total_count_textview) public TextView bottomTotalCountTextView;
  @FieldViewId(R.id.infobar_top_layout) public View topInfoBar;
  @FieldViewId(R.id.infobar_top_date) public TextView topInfoBarDate;
  @FieldViewId(R.id.infobar_top_profile) public RoundThumbnailImageView topInfoBarProfile;
  @FieldViewId(R.id.infobar_top_name) public LineMidTextView topInfoBarName;
  @FieldViewId(R.id.imageviewer_btn_save) public View btnSave;
  @FieldViewId(R.id.imageviewer_btn_share) public View btnShare;
  @FieldViewId(R.id.imageviewer_btn_grid) public View btnGrid;
  @FieldViewId(R.id.imageviewer_view_pager) public ZoomImageViewPager imagesViewPager;
  public ImagePagerAdapter pagerAdapter;
  public ImageViewerViewModel viewModel;
  public ChatHistory currentChat;
  public ChatHistoryViewModel chatHistoryViewModel;
  /**
   * Filled in place on each images result, and the same list object is handed to
   * pagerAdapter.items, so both always see the same entries.
   */
  public ArrayList<ChatHistory> chatList;
  public String chatId;
  /**
   * Local id of the message the viewer opened on; 0 when the extra is absent. It is matched
   * against ChatHistory.id to find the starting page.
   */
  public int localId;
  /**
   * Position in chatList of the page on screen; it is kept in step with currentChat by
   * onPageSelected.
   */
  public int currentIndex;

  {
    // Runs at construction, before onCreate, so the adapter and list exist before any view model
    // result can arrive.
    pagerAdapter = new ImagePagerAdapter(getFragmentManager());
    chatList = new ArrayList<>();
  }

  /**
   * Each bar flips from its own current state rather than from a shared flag. For example, with
   * top VISIBLE and bottom GONE, one tap gives top GONE and bottom VISIBLE.
   */
  public ZoomImageView.OnSingleTapUpListener tapListener =
      new ZoomImageView.OnSingleTapUpListener() {
        @Override
        public void onSingleTapUp() {
          topInfoBar.setVisibility(topInfoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
          bottomInfoBar.setVisibility((bottomInfoBar.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        }
      };
  /**
   * Swiping is allowed only while the zoomed image sits at a content boundary, so a drag inside a
   * zoomed image pans it instead of turning the page.
   */
  public ZoomImageView.OnZoomStateChangeListener pagingListener =
      new ZoomImageView.OnZoomStateChangeListener() {
        @Override
        public void onZoomStateChanged(boolean atContentBoundary) {
          imagesViewPager.setPagingEnabled(atContentBoundary);
        }
      };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_image_viewer);

    chatId = getIntent().getStringExtra("ChatHistoryDto.chatId");
    localId = getIntent().getIntExtra("ChatHistoryDto.localId", 0);

    // The message is looked up by local id alone; a null result ends the activity before any
    // listener is registered.
    currentChat = ChatService.instance.getChatHistory(localId);
    if (currentChat == null) {
      finish();
      return;
    }
    if (getActionBar() != null) {
      getActionBar().hide();
    }
    // Routes the save, share and grid buttons to onClick.
    setOnClickListeners(this, btnSave, btnShare, btnGrid);
    imagesViewPager.setOnPageChangeListener(pageChangeListener);

    ViewModelRegistry registry = ViewModelRegistry.instance;
    viewModel = registry.getViewModel(ImageViewerViewModel.class);
    viewModel.addListener(this);
    // The registry returns one view model per class, so tasks queued by an earlier viewer are
    // dropped before this chat's image list is requested.
    viewModel.taskQueue.cancelAll();
    viewModel.taskQueue.submit(new LoadImageHistoryTask(viewModel, viewModel, chatId));
    // The chat history view model is keyed by chat id; onResult acts only on ImageViewerViewModel
    // callback types.
    chatHistoryViewModel = registry.getChatHistoryViewModel(chatId);
    chatHistoryViewModel.addListener(this);

    // For a deleted message the dialog's runnable finishes the activity.
    if (ChatHistoryDtoCallsKt.isDeleted(currentChat)) {
      UiUtil.informDialogWithRetry(
          this, MessageFormatter.getMessageSenderName(currentChat), new FinishActivityRunnable(this));
    }
  }

  @Override
  public void onResult(Object result) {
    // The activity may be finishing or destroyed while a queued task still reports back.
    if (destroyed || isFinishing()) {
      return;
    }
    if (!(result instanceof ViewModelResult)) {
      return;
    }
    ViewModelResult viewModelResult = (ViewModelResult) result;
    final ViewModelCallback callbackType = viewModelResult.callback;

    if (callbackType == ImageViewerViewModel.CallbackType.CHATHISTORY_IMAGES) {
      final ArrayList<ChatHistory> newChats = (ArrayList<ChatHistory>) viewModelResult.value;
      // The view model is shared: a viewer left open under a newer one also hears that one's chat.
      if (!chatId.equals(newChats.get(0).chatId)) return;
      chatList.clear();
      chatList.addAll(newChats);
      currentIndex = 0;
      // Linear search for the opening message. With ids [5, 8, 12] and localId 8 it stops at index
      // 1; when no id matches it stops at chatList.size().
      while (currentIndex < chatList.size()
          && chatList.get(currentIndex).id.intValue() != localId) {
        currentIndex++;
      }
      // currentChat is still the message loaded in onCreate at this point, so the bars show that
      // message.
      updateInfoBar();

      pagerAdapter.items = chatList;
      // The count is 0 when the list is null or empty, giving an empty pager.
      pagerAdapter.count = !CommonUtils.isNullOrEmpty(chatList) ? chatList.size() : 0;
      pagerAdapter.clickedPosition = currentIndex;
      imagesViewPager.setAdapter(pagerAdapter);
      imagesViewPager.setCurrentItem(currentIndex);
      // Only the opening page's fragment gets the tap and zoom listeners here; pages reached later
      // get them in onPageSelected.
      SingleImageFragment current =
          (SingleImageFragment) pagerAdapter.getItem(currentIndex);
      current.singleTapListener = tapListener;
      current.zoomStateListener = pagingListener;
    } else if (callbackType == ImageViewerViewModel.CallbackType.ERROR_NOT_ENOUGH_STORAGE_SPACE) {
      ObjectPair pair = (ObjectPair) viewModelResult.value;
      String chatId = (String) pair.first;
      Integer localId = (Integer) pair.second;

      // Errors are reported as a (chatId, localId) pair, and a dialog appears only when the pair
      // names the message now shown; errors for other messages are dropped.
      if (chatId.equals(currentChat.chatId) && localId.equals(currentChat.id)) {
        UiUtil.informDialog(this, Localization.getMessage(174));
      }
    } else if (callbackType == ImageViewerViewModel.CallbackType.MEDIA_ENC_PROCESSING) {
      ObjectPair pair = (ObjectPair) viewModelResult.value;
      String chatId = (String) pair.first;
      Integer localId = (Integer) pair.second;

      if (chatId.equals(currentChat.chatId) && localId.equals(currentChat.id)) {
        UiUtil.informDialog(this, Localization.getMessage(185));
      }
    } else if (callbackType == ImageViewerViewModel.CallbackType.DEVICE_NOT_ONLINE) {
      ObjectPair pair = (ObjectPair) viewModelResult.value;
      String chatId = (String) pair.first;
      Integer localId = (Integer) pair.second;

      if (chatId.equals(currentChat.chatId) && localId.equals(currentChat.id)) {
        UiUtil.informDialog(this, Localization.getMessage(175));
      }
    } else if (callbackType == ImageViewerViewModel.CallbackType.UNKNOWN_ERROR) {
      ObjectPair pair = (ObjectPair) viewModelResult.value;
      String chatId = (String) pair.first;
      Integer localId = (Integer) pair.second;

      if (chatId.equals(currentChat.chatId) && localId.equals(currentChat.id)) {
        UiUtil.informDialog(this, Localization.getMessage(179));
      }
    } else if (callbackType == ImageViewerViewModel.CallbackType.USER_ACTION) {
      String userActionId = (String) viewModelResult.value;
      // Unused
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imageviewer_btn_grid:
        {
          // Replaces this viewer with the grid view of the same chat.
          Intent intent = new Intent(this, ImageGridViewerActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra("ChatHistoryDto.chatId", chatId);
          startActivity(intent);
          finish();
          break;
        }
      case R.id.imageviewer_btn_share:
        SingleImageFragment current =
                (SingleImageFragment)
                        pagerAdapter.getItem(currentIndex);
        boolean isImgLoading = false;

        // Download 중엔 공유가 불가해야함
        SingleImageFragment currentFragment = current;
        SingleImageFragment.ViewerType currentViewerType =
                currentFragment.viewerType;
        // Only the detail and original viewer types can report loading; any other type counts as
        // not loading, so sharing goes ahead.
        if (currentViewerType == SingleImageFragment.ViewerType.CHAT_DETAIL_IMAGE) {
          isImgLoading = currentFragment.detailImageLayout.isLoading();
        } else if (currentViewerType == SingleImageFragment.ViewerType.CHAT_ORIGINAL_IMAGE) {
          isImgLoading = currentFragment.originalImageLayout.isLoading();
        }
        if (isImgLoading) {
          UiUtil.informAsync(this, Localization.getMessage(54));
          return;
        }
        // The share work runs as an ExceptionHandlingTask given to the storage permission request,
        // with handler as its error handler.
        LitePermissionTool.instance.requestStorage(this, new ExceptionHandlingTask(this, handler) {
              @Override
              public void execute() throws IOException {
                // Content that isn't marked as original has only a preview to share, so no choice
                // is offered.
                if (!ChatHistoryDtoExtKt.isOriginalContent(currentChat)) {
                  shareCurrentImage();
                  return;
                }
                String imagePath =
                        ChatImageCache.instance
                                .getEntry(currentChat.chatId)
                                .getPreviewPath(currentChat.id);
                // A size of 0 means the cached preview has no bytes on disk, so the size text is
                // parsed instead, falling back to 0 when it doesn't parse. Equal sizes mean the
                // preview already is the original, and it is shared without asking.
                long fileSize = FileUtil.getFileSize(imagePath);
                if (fileSize == 0) {
                  fileSize = StringUtil.parseLongOr(ChatHistoryDtoCallsKt.getFileSizeText(currentChat), 0);
                }
                long origSize = ChatHistoryDtoCallsKt.getOriginalFileSize(currentChat);
                if (fileSize == origSize) {
                  shareCurrentImage();
                  return;
                }

                // Offers original or preview, each labelled with its formatted size. For example,
                // a 120000-byte preview of a 2400000-byte original shows both sizes; the original
                // choice shares the cached original file or downloads it with isShare true.
                UiUtil.showOptionDialog(
                    context,
                    new NamedRunnable(String.format(
                            Localization.getMessage(202),
                            Formatter.formatFileSize(context, origSize))) {
                      @Override
                      public void run() {
                        try {
                          String path =
                              ChatImageCache.instance
                                  .getEntry(currentChat.chatId)
                                  .getOriginalPath(currentChat.id);
                          if (ChatHistoryDtoCallsKt.hasOriginalImage(currentChat)) {
                            shareImageFile(path);
                          } else {
                            downloadOriginalImage(currentChat, true);
                          }
                        } catch (IOException ex) {
                          LOG.logFullException(ex, "");
                          UiUtil.informAsync(ImageViewerActivity.this, Localization.getMessage(179));
                        }
                      }
                    },
                    new NamedRunnable(String.format(
                            Localization.getMessage(201), Formatter.formatFileSize(context, fileSize))) {
                      @Override
                      public void run() {
                        shareCurrentImage();
                      }
                    });
              }
            });
        break;

      case R.id.imageviewer_btn_save:
        // Errors in the save path are shown with informError rather than the shared handler.
        LitePermissionTool.instance.requestStorage(this, new ExceptionHandlingTask(this, new ExceptionHandler() {
              @Override
              public void handleError(Context context, Exception ex) {
                UiUtil.informError(context, ex);
              }
            }) {
              @Override
              public void execute() throws IOException {
                String imagePath =
                        ChatImageCache.instance
                                .getEntry(currentChat.chatId)
                                .getPreviewPath(currentChat.id);
                // Same flow as sharing: a single option for non-original content, a direct save
                // when sizes match, otherwise a dialog. The save path checks no loading state.
                if (!ChatHistoryDtoExtKt.isOriginalContent(currentChat)) {
                  saveCurrentImage();
                  return;
                }
                long fileSize = FileUtil.getFileSize(imagePath);
                if (fileSize == 0) {
                  fileSize = StringUtil.parseLongOr(ChatHistoryDtoCallsKt.getFileSizeText(currentChat), 0);
                }
                long origSize = ChatHistoryDtoCallsKt.getOriginalFileSize(currentChat);
                if (fileSize == origSize) {
                  saveCurrentImage();
                  return;
                }

                UiUtil.showOptionDialog(
                    context,
                    new NamedRunnable(String.format(
                            Localization.getMessage(202),
                            Formatter.formatFileSize(context, origSize))) {
                      @Override
                      public void run() {
                        try {
                          String path =
                              ChatImageCache.instance
                                  .getEntry(currentChat.chatId)
                                  .getOriginalPath(currentChat.id);
                          if (ChatHistoryDtoCallsKt.hasOriginalImage(currentChat)) {
                            // The original is saved under the extension from the message's content
                            // info; a missing or non-String extension shows an error instead of
                            // saving.
                            Object extension = ChatHistoryDtoExtKt.getContentInfoMap(currentChat).get("extension");
                            if (extension instanceof String) {
                              MediaSaver.saveImage(ImageViewerActivity.this, path, (String) extension);
                              UiUtil.informDialog(ImageViewerActivity.this, Localization.getMessage(412));
                            } else {
                              UiUtil.informAsync(ImageViewerActivity.this, Localization.getMessage(179));
                            }
                          } else {
                            downloadOriginalImage(currentChat, false);
                          }
                        } catch (IOException ex) {
                          LOG.logFullException(ex, "");
                          UiUtil.informAsync(ImageViewerActivity.this, Localization.getMessage(179));
                        }
                      }
                    },
                    new NamedRunnable(String.format(
                            Localization.getMessage(201), Formatter.formatFileSize(context, fileSize))) {
                      @Override
                      public void run() {
                        saveCurrentImage();
                      }
                    });
              }
            });
        break;
      default:
        break;
    }
  }

  /**
   * Opens the chat room scrolled to the shown message's sid.
   */
  @MethodViewIds(R.id.imageviewer_bottom_jump_message)
  public void onClickJumpToMessageArea() {
    ChatHistory chatHistoryDto = currentChat;
    Intent intent = ChatRoomActivity.createIntent(this, chatHistoryDto.chatId);
    intent.putExtra("scrollToId", chatHistoryDto.sid);
    intent.putExtra("allowHistoryBack", false);
    startActivity(intent);
  }

  /**
   * Logs the exception and shows a message; it is used by the share task and by both download
   * tasks.
   */
  public ExceptionHandler handler =
      new ExceptionHandler() {
        @Override
        public void handleError(Context context, Exception ex) {
          LOG.logFullException(ex, "");
          UiUtil.informAsync(ImageViewerActivity.this, Localization.getMessage(179));
        }
      };

  /**
   * The null checks matter because onCreate can finish and return before either view model is
   * assigned.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyed = true;
    if (viewModel != null) {
      viewModel.removeListener(this);
    }
    if (chatHistoryViewModel != null) {
      chatHistoryViewModel.removeListener(this);
    }
  }

  /**
   * Downloads the preview (FALSE flag) with a progress display, then shares it or saves it as jpg
   * in the completion task. The download uses this activity's chatId, while the cache lookup uses
   * the message's own chatId.
   */
  public void downloadDetailImage(final ChatHistory chatHistory, final boolean isShare) {
    ChatHistory chatHistoryDto = chatHistory;

    AttachmentOpener.downloadWithProgress(
        this,
        chatId,
        chatHistoryDto.id,
        Boolean.FALSE,
        new ExceptionHandlingTask(this, handler) {
          @Override
          public void execute() throws IOException {
            String path =
                ChatImageCache.instance
                    .getEntry(chatHistory.chatId)
                    .getPreviewPath(chatHistory.id);
            // Checked after the download, so a download that produced no preview ends with a
            // message instead of sharing or saving a missing file.
            if (!ChatHistoryDtoCallsKt.hasPreviewImage(chatHistory)) {
              UiUtil.informAsync(context, Localization.getMessage(179));
              return;
            }
            if (isShare) {
              shareImageFile(path);
            } else {
              MediaSaver.saveImage(
                  ImageViewerActivity.this, path, "jpg");
              UiUtil.informAsync(context, Localization.getMessage(412));
            }
          }
        });
  }

  /**
   * Same as downloadDetailImage but fetches the original (TRUE flag), reads the original path, and
   * saves with the extension from the content info map.
   */
  public void downloadOriginalImage(final ChatHistory chatHistory, final boolean isShare) {
    ChatHistory chatHistoryDto = chatHistory;

    AttachmentOpener.downloadWithProgress(
        this,
        chatId,
        chatHistoryDto.id,
        Boolean.TRUE,
        new ExceptionHandlingTask(this, handler) {
          @Override
          public void execute() throws IOException {
            String path =
                ChatImageCache.instance
                    .getEntry(chatHistory.chatId)
                    .getOriginalPath(chatHistory.id);

            if (!ChatHistoryDtoCallsKt.hasOriginalImage(chatHistory)) {
              UiUtil.informAsync(context, Localization.getMessage(179));
              return;
            }
            if (isShare) {
              shareImageFile(path);
            } else {
              Object extension = ChatHistoryDtoExtKt.getContentInfoMap(chatHistory).get("extension");
              if (extension instanceof String) {
                MediaSaver.saveImage(ImageViewerActivity.this, path, (String) extension);
                UiUtil.informAsync(context, Localization.getMessage(412));
              } else {
                UiUtil.informAsync(context, Localization.getMessage(179));
              }
            }
          }
        });
  }

  /**
   * Saves the cached preview as jpg when it exists; otherwise it downloads the preview first, and
   * the save happens in that download's completion task.
   */
  public void saveCurrentImage() {
    try {
      String path =
          ChatImageCache.instance
              .getEntry(currentChat.chatId)
              .getPreviewPath(currentChat.id);
      if (!ChatHistoryDtoCallsKt.hasPreviewImage(currentChat)) {
        downloadDetailImage(currentChat, false);
        return;
      }
      MediaSaver.saveImage(this, path, "jpg");
      UiUtil.informDialog(this, Localization.getMessage(412));
    } catch (IOException ex) {
      LOG.logFullException(ex, "");
      UiUtil.informAsync(this, Localization.getMessage(179));
    }
  }

  /**
   * The index shown is 1-based: currentIndex 0 in a list of 7 displays "1" and "7". The profile,
   * name and date come from currentChat, so callers must update currentChat before calling this.
   */
  public void updateInfoBar() {
    bottomIndexView.setVisibility(View.VISIBLE);
    bottomIndexTextView.setText(String.valueOf(currentIndex + 1));
    bottomTotalCountTextView.setText(String.valueOf(chatList.size()));

    String fromMid = ChatHistoryDtoExtKt.getFromMid(currentChat);
    topInfoBarProfile.setMetadata(fromMid);
    topInfoBarName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, fromMid, StringTransformer.IDENTITY);

    topInfoBarDate.setText(
        DateFormatter.englishTimeFormat.format(Long.valueOf(currentChat.ctime)));
  }

  /**
   * Shares the cached preview, or downloads it first when absent, with the share then done after
   * the download.
   */
  public void shareCurrentImage() {
    try {
      String imagePath =
          ChatImageCache.instance
              .getEntry(currentChat.chatId)
              .getPreviewPath(currentChat.id);
      if (!ChatHistoryDtoCallsKt.hasPreviewImage(currentChat)) {
        downloadDetailImage(currentChat, true);
        return;
      }
      shareImageFile(imagePath);
    } catch (IOException ex) {
      LOG.logFullException(ex, "");
      UiUtil.informAsync(this, Localization.getMessage(179));
    }
  }

  /**
   * A missing file throws FileNotFoundException, which callers catch as IOException. The
   * read-permission grant lets the receiving app open the provider URI.
   */
  public void shareImageFile(String path) throws FileNotFoundException {
    if (!FileUtil.fileExists(path)) {
      throw new FileNotFoundException(path);
    }
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_STREAM, LiteFileProvider.getShareUri(this, new File(path)));
    intent.addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION
            | Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setType("image/*");
    startActivity(Intent.createChooser(intent, Localization.getMessage(536)));
  }

  public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrollStateChanged(int state) {
      // Reports the scroll state to the view model, null when idle or a string such as
      // "PageScrollStateChanged=1" while dragging. onResult takes no action on the USER_ACTION
      // results.
      if (state == ViewPager.SCROLL_STATE_IDLE) {
        viewModel.sendUserAction(null);
      } else {
        viewModel.sendUserAction("PageScrollStateChanged=" + state);
      }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
      // currentIndex still names the page being left here, so its fragment's zoom is reset before
      // the index moves. For example, going from page 2 to 3 resets page 2 and then sets
      // currentIndex to 3.
      currentChat = chatList.get(currentIndex);
      if (position != currentIndex) {
        SingleImageFragment singleFragment =
                (SingleImageFragment) pagerAdapter.getItem(currentIndex);
        SingleImageFragment.ViewerType type = singleFragment.viewerType;
        if (type == SingleImageFragment.ViewerType.CHAT_DETAIL_IMAGE) {
          singleFragment.detailImageLayout.resetZoom();
        } else if (type == SingleImageFragment.ViewerType.CHAT_ORIGINAL_IMAGE) {
          singleFragment.originalImageLayout.resetZoom();
        } else if (type == SingleImageFragment.ViewerType.PROFILE_DETAIL_IMAGE) {
          singleFragment.profileImageLayout.resetZoom();
        }

        currentIndex = position;
        currentChat = chatList.get(position);
      }
      updateInfoBar();

      // Attaches the tap and zoom listeners to the newly shown fragment, since onResult gave them
      // only to the opening page.
      SingleImageFragment selectedFragment =
              (SingleImageFragment) pagerAdapter.getItem(currentIndex);
      selectedFragment.singleTapListener = tapListener;
      selectedFragment.zoomStateListener = pagingListener;
    }
  };
}
