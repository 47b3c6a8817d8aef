package com.prilevel.test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.ShopData;
import com.prilevel.world2d.group.CTipWidget;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.LabelWidget;

/**
 * The shown gun's name and its four properties: a bar of the value against the highest of all
 * guns, and the level. The upgrade price goes on the weapon panel's buy button.
 */
public class GunInfPanel extends Group{
	LabelWidget nameLabel;
	LabelWidget[] levelLabels = new LabelWidget[ShopData.porpertyMaxLevel];
	CImage[] bars = new CImage[ShopData.porpertyMaxLevel];
	int gunId;
	final float barW = 170;

	public GunInfPanel(int x, int y, int w, int h){
		setBounds(x, y, w, h);
		setTouchable(Touchable.disabled);
		// over the gun name plate of the weapon panel
		nameLabel = new LabelWidget(240, 157, 256, 32, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		addActor(nameLabel);
		for (int i = 0; i < bars.length; i++) {
			float rowY = h - 36 * (i + 1);
			LabelWidget name = new LabelWidget(10, rowY + 8, 110, 14, Resource2d.font.getFont(), LabelWidget.DrawStyle.left);
			name.update(ShopData.getGunPropertyName(i));
			addActor(name);
			CImage barBg = new CImage(125, rowY + 8, barW, 14, Resource2d.getTextureRegion("gun/bar_bg"));
			barBg.setStretch(true);
			addActor(barBg);
			bars[i] = new CImage(125, rowY + 8, 0, 14, Resource2d.getTextureRegion("gun/bar"));
			bars[i].setStretch(true);
			addActor(bars[i]);
			levelLabels[i] = new LabelWidget(300, rowY, 80, 30, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
			addActor(levelLabels[i]);
		}
	}

	ArmySniperGame getGame(){
		return (ArmySniperGame) Gdx.app.getApplicationListener();
	}

	public void showGun(int id){
		gunId = id;
		Army army = getGame().army;
		nameLabel.update("Gun " + (id + 1));
		for (int i = 0; i < bars.length; i++) {
			int lv = army.getGunPropertyLevel(id, i);
			bars[i].setWidth(barW * ShopData.gunPorpertyData[id][i][lv] / ShopData.gunPorpertyDataMax[i]);
			levelLabels[i].update("Lv " + lv + "/" + ShopData.porpertyMaxLevel);
		}
		int price = getUpgradePrice();
		((WeaponSelectPanel) getParent()).buyBtn.UpdateLabel(price == 0 ? "MAX" : "" + price);
	}

	/**
	 * The next prices of the properties below their max, together.
	 */
	int getUpgradePrice(){
		int price = 0;
		for (int i = 0; i < bars.length; i++) {
			int lv = getGame().army.getGunPropertyLevel(gunId, i);
			if (lv < ShopData.porpertyMaxLevel) {
				price += (int) ShopData.gunUpgradeMoney[gunId][i][lv];
			}
		}
		return price;
	}

	/**
	 * Raises each property below its max one level for money; short of money the money store
	 * opens. At the max nothing changes.
	 */
	public void upgrade(){
		ArmySniperGame game = getGame();
		int price = getUpgradePrice();
		if (price == 0) {
			game.showTipWidget(CTipWidget.Type.top_move, "This gun is at its best!", 0, 2);
			return;
		}
		if (!game.army.costMoney(price)) {
			game.gotoMoneyStore(true);
			return;
		}
		for (int i = 0; i < bars.length; i++) {
			if (game.army.getGunPropertyLevel(gunId, i) < ShopData.porpertyMaxLevel) {
				game.army.upgradeGunProperty(gunId, i);
			}
		}
		showGun(gunId);
		AudioProcess.playSound("data/audio/costMoney.ogg", 1);
	}
}
