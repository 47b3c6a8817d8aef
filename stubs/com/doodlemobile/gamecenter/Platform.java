package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the doodlemobile ad and game-center SDK, which no registry serves. It shows no
 * ads: its handler only keeps the state the game asks about (the small full-screen ad is
 * "showing" between messages 17 and 16) and prints what the real SDK would show.
 */
public class Platform {
	static Activity activity;
	static Handler handler;
	static boolean fullScreenSmallShowing = false;

	public static void onCreate(Activity activity) {
		Platform.activity = activity;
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
		return false;
	}
}
