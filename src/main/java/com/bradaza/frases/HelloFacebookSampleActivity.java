package com.bradaza.frases;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.facebook.Session;

/**
 * Shows the phrase passed under "text" and posts it as a status update for the signed-in
 * Facebook user; with no one signed in it says so.
 */
public class HelloFacebookSampleActivity extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook);
		getSupportActionBar().setTitle(R.string.post_status_update);
		final String text = getIntent().getStringExtra("text");
		((TextView) findViewById(R.id.text)).setText(text);
		final TextView estado = (TextView) findViewById(R.id.estado);
		findViewById(R.id.publicar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Session session = Session.getActiveSession();
				if (session == null || !session.isOpened()) {
					estado.setText(R.string.facebook_sin_sesion);
					return;
				}
				session.postStatusUpdate(text);
				estado.setText(R.string.facebook_publicado);
			}
		});
	}
}
