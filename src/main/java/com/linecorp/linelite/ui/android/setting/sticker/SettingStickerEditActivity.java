/*
 * Screen for reordering sticker packages by dragging them in a grid, and for refreshing a package
 * by tapping it. onCreate wires the adapter and listeners, attaches a StickerViewModel and asks it
 * to load the list; onResult2 then fills the adapter from the view model's reply. A long press
 * starts a drag. onDragStart and onDragPositionChanged record the source and target positions, and
 * onDrop hands that pair to StickerManager2. A tap opens a confirm dialog whose OK action runs
 * StickerPackageSelectRunnable, which uses the same viewModel field.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import addon.dynamicgrid.DynamicGridView;
import addon.dynamicgrid.GridDragListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.sticker.StickerManager2;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel$CallbackType;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.annotation.ViewId;
import app.ui.bitmap.UiUtil;

import constant.LiteThemeColor;

import java.util.ArrayList;

public class SettingStickerEditActivity extends BaseActivity implements GridDragListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @ViewId(id = R.id.reorder_sticker_grid)
    DynamicGridView gridView;

    /**
     * StickerPackageSelectRunnable reads this field, so it must be set in onCreate before any tap.
     */
    StickerViewModel viewModel;

    private SettingStickerEditActivity$UsableStickerAdapter adapter;

    /**
     * The drag callbacks write these positions and onDrop reads them as a pair; they are not reset
     * between drags.
     */
    private int fromPosition = 0;
    private int toPosition = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingStickerEditActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_sticker_edit);
        setTitle(MessageBundle.getMessage(159));
        setViewText(R.id.li_tv_header, MessageBundle.getMessage(354));

        int margin = UiUtil.dipToPx(1);
        // Each cell's width includes the 1 dp spacing, so the adapter's column math counts the
        // gaps. For example, a 100 px frame with a 3 px margin gives 103 px per column.
        int cellWidth = getResources().getDimensionPixelSize(R.dimen.sticker_package_grid_frame_size) + margin;
        adapter = new SettingStickerEditActivity$UsableStickerAdapter(this, this, cellWidth);
        gridView.setHorizontalSpacing(margin);
        gridView.setVerticalSpacing(margin);
        gridView.setAdapter(adapter);
        // This registers the activity for the grid's drag callbacks.
        gridView.setDragListener(this);
        gridView.setOnItemLongClickListener(this);
        gridView.setOnItemClickListener(this);
        // The view model is attached before loadGiftboxList, so the loaded list comes back to this
        // activity through onResult2.
        viewModel = ViewModelManager.getInstance().attachViewModel(StickerViewModel.class, this);
        viewModel.loadGiftboxList();

        LiteThemeColor.BG1.applyBg(findViewById(R.id.header_item_container));
        LiteThemeColor.FG1.apply(findViewById(R.id.li_tv_header));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen width changes on rotation, so the column count is recomputed; otherwise the
        // grid would keep the old count.
        adapter.updateColumnCount();
    }

    // Drag finished: persist the new package order
    @Override
    public void onDrop() {
        gridView.endItemDrag();
        gridView.setBackgroundResource(R.color.com_white);
        // The move uses the positions last reported through onDragStart and onDragPositionChanged.
        StickerManager2.getInstance().movePackage(fromPosition, toPosition);
        // The theme background is applied after the plain white resource, matching
        // onItemLongClick, which sets grey and then BG2.
        LiteThemeColor.BG1.applyBg(gridView);
    }

    @Override
    public void onDragStart(int position) {
        fromPosition = position;
    }

    @Override
    public void onDragPositionChanged(int position) {
        toPosition = position;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parentView, View itemView, int position, long id) {
        gridView.startItemDrag(position);
        gridView.setBackgroundResource(R.color.bg_lightgrey);
        LiteThemeColor.BG2.applyBg(gridView);
        // Returning true consumes the long press, so no item click fires for the same touch.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parentView, View itemView, int position, long id) {
        // The package comes from the cell view's tag rather than from the position, so each cell
        // view must carry its StickerPackageItem as its tag.
        StickerPackageItem item = (StickerPackageItem) itemView.getTag();
        // Only OK has an action; cancel passes null.
        UiUtil.buildAskOkCancelDialog(this, MessageBundle.getMessage(411), new StickerPackageSelectRunnable(this, item), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer keeps later view model callbacks from reaching this activity after
        // it is destroyed.
        viewModel.removeObserver(this);
    }

    @Override
    public final void onResult2(Object result) {
        // Null results and results that are not a ViewModelMessage are ignored.
        if (result == null || !(result instanceof ViewModelMessage)) {
            return;
        }

        ViewModelMessage message = (ViewModelMessage) result;

        // Other callback types are dropped. The data is an unchecked ArrayList whose entries
        // getView casts to StickerPackageItem.
        if (StickerViewModel$CallbackType.UPDATE_REORDER_STICKER_GRID_ITEMS.equals(message.type)) {
            final ArrayList items = (ArrayList) message.data;
            adapter.setItems(items);
        }
    }

    @Override
    public void onException(Throwable error) {
        // Any progress dialog is closed first, then the error is shown.
        dismissProgressDialog();
        UiUtil.showErrorDialog(this, error, null);
    }
}
