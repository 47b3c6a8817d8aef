/*
 * Builds the chapter-selection menu frame: a ChapterSelectPanel, a "chapter" title followed by one
 * or two digit images, left and right arrow buttons, and a video reward group. show makes it
 * visible and refreshes the level, the chapter list and the video state; hide makes it invisible.
 * Both also toggle the game's feature view. The arrow buttons are built by addBtn1 and wired by
 * setListener1, which both switch on the two button ids.
 */
package com.prilevel.world2d.group;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.COwner;
import com.prilevel.world2d.VideoData;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.VideoGroup;
import com.xs.common.CButton;
import com.xs.common.CScreen;

public class ScenePanel extends FramePanel {

	CButton backwardBtn;
	CButton forwardBtn;
	public ChapterSelectPanel chapterSelectPanel;
	/**
	 * These are constant variables, which lets the switch statements in addBtn1 and setListener1
	 * use them as case labels.
	 */
	final int forwardBtnId=20;
	final int backwardBtnId=21;
	public ScenePanel(float x, float y, float width, float height,
			CScreen screen) {
		super(x, y, width, height, screen);
		initUIs();
		initStates();
	}

	@Override
	public void initUIs() {
		super.initUIs();
		chapterSelectPanel = new ChapterSelectPanel(0, 100, 800, 270, screen,this);
		addActor(chapterSelectPanel);
		
		chapterImage=new CImage(0, 375, 800, 38,  Resource2d.getTextureRegion("menu/chapter"));
		addActor(chapterImage);
		// The digit textures must be loaded first, because the slot positions below read their
		// widths.
		for(int i=0;i<numTexs.length;i++){
			numTexs[i]=Resource2d.getTextureRegion("menu/"+i);
		}
		for(int i=0;i<numImage.length;i++){
			// Slot i sits at 477 + (3 + width of digit i) * i. Slot 0 is at 477, and slot 1 is at
			// 480 plus the width of digit 1.
			numImage[i]=new CImage(477+(3+numTexs[i].getRegionWidth())*i, 375, numTexs[i]);
			addActor(numImage[i]);
		}
		updateChapterTitle(0);
		
		
		addBtn1(8, 214, "fr/forward_btn", "fr/forward_btn", CButton.HitStyle.zoomSmall, backwardBtnId);
		addBtn1(757, 214, "fr/forward_btn", "fr/forward_btn", CButton.HitStyle.zoomSmall, forwardBtnId);
		videoGroup=new VideoGroup(658, 369, 160, 50, screen.game, VideoData.REWARDTYPE_BULLION);
		addActor(videoGroup);
	}

	@Override
	public void initStates() {
		chapterSelectPanel.initLocate();
	}

	
	public void initBtns() {
		
	}

	@Override
	public void hide(boolean showNext) {
		setVisible(false);
		screen.game.hideFeatureView();
	}

	@Override
	public void show(COwner owner) {
		setVisible(true);
		updateUI_menuBar((Army)owner);
		screen.game.showFeatureView();
		UpdateUI_Video();
	}
	public void UpdateUI_Video(){
		videoGroup.UpdateUI();
	}
	public void updateUI_menuBar(Army army){
		updateLevelUI(army.getLevel());
		chapterSelectPanel.updateUI();
	}
	CImage chapterImage;
	CImage[] numImage=new CImage[2];
	TextureRegion[] numTexs=new TextureRegion[10];
	/**
	 * Takes a zero-based id and shows id+1, which the two slots can display from 1 to 99. For
	 * example, id 11 gives 12: the tens digit s=1 and the ones digit g=2. id 4 gives 5, and the
	 * second slot is hidden.
	 */
	public void updateChapterTitle(int id){
		id++;
		if(id<10){
			numImage[0].updateBg(numTexs[id]);
			numImage[1].setVisible(false);
		}else{
			int s=id/10;
			int g=id%10;
			numImage[0].updateBg(numTexs[s]);
			numImage[1].updateBg(numTexs[g]);
			numImage[1].setVisible(true);
		}
	}
	/**
	 * Moves the chapter list with the same onBackward call the forward arrow uses, then refreshes
	 * the level and the chapter list.
	 */
	public void showNextChapter(Army army) {
		chapterSelectPanel.onBackward();
		updateUI_menuBar(army);
	}

	public void unLockNextLv() {
		chapterSelectPanel.unLockNextLv();
	}
	VideoGroup videoGroup;
	
	
	public void addBtn1(float x, float y, 
			String name1,String name2 ,
			CButton.HitStyle style,int btnId){
		TextureRegion up = Resource2d.getTextureRegion(name1);
		TextureRegion down = Resource2d.getTextureRegion(name2);
		CButton btn=new CButton(x, y, null, up, down, style);
		// Both known ids get the same 36x61 size; the backward arrow reuses the forward texture,
		// mirrored horizontally.
		switch(btnId){
			case forwardBtnId:
				forwardBtn=btn;
				btn.setWH(36, 61);
			break;
			case backwardBtnId:
			backwardBtn=btn;
			backwardBtn.setFlip(true, false);
			btn.setWH(36, 61);
			break;
		}
		setListener1(btn, btnId);
		addActor(btn);
	}
	public void setListener1(Actor btn,final int btnId){
		btn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				switch(btnId ){
					case forwardBtnId:
						onForward();
					break;
					case backwardBtnId:
						onBackward();
					break;
				}

				super.clicked(event, x, y);
			}
			
		});
	}
	/**
	 * The forward arrow calls chapterSelectPanel.onBackward, and onBackward below calls onForward.
	 */
	public void onForward(){
		chapterSelectPanel.onBackward();
	}
	public void onBackward(){
		chapterSelectPanel.onForward();
	}
	@Override
	public void onBack() {
		// The screen's back-key handling runs before FramePanel's own onBack.
		screen.on_backKey();
		super.onBack();
	}

	@Override
	public void onShop(int id) {
		screen.onShop(id);
	}
	@Override
	public void onAddMoney(){
		screen.onShopBullion(true);
		
		super.onAddMoney();
	}
}
