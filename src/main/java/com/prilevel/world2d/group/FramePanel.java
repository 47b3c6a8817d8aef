package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.COwner;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.LabelWidget;
import com.prilevel.world2d.widget.LevelCoin;
import com.xs.common.CScreen;

/**
 * Menu frame with the top bar: back, the role's level, shop, add money, and money and bullion.
 * Subclasses call initUIs and initStates from their constructors.
 */
public abstract class FramePanel extends Group{
	CScreen screen;
	LabelWidget levelLabel;
	LevelCoin levelCoin;
	final int backBtnId = 0;
	final int shopBtnId = 1;
	final int addMoneyBtnId = 2;

	public FramePanel(float x, float y, float width, float height, CScreen screen){
		setBounds(x, y, width, height);
		this.screen = screen;
	}
	public void initUIs(){
		CImage bar = new CImage(0, 425, 800, 55, Resource2d.getTextureRegion("dg/top_bar_bg"));
		bar.setStretch(true);
		addActor(bar);
		addBtn(8, 436, "cback_btn", ExtendHitButton.HitStyle.zoomBig, backBtnId);
		levelLabel = new LabelWidget(80, 425, 120, 55, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		levelLabel.update("");	// nothing to show until a role exists
		addActor(levelLabel);
		addBtn(220, 436, "fr/shop_btn", ExtendHitButton.HitStyle.zoomSmall, shopBtnId);
		addBtn(455, 436, "fr/add_btn", ExtendHitButton.HitStyle.zoomSmall, addMoneyBtnId);
		levelCoin = new LevelCoin(495, 432, 305, 40);
		addActor(levelCoin);
	}

	void addBtn(float x, float y, String name, ExtendHitButton.HitStyle style, final int btnId){
		ExtendHitButton btn = ExtendHitButton.generateBtn(x, y, name, style);
		btn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				switch (btnId) {
				case backBtnId:
					onBack();
					break;
				case shopBtnId:
					onShop(0);
					break;
				case addMoneyBtnId:
					onAddMoney();
					break;
				}
				super.clicked(event, x, y);
			}
		});
		addActor(btn);
	}
	public abstract void initStates();
	public abstract void hide(boolean showNext);
	public abstract void show(COwner owner);
	public abstract void onShop(int id);
	// Subclasses pass the back key and the add-money tap to the screen before calling these.
	public void onBack(){
	}
	public void onAddMoney(){
	}
	public void updateLevelUI(int level){
		levelLabel.update("Lv " + level);
	}
}
