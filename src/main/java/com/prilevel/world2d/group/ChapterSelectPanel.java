package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.level.LevelInf;
import com.prilevel.resource.Resource2d;
import com.prilevel.screen.MenuScreen;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.LabelButton;
import com.xs.common.CScreen;

/**
 * The levels of one chapter side by side, LevelInf.levelsPerChapter to a chapter. Levels past
 * the role's level are locked. Names cross over as in ScenePanel: onBackward goes to the next
 * chapter, onForward to the one before.
 */
public class ChapterSelectPanel extends Group{
	CScreen screen;
	ScenePanel scenePanel;
	LabelButton[] levelBtns;
	CImage[] lockImages;
	int chapter;

	public ChapterSelectPanel(int x, int y, int w, int h, CScreen screen, ScenePanel scenePanel){
		setBounds(x, y, w, h);
		this.screen = screen;
		this.scenePanel = scenePanel;
		int num = screen.game.levelInf.getLevelNum();
		levelBtns = new LabelButton[num];
		lockImages = new CImage[num];
		for (int i = 0; i < num; i++) {
			// 128 wide with 52 between, the row centred on the panel
			float bx = w / 2 - LevelInf.levelsPerChapter * 90 + 26 + i % LevelInf.levelsPerChapter * 180;
			levelBtns[i] = LabelButton.generateBtn(bx, (h - 128) / 2, "menu/level", ExtendHitButton.HitStyle.zoomSmall);
			levelBtns[i].setLabel("" + (i + 1), Resource2d.font.getFont(), 58, 70);
			final int levelId = i;
			levelBtns[i].addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					onSelect(levelId);
					super.clicked(event, x, y);
				}
			});
			addActor(levelBtns[i]);
			lockImages[i] = new CImage(bx, (h - 128) / 2, Resource2d.getTextureRegion("menu/level_lock"));
			lockImages[i].setTouchable(Touchable.disabled);
			addActor(lockImages[i]);
		}
	}

	int getChapterNum(){
		return (levelBtns.length + LevelInf.levelsPerChapter - 1) / LevelInf.levelsPerChapter;
	}

	/**
	 * Starts at the chapter of the highest open level.
	 */
	public void initLocate(){
		if (screen.game.army != null) {
			chapter = Math.min(screen.game.army.getLevel(), levelBtns.length - 1) / LevelInf.levelsPerChapter;
		}
		showChapter(chapter);
	}

	void showChapter(int chapter){
		this.chapter = chapter;
		scenePanel.updateChapterTitle(chapter);
		updateUI();
	}

	public void updateUI(){
		int open = screen.game.army == null ? 0 : screen.game.army.getLevel();
		for (int i = 0; i < levelBtns.length; i++) {
			boolean shown = i / LevelInf.levelsPerChapter == chapter;
			levelBtns[i].setVisible(shown);
			lockImages[i].setVisible(shown && i > open);
		}
	}

	public void onBackward(){
		if (chapter < getChapterNum() - 1) {
			showChapter(chapter + 1);
		}
	}

	public void onForward(){
		if (chapter > 0) {
			showChapter(chapter - 1);
		}
	}

	/**
	 * After a win of the highest open level the next one opens.
	 */
	public void unLockNextLv(){
		int level = screen.game.army.getLevel();
		if (screen.game.levelId == level && level < levelBtns.length - 1) {
			screen.game.army.setLevel(level + 1);
		}
		updateUI();
	}

	void onSelect(int levelId){
		if (levelId > screen.game.army.getLevel()) {
			screen.showTipWidget(CTipWidget.Type.top_move, "Clear level " + levelId + " first!", 0, 2);
			return;
		}
		screen.game.levelId = levelId;
		screen.game.level.set(screen.game.levelInf, levelId);
		((MenuScreen) screen).showWeaponSelectPanel();
	}
}
