/*
 * Logs the action of each received broadcast intent under the "###" tag and does nothing else.
 */
package com.linecorp.linelite.app.module.android.system;

import app.util.LogBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.linecorp.linelite.app.module.base.log.LOG;

public class LServiceBroadcastReceiver extends BroadcastReceiver
{
    public void onReceive(Context context, Intent i)
    {
        LOG.logWithTag("###", LogBuilder.builder("### LServiceBroadcastReceiver ###  action=").append(i.getAction()).toString());
    }
}
