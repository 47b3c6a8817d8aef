/*
 * Reads Army and the 3D world's running data and resizes or relabels its fixed-position actors. It
 * takes no touches, so input reaches whatever lies under it.
 */
package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.resource.Resource2d;
import com.prilevel.screen.PlayScreen;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.LabelWidget;
import com.prilevel.world3d.GameRunningData;

/**
 * The top bar of the play screen: life bar, medical kits, the equipped gun, kills and play time.
 * Life, kills and time follow the game every frame; updateUIView refreshes the rest.
 */
public class InfPanel extends Group{
	/**
	 * The width of the life bar at full life; it shrinks in proportion to what is left.
	 */
	static final float lifeW = 200;
	PlayScreen screen;
	CImage life;
	CImage gunIcon;
	LabelWidget kitLabel, killLabel, timeLabel;

	public InfPanel(PlayScreen screen){
		this.screen = screen;
		setBounds(0, 0, 800, 480);
		setTouchable(Touchable.disabled);
		CImage lifeBg = new CImage(80, 450, lifeW, 16, Resource2d.getTextureRegion("main/life_bg"));
		lifeBg.setStretch(true);
		addActor(lifeBg);
		life = new CImage(80, 450, lifeW, 16, Resource2d.getTextureRegion("main/life"));
		life.setStretch(true);
		addActor(life);
		kitLabel = addLabel(80, 430);
		// Starts with no texture; updateUIView gives it the equipped gun's image.
		gunIcon = new CImage(300, 436, 64, 32, null);
		gunIcon.setStretch(true);
		addActor(gunIcon);
		killLabel = addLabel(390, 450);
		timeLabel = addLabel(390, 430);
	}

	LabelWidget addLabel(float x, float y){
		LabelWidget label = new LabelWidget(x, y, 200, 16, Resource2d.font.getFont(), LabelWidget.DrawStyle.left);
		label.update("");
		addActor(label);
		return label;
	}

	public void updateUIView(Army army){
		kitLabel.update("Medical kits: " + army.getLifeRecoveryNum());
		// The icon is chosen by the equipped gun id, as "main/gun" plus that id.
		gunIcon.updateBg(Resource2d.getTextureRegion("main/gun" + army.getCurEquipGunId()));
		// For example, life 50 of maxLife 100 gives a bar 100 wide out of 200.
		life.setWidth(lifeW * army.life / army.maxLife);
	}

	@Override
	public void act(float delta){
		super.act(delta);
		Army army = screen.getArmy();
		GameRunningData data = screen.world3d.gameRunningData;
		// The children act first, then the bar and labels are set from this frame's values.
		life.setWidth(lifeW * army.life / army.maxLife);
		killLabel.update("Kills: " + data.killNum);
		int time = (int) data.time;
		// 65.9 seconds truncates to 65 and prints as "1:05", with the seconds padded to two
		// digits.
		timeLabel.update("Time: " + time / 60 + ":" + (time % 60 < 10 ? "0" : "") + time % 60);
	}
}
