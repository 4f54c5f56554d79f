/*
 * Posts a "Chiste del día" notification whenever this receiver gets a broadcast, unless a saved
 * preference has turned notifications off. It reads the switch from the "pasoNombreCiudad"
 * preferences and takes the current day of the year. It uses that number as an index into the
 * R.array.Notificaciones strings, so the text shown changes each day. Tapping the notification
 * opens the Notification activity. CancelNotification removes a posted notification by its id.
 */
package com.bradaza.frases;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Preference key for the on/off switch. It is read with a default of true, so notifications
	 * stay on until false is stored under this key.
	 */
	private static String check_notification = "id4";
	/**
	 * Preference key for an int value that onReceive only writes to the log, reading 0 when it is
	 * absent.
	 */
	private static String check_date = "id444";
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("pasoNombreCiudad", Context.MODE_PRIVATE);
		Log.i("Chistes","Notification-->> Notification starting: " + prefs.getBoolean(check_notification, true));
		int day =0;
		final Date date = new Date();
		final Calendar calendario = Calendar.getInstance();
		calendario.setTime(date);
		// DAY_OF_YEAR starts at 1 on January 1 and reaches 365 or 366. On February 1 it is 32, so
		// the text shown below is j[32].
		day   =   calendario.get(Calendar.DAY_OF_YEAR);
		Log.i("Chiste","Notificacion -->> YEAH day number, shared number day: " + day +"" +", " +prefs.getInt(check_date, 0) + ", " + prefs.getBoolean(check_notification, true));

		if(prefs.getBoolean(check_notification, true)){
			final String[] j = context.getResources().getStringArray(R.array.Notificaciones);
			Log.i(null,"mierda de vida 222222");	
			// The id is fixed, so each broadcast replaces the previous notification instead of
			// adding another. Passing 96 to CancelNotification removes it.
			int NOTIFY_ID = 96; // ID of notification
			final NotificationManager mNM= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);          
			// now we will build our notification
			final android.app.Notification notification = new android.app.Notification(R.drawable.icon,"Chiste del día",System.currentTimeMillis());
			notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL; // Dismisses the notification once it is clicked
			
			// A BroadcastReceiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK (added
			// below) is needed to start the activity from here.
			final Intent intent2 = new Intent(context,com.bradaza.frases.Notification.class); // Activity opened from the notification

			// This pending intent will open after notification click
			final PendingIntent pendingIntent = PendingIntent.getActivity(context,0,
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),0);

			// recoverBuilder turns the notification built above (icon, ticker, time, auto-cancel
			// flag) into a Builder. Title, daily text and tap intent are then added before it is
			// posted.
			mNM.notify(NOTIFY_ID, android.app.Notification.Builder.recoverBuilder(context, notification)
			.setContentTitle("Chiste del día")// This is the first line for notification 
			.setContentText(j[day])// This is the second line for notification
			.setContentIntent(pendingIntent).build()); // Starting our notification	
		}
		return;
	}
	  /**
	   * Cancels the notification with the given id through the system NotificationManager.
	   */
	  public static void CancelNotification(Context ctx, int notifyId) {
		    NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		    mNotificationManager.cancel(notifyId);
		}
}
