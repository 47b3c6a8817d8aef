/*
 * Each frame, act() takes the game from Gdx.app's application listener. It compares the cached
 * money and bullion with the army's money and Setting.settingData.bullion, and rewrites both
 * labels when either value has changed.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;

/**
 * The role's money and bullion, each after its icon. The numbers follow the role by themselves.
 */
public class LevelCoin extends Group{
	LabelWidget moneyLabel;
	LabelWidget bullionLabel;
	/**
	 * The -1 starting values differ from any non-negative amount, so the first act with an army
	 * refreshes both labels.
	 */
	int money = -1, bullion = -1;

	public LevelCoin(int x, int y, int w, int h){
		setBounds(x, y, w, h);
		setTouchable(Touchable.disabled);
		// (h - 32) / 2 centres a 32-high icon: with h 40 it sits at y 4.
		addActor(new CImage(0, (h - 32) / 2, Resource2d.getTextureRegion("fr/money_icon")));
		moneyLabel = new LabelWidget(36, 0, w / 2 - 40, h, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		moneyLabel.update("");	// nothing to show until a role exists
		addActor(moneyLabel);
		addActor(new CImage(w / 2, (h - 32) / 2, Resource2d.getTextureRegion("fr/bullion_icon")));
		bullionLabel = new LabelWidget(w / 2 + 36, 0, w / 2 - 40, h, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		bullionLabel.update("");
		addActor(bullionLabel);
	}

	@Override
	public void act(float delta) {
		// The cast requires the application listener to be an ArmySniperGame.
		ArmySniperGame game = (ArmySniperGame) Gdx.app.getApplicationListener();
		// The labels are rewritten only on a change, not on every frame, and stay blank while
		// there is no army.
		if (game.army != null && (money != game.army.getMoney() || bullion != Setting.settingData.bullion)) {
			money = game.army.getMoney();
			bullion = Setting.settingData.bullion;
			moneyLabel.update(money);
			bullionLabel.update(bullion);
		}
		super.act(delta);
	}
}
