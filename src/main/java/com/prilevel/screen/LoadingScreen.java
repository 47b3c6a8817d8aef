package com.prilevel.screen;

import com.prilevel.main.ArmySniperGame;
import com.xs.common.CScreen;

public class LoadingScreen extends CScreen{
	int nextScreen;

	public LoadingScreen(ArmySniperGame game){
		super(game);
	}

	public void setNextScreen(int nextScreen){
		this.nextScreen = nextScreen;
	}

	@Override
	public void render(float delta) {
		game.mAssetManager.update();
		super.render(delta);
	}
}
