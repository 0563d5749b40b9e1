/*
 * Logs service connect and disconnect events. On connect, a LService.LocalBinder is asked for its
 * service, but no reference is kept. The constructor and destroy have empty bodies, so creating or
 * destroying a connection binds or unbinds nothing itself.
 */
package app.ui.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.linecorp.linelite.app.module.android.mvvm.LService;
import com.linecorp.linelite.app.module.base.log.LOG;

public class LServiceConnection implements ServiceConnection
{
    public LServiceConnection(Context context)
    {
    }
    
    void destroy()
    {
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
        LOG.log(LOG.LEVEL.INFO, "LServiceConnection.onServiceConnected() name=" + name);
        // Binders of any other type are only logged.
        if(binder instanceof LService.LocalBinder)
        {
            @SuppressWarnings("unused")
            LService localService = ((LService.LocalBinder)binder).getService();
        }
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        LOG.log(LOG.LEVEL.INFO, "LServiceConnection.onServiceDisconnected() name=" + name);
    }
}
