/*
 * A full-screen pause menu whose three buttons share one listener keyed by button id. Each click
 * hides the panel before it acts.
 */
package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.Resource2d;
import com.prilevel.screen.PlayScreen;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.LabelWidget;

/**
 * Shown while the game is paused, over the whole screen: resume, restart or back to the menu.
 */
public class PausePanel extends Group{
	/**
	 * Ids the shared listener switches on; restart is any id other than menu and resume.
	 */
	static final int resumeBtnId = 0, restartBtnId = 1, menuBtnId = 2;
	PlayScreen screen;

	public PausePanel(PlayScreen screen){
		this.screen = screen;
		setBounds(0, 0, 800, 480);
		CImage bg = new CImage(0, 0, 800, 480, Resource2d.getTextureRegion("sp/shadePiece"));
		bg.setStretch(true);
		bg.getColor().a = 0.7f;
		addActor(bg);
		LabelWidget title = new LabelWidget(0, 360, 800, 48, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		title.update("Paused");
		addActor(title);
		addBtn("pause/bt_resume", 270, resumeBtnId);
		addBtn("pause/bt_restart", 190, restartBtnId);
		addBtn("pause/bt_menu", 110, menuBtnId);
		setVisible(false);
	}

	void addBtn(String name, int y, final int btnId){
		// The buttons stand in one column at x 336, from resume at the top to menu at the bottom.
		ExtendHitButton btn = ExtendHitButton.generateBtn(336, y, name, ExtendHitButton.HitStyle.zoomBig);
		btn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setVisible(false);
				if (btnId == menuBtnId) {
					// Going to the menu skips the play panel's onResume and the world's resume.
					screen.game.play2Menu(null);
					return;
				}
				// Both resume and restart first un-pause the play panel, then either resume the 3D
				// world or restart the game.
				screen.getPlayPanel().onResume();
				if (btnId == resumeBtnId) {
					screen.world3d.resume();
				} else {
					screen.restartGame();
				}
			}
		});
		addActor(btn);
	}

	public void show(){
		toFront();
		setVisible(true);
	}

	// false while it is showing, so a second pause does nothing
	public boolean isCanAnimation(){
		return !isVisible();
	}
}
