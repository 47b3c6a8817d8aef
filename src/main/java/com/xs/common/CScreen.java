/*
 * Each screen acts and draws its fixed 800x480 Stage every frame, takes input when shown, and
 * routes the back key to on_backKey for subclasses. The dialog, tip, energy shop and shop panels
 * are each built lazily, added to the stage once and then reused. All the dialog overloads end in
 * the one DialogPanel, and all the shop calls end in ShopPanel.show.
 */
package com.xs.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.world2d.Achievement;
import com.prilevel.world2d.RewardData;
import com.prilevel.world2d.group.CTipWidget;
import com.prilevel.world2d.group.DialogListener;
import com.prilevel.world2d.group.DialogPanel;
import com.prilevel.world2d.group.EnergyShopPanel;
import com.prilevel.world2d.group.ShopPanel;

/**
 * A screen of the 800x480 layout space. Its Stage takes the input and the back key; the shared
 * dialog, tip and energy shop panels are made on first use, once the art is loaded.
 */
public class CScreen implements Screen{
	public ArmySniperGame game;
	public Stage stage;
	DialogPanel dialogPanel;
	CTipWidget tipWidget;
	EnergyShopPanel energyShopPanel;
	ShopPanel shopPanel;

	public CScreen(ArmySniperGame game){
		this.game = game;
		// The false argument lets the 800x480 stage stretch to the screen rather than keep its
		// aspect ratio.
		stage = new Stage(800, 480, false);
		stage.addListener(new InputListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					on_backKey();
					// Returning true marks the back key as handled.
					return true;
				}
				return false;
			}
		});
	}

	public DialogPanel getDialogPanel(){
		// Built and added to the stage once. Later calls reuse the same panel.
		if (dialogPanel == null) {
			dialogPanel = new DialogPanel();
			stage.addActor(dialogPanel);
		}
		return dialogPanel;
	}

	public void on_backKey(){
	}

	public void onShop(int shopType){
		onShop(shopType, -1);
	}

	/**
	 * Opens the shop on tab shopType (0 weapon, 1 props, 2 armour, 3 money, 4 bullion); the tab
	 * shows all its goods, so selectedId is not needed.
	 */
	public void onShop(int shopType, int selectedId){
		if (shopPanel == null) {
			shopPanel = new ShopPanel(this);
			stage.addActor(shopPanel);
		}
		shopPanel.show(shopType);
	}

	public void onShopBullion(boolean atShopOutSide){
		onShop(ShopPanel.tab_bullion);
	}

	public void onShopMoney(boolean atShopOutSide){
		onShop(ShopPanel.tab_money);
	}

	public void showRewardBouns(RewardData[] rewardDatas, String title,
			String content, boolean showCancle, DialogListener listener){
		getDialogPanel().showRewards(rewardDatas, title, content, showCancle, listener);
	}

	public void showDialog(int dialogType, DialogListener listener,
			String title, String content, boolean showCancle){
		getDialogPanel().show(dialogType, listener, title, content, showCancle);
	}

	// the text is centred, so contentTextStartX is not needed
	public void showDialog(int dialogType, DialogListener listener,
			String title, String content, boolean showCancle, int contentTextStartX){
		showDialog(dialogType, listener, title, content, showCancle);
	}

	public void showTipWidget(CTipWidget.Type type, String content,
			float frameSpanceY, float showTime){
		if (tipWidget == null) {
			tipWidget = new CTipWidget();
			stage.addActor(tipWidget);
		}
		tipWidget.show(type, content, frameSpanceY, showTime);
	}

	public void showNewUnlockAch(Achievement ach){
		// Dialog type 0 with no listener and no cancel button.
		showDialog(0, null, "New Achievement: " + ach.name, ach.dsp, false);
	}

	public void updateUI(){
	}

	public void showEnergyShopPanel(){
		if (energyShopPanel == null) {
			energyShopPanel = new EnergyShopPanel(0, 0, 800, 480, this);
			stage.addActor(energyShopPanel);
		}
		// Brought in front of any actors added since it was built, so it covers them.
		energyShopPanel.toFront();
		energyShopPanel.show();
	}

	public void hideDialog(){
		getDialogPanel().hide(false);
	}

	@Override
	public void render(float delta) {
		// Only the colour buffer is cleared.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// The viewport is reset to the 800x480 layout on every resize.
		stage.setViewport(800, 480, false);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		// Android's back key then arrives as a key event on the stage instead of leaving the
		// activity.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
