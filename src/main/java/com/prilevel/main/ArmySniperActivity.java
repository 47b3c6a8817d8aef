/*
 * Hosts the game on Android. onCreate registers the activity with Platform, starts ArmySniperGame
 * with GL20 off, lays an ad frame over the game view for the AdMob banner and interstitial, and
 * hooks Vungle's end of video to the game. The handler runs its cases on the main looper, whatever
 * thread posts to it. Window focus changes are passed to the game, and purchase adds bullion only
 * when the billing call succeeds.
 */
package com.prilevel.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.android.vending.billing.Billing;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.doodlemobile.gamecenter.Platform;
import com.jalravik.cps.activity.AdmobUtils;
import com.prilevel.util.Print;
import com.prilevel.world2d.Bullion;
import com.prilevel.world2d.ShopData;
import com.vungle.publisher.VunglePub;

public class ArmySniperActivity extends AndroidApplication {
	/**
	 * The same id is given to initAdmobBaner once the frame is in the content view.
	 */
	static final int adFrameId = 1;
	ArmySniperGame game;

	/**
	 * 1 closes the game, 3 opens the store page to rate it.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				finish();
				break;
			case 3:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Platform.onCreate(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = false;
		game = new ArmySniperGame(this);
		// initialize sets the game view as the content first, so the ad frame added after it lies
		// on top.
		initialize(game, config);
		// the AdMob banner's frame lies beside the game view, at the top centre
		FrameLayout adFrame = new FrameLayout(this);
		adFrame.setId(adFrameId);
		addContentView(adFrame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		AdmobUtils.getIntance().initAdmobBaner(this, adFrameId);
		AdmobUtils.getIntance().initInterstitialAd(this);
		VunglePub.getInstance().setEventListener(new VunglePub.EventListener() {
			public void onAdEnd() {
				game.OnVideoPlayEnd();
			}
		});
	}

	/**
	 * Only a paid answer grants the bullion pack payId.
	 */
	void purchase(int payId) {
		// For example, payId 1 asks for the sku bullion_1 and then adds the amount of bullion pack
		// 1.
		String sku = "bullion_" + payId;
		if (Billing.purchase(sku)) {
			game.army.addBullion(((Bullion) game.shopData.getGoods(ShopData.goodsType_bullion, payId)).getNum());
			Print.flurrLog_bullion_buy(sku);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The game is told both when it gains focus and when it loses it.
		if (hasFocus) {
			game.getFoucs();
		} else {
			game.loseFoucs();
		}
	}
}
