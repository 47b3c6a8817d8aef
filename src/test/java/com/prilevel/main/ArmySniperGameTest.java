package com.prilevel.main;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.prilevel.screen.LoadingScreen;

@RunWith(RobolectricTestRunner.class)
public class ArmySniperGameTest {
	@Test
	public void startCreatesTheGameAndShowsTheLoadingScreen() {
		ArmySniperGame game = GameHost.start();
		GameHost.frames(3);
		assertTrue(game.isCreated);
		assertTrue(game.getScreen() instanceof LoadingScreen);
	}
}
