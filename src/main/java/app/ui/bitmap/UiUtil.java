/*
 * Static helpers for Android screens: starting activities after checking that one resolves,
 * building themed popup dialogs from shared layouts, posting work to the main looper, changing
 * many views at once, converting dip to pixels, fitting image sizes to a bound, measuring text
 * widths and marking search matches. Each dialog builder inflates a layout with a null root, fills
 * and themes its views, then creates a Dialog, attaches listeners and shows it inside a try that
 * logs WindowManager.BadTokenException. The asynchronous helpers wrap their arguments in runnables
 * and go through runOnMainThread, so they share the one lazily created static mainHandler. The
 * last section holds one-line methods that forward to the helpers above, sometimes filling in null
 * or default arguments.
 */
package app.ui.bitmap;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ConnectionFailException;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException;
import com.linecorp.linelite.app.module.voip.GroupCallSession;
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView;
import com.linecorp.linelite.ui.android.common.LiteColorType;
import com.linecorp.linelite.ui.android.common.PromptActivity;

import constant.LiteThemeButton;
import constant.LiteColor;
import constant.LiteThemeColor;

import app.ui.dialog.RunAndDismissClickListener;
import app.ui.dialog.RunOnDismissListener;
import app.ui.dialog.RunThenDismissClickListener;
import app.ui.dialog.ActionDismissClickListener;
import app.ui.dialog.DismissAfterRunClickListener;
import app.ui.dialog.RunOnDismissCallback;
import app.ui.dialog.ShowErrorRunnable;
import app.ui.dialog.StringTaskRunnable;
import app.ui.dialog.EditTextTaskRunnable;
import app.ui.dialog.ContextMessageRunnable;
import app.ui.dialog.DismissDialogClickListener;
import app.ui.dialog.RunBeforeDismissClickListener;
import app.ui.dialog.TalkErrorHandler;
import app.ui.dialog.RunOnDismissHandler;
import app.ui.dialog.CloseDialogClickListener;
import app.ui.dialog.ListItem;
import app.list.adapter.ItemAdapter;
import app.list.adapter.ItemBinder;
import app.main.menu.OptionItem;
import app.util.IntPair;
import com.linecorp.linelite.app.module.base.util.ImageSize;
import app.util.StringUtil;
import app.util.Callback2;
import app.util.CommonUtils;
import app.util.DebugLog;
import app.util.NamedRunnable;
import app.res.Localization;
import app.call.type.GroupCallManager;
import app.core.AppRuntime;
import app.chat.tabs.DevSettings;
import app.chat.api.ChatApi;
import app.chat.contact.ContactImages;
import app.chat.history.holder.ChatHistoryReplyHolder;
import app.chathistory.EncryptedItem;
import app.chathistory.ChatHistoryTextItem;
import app.chathistory.ContactItem;
import app.chathistory.ChatHistoryLocationItem;
import app.chathistory.CallHistoryItem;
import app.chathistory.AudioItem;
import app.chathistory.FileItem;
import app.chathistory.LinkItem;
import app.auth.rpc.AuthException;
import app.auth.rpc2.PinCodeException;
import app.rpc.result.ErrorInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

/**
 * Has only static members; mainHandler is its one mutable static state.
 */
public class UiUtil {

    /**
     * Handler on the main looper, created on first use by runOnMainThread or
     * runOnMainThreadDelayed. The creation is unsynchronized, so two threads posting for the first
     * time at once can each build a Handler; both target the main looper, so either one delivers
     * the runnable. Being public and non-final, it can be replaced from outside.
     */
    public static Handler mainHandler;

    //
    // Intent
    //

    public static boolean startIntentSafely(Context context, Intent intent) {
        // Passes no fallback intent and no fallback runnable, so when no activity accepts the
        // intent the user gets the localized message dialog and the result is false.
        return startActivityWithFallback(context, intent, null, null);
    }

