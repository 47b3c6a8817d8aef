/*
 * Builds a weapon selection screen as a scene2d group: a coin display, divider images, a gun
 * panel, a gun info panel and a set of buttons. Each button click goes through a small on* method.
 * Those methods forward either to the gun panels (cycling, upgrading, showing a gun) or to the
 * owning MenuScreen (back, shop, start game). The group paints a tinted background under its
 * children in draw, fades in on show and vanishes at once on hide.
 */
package com.prilevel.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.Resource2d;
import com.prilevel.screen.MenuScreen;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.GunWidget;
import com.prilevel.world2d.widget.LabelButton;
import com.prilevel.world2d.widget.LevelCoin;
import com.xs.common.CGroup;

public class WeaponSelectPanel extends CGroup {
	TextureRegion bg;
	ExtendHitButton backBtn;
	/**
	 * Holds a copy of the batch tint taken at the start of each draw so it can be restored
	 * afterwards; reusing one instance avoids a new Color every frame.
	 */
	Color oldColor = new Color();
	LevelCoin levelCoin;
	CImage lineLeft;
	CImage lineRight;
	CImage gunName;
	GunPanel gunPanel;
	MenuScreen menuScreen;
	ExtendHitButton startBtn;
	ExtendHitButton shopBtn;
	ExtendHitButton forwardBtn;
	ExtendHitButton backwardBtn;
	ExtendHitButton updateBtn;
	GunInfPanel gunInfPanel;	
	LabelButton buyBtn;
	GunWidget gunWidget;
	

	public WeaponSelectPanel(float x, float y, float w, float h,MenuScreen menuScreen) {
		super(x, y, w, h);
		initUIs();
		initStates();
		// Assigned after initUIs and initStates, so neither of them may call onShop, onBack or
		// onStart, which read this field; click handlers only run later, once it is set.
		this.menuScreen=menuScreen;
	}
	@Override
	public void initUIs() {
		bg = Resource2d.getTextureRegion("");
		levelCoin = new LevelCoin(495, 425, 305, 40);
		addActor(levelCoin);
		// Both divider lines use one texture; the right one is mirrored horizontally below so the
		// pair faces symmetrically.
		lineLeft = new CImage(0, 190, Resource2d.getTextureRegion("cspanline"));
		addActor(lineLeft);
		lineRight = new CImage(400, 190, Resource2d.getTextureRegion("cspanline"));
		lineRight.setFlip(true, false);
		addActor(lineRight);
		
		gunName=new CImage(266, 172, Resource2d.getTextureRegion("cgunname"));
		addActor(gunName);
		
		gunPanel = new GunPanel(105, 230, 590, 166);
		addActor(gunPanel);
		
		gunInfPanel=new GunInfPanel(26, 15, 387,149);
		addActor(gunInfPanel);

		// Unlike the other buttons, this handler does not pass the click on to
		// ClickListener.clicked after acting.
		backBtn = ExtendHitButton.generateBtn(0, 425,"cback_btn", ExtendHitButton.HitStyle.zoomBig);
		backBtn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onBack();
			}
		});
		addActor(backBtn);
		
		startBtn = ExtendHitButton.generateBtn(423, 15,"cstart_btn", ExtendHitButton.HitStyle.zoomSmall);
		startBtn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onStart();
				super.clicked(event, x, y);
			}
		});
		addActor(startBtn);
		
		shopBtn = ExtendHitButton.generateBtn(605, 94,"cshop_btn", ExtendHitButton.HitStyle.zoomSmall);
		shopBtn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onShop();
				super.clicked(event, x, y);
			}
		});
		addActor(shopBtn);
		
		forwardBtn = ExtendHitButton.generateBtn(704, 240,"forward_btn", ExtendHitButton.HitStyle.zoomSmall);
		forwardBtn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onForward();
				super.clicked(event, x, y);
			}
		});
		addActor(forwardBtn);
		
		// Reuses the forward arrow texture; setFlip further down mirrors it horizontally so it
		// points the other way.
		backwardBtn = ExtendHitButton.generateBtn(8, 240,"forward_btn", ExtendHitButton.HitStyle.zoomSmall);
		backwardBtn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onBackward();
				super.clicked(event, x, y);
			}
		});
		backwardBtn.setFlip(true, false);
		addActor(backwardBtn);
		
		
		buyBtn = LabelButton.generateBtn(423,94,"cbuy_btn", ExtendHitButton.HitStyle.zoomSmall);
		buyBtn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Pressing this button forwards to gunInfPanel.upgrade through onUpgrade.
				onUpgrade();
				super.clicked(event, x, y);
			}
		});
		buyBtn.setLabel("9999", Resource2d.font.getFont(), 66, 30);
		addActor(buyBtn);

	}
	
	public void onBuy(){
		
	}
	public void onUpgrade() {
		gunInfPanel.upgrade();
	}
	public void onForward() {
		gunPanel.onForward();
	}
	public void onBackward() {
		gunPanel.onBackward();
	}
	public void onShop() {
		menuScreen.onShop(0);
		
	}
	public void onBack() {
		menuScreen.on_backKey();
		
	}
	public void onStart(){
		menuScreen.startGame();
	}
	
	/**
	 * Only the info panel is told about the selected gun; gunPanel's position is not changed here.
	 */
	public void selectGun(int id){
		gunInfPanel.showGun(id);
	}
	
	@Override
	public void initStates() {
		
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Sets the batch tint to this group's color, including the alpha animated by show, before
		// drawing the background and children, then restores the saved tint so later drawing is
		// unaffected.
		oldColor.set(batch.getColor());
		batch.setColor(getColor());
		// The background is optional; when the region lookup yields null only the children are
		// drawn.
		if (bg != null) {
			batch.draw(bg, getX(), getY());
		}
		super.draw(batch, parentAlpha);
		batch.setColor(oldColor);
	}
	public void show() {
		setVisible(true);
		// Starts at 20% alpha and rises linearly to full opacity over 0.6 seconds; draw tints with
		// getColor, so the background fades in with it.
		getColor().a=0.2f;
		addAction(Actions.sequence(Actions.alpha(1, 0.6f, Interpolation.linear)));
		 
	}

	
	
	@Override
	public void hide(boolean showNext) {
		// Hides immediately with no fade, and showNext is ignored.
		setVisible(false);
	}
}
