/*
 * Receives alarm broadcasts and branches on the action string. The retry action re-arms the
 * PendingIntent carried in the intent as a repeating wake-up alarm, and the send and cancel
 * actions are only logged.
 */
package com.linecorp.linelite.app.module.android.system;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.linecorp.linelite.app.module.base.log.LOG;

public class AlarmReceiver extends BroadcastReceiver {
    
    private static String TAG = "AlarmReceiver";
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LOG.debug(TAG, "AlarmReceiver.onReceive");
        String action = intent.getAction();
        if ("com.liencorp.alarm.retry".equals(action)) {
            // With no stored time, the first trigger falls back to the current wall-clock time.
            long setTime = intent.getLongExtra("origional_set_time", System.currentTimeMillis());
            AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent mainIntent = (PendingIntent)intent.getParcelableExtra("origional_operation");
            // Without an operation extra nothing is scheduled.
            if (mainIntent != null) {
                // RTC_WAKEUP reads setTime as milliseconds since the epoch; 15*1000 ms repeats
                // every 15 seconds.
                am.setRepeating(AlarmManager.RTC_WAKEUP, setTime, 15*1000, mainIntent);
            }
        } else if ("com.linecorp.alarm.send".equals(action)) {
            LOG.debug(TAG, "Receive a send action");
        } else if ("com.lineorp.alarm.cancel".equals(action)) {
            LOG.debug(TAG, " Receive a cancel action");
        }
    }
}
