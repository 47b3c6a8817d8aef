package com.prilevel.test;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.widget.GunWidget;

/**
 * The role's own guns, one at a time. Stepping equips the gun and shows it in the info panel of
 * the WeaponSelectPanel it sits in; it opens on the equipped gun.
 */
public class GunPanel extends Group{
	GunWidget gunWidget;
	int shownGunId = -1;

	public GunPanel(int x, int y, int w, int h){
		setBounds(x, y, w, h);
		gunWidget = new GunWidget(0, 0, w, h);
		addActor(gunWidget);
	}

	Army getArmy(){
		return ((ArmySniperGame) Gdx.app.getApplicationListener()).army;
	}

	public void onForward(){
		step(1);
	}

	public void onBackward(){
		step(-1);
	}

	void step(int dir){
		ArrayList<Integer> gunIds = getArmy().getGunIds();
		int i = gunIds.indexOf(shownGunId) + dir;
		select(gunIds.get((i + gunIds.size()) % gunIds.size()));
	}

	void select(int gunId){
		shownGunId = gunId;
		getArmy().equipGun(gunId);
		gunWidget.setGun(gunId);
		((WeaponSelectPanel) getParent()).selectGun(gunId);
	}

	@Override
	public void act(float delta) {
		if (getArmy() != null && shownGunId != getArmy().getCurEquipGunId()) {
			select(getArmy().getCurEquipGunId());
		}
		super.act(delta);
	}
}
