/*
 * Base for screens that ties their lifecycle to shared services. onCreate builds an
 * ActivityHandler with the screen as callback, may create a service connection, and registers for
 * the app-wide finish broadcast; onDestroy undoes each step. View-model callbacks onNext and
 * onError can come from any thread, so they go through the handler, and onResult and onException
 * then run on the main thread. By default a result is ignored and an exception shows a dialog.
 * Event-hub events go to onEvent2, whose default finishes the screen.
 */
package app.ui.base;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.setting.ScreenDisplayMode;

import constant.LiteThemeColor;

import app.main.menu.CommonActionBar;
import app.ui.bitmap.UiUtil;
import app.core.AppRuntime;
import app.chat.tabs.DevSettings;
import app.prefs.PrefKeys;
import app.chat.api.AppUtilKt;
import app.res.Localization;
import app.ui.dialog.FinishActivityRunnable;
import app.viewmodel.ViewModelListener;
import app.event.EventHubListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends Activity implements ViewModelListener, ActivityHandler.HandlerCallback, EventHubListener
{    
    /**
     * Null until onCreate runs; onNext, onError and onEvent2 dereference it, so none of them may
     * be called before onCreate.
     */
    public ActivityHandler handler = null;
    public LServiceConnection serviceConnection = null;
    // Made at once: Kotlin screens read this field, not getEventBus().
    public EventBus eventBus = new EventBus();
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Passing this makes this screen's onResult and onException the targets, which then run on
        // the main looper.
        this.handler = new ActivityHandler(this);
        // The connection is made only while the dev setting is off; otherwise the field stays
        // null.
        if(!DevSettings.disableLservice.isEnabled())
        {
            this.serviceConnection = new LServiceConnection(this);
        }
        AppRuntime.getEventHub().register(Category.App, Type.App_broadcastFinish, this);
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The setting is read again here, so destroy runs only if the connection exists and the
        // setting is still off.
        if(this.serviceConnection != null && !DevSettings.disableLservice.isEnabled())
        {
            this.serviceConnection.destroy();
        }
        // Uses the same category, type and listener as the register call in onCreate, so that
        // registration is removed.
        AppRuntime.getEventHub().unregister(Category.App, Type.App_broadcastFinish, this);
        // Any dialog left open is closed, so it is not kept after the screen is gone.
        this.dismissProgressDialog();
    }
    
    @Override
    public void onException(Throwable t)
    {
        // Runs on the main thread because errors arrive through the handler; subclasses may
        // override it to handle errors their own way.
        UiUtil.showExceptionDialog(this, t, null);
    }
    
    @Override
    public void onResult(Object o)
    {
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // Applied at each start, so a display mode changed on another screen takes effect when
        // this one comes back.
        applyScreenOrientation();
        LiteThemeColor.BG1.applyBg(this);
    }
    
    @Override
    public void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        // After each layout inflation the decor view is walked to fill view fields, click
        // listeners and view arrays, so this only happens through this int overload.
        AppUtilKt.injectViewIds(this, this.getWindow().getDecorView());
        AppUtilKt.injectClickListeners(this, this.getWindow().getDecorView());
        AppUtilKt.injectViewIdArrays(this, this.getWindow().getDecorView());
    }
    
    @Override
    public void setTitle(CharSequence title)
    {
        // A fresh action-bar layout is built on every call and replaces the previous custom view,
        // with its divider shown.
        CommonActionBar common = new CommonActionBar(this);
        common.tvTitle.setText(title);
        UiUtil.showAll(common.divider);
        setActionBarView(common);
    }
        
    @Override
    public final void onNext(Object o)
    {
        // Hands the value to the main thread; onResult receives it later, not during this call.
        this.handler.onResult(o);
    }
    
    @Override
    public final void onError(Throwable t)
    {
        this.handler.onException(t);
    }
    
    /**
     * The event hub calls onEvent; screens override onEvent2.
     */
    @Override
    public void onEvent(Category eventCategory, Type eventType, Object data)
    {
        onEvent2(eventCategory, eventType, data);
    }

    public void onEvent2(Category eventCategory, Type eventType, final Object data)
    {
        // The default ignores category, type and data and finishes the screen. Posting to the
        // main-looper handler makes the finish run on the main thread, whatever thread delivers
        // the event.
        this.handler.handler.post(new FinishActivityRunnable(BaseActivity.this));
    } 
    
    public final void setTextFromResource(int viewId, int resId)
    {
        // The text is the localized message for resId, looked up before the view is searched.
        this.setTextById(viewId, Localization.getMessage(resId));
    }
    
    public final void setTextById(int viewId, String text)
    {
        TextView v = (TextView) findViewById(viewId);
        // A missing view is logged as a warning and skipped instead of throwing; a view that is
        // not a TextView still fails with ClassCastException at the cast.
        if(v == null)
        {
            String msg = "BaseActivity.setText can not find view. resourceId=" + viewId;
            LOG.log(LOG.LEVEL.WARN, msg);
            return;
        }
        else
        {
            v.setText(text);
        }
    }
    
    public void setActionBarView(View layout)
    {
        ActionBar actionBar = getActionBar();
        // Screens without an action bar return here and get no custom view.
        if(actionBar == null)
        {
            return;
        }
        actionBar.setCustomView(layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // With home and title hidden and the background removed, only the given layout is shown in
        // the bar.
        actionBar.setBackgroundDrawable(null);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.show();
    }

    // Applies the orientation chosen in the screen display setting.
    public void applyScreenOrientation()
    {
        try
        {
            // The stored int is mapped to a mode; any mode other than PORTRAIT or LANDSCAPE falls
            // to unspecified, which leaves orientation to the system.
            switch(ScreenDisplayMode.parse(PrefKeys.screenDisplayMode.getIntValue()))
            {
                case PORTRAIT:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case LANDSCAPE:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                default:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    break;
            }
        }
        catch(IllegalStateException ise)
        {
            // The exception is logged and not rethrown, so a rejected orientation request leaves
            // the current orientation and the start continues.
            LOG.logFullException(ise, "");
        }
    }
    
    public final void setOnClickListeners(View.OnClickListener listener, View... array)
    {
        // No views means no change; a null element throws NullPointerException.
        for(View v : array)
        {
            v.setOnClickListener(listener);
        }
    }
    
    /**
     * The field's bus, made with the screen.
     */
    public final EventBus getEventBus()
    {
        return this.eventBus;
    }
    
    // Does nothing; gives the class a subscriber method.
    @Subscribe
    public void onDummyEvent(EventBus event)
    {
    }
    
    public final void dismissProgressDialog()
    {
        // runOnUiThread runs the block at once when already on the UI thread; otherwise it posts
        // it, so the dialog may close after this method returns.
        runOnUiThread(new Runnable(){
            @Override
            public void run()
            {
                // The field is cleared only when the dialog is showing; a dialog that exists but
                // is not showing stays referenced.
                if(progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }
    
    public final void showProgressDialog()
    {
        runOnUiThread(new Runnable(){
            @Override
            public void run()
            {
                // Already on the UI thread, so this dismiss runs inline and closes any earlier
                // dialog before the field is replaced. That keeps at most one dialog referenced.
                dismissProgressDialog();
                progressDialog = UiUtil.showProgressDialog(BaseActivity.this, true);
            }
        });
    }
}
