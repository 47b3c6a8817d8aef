package com.vungle.publisher;

/**
 * Stand-in for the Vungle video-ad SDK, which no registry serves. No video is ever ready unless
 * a test says so; playAd plays nothing and reports the end of the ad to the registered listener.
 */
public class VunglePub {
	public interface EventListener {
		void onAdEnd();
	}

	static final VunglePub instance = new VunglePub();
	public boolean adPlayable = false;
	EventListener listener;

	public static VunglePub getInstance() {
		return instance;
	}

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	public boolean isAdPlayable() {
		return adPlayable;
	}

	public void playAd() {
		if (listener != null) {
			listener.onAdEnd();
		}
	}
}
