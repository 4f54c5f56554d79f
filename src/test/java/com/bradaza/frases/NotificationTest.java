/*
 * Exercises the daily-phrase screen and its alarm receiver under Robolectric. Each test starts
 * from a cleared favourites handle and computes today's expected phrase. Actions go through
 * buttons or through onOptionsItemSelected with numeric item ids, and the effects are read from
 * shared preferences, the alarm and notification services, toasts, the clipboard, speech and
 * started intents. The tests cover the daily alarm switch, favourites, sharing as text or image,
 * copying, speaking, rating, leaving, and the Facebook post screen.
 */
package com.bradaza.frases;

import static com.bradaza.frases.TestScreens.chosen;
import static com.bradaza.frases.TestScreens.menuItem;
import static com.bradaza.frases.TestScreens.offerImageApp;
import static com.bradaza.frases.TestScreens.pressPositive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrelor.apps.jokes.es.dataprovider.JokesData;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	private Context context;
	private String today;

	/**
	 * Today's phrase is the Notificaciones entry at the day of the year, which Calendar counts
	 * from 1, so 1 January reads index 1.
	 */
	@Before
	public void setUp() {
		ReflectionHelpers.setStaticField(JokesData.class, "db", null);
		context = RuntimeEnvironment.getApplication();
		today = context.getResources().getStringArray(R.array.Notificaciones)[Calendar.getInstance().get(Calendar.DAY_OF_YEAR)];
	}

	/**
	 * Routes an item id through onOptionsItemSelected as the action bar would deliver it.
	 */
	private static void select(Notification screen, int id) {
		screen.onOptionsItemSelected(menuItem(id));
	}

	@Test
	public void showsTodaysPhraseAndStoresTheDailyAlarm() throws Exception {
		Notification screen = Robolectric.setupActivity(Notification.class);
		assertEquals(today, ((TextView) screen.findViewById(R.id.TextViewJoke)).getText().toString());
		// Checking the box must store true under id4 in pasoNombreCiudad and schedule a repeating
		// alarm.
		screen.findViewById(R.id.checkBox1).performClick();
		assertTrue(context.getSharedPreferences("pasoNombreCiudad", 0).getBoolean("id4", false));
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		// The interval is 86400000 ms, one day (24 × 60 × 60 × 1000).
		assertEquals(86400000L, alarm.getIntervalMs());
		assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// Fires the alarm's pending intent twice; neither send may throw.
		alarm.operation.send();
		alarm.operation.send();
		// A new screen must restore the box as checked from the stored flag.
		CheckBox restored = (CheckBox) Robolectric.setupActivity(Notification.class).findViewById(R.id.checkBox1);
		assertTrue(restored.isChecked());
		restored.performClick();
		// Reading with a default of true shows that unchecking really stored false.
		assertFalse(context.getSharedPreferences("pasoNombreCiudad", 0).getBoolean("id4", true));
	}

	@Test
	public void alarmPostsTodaysPhraseOnlyWhenEnabled() {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new AlarmReceiver().onReceive(context, new Intent());
		// The receiver posts under notification id 96, with today's phrase as text and a tap that
		// opens the Notification screen.
		android.app.Notification posted = shadowOf(manager).getNotification(96);
		assertEquals(today, posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
		assertEquals(Notification.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
		// Cancelling first means the count below reflects only the second broadcast.
		manager.cancelAll();
		context.getSharedPreferences("pasoNombreCiudad", 0).edit().putBoolean("id4", false).commit();
		new AlarmReceiver().onReceive(context, new Intent());
		// With id4 false, the receiver must post nothing.
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void favouriteAddedOnceThenRefused() {
		Notification screen = Robolectric.setupActivity(Notification.class);
		// The "mas" button adds today's phrase, and menu id 11 then tries the same phrase again.
		screen.findViewById(R.id.mas).performClick();
		assertEquals("Añadido a Mis Favoritos", ShadowToast.getTextOfLatestToast());
		select(screen, 11);
		assertEquals("Ya existe a Mis Favoritos", ShadowToast.getTextOfLatestToast());
		// The refused second add leaves a single saved phrase.
		assertEquals(1, new JokesData(screen).getFavJokes(screen).size());
	}

	@Test
	public void sharesCopiesSpeaksRatesAndExits() {
		Notification screen = Robolectric.setupActivity(Notification.class);
		// The aleatorio button shares today's phrase as text through a chooser.
		screen.findViewById(R.id.aleatorio).performClick();
		assertEquals(today, chosen(shadowOf(screen).getNextStartedActivity()).getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		offerImageApp(context);
		select(screen, 7);
		assertNotNull(ReflectionHelpers.getField(screen, "bitmap"));
		// The image share draws a bitmap and sends the phrase followed by short_url as text.
		assertEquals(today + screen.getString(R.string.short_url), chosen(shadowOf(screen).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT));

		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Ids 8 and 10 both copy the phrase; clearing before each one ties each assertion to that
		// id.
		for (int id : new int[] { 8, 10 }) {
			clipboard.clearPrimaryClip();
			select(screen, id);
			assertEquals(today, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
			assertEquals(screen.getString(R.string.msg_toast_copy_toclipboard), ShadowToast.getTextOfLatestToast());
		}

		select(screen, 3);
		// Id 3 asks first, and the phrase is spoken only after the positive button.
		pressPositive();
		assertEquals(today, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

		// Id 5 opens the market address; id 6 finishes the screen.
		select(screen, 5);
		assertEquals(screen.getString(R.string.uri_market), shadowOf(screen).getNextStartedActivity().getDataString());
		select(screen, 6);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void sharesA400CharacterPhraseAsAnImage() {
		Notification screen = Robolectric.setupActivity(Notification.class);
		((TextView) screen.findViewById(R.id.TextViewJoke)).setText("a".repeat(400));
		offerImageApp(context);
		select(screen, 7);
		assertNotNull(ReflectionHelpers.getField(screen, "bitmap"));
	}

	@Test
	public void facebookScreenShowsThePhraseAndSaysNoOneIsSignedIn() {
		Notification screen = Robolectric.setupActivity(Notification.class);
		// Id 4 starts the Facebook screen with today's phrase under "text".
		select(screen, 4);
		Intent post = shadowOf(screen).getNextStartedActivity();
		assertEquals(today, post.getStringExtra("text"));
		HelloFacebookSampleActivity facebook = Robolectric.buildActivity(HelloFacebookSampleActivity.class, post).setup().get();
		assertEquals(today, ((TextView) facebook.findViewById(R.id.text)).getText().toString());
		// Session.getActiveSession returns null here, so publishing shows the not-signed-in
		// message.
		facebook.findViewById(R.id.publicar).performClick();
		assertEquals(facebook.getString(R.string.facebook_sin_sesion), ((TextView) facebook.findViewById(R.id.estado)).getText().toString());
	}
}
