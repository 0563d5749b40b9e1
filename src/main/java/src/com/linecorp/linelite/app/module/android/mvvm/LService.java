/*
 * Sticky service that hands out a binder holding itself. When its task is removed, it launches a
 * placeholder activity in a new task and schedules its own restart about two seconds later through
 * AlarmReceiver. Its other lifecycle callbacks pass through to the superclass.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.linecorp.linelite.app.module.android.system.AlarmReceiver;
import com.linecorp.linelite.ui.android.main.DummyActivityForService;

public class LService extends Service{
	/**
	 * Created once per service instance and returned by every onBind call.
	 */
	private final IBinder binder = new LServiceBinder(this);

	@Override 
	public void onStart(Intent intent, int startId){
		super.onStart(intent, startId);
		new StringBuilder().append("LService.onStart").append(" intent=").append(intent).append(", startId=").append(startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		new StringBuilder().append("LService.onStartCommand").append(" intent=").append(intent).append(", startId=").append(startId);
		// START_STICKY asks the system to recreate the service after it is killed, possibly with a
		// null intent.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent){
		new StringBuilder().append("LService.onBind").append(" intent=").append(intent);
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent){
		new StringBuilder().append("LService.onUnbind").append(" intent=").append(intent);
		return super.onUnbind(intent);
	}

	@Override 
	public void onConfigurationChanged(Configuration newConfig){
		new StringBuilder().append("LService.onConfigurationChanged").append(" newConfig=").append(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override 
	public void onRebind(Intent intent){
		new StringBuilder().append("LService.onRebind").append(" intent=").append(intent);
		super.onRebind(intent);
	}

	@Override
	public void onLowMemory(){
		super.onLowMemory();
	}

	@Override
	public void onCreate(){
		super.onCreate();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent){
		super.onTaskRemoved(rootIntent);

		Intent intent = new Intent(getApplicationContext(), DummyActivityForService.class);
		// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
		// context such as a service.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

		Intent restartServiceIntent = new Intent(getApplicationContext(), LService.class);
		// Setting the package limits the intent to this app.
		restartServiceIntent.setPackage(getPackageName());
		// Request code 1 with FLAG_ONE_SHOT gives a pending intent that can be sent only once.
		PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
		// On the devices singled out in scheduleAlarm, the trigger moves 300000 ms earlier, so
		// now+2000 lands in the past and the alarm fires at once.
		AlarmReceiver.scheduleAlarm(getApplicationContext(), AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + 2000, restartServicePendingIntent);
	}
}
