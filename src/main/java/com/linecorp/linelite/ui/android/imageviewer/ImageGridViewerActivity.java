/*
 * Shows the image messages of one chat as a grid. onCreate reads the chat id from the intent,
 * builds the title bar and shows the empty-state text. It then attaches the adapter and queues a
 * LoadImageHistoryTask on the view model, whose results arrive in onResult and replace the grid's
 * contents. Tapping a cell opens the single-image viewer for that cell's ChatHistory. The grid has
 * four columns in landscape and three otherwise, set both at creation and on each configuration
 * change.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel;
import com.linecorp.linelite.ui.android.widget.LineChatNameTextView;
import app.annotations.FieldViewId;
import app.gallery.ChatImageAdapter;
import app.main.menu.UnreadBadgeSpan;
import app.main.menu.ChatNameActionBar;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.LoadImageHistoryTask;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.res.Localization;
import app.chat.api.ChatHistory;

import java.util.ArrayList;

public class ImageGridViewerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Owned by the activity and handed to the adapter in onResult, so the adapter renders this
     * same list.
     */
    public ArrayList<ChatHistory> images = new ArrayList<ChatHistory>();
    public ChatImageAdapter imageAdapter;
    public String chatId;
    @FieldViewId(R.id.image_grid_viewer)
    public GridView imageGridView;
    @FieldViewId(R.id.image_grid_viewer_zeropage_textview)
    public TextView zeroPageTextView;
    public ImageViewerViewModel viewModel;

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object result) {
        // Results that are not ViewModelResult are ignored.
        if (!(result instanceof ViewModelResult)) {
            return;
        }

        ViewModelResult vmr = (ViewModelResult)result;
        // Only CHATHISTORY_IMAGES is handled. The grid is made visible and the empty text hidden
        // whenever this result arrives, even if the list it carries is empty.
        if (vmr.callback == ImageViewerViewModel.CallbackType.CHATHISTORY_IMAGES) {
            imageGridView.setVisibility(View.VISIBLE);
            zeroPageTextView.setVisibility(View.GONE);
            ArrayList<ChatHistory> imageList= (ArrayList<ChatHistory>) vmr.value;
            // Clearing before addAll replaces rather than appends: a result of 5 items followed by
            // one of 3 leaves 3.
            images.clear();
            images.addAll(imageList);
            imageAdapter.items = images;
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same column rule as onCreate; notifying the adapter afterwards redraws the cells for the
        // new column count.
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            imageGridView.setNumColumns(4);
        } else {
            imageGridView.setNumColumns(3);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. Initialize view
        setContentView(R.layout.activity_image_grid_viewer);
        // This chat id drives both the title and the image load task below.
        chatId = getIntent().getStringExtra("ChatHistoryDto.chatId");
        ChatNameActionBar chatNameActionBar = new ChatNameActionBar(ImageGridViewerActivity.this);
        // RtoR chats get a fixed localized title. Other chats show the chat name with a badge
        // decoration, ellipsized at its measured width.
        if (ChatService.isRtoR(chatId))
            chatNameActionBar.tvTitle.setText(Localization.getMessage(130));
        else {
            chatNameActionBar.tvTitle.setTextDecorator(new UnreadBadgeSpan(chatId, null, false));
            // 한줄로 충분한 길이 확보
            LineChatNameTextView titleView = chatNameActionBar.tvTitle;
            titleView.setEllipsize(TextUtils.TruncateAt.END, UiUtil.measureChatName(titleView.getPaint(), chatId));
            chatNameActionBar.tvTitle.setMetaData(chatId);
        }
        setActionBarView(chatNameActionBar);

        zeroPageTextView.setText(Localization.getMessage(200));
        // The list is always empty at this point, so the empty-state text shows until the first
        // result arrives.
        if (images.isEmpty()) {
            imageGridView.setVisibility(View.GONE);
            zeroPageTextView.setVisibility(View.VISIBLE);
        }

        imageAdapter = new ChatImageAdapter(ImageGridViewerActivity.this);
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setOnItemClickListener(ImageGridViewerActivity.this);
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            imageGridView.setNumColumns(4);
        } else {
            imageGridView.setNumColumns(3);
        }

        // 2. Initialize ViewModel
        viewModel = ViewModelRegistry.instance.getViewModel(ImageViewerViewModel.class);
        viewModel.addListener(ImageGridViewerActivity.this);
        // Drops any tasks still queued on the view model before this chat's load is submitted.
        viewModel.taskQueue.cancelAll();
        viewModel.taskQueue.submit(new LoadImageHistoryTask(
                viewModel,
                viewModel,
                chatId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the view model from calling onResult on a destroyed activity.
        viewModel.removeListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 이미지 클릭시 이미지 뷰어로 이동
        final ChatHistory chatHistory = (ChatHistory)view.getTag();
        // Relies on the clicked cell's tag being a ChatHistory; its chatId and id select the image
        // to open.
        startActivity(
                ImageViewerActivity.createIntent(
                        ImageGridViewerActivity.this, chatHistory.chatId, chatHistory.id));
    }
}
