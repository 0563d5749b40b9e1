/*
 * Builds and drives the small profile popup for a mid, which may be a user, group or room. The
 * constructor inflates the layout, fills the annotated view fields and binds name, status and
 * member text by mid type. It then labels the buttons, fetches the view models and calls updateUI,
 * which asks ProfilePopupManager for a UI type based on caller and mid and reveals the matching
 * controls. showPopup is the entry point and skips users who have no cached contact, unless the
 * mid is the account's own. ButtonClickListener handles taps, refreshListener repaints the
 * favorite icon, and dismissListener closes the popup on success.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RoomViewModel;
import com.linecorp.linelite.app.module.base.util.LoadingResultListener;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;
import com.linecorp.linelite.ui.android.widget.ButtonProfilePopup;
import com.linecorp.linelite.ui.android.widget.LineMidTextView;
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactUtil;
import app.chat.contact.OfficialAccountCache;
import app.chat.group.util.ChatHelper;
import app.chat.tabs.DevSettings;
import app.main.menu.StringTransformer;
import app.res.Localization;
import app.rpc.result.BuddyDetail;
import app.rpc.result.ChatType;
import app.rpc.result.Contact;
import app.rpc.result.ErrorCode;
import app.ui.bitmap.UiUtil;
import app.util.LoadingErrorListener;
import app.util.ResultCallback;
import app.viewmodel.ViewModelRegistry;

public class ProfilePopupDialog extends Dialog {

    /**
     * Popup width in pixels, converted from 200 dp; it also caps the width of the name and status
     * text.
     */
    public final static int popupWidth = UiUtil.dipToPxLegacy(200);
    
    public final static int popupHeight = UiUtil.dipToPxLegacy(230);

    public ProfilePopupDialog(Context context, ProfilePopupManager.Caller caller, String mid) {
        super(context, R.style.AppThemeDialog);
        // A window feature must be requested before setContentView, which is called below; Android
        // rejects feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.mid = mid;
        this.caller = caller;
        // midType is parsed once here and drives the constructor's binding choices, while
        // updateFavoriteIcon parses the mid again.
        this.midType = ExtFunKt.parseMidType(mid);

        // init view
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_profile_popup, null);
        setContentView(rootView);
        // Injection fills the @FieldViewId fields from rootView, so no view field may be used
        // before this call.
        AppUtilKt.injectViewIds(this,rootView);
        AppUtilKt.injectClickListeners(this, rootView);
        AppUtilKt.injectViewIdArrays(this, rootView);
        ivThumbnail.setMetadata(mid);
        // Name and status widths are capped at popupWidth and ellipsized at the end, so long text
        // stays inside the popup.
        tvName.setTextMaxWidth(ProfilePopupDialog.popupWidth)
                .setTextEllipsize(TextUtils.TruncateAt.END);
        // Each mid type binds the name view to a different source; any other type leaves the name
        // unbound.
        if (ChatType.USER.equals(midType)) {
            tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY);
        } else if (ChatType.GROUP.equals(midType)) {
            tvName.bind(LineMidTextView.Type.GROUP_NAME, mid, StringTransformer.IDENTITY);
        } else if (ChatType.ROOM.equals(midType)) {
            tvName.bind(LineMidTextView.Type.ROOM_NAME, mid, StringTransformer.IDENTITY);
        }
        tvStatus.setTextMaxWidth(ProfilePopupDialog.popupWidth).setTextEllipsize(TextUtils.TruncateAt.END);
        // The status line is bound only for users.
        if (ChatType.USER.equals(midType)) {
            tvStatus.bind(LineMidTextView.Type.CONTACT_STATUS_MESSAGE, mid, StringTransformer.IDENTITY);
        }
        // The transformer prefixes the member text with a localized label and a space: label L
        // with member text "5" gives "L 5".
        if (ChatType.GROUP.equals(midType)) {
            tvMembers.bind(LineMidTextView.Type.GROUP_MEMBERS, mid,
                    new StringTransformer() {
                        @Override
                        public String transform(String memberText) {
                            return String.format("%s %s", Localization.getMessage(7), memberText);
                        }
                    });
        } else if (ChatType.ROOM.equals(midType)) {
            tvMembers.bind(LineMidTextView.Type.ROOM_MEMBERS, mid,
                    new StringTransformer() {
                        @Override
                        public String transform(String memberText) {
                            return String.format("%s %s", Localization.getMessage(7), memberText);
                        }
                    });
        }

        // Each bottom button gets its type here; which buttons are visible is decided later in
        // updateUI.
        btnAdd.setButtonType(ButtonProfilePopup.ButtonType.ADD);
        btnBlock.setButtonType(ButtonProfilePopup.ButtonType.BLOCK);
        btnUnblock.setButtonType(ButtonProfilePopup.ButtonType.UNBLOCK);
        btnChat.setButtonType(ButtonProfilePopup.ButtonType.CHAT);
        btnDecline.setButtonType(ButtonProfilePopup.ButtonType.DECLINE);
        btnJoin.setButtonType(ButtonProfilePopup.ButtonType.JOIN);
        btnCallVoice.setButtonType(ButtonProfilePopup.ButtonType.VOICE_CALL);
        btnCallVideo.setButtonType(ButtonProfilePopup.ButtonType.VIDEO_CALL);
        btnSetProfile.setButtonType(ButtonProfilePopup.ButtonType.PROFILE_SETTING);

        // A single ButtonClickListener serves all of these views and tells them apart by view id.
        // clickListener is already set at this point because field initializers run right after
        // super(), before the rest of the constructor body.
        UiUtil.setOnClickListeners(clickListener, ivThumbnail, ivFavorite, ivHome, btnEdit, tvMembers, btnAdd, btnBlock, btnUnblock, btnChat, btnDecline, btnJoin, btnCallVoice, btnCallVideo, btnSetProfile);

        // Fetched before updateUI, because some of its cases call loadMemberCount, which uses
        // contactViewModel.
        contactViewModel = ViewModelRegistry.instance.getViewModel(ContactViewModel.class);
        groupViewModel = ViewModelRegistry.instance.getViewModel(GroupViewModel.class);
        roomViewModel = ViewModelRegistry.instance.getViewModel(RoomViewModel.class);

        // update view
        updateUI();

        LiteThemeColor.FG1.apply(tvName);
        LiteThemeColor.FG2.apply(tvStatus, tvMembers);
        LiteThemeColor.BG2.applyBg(rootView.findViewById(R.id.layout_background));
    }

    /**
     * Opens the popup. A user mid without a cached contact is shown only if it is the account's
     * own mid; otherwise the method returns silently. A group, room or any other mid always leads
     * to the dialog being constructed and shown.
     */
    public static void showPopup(Context context, ProfilePopupManager.Caller caller, String mid) {
        if (DevSettings.developerDebug.isEnabled()) {
            LOG.log(LOG.LEVEL.DEBUG, "ProfilePopup " + caller + " mid=" + mid);
        }
        ChatType chatType = ExtFunKt.parseMidType(mid);
        if (ChatType.USER.equals(chatType)) {
            if (ContactCache.getInstance().get(mid, null) == null){
                if(!ContactUtil.INSTANCE.isMyMid(mid)){
                    return;
                }
            }
        }

        new ProfilePopupDialog(context, caller, mid).show();
    }

    public ContactViewModel contactViewModel;

    public GroupViewModel groupViewModel;

    public RoomViewModel roomViewModel;

    /**
     * Caller and mid together decide the UI type in updateUI. The caller also selects the
     * chat-intent extra in ButtonClickListener and the refresh-or-dismiss choice in
     * AddContactListener.
     */
    public ProfilePopupManager.Caller caller;

    public String mid;

    /**
     * Set from the mid in the constructor; ButtonClickListener reads it for the edit and favorite
     * actions.
     */
    public ChatType midType;

    @FieldViewId(R.id.profile_popup_iv_profile)
    public RoundThumbnailImageView ivThumbnail;

    @FieldViewId(R.id.profile_popup_tv_name)
    public LineMidTextView tvName;

    @FieldViewId(R.id.profile_popup_cb_favorite)
    public ImageView ivFavorite;

    @FieldViewId(R.id.profile_popup_tv_status)
    public LineMidTextView tvStatus;

    @FieldViewId(R.id.profile_popup_tv_group_members)
    public LineMidTextView tvMembers;

    @FieldViewId(R.id.profile_popup_tv_member_count)
    public TextView tvMemberCount;

    @FieldViewId(R.id.profile_popup_iv_home)
    public ImageView ivHome;

    @FieldViewId(R.id.profile_popup_btn_edit)
    public View btnEdit;

    @FieldViewId(R.id.profile_popup_layout_bottom_buttons)
    public View layoutBottom;

    @FieldViewId(R.id.profile_popup_btn_layout_add)
    public ButtonProfilePopup btnAdd;

    @FieldViewId(R.id.profile_popup_btn_layout_block)
    public ButtonProfilePopup btnBlock;

    @FieldViewId(R.id.profile_popup_btn_layout_unblock)
    public ButtonProfilePopup btnUnblock;

    @FieldViewId(R.id.profile_popup_btn_layout_chat)
    public ButtonProfilePopup btnChat;

    @FieldViewId(R.id.profile_popup_btn_layout_decline)
    public ButtonProfilePopup btnDecline;

    @FieldViewId(R.id.profile_popup_btn_layout_join)
    public ButtonProfilePopup btnJoin;

    @FieldViewId(R.id.profile_popup_btn_layout_call_voice)
    public ButtonProfilePopup btnCallVoice;

    @FieldViewId(R.id.profile_popup_btn_layout_call_video)
    public ButtonProfilePopup btnCallVideo;

    @FieldViewId(R.id.profile_popup_btn_layout_profile)
    public ButtonProfilePopup btnSetProfile;

    /**
     * Repaints only the favorite icon, both on success and on failure, so the icon is re-read from
     * the cache whether or not the call worked. It serves favorite toggles, name edits and group
     * renames. It is created in a field initializer, which runs after super(), so getContext() is
     * already valid here.
     */
    public ResultCallback refreshListener = new LoadingErrorListener(getContext()) {
        @Override
        public void onException(Throwable e) {
            updateFavoriteIcon();
        }

        @Override
        public void onSuccess(Object result) {
            updateFavoriteIcon();
        }
    };

    /**
     * Closes the popup only on success. On failure the popup stays open: an excessive-access error
     * shows a localized notice, and any other error shows the generic exception dialog.
     */
    public ResultCallback dismissListener = new LoadingResultListener(this.getContext()) {
        @Override
        public void onException(Throwable e) {
            if (AppUtilKt.isErrorCode(e, ErrorCode.EXCESSIVE_ACCESS)) {
                UiUtil.informDialog(context, Localization.getMessage(254));
            } else {
                UiUtil.showExceptionDialog(context, e, null);
            }
        }

        @Override
        public void onSuccess(Object result) {
            ProfilePopupDialog.this.dismiss();
        }
    };

    public View.OnClickListener clickListener = new ButtonClickListener(this);

    /**
     * Reads the type from mid again instead of using midType. Users take favorite state from their
     * cached contact, groups from ChatHelper.isFavoriteById. Both use the same tint when set.
     * Other types leave the icon unchanged.
     */
    public void updateFavoriteIcon() {
        String mid = this.mid;

        ChatType midType = ExtFunKt.parseMidType(mid);

        if (midType == ChatType.USER) {
            Contact contact = ContactCache.getInstance().get(mid, null);
            boolean isFavorite = ContactUtil.INSTANCE.isFavorite(contact);
            if (isFavorite) {
                ivFavorite.setColorFilter(-15674006, PorterDuff.Mode.SRC_ATOP);
            } else {
                ivFavorite.setColorFilter(null);
            }
        } else if (midType == ChatType.GROUP) {
            boolean isFavorite = ChatHelper.isFavoriteById(mid);
            if (isFavorite) {
                ivFavorite.setColorFilter(-15674006, PorterDuff.Mode.SRC_ATOP);
            } else {
                ivFavorite.setColorFilter(null);
            }
        }
    }

    /**
     * Takes the member count from OfficialAccountCache when the mid is cached. On a cache miss it
     * loads the count through contactViewModel, applies the async result only if it is a
     * BuddyDetail, and shows an exception dialog if the load fails.
     */
    public final void loadMemberCount() {
        BuddyDetail buddy = OfficialAccountCache.getInstance().get(mid, null);
        if (buddy == null) {
            contactViewModel.loadBuddyDetail(mid, new ResultCallback() {
                @Override
                public void onException(Throwable exception) {
                    UiUtil.showExceptionDialog(getContext(), exception, null);
                }

                @Override
                public void onSuccess(Object result) {
                    if (result instanceof BuddyDetail) {
                        setMemberCount((BuddyDetail) result);
                    }
                }
            });
        } else {
            setMemberCount(buddy);
        }
    }

    /**
     * Runs from the constructor and again from AddContactListener and UpdateUiListener on the same
     * dialog. Each case changes only the views it names, so a view made visible by an earlier call
     * keeps its state unless a later case changes it.
     */
    public void updateUI() {
        if (DevSettings.developerDebug.isEnabled()) {
            LOG.log(LOG.LEVEL.INFO, "ProfilePopup updateUI() caller=" + caller + " mid=" + mid);
        }

        // The UI type depends on both caller and mid. Because the cases are ordinals, they are
        // tied to UiType's declaration order, so inserting or reordering constants there shifts
        // every case.
        ProfilePopupManager.UiType uiType = ProfilePopupManager.instance.getProfileUiType(caller, mid);
        // cases are ordinals of ProfilePopupManager.UiType
        switch (uiType.ordinal()) {

            case 2:
                UiUtil.showAll(layoutBottom, btnSetProfile);
                break;
            case 3:
                UiUtil.showAll(layoutBottom, btnUnblock);
                break;
            case 4:
                UiUtil.showAll(layoutBottom, btnChat);
                break;
            case 5:
                // The favorite icon is refreshed before it is revealed, so it starts out showing
                // the cached state.
                updateFavoriteIcon();
                UiUtil.showAll(ivFavorite, btnEdit);
                UiUtil.showAll(layoutBottom, btnCallVoice, btnCallVideo);
                break;
            case 6:
                updateFavoriteIcon();
                // btnAdd is hidden here in case an earlier updateUI call on this dialog showed it,
                // as the refresh after an add can.
                UiUtil.hideAll(btnAdd);
                UiUtil.showAll(ivFavorite, btnEdit);
                UiUtil.showAll(layoutBottom, btnChat, btnCallVoice, btnCallVideo);
                if (DevSettings.enableProfileTimelineMenu.isEnabled()) {
                    UiUtil.showAll(ivHome);
                }
                break;
            case 7:
                UiUtil.showAll(layoutBottom, btnAdd);
                break;
            case 8:
                UiUtil.showAll(layoutBottom, btnAdd, btnBlock);
                break;
            case 9:
                // The member count arrives asynchronously: tvMemberCount is revealed now, and
                // setMemberCount later fills it in or hides it.
                updateFavoriteIcon();
                loadMemberCount();
                UiUtil.showAll(ivFavorite, tvMemberCount);
                break;
            case 10:
                updateFavoriteIcon();
                loadMemberCount();
                UiUtil.hideAll(btnAdd);
                UiUtil.showAll(ivFavorite, tvMemberCount);
                UiUtil.showAll(layoutBottom, btnChat);
                if (DevSettings.enableProfileTimelineMenu.isEnabled()) {
                    UiUtil.showAll(ivHome);
                }
                break;
            case 11:
                loadMemberCount();
                UiUtil.showAll(tvMemberCount);
                break;
            case 12:
                loadMemberCount();
                UiUtil.showAll(tvMemberCount, layoutBottom, btnAdd);
                break;
            case 13:
                loadMemberCount();
                UiUtil.showAll(tvMemberCount, layoutBottom, btnChat);
                break;
            case 14:
                loadMemberCount();
                UiUtil.showAll(tvMemberCount, layoutBottom, btnUnblock);
                break;
            case 15:
                loadMemberCount();
                UiUtil.showAll(tvMemberCount, layoutBottom, btnAdd, btnChat);
                break;

            case 16:
                // These three types hide the status line and show the member text that was bound
                // in the constructor.
                tvStatus.setVisibility(View.GONE);
                tvMembers.setVisibility(View.VISIBLE);
                updateFavoriteIcon();
                UiUtil.showAll(ivFavorite);
                UiUtil.showAll(layoutBottom, btnChat);
                if (DevSettings.enableProfileTimelineMenu.isEnabled()) {
                    UiUtil.showAll(ivHome);
                }
                break;
            case 17:
                tvStatus.setVisibility(View.GONE);
                tvMembers.setVisibility(View.VISIBLE);
                UiUtil.showAll(layoutBottom, btnDecline, btnJoin);
                break;
            case 18:
                tvStatus.setVisibility(View.GONE);
                tvMembers.setVisibility(View.VISIBLE);
                // The edit button appears here only when the developer flag for custom display
                // names is on.
                if (DevSettings.enableRoomCustomDisplayName.isEnabled()) {
                    UiUtil.showAll(layoutBottom, btnChat, btnEdit);
                } else {
                    UiUtil.showAll(layoutBottom, btnChat);
                }
                break;

            // Type 0 closes the popup through a DismissRunnable run on the main thread.
            case 0:
                UiUtil.runOnMainThread(new DismissRunnable(this));
                break;

            // Type 1 and any unlisted ordinal leave the layout exactly as it was inflated.
            default:
                break;
        }
    }

    /**
     * A positive count is shown as plain digits, so 1234 gives "1234". A count of zero or less
     * clears the text view's compound drawables and hides the view.
     */
    public void setMemberCount(BuddyDetail detail) {
        long memberCount = detail.memberCount;
        if (memberCount > 0) {
            tvMemberCount.setText(String.valueOf(memberCount));
            tvMemberCount.setVisibility(View.VISIBLE);
        } else {
            tvMemberCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvMemberCount.setVisibility(View.GONE);
        }
    }
}