    public static boolean startActivityWithFallback(Context context, Intent initialIntent, Intent fallbackIntent, Runnable fallback) {
        // resolveActivity with MATCH_DEFAULT_ONLY checks that some activity would take the intent
        // before startActivity is called, since startActivity throws ActivityNotFoundException
        // when nothing handles it.
        if (context.getPackageManager().resolveActivity(initialIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(initialIntent);
            return true;
        }

        // The fallback intent is optional; null skips straight to the message dialog.
        if (fallbackIntent != null && context.getPackageManager().resolveActivity(fallbackIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(fallbackIntent);
            return true;
        }

        // The same fallback runnable goes to inform as both its ok and its cancel action. The
        // result is false even though a dialog appears; true only means an activity was started.
        UiUtil.showOkCancelDialog(context, Localization.getMessage(184), fallback, fallback);
        return false;
    }

    //
    // View
    //

    public static boolean containsView(View parent, View child) {
        if (parent == child) {
            return true;
        }

        if (parent instanceof ViewGroup) {
            // Children are checked in index order and the search stops at the first branch that
            // contains child.
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                if (containsView(((ViewGroup) parent).getChildAt(i), child)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static Dialog showViewDialog(Context context, String title, View view, Runnable okAction, Runnable cancelAction) {
        // A TextView's text is logged directly; any other view is logged through its toString.
        LOG.infoFormat("MESSAGE_BOX", title + " : " + (view instanceof TextView ? ((TextView) view).getText().toString() : view.toString()));

        // Inflated without a parent; the Dialog gets the view through setContentView below.
        View dialogInflater = LayoutInflater.from(context).inflate(R.layout.popup_content, null);
        TextView titleView = dialogInflater.findViewById(R.id.popup_tv_title);
        ScrollView scrollView = dialogInflater.findViewById(R.id.popup_frame_content);
        Button cancelButton = dialogInflater.findViewById(R.id.popup_btn_cancel);
        Button okButton = dialogInflater.findViewById(R.id.popup_btn_ok);

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // A ScrollView takes a single direct child, so the frame is emptied before the caller's
        // view is added. If that view already has a parent, addView throws IllegalStateException.
        scrollView.removeAllViews();
        scrollView.addView(view);
        cancelButton.setText(Localization.getMessage(43));
        // The cancel button gets a label and a listener but stays hidden, so the dialog shows one
        // button.
        cancelButton.setVisibility(View.GONE);
        okButton.setText(Localization.getMessage(161));

        LiteThemeColor.BG2.applyBg(dialogInflater);
        LiteThemeColor.FG2.apply(titleView);
        LiteThemeButton.COMMON.apply(cancelButton, okButton);

        // Created outside the try so it is returned even when show throws BadTokenException, which
        // happens when the context's window is no longer valid, such as a finished Activity; the
        // caller then holds a dialog that was never shown.
        Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogInflater);
            cancelButton.setOnClickListener(new CloseDialogClickListener(dialog));
            okButton.setOnClickListener(new RunAndDismissClickListener(okAction, dialog));
            // cancelAction is tied to the dialog's dismiss event rather than to a button, so it
            // fires on every dismissal, including one brought about from the ok listener.
            dialog.setOnDismissListener(new RunOnDismissListener(cancelAction));
            // Outside touches do not close it; setCancelable is left at its default, so the back
            // key still can.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        } catch (WindowManager.BadTokenException ignored) {
            LOG.logFullException(ignored, "");
        }

        return dialog;
    }

    public static Dialog showOptionDialog(Context context, NamedRunnable... commands) {
        // A null context logs a warning and returns null; a BadTokenException also ends in null,
        // since the dialog is created inside the try here.
        if (context == null) {
            LOG.log(LOG.LEVEL.WARN, "UIUtil.optionDialog() context is null");
            return null;
        }
        try {
            Dialog dialog = new Dialog(context, R.style.AppThemeDialog);

            View dialogInflater = LayoutInflater.from(context).inflate(R.layout.popup_option, null);

            RecyclerView recyclerView = dialogInflater.findViewById(R.id.popup_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            ItemAdapter adapter = new ItemAdapter();
            ArrayList<ItemBinder<?>> items = new ArrayList<>();
            // Each NamedRunnable becomes one row, in argument order, and every row is given the
            // dialog. With no commands the dialog opens with an empty list.
            for (NamedRunnable command : commands) {
                OptionItem item = new OptionItem();
                item.setDialog(dialog);
                item.setCommand(command);
                items.add(item);
            }
            adapter.setItems(items);

            recyclerView.setAdapter(adapter);

            LiteThemeColor.BG2.applyBg(dialogInflater);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogInflater);
            // Unlike the message dialogs, touching outside closes the option list.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return dialog;

        } catch (WindowManager.BadTokenException ignored) {
            LOG.logFullException(ignored, "");
        }
        return null;
    }

    //
    // Looper
    //

    public static void runOnMainThread(Runnable runnable) {
        // Looper.getMainLooper makes the runnable run on the main thread whatever thread calls
        // this. post always queues, so even a caller already on the main thread sees the runnable
        // run later, after the current message finishes.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayInMills) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // The delay is in milliseconds; Handler.postDelayed measures it on the uptime clock, which
        // does not advance during deep sleep.
        mainHandler.postDelayed(runnable, delayInMills);
    }

    public static void showErrorAsync(Context context, Throwable t) {
        // The runnable keeps the context and throwable until the main looper reaches it.
        runOnMainThread(new ShowErrorRunnable(context, t));
    }

    public static void informAsync(Context context, String title) {
        runOnMainThread(new ContextMessageRunnable(context, title));
    }

    public static void toastAsync(String message) {
        // Lets any thread ask for a toast, since Toast itself needs a thread with a Looper.
        runOnMainThread(new StringTaskRunnable(message));
    }

    //
    // Activity
    //

    public static void startPromptActivity(Context context, String title, String initialText, String hintText, int minLength, int maxLength, boolean unicodeAware, Callback2 ca) {
        // A null context logs a warning and starts nothing; the callback is then never stored.
        if (context == null) {
            LOG.log(LOG.LEVEL.WARN, "UIUtil.promptAct() context is null");
            return;
        }
        PromptActivity.PromptParams params = new PromptActivity.PromptParams();
        params.title = title;
        params.initialText = initialText;
        params.hint = hintText;
        params.minLength = minLength;
        params.maxLength = maxLength;
        params.countCodePoints = unicodeAware;
        params.buttonText = Localization.getMessage(362);

        // Parameters and callback pass through static fields of PromptActivity rather than intent
        // extras, so only one set is held; a second call overwrites the first's values.
        PromptActivity.params = params;
        PromptActivity.callback = ca;
        Intent i = new Intent(context, PromptActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, a PromptActivity already on top of the task gets the
        // intent through onNewIntent instead of a new instance being created.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    public static void startPromptActivityDefault(Context context, String title, String initialText, String hintText,
                                                  Callback2 ca) {
        // Default limits: at least 1 and at most 20, counted in code points rather than UTF-16
        // units.
        startPromptActivity(context, title, initialText, hintText, 1, 20, true, ca);
    }

    //
    // Etc
    //

    /**
     * destroy current dialog only when it is visible to user
     */
    public static void dismissDialog(Dialog dialog) {
        // Accepts null or an already dismissed dialog without effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void focusAndShowKeyboard(EditText editText) {
        // Focus comes first because the input method shows the keyboard for the focused view; the
        // runnable posted 500 ms later acts on the same field again after the window has settled.
        editText.requestFocus();
        showSoftInput2(editText);

        runOnMainThreadDelayed(new EditTextTaskRunnable(editText), 500);
    }

    public static void setEnabledAll(boolean enabled, View... views) {
        for (View view : views) {
            // Null entries are skipped, and views already in the wanted state are left alone; the
            // other bulk helpers below follow the same pattern.
            if (view != null && view.isEnabled() != enabled) {
                view.setEnabled(enabled);
            }
        }
    }

    public static void hideAll(View... views) {
        for (View view : views) {
            if (view != null && view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void makeInvisibleAll(View... views) {
        for (View view : views) {
            if (view != null && view.getVisibility() != View.INVISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static void setOnClickListenerAll(View.OnClickListener clickListener, View... views) {
        for (View view : views) {
            // Unlike the visibility helpers, entries are not null-checked, so every view passed
            // must be non-null or a NullPointerException is thrown.
            view.setOnClickListener(clickListener);
        }
    }

    public static void setTextIfChanged(TextView view, String text) {
        // Returns early when CommonUtils.hasNull reports a null argument.
        if (CommonUtils.hasNull(view, text)) {
            return;
        }
        // getText returns a CharSequence, and String.equals is true only for another String with
        // the same characters; when the view holds a Spanned or other non-String text, the
        // comparison fails and setText runs again.
        if (!text.equals(view.getText())) {
            view.setText(text);
        }
    }

    public static void setManipulatedTextIfChanged(ManipulateTextView view, String text) {
        if (CommonUtils.hasNull(view, text)) {
            return;
        }
        if (!text.equals(view.getText())) {
            // Same comparison as setTextIfChanged, but new text goes through the view's own
            // setDefaultManipulatedText.
            view.setDefaultManipulatedText(text);
        }
    }

    public static void setVisibilityAll(int visibility, View... views) {
        for (View view : views) {
            // Takes any visibility constant: View.VISIBLE, View.INVISIBLE or View.GONE.
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void showAll(View... views) {
        for (View view : views) {
            if (view != null && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void alternateVisibility(View... views) {
        // Shows the first entry and sets every later entry to GONE: for (a, b, c), a becomes
        // VISIBLE and b and c become GONE. A null first entry still uses up the visible slot, so
        // (null, b) hides b.
        boolean visible = true;
        for (View view : views) {
            if (visible) {
                if (view != null && view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                visible = false;
            } else {
                if (view != null && view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void showSoftInput2(EditText editText) {
        if (editText == null) {
            return;
        }
        // The InputMethodManager comes from the field's own context; flags 0 ask for neither
        // SHOW_IMPLICIT nor SHOW_FORCED.
        InputMethodManager inputMethod = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethod.showSoftInput(editText, 0);
    }

    public static ProgressDialog showProgressDialog(Context context, boolean cancelable) {
        // Shown before it is returned; the caller owns dismissing it. cancelable decides whether
        // the back key can close it.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppThemeProgressDialog);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }

    public static boolean isSdkAtLeastKitKat() {
        // Each of these checks compares the device's running API level with the named release
        // constant.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isSdkAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isSdkAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isSdkAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isSdkAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isSdkAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static Dialog askOkCancelShort(Context context, String message, Runnable okAction) {
        // No title and no cancel action.
        return askOkCancel(context, null, message, okAction, null);
    }

    public static void showToast(String text) {
        LOG.infoFormat("TOAST", text);
        // Uses the application's base context, so no Activity is needed, but
        // LineApplication.instance must already be set and the call must be on a thread with a
        // Looper; other threads can use toastAsync.
        Toast.makeText(LineApplication.instance.getBaseContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void askOk(Context context, String title, String message, Runnable ok, Runnable cancel) {
        // Logged before the null check, so the message is recorded even when no dialog can be
        // shown.
        LOG.infoFormat("MESSAGE_BOX", title + " : " + message);
        if (context == null) {
            LOG.log(LOG.LEVEL.WARN, "UIUtil.askOk() context is null");
            return;
        }

        View dialogInflater = LayoutInflater.from(context).inflate(R.layout.popup_ok, null);
        TextView titleView = dialogInflater.findViewById(R.id.popup_tv_title);
        TextView contentView = dialogInflater.findViewById(R.id.popup_tv_content);
        Button cancelButton = dialogInflater.findViewById(R.id.popup_btn_cancel);
        // The cancel button is hidden, leaving one ok button.
        cancelButton.setVisibility(View.GONE);
        Button okButton = dialogInflater.findViewById(R.id.popup_btn_ok);

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        contentView.setText(message);
        okButton.setText(Localization.getMessage(362));

        LiteThemeColor.BG2.applyBg(dialogInflater);
        LiteThemeColor.FG2.apply(titleView);
        LiteThemeColor.FG3.apply(contentView);
        LiteThemeButton.COMMON.apply(cancelButton, okButton);

        // The dialog is created inside the try and not returned, so callers get no handle to
        // dismiss it.
        try {
            Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogInflater);
            okButton.setOnClickListener(new DismissAfterRunClickListener(ok, dialog));
            // cancel runs from the dismiss event, not from a button.
            dialog.setOnDismissListener(new RunOnDismissCallback(cancel));
            // Unlike inform and askOkCancel, touching outside closes this dialog.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
            LOG.logFullException(ignored, "");
        }
    }

    public static Dialog askOkCancel(Context context, String title, String message, Runnable ok, Runnable cancel) {
        LOG.infoFormat("MESSAGE_BOX", (String) null + " : " + message);
        if (context == null) {
            LOG.log(LOG.LEVEL.WARN, "UIUtil.askOkCancel() context is null");
            return null;
        }

        View dialogInflater = LayoutInflater.from(context).inflate(R.layout.popup_ok, null);
        TextView titleView = dialogInflater.findViewById(R.id.popup_tv_title);
        TextView contentView = dialogInflater.findViewById(R.id.popup_tv_content);
        Button cancelButton = dialogInflater.findViewById(R.id.popup_btn_cancel);
        Button okButton = dialogInflater.findViewById(R.id.popup_btn_ok);

        titleView.setVisibility(View.GONE);
        contentView.setText(message);
        // The cancel button stays visible here, so both buttons are offered.
        cancelButton.setText(Localization.getMessage(43));
        okButton.setText(Localization.getMessage(362));

        LiteThemeColor.BG2.applyBg(dialogInflater);
        LiteThemeColor.FG1.apply(titleView, cancelButton, okButton);
        LiteThemeColor.FG2.apply(contentView);
        LiteThemeButton.COMMON.apply(cancelButton, okButton);

        Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogInflater);
            // cancel is run by its button rather than by a dismiss listener; no dismiss listener
            // is set on this dialog.
            cancelButton.setOnClickListener(new RunThenDismissClickListener(cancel, dialog));
            okButton.setOnClickListener(new ActionDismissClickListener(ok, dialog));
            dialog.setCanceledOnTouchOutside(false);
            // With setCancelable(false) neither the back key nor an outside touch closes the
            // dialog, which leaves only the two button listeners acting on it.
            dialog.setCancelable(false);
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
            LOG.logFullException(ignored, "");
        }

        return dialog;
    }

    // calculation

    /**
     * @return the fitted width and height
     */
    public static IntPair calculateFitSize(int srcWidth, int srcHeight) {
        int targetWidth;
        int targetHeight;

        // Both sides are bounded by the thumbnail size held in ContactImages.
        int maxSize = ContactImages.thumbnailSize;
        float rateW = (float) maxSize / (float) srcWidth;
        float rateH = (float) maxSize / (float) srcHeight;

        // The side with the smaller ratio, which is the longer side, is set to maxSize and the
        // other is scaled by the same ratio and truncated. With maxSize 200 and a 400x100 source,
        // rateW 0.5 is not above rateH 2.0, giving 200x50; 100x400 gives 50x200. Small images are
        // scaled up: 50x25 gives 200x100. Equal ratios take the else branch. A zero side makes its
        // ratio Infinity rather than throwing: 0x100 gives 0x200.
        if (rateW > rateH) {
            targetWidth = (int) (rateH * srcWidth);
            targetHeight = maxSize;
        } else {
            targetWidth = maxSize;
            targetHeight = (int) (rateW * srcHeight);
        }

        return new IntPair(targetWidth, targetHeight);
    }

    @Deprecated
    public static int dipToPxDeprecated(float dip) {
        return (int) Math.ceil(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dip, LineApplication.instance.getResources().getDisplayMetrics()
                )
        );
    }

    @Deprecated
    public static int dipToPxLegacy(int dip) {
        return (int) Math.ceil(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dip, LineApplication.instance.getResources().getDisplayMetrics()
                )
        );
    }

    public static int dipToPxWithContext(Context context, float dip) {
        // Uses the caller's context, so its configuration supplies the density.
        return (int) Math.ceil(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dip, context.getResources().getDisplayMetrics()
                )
        );
    }

    public static int dipToPxWithContextInt(Context context, int dip) {
        // Int variant of dipToPxWithContext with the same rounding up.
        return (int) Math.ceil(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dip, context.getResources().getDisplayMetrics()
                )
        );
    }

    // Others

    public static int measureMemberCountWidth(TextPaint textPaint, String chatId) {
        int width = 0;
        // The " (N)" suffix is measured only for a positive count; otherwise the width is 0.
        // Locale.ENGLISH keeps ASCII digits whatever the device locale, so a count of 12 measures
        // " (12)".
        int memberCount = ChatApi.getChatMemberCount(chatId);
        if (memberCount > 0) {
            width += measureTextWidth(textPaint, String.format(Locale.ENGLISH, " (%d)", memberCount));
        }
        return width;
    }

    /**
     * @param item   {@link ListItem}
     * @param sender true for a sent message, false for a received message
     * @return drawable resource
     */
    public static int chatBubbleBackground(ListItem item, boolean sender) {
        // The listed content item types get the padded bubble and reply holders get the unpadded
        // one; anything else, including null because instanceof is false for null, gets the empty
        // background.
        if (item instanceof EncryptedItem || item instanceof ChatHistoryTextItem || item instanceof ContactItem ||
                item instanceof ChatHistoryLocationItem || item instanceof CallHistoryItem || item instanceof AudioItem ||
                item instanceof FileItem || item instanceof LinkItem) {
            if (sender) {
                return R.drawable.chatroom_message_bg_send;
            } else {
                return R.drawable.chatroom_message_bg_receive;
            }
        } else if (item instanceof ChatHistoryReplyHolder) {
            if (sender) {
                return R.drawable.chatroom_message_bg_send_no_padding;
            } else {
                return R.drawable.chatroom_message_bg_receive_no_padding;
            }
        } else {
            return R.drawable.chatroom_message_bg_empty;
        }
    }

    public static int getColorCompat(int id) {
        // Resolves the color against the application's resources with no theme.
        return LineApplication.instance.getResources().getColor(id);
    }

    public static int getContentWidth(Activity activity) {
        // Returns 0 for a null activity, for a missing content view, and also before the first
        // layout pass, when getWidth is still 0.
        if (activity == null) {
            return 0;
        }
        View contentsView = activity.findViewById(android.R.id.content);
        if (contentsView != null) {
            return contentsView.getWidth();
        } else {
            return 0;
        }
    }

    public static int getDimensionPixelSize(int id) {
        // getDimension returns a float pixel value and the cast truncates it, so 10.6 px becomes
        // 10.
        return (int) LineApplication.instance.getResources().getDimension(id);
    }

    public static int measureMemberCountText(TextPaint textPaint, String chatId) {
        int width = 0;
        int memberCount = ChatApi.getChatMemberCount(chatId);
        if (memberCount > 0) {
            // When the current group call targets this chat, the suffix shows participants over
            // members, such as " (3/12)"; otherwise only the member count, " (12)".
            GroupCallSession session = GroupCallManager.INSTANCE.getGroupCallSession();
            if (session != null && chatId.equals(session.getTargetId())) {
                String format = String.format(Locale.ENGLISH, " (%d/%d)", session.mediaSession.getParticipantCount(), memberCount);
                width += measureTextWidth(textPaint, format);
            } else { // show only total members
                String format = String.format(Locale.ENGLISH, " (%d)", memberCount);
                width += measureTextWidth(textPaint, format);
            }
        }
        return width;
    }

    public static IntPair calculateFitSizeWithMax(int srcWidth, int srcHeight, int maxSize) {
        int targetWidth;
        int targetHeight;

        // Same fitting arithmetic as calculateFitSize, with the bound passed in: maxSize 100 and
        // source 300x150 give 100x50.
        float rateW = (float) maxSize / (float) srcWidth;
        float rateH = (float) maxSize / (float) srcHeight;

        if (rateW > rateH) {
            targetWidth = (int) (rateH * srcWidth);
            targetHeight = maxSize;
        } else {
            targetWidth = maxSize;
            targetHeight = (int) (rateW * srcHeight);
        }

        return new IntPair(targetWidth, targetHeight);
    }

    /**
     * Sums the widths of all characters of the text.
     */
    public static int measureTextWidth(TextPaint textPaint, String text) {
        int len = text.length();
        // One slot per UTF-16 char, which getTextWidths fills with that char's advance. The float
        // sum is truncated at the end, so widths 5.5, 6.25 and 4.5 total 16.25 and return 16.
        float[] widths = new float[len];
        textPaint.getTextWidths(text, widths);
        float total = 0;
        for (int i = 0; i < len; i++) {
            total += widths[i];
        }
        return (int) total;
    }

    public static Dialog showExceptionDialog(Context context, Throwable t, Runnable okAction) {
        // The full exception is logged before any message is chosen, including when the ErrorInfo
        // branch later shows no dialog.
        LOG.logFullException(t, "");
        StringBuilder buf = new StringBuilder();
        // The checks run top to bottom and the first match wins. TTransportException is a Thrift
        // TException, so testing it before the TException branch gives transport errors their own
        // message instead of the generic one.
        if (t instanceof ConnectionFailException) {
            buf.append(Localization.getMessage(175));

        } else if (t instanceof ImageUtilException) {
            buf.append(Localization.getMessage(117));

        } else if (t instanceof ExternalStorageException) {
            buf.append(Localization.getMessage(178));

        } else if (t instanceof InsufficientStorageException) {
            buf.append(Localization.getMessage(174));

        } else if (t instanceof IOException) {
            buf.append(Localization.getMessage(21));

        } else if (t instanceof TTransportException) {
            buf.append(Localization.getMessage(21));

        } else if (t instanceof ErrorInfo) {
            // The app's talk exception handler gets the first chance; when it reports the error
            // handled, no dialog is shown, null is returned and okAction is never run here.
            boolean handled = ((TalkErrorHandler) AppRuntime.getTalkExceptionHandler()).handleError((ErrorInfo) t, context);
            if (handled) {
                return null;
            }
            buf.append(Localization.getMessage(45));
        } else if (t instanceof AuthException) {
            AuthException ex = (AuthException) t;
            // A non-empty server alertMessage is shown as it is; otherwise the generic localized
            // message is used.
            if (!StringUtil.isEmpty(ex.alertMessage)) {
                buf.append(ex.alertMessage);

            } else {
                buf.append(Localization.getMessage(45));
            }

        } else if (t instanceof PinCodeException) {
            PinCodeException ex = (PinCodeException) t;
            if (!StringUtil.isEmpty(ex.alertMessage)) {
                buf.append(ex.alertMessage);
            } else {
                buf.append(Localization.getMessage(45));
            }

        } else if (t instanceof TException) {
            buf.append(Localization.getMessage(45));

        } else {
            buf.append(Localization.getMessage(45));
        }

        // When DevSettings.isReal() is false, diagnostic lines are appended below the user
        // message: the error code's name and number, plus reason, message or alert fields
        // depending on the type, or the throwable's toString for other types.
        if (!DevSettings.isReal()) {
            buf.append("\n\n=== Check for BETA/RC ===");

            if (t instanceof ErrorInfo) {
                ErrorInfo e = (ErrorInfo) t;
                buf.append("\n# TalkException #");
                buf.append(String.format(Locale.ENGLISH,
                        "\nErrorCode : %s (%d)", DebugLog.describeRecord(e), e.code.value));
                buf.append("\nReason : ").append(e.reason);
                buf.append("\nMessage : ").append(e.getMessage());
            } else if (t instanceof AuthException) {
                AuthException e = (AuthException) t;
                buf.append("\n# AuthException #");
                buf.append(String.format(Locale.ENGLISH,
                        "\nErrorCode : %s (%d)", DebugLog.errorCodeName(e), e.code.value));

                buf.append("\nalertMessage=");
                buf.append(e.alertMessage);
                buf.append("\nwebAuthDetails=");
                buf.append(e.webAuthDetails);
            } else if (t instanceof PinCodeException) {
                PinCodeException e = (PinCodeException) t;
                buf.append("\n# SecondaryQrCodeException #");
                buf.append(String.format(Locale.ENGLISH,
                        "\nErrorCode : %s (%d)", DebugLog.authErrorName(e), e.code.value));
                buf.append("\nalertMessage=");
                buf.append(e.alertMessage);
            } else {
                buf.append("\nException : ").append(t.toString());
            }
        }

        // okAction is handed over as both the ok and the cancel action of the resulting dialog.
        return showOkCancelDialog(context, buf.toString(), okAction, okAction);
    }

    public static void hideSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager inputMethod = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token names the window whose keyboard is closed; flags 0 give no
        // extra conditions.
        inputMethod.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static Dialog informDialog(Context context, String message) {
        // Message only: no title, no ok action, no cancel action.
        return inform(context, null, message, null, null);
    }

    public static Dialog informDialogWithRetry(Context context, String message, Runnable retry) {
        // The retry runnable goes in as both ok and cancel action.
        return inform(context, null, message, retry, retry);
    }

    public static Dialog showOkCancelDialog(Context context, String message, Runnable ok, Runnable cancel) {
        return inform(context, null, message, ok, cancel);
    }

    public static Dialog inform(Context context, String title, String message, Runnable ok, Runnable cancel) {
        // Logged before the null check, as in askOk; most message-box methods in the last section
        // end up here.
        LOG.infoFormat("MESSAGE_BOX", title + " : " + message);
        if (context == null) {
            LOG.log(LOG.LEVEL.WARN, "UIUtil.inform() context is null");
            return null;
        }

        View dialogInflater = LayoutInflater.from(context).inflate(R.layout.popup_ok, null);
        TextView titleView = dialogInflater.findViewById(R.id.popup_tv_title);
        TextView contentView = dialogInflater.findViewById(R.id.popup_tv_content);
        Button cancelButton = dialogInflater.findViewById(R.id.popup_btn_cancel);
        Button okButton = dialogInflater.findViewById(R.id.popup_btn_ok);

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        contentView.setText(message);
        cancelButton.setText(Localization.getMessage(43));
        // Single-button layout: cancel is labelled and wired below but hidden.
        cancelButton.setVisibility(View.GONE);
        okButton.setText(Localization.getMessage(362));

        LiteThemeColor.BG2.applyBg(dialogInflater);
        LiteThemeColor.FG2.apply(titleView);
        LiteThemeColor.FG3.apply(contentView);
        LiteThemeButton.COMMON.apply(cancelButton, okButton);

        // Built outside the try so it is returned even when show throws BadTokenException.
        Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogInflater);
            cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
            okButton.setOnClickListener(new RunBeforeDismissClickListener(ok, dialog));
            // cancel is tied to the dismiss event, so it fires whenever the dialog goes away.
            dialog.setOnDismissListener(new RunOnDismissHandler(cancel));
            // Outside touches do not close it; the back key still can, because setCancelable is
            // left at its default.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
            LOG.logFullException(ignored, "");
        }

        return dialog;
    }

    //
    // The names the screens call, for the helpers above
    //

    public static void setViewsVisibility(int visibility, View... views) {
        // Each method from here down forwards to one helper above, so a change to a helper reaches
        // every method that names it.
        setVisibilityAll(visibility, views);
    }

    public static void showViews(View... views) {
        showAll(views);
    }

    public static void setVisible(View... views) {
        showAll(views);
    }

    public static void hideViews(View... views) {
        hideAll(views);
    }

    public static void setGone(View... views) {
        hideAll(views);
    }

    public static void invisibleViews(View... views) {
        makeInvisibleAll(views);
    }

    public static void toggleViews(View... views) {
        alternateVisibility(views);
    }

    public static void setClickListeners(View.OnClickListener clickListener, View... views) {
        setOnClickListenerAll(clickListener, views);
    }

    public static void setOnClickListeners(View.OnClickListener clickListener, View... views) {
        setOnClickListenerAll(clickListener, views);
    }

    public static void setClickListener(View.OnClickListener clickListener, View... views) {
        setOnClickListenerAll(clickListener, views);
    }

    public static int dpToPx(int dip) {
        // Int dip goes through dipToPxLegacy, with application-wide metrics and rounding up.
        return dipToPxLegacy(dip);
    }

    public static int dipToPx(int dip) {
        return dipToPxLegacy(dip);
    }

    public static int dpToPixel(int dip) {
        return dipToPxLegacy(dip);
    }

    public static int dipToPxFloat(float dip) {
        // Float dip goes through dipToPxDeprecated, with the same rounding up.
        return dipToPxDeprecated(dip);
    }

    public static int dpFloatToPx(float dip) {
        return dipToPxDeprecated(dip);
    }

    public static int getColorRes(int id) {
        return getColorCompat(id);
    }

    public static int getDimensionPx(int id) {
        return getDimensionPixelSize(id);
    }

    public static int measureBadgeWidth(TextPaint textPaint, String chatId) {
        return measureMemberCountWidth(textPaint, chatId);
    }

    public static int measureUnreadSuffixWidth(TextPaint textPaint, String chatId) {
        // Measures the member count suffix, including the participant count during a group call on
        // this chat.
        return measureMemberCountText(textPaint, chatId);
    }

    public static void postToUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void postToUiThreadDelayed(Runnable runnable, long delayInMills) {
        runOnMainThreadDelayed(runnable, delayInMills);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayInMills) {
        runOnMainThreadDelayed(runnable, delayInMills);
    }

    public static void postToast(String message) {
        toastAsync(message);
    }

    public static void showToastFromAnyThread(String message) {
        toastAsync(message);
    }

    public static void showMessageAsync(String message) {
        toastAsync(message);
    }

    public static void postMessageBox(Context context, String message) {
        informAsync(context, message);
    }

    public static void showError(Context context, Throwable t) {
        showErrorAsync(context, t);
    }

    public static Dialog showErrorDialog(Context context, Throwable t) {
        // No okAction, so the dialog gets null for both its ok and cancel actions.
        return showExceptionDialog(context, t, null);
    }

    public static Dialog showErrorDialog(Context context, Throwable t, Runnable okAction) {
        return showExceptionDialog(context, t, okAction);
    }

    public static Dialog showMessageBox(Context context, String message) {
        return informDialog(context, message);
    }

    public static Dialog showMessageBox(Context context, String message, Runnable ok) {
        // ok is set and cancel is null.
        return inform(context, null, message, ok, null);
    }

    public static Dialog showMessageBox(Context context, String message, Runnable ok, Runnable cancel) {
        return inform(context, null, message, ok, cancel);
    }

    public static Dialog showMessage(Context context, String message) {
        return informDialog(context, message);
    }

    public static Dialog showAlertDialog(Context context, String message) {
        return informDialog(context, message);
    }

    public static Dialog showOkDialog(Context context, String message) {
        return informDialog(context, message);
    }

    public static Dialog showOkDialog(Context context, String message, Runnable ok) {
        return inform(context, null, message, ok, null);
    }

    public static Dialog showConfirmDialog(Context context, String message, Runnable ok) {
        return inform(context, null, message, ok, null);
    }

    public static Dialog showInfoDialog(Context context, String message, Runnable ok, Runnable cancel) {
        return inform(context, null, message, ok, cancel);
    }

    public static Dialog showTwoButtonDialog(Context context, String message, Runnable ok, Runnable cancel) {
        return inform(context, null, message, ok, cancel);
    }

    public static Dialog showOkCancelDialog(Context context, String message, Runnable ok) {
        // Two-runnable overload with a null cancel action.
        return showOkCancelDialog(context, message, ok, null);
    }

    public static Dialog showConfirm(Context context, String message, Runnable ok, Runnable cancel) {
        // Goes to askOkCancel, whose dialog cannot be closed by back key or outside touch.
        return askOkCancel(context, null, message, ok, cancel);
    }

    public static Dialog buildAskOkCancelDialog(Context context, String message, Runnable ok, Runnable cancel) {
        return askOkCancel(context, null, message, ok, cancel);
    }

    public static void showAskOk(Context context, String message, Runnable ok) {
        // A null title hides the title view.
        askOk(context, null, message, ok, null);
    }

    public static void showAskOk(Context context, String title, String message, Runnable ok, Runnable cancel) {
        askOk(context, title, message, ok, cancel);
    }

    public static void showAskOkDialog(Context context, String title, String message, Runnable ok, Runnable cancel) {
        askOk(context, title, message, ok, cancel);
    }

    public static ProgressDialog showProgressDialog(Context context) {
        // The progress dialog cannot be closed with the back key.
        return showProgressDialog(context, false);
    }

    public static void showKeyboard(EditText editText) {
        // Requests focus, shows the keyboard and posts the delayed runnable.
        focusAndShowKeyboard(editText);
    }

    public static void hideKeyboard(EditText editText) {
        hideSoftInput(editText);
    }

    public static void hideSoftKeyboard(EditText editText) {
        hideSoftInput(editText);
    }

    public static void showPrompt(Context context, String title, String initialText, String hintText, int minLength, int maxLength, boolean unicodeAware, Callback2 ca) {
        // Passes the caller's limits through unchanged, unlike startPromptActivityDefault.
        startPromptActivity(context, title, initialText, hintText, minLength, maxLength, unicodeAware, ca);
    }

    public static boolean startIntentOrFallback(Context context, Intent initialIntent, Intent fallbackIntent, Runnable fallback) {
        return startActivityWithFallback(context, initialIntent, fallbackIntent, fallback);
    }

    public static boolean startActivityOrFallback(Context context, Intent initialIntent, Intent fallbackIntent, Runnable fallback) {
        return startActivityWithFallback(context, initialIntent, fallbackIntent, fallback);
    }

    public static void openUri(Context context, String uri) {
        // Uri.parse does not validate the string; when no activity handles the ACTION_VIEW intent,
        // the message dialog appears and the false result is dropped.
        startIntentSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static void openUrl(Context context, String url) {
        openUri(context, url);
    }

    public static void applyColorFilter(LiteColorType type, ImageView... views) {
        // The color type applies its own filter to the views.
        type.applyFilter(views);
    }

    public static Dialog showAlert(Context context, String message) {
        return informDialog(context, message);
    }

    public static Dialog showAlertDialog(Context context, String message, Runnable ok, Runnable cancel) {
        return inform(context, null, message, ok, cancel);
    }

    public static Dialog showError(Context context, Throwable t, Runnable okAction) {
        return showExceptionDialog(context, t, okAction);
    }

    public static void post(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayInMills) {
        runOnMainThreadDelayed(runnable, delayInMills);
    }

    public static void show(View... views) {
        showAll(views);
    }

    public static void hide(View... views) {
        hideAll(views);
    }

    public static boolean isEqual(Object a, Object b) {
        // Null-aware equality: two nulls are equal, a null and a non-null are not, and otherwise
        // a.equals(b) decides.
        return a == null ? b == null : a.equals(b);
    }

    public static IntPair getDefaultImageSize(int srcWidth, int srcHeight) {
        // Fits the size within the thumbnail bound.
        return calculateFitSize(srcWidth, srcHeight);
    }

    public static IntPair computeScaledSize(int srcWidth, int srcHeight) {
        return calculateFitSize(srcWidth, srcHeight);
    }

    public static ImageSize calculateFitSize(int srcWidth, int srcHeight, int maxSize) {
        // The pair's first value becomes the width and the second the height.
        IntPair size = calculateFitSizeWithMax(srcWidth, srcHeight, maxSize);
        return new ImageSize(size.first, size.second);
    }

    /**
     * The text with every match of keyword marked the way search results are, ignoring case; an
     * empty keyword leaves the text unmarked.
     */
    public static CharSequence highlightMatch(String text, String keyword) {
        // A null text is treated as empty, and the result is always a new SpannableStringBuilder.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
        if (keyword == null || keyword.isEmpty() || ssb.length() == 0) {
            return ssb;
        }
        // Lowercasing with Locale.ENGLISH keeps the matching free of locale-specific case rules
        // such as the Turkish dotless i.
        String lowerText = ssb.toString().toLowerCase(Locale.ENGLISH);
        String lowerKeyword = keyword.toLowerCase(Locale.ENGLISH);
        int index = lowerText.indexOf(lowerKeyword);
        // Matches do not overlap, because each search resumes after the previous match. For "Hello
        // hello" and "LO", spans cover 3..5 and 9..11; for "aaa" and "aa", only 0..2. The length
        // check keeps a span inside the builder if lowercasing changed the string's length.
        while (index >= 0 && index + lowerKeyword.length() <= ssb.length()) {
            // Each match gets its own span object with the highlight color read at that moment.
            ssb.setSpan(new BackgroundColorSpan(LiteColor.SEARCH_HIGHLIGHT.getColor()), index, index + lowerKeyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lowerText.indexOf(lowerKeyword, index + lowerKeyword.length());
        }
        return ssb;
    }

    public static CharSequence highlightSearchText(String text, String keyword) {
        return highlightMatch(text, keyword);
    }

    public static boolean isMarshmallowOrLater() {
        // Same check as isSdkAtLeastMarshmallow: API level 23 or higher.
        return isSdkAtLeastMarshmallow();
    }

    public static void setEnabled(boolean enabled, View... views) {
        setEnabledAll(enabled, views);
    }

    public static void setVisibility(int visibility, View... views) {
        setVisibilityAll(visibility, views);
    }

    public static void showFirstHideOthers(View... views) {
        // Shows the first view and sets the rest to GONE.
        alternateVisibility(views);
    }

    public static void setClickTargets(View.OnClickListener clickListener, View... views) {
        setOnClickListenerAll(clickListener, views);
    }

    public static void setClickableViews(View.OnClickListener clickListener, View... views) {
        setOnClickListenerAll(clickListener, views);
    }

    public static void setOnClickListener(View.OnClickListener clickListener, View... views) {
        // Views must be non-null, as in setOnClickListenerAll.
        setOnClickListenerAll(clickListener, views);
    }

    public static void showSoftInput(EditText editText) {
        // Returns without effect for a null field; no focus is requested here.
        showSoftInput2(editText);
    }

    public static void informError(Context context, Throwable t) {
        // Posts to the main thread instead of showing the error at once.
        showErrorAsync(context, t);
    }

    public static Dialog showOneButtonDialog(Context context, Throwable t, Runnable okAction) {
        // Shows the exception dialog, with okAction as both actions.
        return showExceptionDialog(context, t, okAction);
    }

    public static int measureChatName(TextPaint textPaint, String chatId) {
        // Returns only the member count suffix width, 0 when the chat has no positive count.
        return measureMemberCountWidth(textPaint, chatId);
    }

    public static IntPair calcChatHistoryImagePreviewSize(int srcWidth, int srcHeight) {
        // Uses the thumbnail bound from ContactImages.
        return calculateFitSize(srcWidth, srcHeight);
    }

    /** Makes a list row's frame clickable with the listener and gives it the list item button style. */
    public static void applyFrameStyle(View.OnClickListener listener, View frame) {
        // frame must be non-null; the listener is set before the list item button style is
        // applied.
        frame.setOnClickListener(listener);
        constant.LiteButton.LIST_ITEM.apply(frame);
    }
}
