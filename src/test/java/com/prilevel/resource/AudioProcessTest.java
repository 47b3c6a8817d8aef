/*
 * Tests how the game's audio follows window focus and the menu's sound button, and that a queued
 * sound reaches a player on another thread. Each test starts a fresh game through GameHost and
 * reads the static AudioProcess maps and Setting.settingData directly.
 */
package com.prilevel.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.screen.MenuScreen;
import com.prilevel.world2d.widget.AudioButton;

@RunWith(RobolectricTestRunner.class)
public class AudioProcessTest {
	@Test
	public void menuMusicFollowsTheFocus() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		GameHost.until(game, MenuScreen.class);
		assertTrue(AudioProcess.musics.get("data/audio/menu.ogg").isPlaying());
		// The music is checked only after one drawn frame here, while getFoucs below is expected
		// to restart it with no frame in between.
		game.loseFoucs();
		GameHost.frames(1);
		assertFalse(AudioProcess.musics.get("data/audio/menu.ogg").isPlaying());
		game.getFoucs();
		assertTrue(AudioProcess.musics.get("data/audio/menu.ogg").isPlaying());
	}

	@Test
	public void soundButtonSwitchesSoundAndMusicOffAndOnAndIsRestored() throws Exception {
		ArmySniperGame game = GameHost.start();
		MenuScreen menu = GameHost.until(game, MenuScreen.class);
		Music music = AudioProcess.musics.get("data/audio/menu.ogg");
		// Stage.touchDown takes screen coordinates, so (332, 28) is a point near the top edge;
		// this tap is expected to hit the sound button, since afterwards the setting reads sound
		// off and the music has stopped.
		menu.stage.touchDown(332, 28, 0, 0);
		menu.stage.touchUp(332, 28, 0, 0);
		assertTrue(Setting.settingData.isSoundOff);
		assertFalse(music.isPlaying());
		// With sound off, a played sound must not be kept in AudioProcess.sounds, and regaining
		// the focus must not restart the music.
		AudioProcess.playSound("data/audio/tipdlg.ogg", 1);
		game.getFoucs();
		assertFalse(music.isPlaying() || AudioProcess.sounds.containsKey("data/audio/tipdlg.ogg"));
		menu.stage.touchDown(332, 28, 0, 0);
		menu.stage.touchUp(332, 28, 0, 0);
		assertTrue(music.isPlaying());
		// a new menu shows the saved state
		Field checked = AudioButton.class.getDeclaredField("isChecked");
		// isChecked is private, so it is read by reflection; after the second tap turned sound
		// back on, every AudioButton of the freshly built menu must read true.
		checked.setAccessible(true);
		for (Actor actor : new MenuScreen(game).getScenePanel().getChildren()) {
			if (actor instanceof AudioButton) {
				assertTrue((Boolean) checked.get(actor));
			}
		}
	}

	@Test
	public void aQueuedSoundIsPlayedByTheSoundThread() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		// A one-element array lets the anonymous handler write back; zero means nothing has been
		// played yet, which the wait loop tests.
		final float[] played = new float[1];
		Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] { Sound.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("play")) {
							played[0] = (Float) args[0];
						}
						// Methods returning long answer 1L so unboxing the proxy's result does not
						// fail; the others answer null.
						return method.getReturnType() == long.class ? 1L : null;
					}
				});
		game.playSound(new SoundAsset(sound, 0.5f));
		// The sound is played on another thread, so the test polls up to 100 times 10 ms, about a
		// second, stopping once a volume has been recorded.
		for (int i = 0; i < 100 && played[0] == 0; i++) {
			Thread.sleep(10);
		}
		assertEquals(0.5f, played[0], 0);
	}
}
