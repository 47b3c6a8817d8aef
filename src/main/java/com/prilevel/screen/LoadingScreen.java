package com.prilevel.screen;

import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.widget.LabelWidget;
import com.xs.common.CScreen;

/**
 * Loads what is queued on the game's AssetManager a piece each frame and shows how far it is; when
 * all is loaded the game goes on to the next screen.
 */
public class LoadingScreen extends CScreen{
	int nextScreen;
	LabelWidget progressLabel;

	public LoadingScreen(ArmySniperGame game){
		super(game);
		progressLabel = new LabelWidget(0, 0, 800, 480, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		stage.addActor(progressLabel);
	}

	public void setNextScreen(int nextScreen){
		this.nextScreen = nextScreen;
	}

	@Override
	public void render(float delta) {
		boolean finished = game.mAssetManager.update();
		progressLabel.update("Loading " + (int) (game.mAssetManager.getProgress() * 100) + "%");
		super.render(delta);
		if (finished) {
			game.loadingFinished(nextScreen);
		}
	}
}
