/*
 * Checks that leaving play for the menu through play2Menu gives back the 3D textures: once the
 * menu is up the texture enemy0 is loaded, and after the call Resource3d.textures must be empty.
 */
package com.prilevel.resource;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.screen.MenuScreen;

@RunWith(RobolectricTestRunner.class)
public class Resource3dTest {
	@Test
	public void backToTheMenuGivesBackTheTexturesPlayLoaded() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		GameHost.until(game, MenuScreen.class);
		assertNotNull(Resource3d.getTexture("enemy0"));
		game.play2Menu(null);
		assertTrue(Resource3d.textures.isEmpty());
	}
}
