package com.bradaza.frases;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmService {
	private PendingIntent mAlarmSender;
	private Context context;
	public AlarmService(Context context) {
	}
	//Start a new alarm from now which will occur 10 seconds
	//from now.
	public void startAlarm(Context context) {
		//We want the alarm to go off 10 seconds from now.
		mAlarmSender = PendingIntent.getBroadcast(context,
		0, new Intent(context,
		AlarmReceiver.class), 0);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.SECOND, 10);
		long firstTime = c.getTimeInMillis();
		//Schedule the alarm!
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Request code 0 with the same Intent gives a matching PendingIntent, so a new call
		// replaces any pending alarm. RTC_WAKEUP wakes the device when it fires.
		am.set(AlarmManager.RTC_WAKEUP, firstTime, mAlarmSender);
	}
}
