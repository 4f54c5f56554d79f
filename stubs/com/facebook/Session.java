/*
 * Stand-in for the Facebook sign-in service, which this build cannot reach: no account can sign
 * in here, so there is never an active session and nothing is posted.
 */
package com.facebook;

public class Session {
	public static Session getActiveSession() {
		return null;
	}

	public boolean isOpened() {
		return false;
	}

	public void postStatusUpdate(String message) {
		throw new IllegalStateException("No one is signed in to Facebook");
	}
}
