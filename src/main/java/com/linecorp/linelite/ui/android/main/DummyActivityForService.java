/*
 * Activity that only logs its creation at debug level and finishes itself inside onCreate, so it
 * never shows any screen.
 */
package com.linecorp.linelite.ui.android.main;

import android.app.Activity;
import android.os.Bundle;

import com.linecorp.linelite.app.module.base.log.LOG;

public class DummyActivityForService extends Activity
{
    public DummyActivityForService()
    {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        LOG.log(LOG.LEVEL.DEBUG, "LService.DummyActivityForService.onCreate");
        
        finish();
    }
}
