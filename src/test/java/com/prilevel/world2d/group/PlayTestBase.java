package com.prilevel.world2d.group;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.screen.MenuScreen;
import com.prilevel.screen.PlayScreen;

/**
 * Plays a mission from the menu as a user would, and taps the play screen's Stage.
 */
public abstract class PlayTestBase {
	public ArmySniperGame game;
	public PlayScreen screen;
	public PlayPanel hud;

	public void play(String mission) {
		game = GameHost.start();
		waitFor(MenuScreen.class);
		game.createRole("Tester");
		game.menu2Play(mission);
		waitFor(PlayScreen.class);
		screen = game.playScreen;
		hud = screen.getPlayPanel();
	}

	// the AssetManager loads on its own thread: frames come at most every millisecond; one more
	// frame draws the new screen, which sets up its Stage's camera
	public void waitFor(Class<?> type) {
		for (int i = 0; i < 5000 && !type.isInstance(game.getScreen()); i++) {
			GameHost.frames(1);
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
		assertTrue(type.isInstance(game.getScreen()));
		GameHost.frames(1);
	}

	public void tap(float x, float y) {
		screen.stage.touchDown((int) x, (int) (480 - y), 0, 0);
		screen.stage.touchUp((int) x, (int) (480 - y), 0, 0);
	}

	// a second of play time, a fifth at a time
	public void second() {
		for (int i = 0; i < 5; i++) screen.stage.act(0.2f);
	}

	@SuppressWarnings("unchecked")
	public <T extends Actor> T find(Class<T> type) {
		for (Actor a : screen.stage.getActors()) {
			if (a.getClass() == type) return (T) a;
		}
		return null;
	}
}
