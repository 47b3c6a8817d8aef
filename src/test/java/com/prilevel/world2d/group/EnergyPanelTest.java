package com.prilevel.world2d.group;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.Texture;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.resource.Setting;
import com.xs.common.CScreen;

@RunWith(RobolectricTestRunner.class)
public class EnergyPanelTest {
	@Test
	public void thePanelShowsEnergysBarAndText() {
		ArmySniperGame game = GameHost.start();
		game.mAssetManager.load("data/2d/fr/energy_bar_bg.png", Texture.class);
		game.mAssetManager.load("data/2d/fr/energy_bar.png", Texture.class);
		game.mAssetManager.finishLoading();
		Setting.settingData.egCur = 20;
		EnergyPanel panel = new EnergyPanel(0, 0, 100, 100, game.energy);
		panel.SetScaleS(1.5f);
		panel.SetFontScale(0.7f);
		assertEquals(80, panel.bar.getWidth(), 0.01f);
		((CScreen) game.getScreen()).stage.addActor(panel);
		game.energy.resumeEg();
		GameHost.frames(1);
		assertEquals(25, panel.shownEg);
		assertEquals(100, panel.bar.getWidth(), 0.01f);
	}
}
