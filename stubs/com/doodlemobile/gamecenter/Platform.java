package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the doodlemobile ad and game-center SDK, which no registry serves. It shows no
 * ads: its handler only keeps the state the game asks about (the small full-screen ad is
 * "showing" between messages 17 and 16), prints what the real SDK would show and keeps a record
 * of it for tests. The small full-screen ad is never ready unless a test says so.
 */
public class Platform {
	static Activity activity;
	static Handler handler;
	static boolean fullScreenSmallShowing = false;
	public static boolean fullScreenSmallReady = false;
	// the banner's rect (800x480 layout) between messages 5 and 6; full-screen ads (9) and
	// more-games pages (2) shown
	public static Rect banner;
	public static int fullScreenShown, moreGamesShown;

	// a new activity starts with nothing shown
	public static void onCreate(Activity activity) {
		Platform.activity = activity;
		fullScreenSmallShowing = false;
		fullScreenSmallReady = false;
		banner = null;
		fullScreenShown = 0;
		moreGamesShown = 0;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Handler getHandler(Activity activity) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 2:
						moreGamesShown++;
						break;
					case 5:
						banner = new Rect((Rect) msg.obj);
						break;
					case 6:
						banner = null;
						break;
					case 9:
						fullScreenShown++;
						break;
					case 16:
						fullScreenSmallShowing = false;
						break;
					case 17:
						fullScreenSmallShowing = true;
						break;
					}
					System.out.println("ad stand-in: message " + msg.what);
				}
			};
		}
		return handler;
	}

	public static boolean isFullScreenSmallShowing() {
		return fullScreenSmallShowing;
	}

	public static void setFullScreenCloseListener(Object listener) {
	}

	public static boolean isFullScreenSmallIsReady() {
		return fullScreenSmallReady;
	}
}
