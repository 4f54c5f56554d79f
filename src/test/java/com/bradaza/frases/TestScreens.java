package com.bradaza.frases;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;
import com.actionbarsherlock.view.MenuItem;

import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the screen tests share. */
final class TestScreens {
	private TestScreens() {
	}

	/** The action-bar item with this id, as onOptionsItemSelected receives it. */
	static MenuItem menuItem(int id) {
		return new MenuItemWrapper(new RoboMenuItem(id));
	}

	/** Presses the positive button of the dialog shown last and runs the click it posts. */
	static void pressPositive() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent a chooser offers. */
	static Intent chosen(Intent chooser) {
		return (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** Makes one app answer the image share, as onShareClick's chooser needs. */
	static void offerImageApp(Context context) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "org.example.mail";
		app.activityInfo.name = "org.example.mail.Send";
		app.nonLocalizedLabel = "Mail";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), app);
	}
}
