/*
 * Lays out five tab buttons and eight fixed goods slots once, then refills the slots from the
 * current tab's ShopData list on each show and after each purchase. The tab field picks the list
 * in getGoodsList. updateUI asks Army for each goods' text, unlock level and ownership. onBuy
 * hands the goods to Army and redraws only when the buy succeeds. A list longer than eight shows
 * only its first eight goods.
 */
package com.prilevel.world2d.group;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.CGoods;
import com.prilevel.world2d.ShopData;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.LabelWidget;
import com.prilevel.world2d.widget.LevelCoin;
import com.xs.common.CGroup;
import com.xs.common.CScreen;

/**
 * The shop of a screen: tabs of weapons, props, armour, money and bullion, the goods of the tab
 * in two columns, each with its price and a buy button, or the level that unlocks it.
 */
public class ShopPanel extends CGroup {
	/**
	 * Tab ids in the order getGoodsList maps them: 0 weapons, 1 props, 2 armour, 3 money, 4
	 * bullion.
	 */
	public static final int tab_money = 3;
	public static final int tab_bullion = 4;
	static final int tabNum = 5;
	/**
	 * Eight slots in two columns of four.
	 */
	static final int slotNum = 8;
	CScreen screen;
	int tab;
	CImage tabMark;
	Group[] slots = new Group[slotNum];
	LabelWidget[] dspLabels = new LabelWidget[slotNum];
	LabelWidget[] stateLabels = new LabelWidget[slotNum];
	ExtendHitButton[] buyBtns = new ExtendHitButton[slotNum];

	public ShopPanel(CScreen screen) {
		super(0, 0, 800, 480);
		this.screen = screen;
		initUIs();
		initStates();
	}

	@Override
	public void initUIs() {
		LabelWidget title = DialogPanel.addFrame(this, 100, 30, 600, 380);
		// Moves the title from the frame's full-width bar to its left end, leaving room for the
		// money display.
		title.setBounds(110, 410, 100, 48);
		title.update("Shop");
		addActor(new LevelCoin(390, 414, 305, 40));

		tabMark = new CImage(0, 352, Resource2d.getTextureRegion("shop/tab_sel"));
		addActor(tabMark);
		for (int i = 0; i < tabNum; i++) {
			final int tabId = i;
			// Tab i sits at x = 110 + i * 118; show puts tabMark at the same x to mark the
			// selected tab.
			ExtendHitButton tabBtn = ExtendHitButton.generateBtn(110 + i * 118, 360, "shop/tab" + i, ExtendHitButton.HitStyle.zoomSmall);
			tabBtn.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					show(tabId);
					super.clicked(event, x, y);
				}
			});
			addActor(tabBtn);
		}
		for (int i = 0; i < slotNum; i++) {
			initSlot(i);
		}

		DialogPanel.addCloseBtn(this, 36);
	}

	void initSlot(final int i) {
		slots[i] = new Group();
		// The column is i % 2 and the row is i / 2; slot 5 lands at x 405, y 166.
		slots[i].setBounds(115 + i % 2 * 290, 290 - i / 2 * 62, 280, 56);
		CImage bg = new CImage(0, 0, 280, 56, Resource2d.getTextureRegion("sp/shadePiece"));
		bg.setStretch(true);
		slots[i].addActor(bg);
		dspLabels[i] = new LabelWidget(8, 22, 190, 14, Resource2d.font.getFont(), LabelWidget.DrawStyle.left);
		slots[i].addActor(dspLabels[i]);
		stateLabels[i] = new LabelWidget(200, 0, 80, 56, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		slots[i].addActor(stateLabels[i]);
		buyBtns[i] = ExtendHitButton.generateBtn(206, 12, "shop/buy", ExtendHitButton.HitStyle.zoomSmall);
		buyBtns[i].addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onBuy(i);
				super.clicked(event, x, y);
			}
		});
		slots[i].addActor(buyBtns[i]);
		addActor(slots[i]);
	}

	@Override
	public void initStates() {
		setVisible(false);
	}

	ArrayList<CGoods> getGoodsList() {
		ShopData shopData = screen.game.shopData;
		// Any tab outside 0 to 3 falls through to the bullion list.
		switch (tab) {
		case 0:
			return shopData.weaponGoods;
		case 1:
			return shopData.propsGoods;
		case 2:
			return shopData.armourGoods;
		case tab_money:
			return shopData.moneyGoods;
		}
		return shopData.bullionGoods;
	}

	/**
	 * Opens on tab 0 weapon, 1 props, 2 armour, 3 money or 4 bullion.
	 */
	public void show(int tab) {
		this.tab = tab;
		tabMark.setX(110 + tab * 118);
		updateUI();
		toFront();
		// Plays the sound only when the shop opens, not when it switches tabs.
		if (!isVisible()) {
			setVisible(true);
			AudioProcess.playSound("data/audio/tipdlg.ogg", 1);
		}
	}

	void updateUI() {
		Army army = screen.game.army;
		ArrayList<CGoods> goodsList = getGoodsList();
		for (int i = 0; i < slotNum; i++) {
			// Slots past the end of the list are hidden and keep their old text.
			slots[i].setVisible(i < goodsList.size());
			if (i < goodsList.size()) {
				CGoods goods = goodsList.get(i);
				// Goods are locked while the role's level is below their unlock level.
				boolean locked = army.getLevel() < army.getUnlockLevel(goods);
				dspLabels[i].update(army.getGoodsDsp(goods));
				// The state shows the unlock level if the goods are locked, otherwise "Owned" if
				// they are owned, and otherwise nothing, leaving room for the buy button.
				stateLabels[i].update(locked ? "Lv " + army.getUnlockLevel(goods) : army.isOwned(goods) ? "Owned" : "");
				// goods from the wheel or assembled from parts are not bought
				buyBtns[i].setVisible(!locked && !army.isOwned(goods) && goods.priceType < ShopData.pricetype_turntable);
			}
		}
	}

	void onBuy(int i) {
		// i indexes the current tab's list, which updateUI used to fill this slot.
		CGoods goods = getGoodsList().get(i);
		// When buyGoods refuses, the slots are left as they were and no sound plays.
		if (screen.game.army.buyGoods(goods)) {
			AudioProcess.playSound("data/audio/costMoney.ogg", 1);
			updateUI();
		}
	}
}
