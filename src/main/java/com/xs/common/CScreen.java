package com.xs.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.world2d.Achievement;
import com.prilevel.world2d.RewardData;
import com.prilevel.world2d.group.CTipWidget;
import com.prilevel.world2d.group.DialogListener;

public class CScreen implements Screen{
	public ArmySniperGame game;
	public Stage stage;

	public CScreen(ArmySniperGame game){
		this.game = game;
		stage = new Stage(800, 480, false);
	}

	public void on_backKey(){
	}

	public void onShop(int shopType){
	}

	public void onShop(int shopType, int selectedId){
	}

	public void onShopBullion(boolean atShopOutSide){
	}

	public void onShopMoney(boolean atShopOutSide){
	}

	public void showRewardBouns(RewardData[] rewardDatas, String title,
			String content, boolean showCancle, DialogListener listener){
	}

	public void showDialog(int dialogType, DialogListener listener,
			String title, String content, boolean showCancle){
	}

	public void showDialog(int dialogType, DialogListener listener,
			String title, String content, boolean showCancle, int contentTextStartX){
	}

	public void showTipWidget(CTipWidget.Type type, String content,
			float frameSpanceY, float showTime){
	}

	public void showNewUnlockAch(Achievement ach){
	}

	public void updateUI(){
	}

	public void showEnergyShopPanel(){
	}

	public void hideDialog(){
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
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
