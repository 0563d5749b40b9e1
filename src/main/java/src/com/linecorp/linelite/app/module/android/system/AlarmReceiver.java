/*
 * Schedules one-shot alarms through AlarmManager and receives the broadcasts for rerouted ones. On
 * one manufacturer's devices, scheduleAlarm wraps the caller's PendingIntent in a broadcast to
 * this receiver and fires it early. onReceive then re-arms the wrapped operation as a repeating
 * alarm at the time first requested. The send and cancel actions are only logged.
 */
package com.linecorp.linelite.app.module.android.system;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.linecorp.linelite.app.module.base.log.LOG;

public class AlarmReceiver extends BroadcastReceiver{
	/**
	 * The log tag is the class's simple name.
	 */
	private static String logTag = AlarmReceiver.class.getSimpleName();
	
	// On Xiaomi devices the alarm is routed through this receiver, set 5 minutes early, and re-armed as a repeating alarm
	public static void scheduleAlarm(Context context, int type, long triggerAtMillis, PendingIntent operation){
		boolean isXiaomi = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
		if(isXiaomi == true){
			Intent checkingIntent = new Intent(context, AlarmReceiver.class);
			checkingIntent.setAction("com.liencorp.alarm.retry");
			// These extra keys must match, spelling included, the ones read back in onReceive.
			checkingIntent.putExtra("origional_operation", operation);
			checkingIntent.putExtra("origional_set_time", triggerAtMillis);

			operation = PendingIntent.getBroadcast(context, 0, checkingIntent,PendingIntent.FLAG_ONE_SHOT);
			// 5 * 60 * 1000 is 300000 ms, so a trigger set for 10:00:00 fires at 09:55:00.
			triggerAtMillis = triggerAtMillis - 5 * 60 * 1000;
		}

		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(type, triggerAtMillis, operation);
	}
	
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LOG.logWithTag(logTag, "AlarmReceiver.onReceive");

        String action = intent.getAction();
        if("com.liencorp.alarm.retry".equals(action)){
        	// If the extra is missing, the current time is used as the start.
        	long originalSetTime = intent.getLongExtra("origional_set_time", System.currentTimeMillis());

        	AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        	// With no wrapped operation in the intent, nothing is scheduled.
        	PendingIntent operation = intent.getParcelableExtra("origional_operation");

        	if(operation != null) {
        		// Repeats every 15000 ms from the original time; a start already in the past fires
        		// at once.
        		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, originalSetTime, 1000 * 15,operation);
        	}
        }
        else if("com.linecorp.alarm.send".equals(action)) {
        	LOG.logWithTag(logTag, "Receive a send action");
        }
        else if ("com.lineorp.alarm.cancel".equals(action)) {
        	LOG.logWithTag(logTag, " Receive a cancel action");
        }
    }
}
