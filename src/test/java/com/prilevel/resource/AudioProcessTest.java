package com.prilevel.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Sound;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.screen.MenuScreen;

@RunWith(RobolectricTestRunner.class)
public class AudioProcessTest {
	@Test
	public void menuMusicFollowsTheFocus() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		GameHost.until(game, MenuScreen.class);
		assertTrue(AudioProcess.musics.get("data/audio/menu.ogg").isPlaying());
		game.loseFoucs();
		GameHost.frames(1);
		assertFalse(AudioProcess.musics.get("data/audio/menu.ogg").isPlaying());
		game.getFoucs();
		assertTrue(AudioProcess.musics.get("data/audio/menu.ogg").isPlaying());
	}

	@Test
	public void aQueuedSoundIsPlayedByTheSoundThread() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		final float[] played = new float[1];
		Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] { Sound.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("play")) {
							played[0] = (Float) args[0];
						}
						return method.getReturnType() == long.class ? 1L : null;
					}
				});
		game.playSound(new SoundAsset(sound, 0.5f));
		for (int i = 0; i < 100 && played[0] == 0; i++) {
			Thread.sleep(10);
		}
		assertEquals(0.5f, played[0], 0);
	}
}
