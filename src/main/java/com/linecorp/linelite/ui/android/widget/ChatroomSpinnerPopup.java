/*
 * Shows the entries of a SpinnerPopupAdapter in a popup below an anchor view, and posts the tapped
 * entry's tag to an event bus. The constructor inflates the list view once and works out its size.
 * Each showPopup call wraps that same view in a new PopupWindow. dismissPopup, or an item click,
 * closes the window and drops it.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import addon.dynamicgrid.d;
import org.greenrobot.eventbus.EventBus;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.chat.chatroom.SpinnerPopupAdapter;
import app.ui.bitmap.UiUtil;

public final class ChatroomSpinnerPopup implements AdapterView.OnItemClickListener {
    private ListView listView;
    private int popupHeight;
    private int popupWidth;
    private View anchorView;
    private EventBus eventBus;
    private View popupView;
    private PopupWindow popupWindow;

    public ChatroomSpinnerPopup(SpinnerPopupAdapter adapter, c eventBus, View anchorView) {
        this.eventBus = eventBus;
        this.anchorView = anchorView;

        this.popupView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.popup_spinner_chatroom, null);
        this.listView = (ListView) popupView.findViewById(R.id.popup_spinner_lv);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);

        this.popupWidth = UiUtil.dpToPx(192);
        // The height gives 48dp to each adapter row plus 21dp, so 3 rows come to 165dp. It is
        // worked out only once, so rows added to the adapter later are not counted.
        this.popupHeight = UiUtil.dpToPx(48) * adapter.getCount() + UiUtil.dpToPx(21);
    }

    public final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field marks that no popup is open, so a second dismiss call does
            // nothing.
            popupWindow = null;
        }
    }

    public final void showPopup(int dpVal) {
        // The old window is closed first, so the previous window lets go of popupView before a new
        // window takes it.
        dismissPopup();

        // Popup
        int maxHeight = d.m() - UiUtil.dpToPx(100);
        // The last argument makes the popup focusable. The height is the smaller of the list
        // height and d.m() minus 100dp.
        popupWindow = new PopupWindow(popupView, popupWidth, Math.min(popupHeight, maxHeight), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

        Resources resource = LineApplication.getInstance().getResources();
        Drawable drawable = resource.getDrawable(R.drawable.popup_com_bg);

        popupWindow.setBackgroundDrawable(drawable);
        // The X offset lines the popup's right edge up with the anchor's right edge. dpVal is used
        // converted to pixels as the Y offset.
        popupWindow.showAsDropDown(anchorView, 0 - UiUtil.dpToPx(192) + anchorView.getWidth(), UiUtil.dpToPx(dpVal));
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // A row with no SpinnerPopupItem tag posts nothing, but it still closes the popup.
        SpinnerPopupItem menuItem = (SpinnerPopupItem) view.getTag();
        if (menuItem != null) {
            this.eventBus.post(menuItem);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
    }
}
