/*
 * Builds and runs the fixed 800x480 2D overlay drawn over the 3D play view: scope, crosshair,
 * buttons, fire panel, zoom slider and breath-hold bar. Button clicks go to PlayScreen and its
 * world3d, while any touch that reaches the panel itself is forwarded to the 3D world through
 * event2DTo3D. That is why each button's touchDown stops bubbling or propagation. The openLen flag
 * is shared scope state: onOpenGunLen sets it, onCloseGunLen, onSquat and init clear it, and
 * drawCustoms hides the crosshair while it is set. Opening the scope only changes the army state;
 * the scope widgets appear later, in the Cam3dListener callback endScale.
 */
package com.prilevel.world2d.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.doodlemobile.gamecenter.Platform;
import com.example.hellojni.HelloJni;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.screen.PlayScreen;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.widget.BreathHold;
import com.prilevel.world2d.widget.CheckButton;
import com.prilevel.world2d.widget.CircularProgress;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.GunLen;
import com.prilevel.world2d.widget.PropButton;
import com.prilevel.world3d.Cam3dListener;
import com.xs.common.CGroup;

public class PlayPanel extends CGroup implements Cam3dListener {
	GunLen gunLen;
	CamScaleControlPanel camScaleControlPanel;
	
	PlayBgImage bgImage;
	HelloJni helloJni = new HelloJni();
	
	TextureRegion crossPoint;
	FirePanel firePanel;
	ExtendHitButton openLenBtn;
	ExtendHitButton closeLenBtn;
	CheckButton squatBtn;
	ExtendHitButton restartBtn;
	ExtendHitButton backBtn;
	ExtendHitButton pauseBtn;
	
	BreathHold breathHold;
	PropButton medicalBtn;
	PropButton breathHoldBtn;
	
	PlayScreen screen;
	/**
	 * initUIs must run before initStates, and the fixed 800x480 bounds match the size drawCustoms
	 * uses to centre the crosshair.
	 */
	public PlayPanel(PlayScreen screen) {
		this.screen=screen;
		initUIs();
		initStates();	
		setX(0);
		setY(0);
		setWidth(800);
		setHeight(480);
	}
	@Override
	public void initUIs() {
		// Cached here for drawFPS.
		font=Resource2d.font.getFont();
		initGun();
		initBtns();
		initPanel();
	}
	/**
	 * Scene2d draws children in the order they are added, so the scope lens is added first and
	 * sits under the background image and every widget added after it.
	 */
	private void initGun() {
		gunLen=new GunLen(0, 0, 800, 480, this);
		
		addActor(gunLen);
		
		crossPoint = Resource2d.getTextureRegion("main/crosspoint");
		bgImage=new PlayBgImage();
		addActor(bgImage);
	}
	private void initPanel() {
		camScaleControlPanel=new CamScaleControlPanel(710, 148, 62, 238, this);
		// Starts hidden; showOpenLenUI reveals it once the scope is up.
		camScaleControlPanel.hide(false);
		addActor(camScaleControlPanel);

		// The negative y lets the fire panel extend 30 units below the panel's bottom edge.
		firePanel=new FirePanel(605, -30f, 194, 150, this);
		addActor(firePanel);
		
		breathHold=new BreathHold(300, 6, 182, 8, this);
		addActor(breathHold);
		
	}
	private void initBtns() {
		closeLenBtn = ExtendHitButton.generateBtn(0, 0,"main/bt_openLen",ExtendHitButton.HitStyle.zoomBig);
		closeLenBtn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Keeps this touch from bubbling to PlayPanel's own listener in initStates, so
				// pressing the button does not also steer the 3D view.
				event.setBubbles(false);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				onCloseGunLen();
				super.clicked(event, x, y);
			}
			
		});
		// Shown only while the scope is open, by showOpenLenUI.
		closeLenBtn.setVisible(false);
		addActor(closeLenBtn);
		
		openLenBtn = ExtendHitButton.generateBtn(0, 0,"main/bt_closeLen",ExtendHitButton.HitStyle.zoomBig);
		openLenBtn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.setBubbles(false);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				onOpenGunLen();
				super.clicked(event, x, y);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				super.touchDragged(event, x, y, pointer);
			}
			
		});
		addActor(openLenBtn);
		openLenBtn.setRespond(false);
		
		// Stacked 10 units above closeLenBtn, whose height is already known here.
		squatBtn = CheckButton.generateBtn(0, 
				closeLenBtn.getHeight()+10, 
				"main/bt_closeLen", 
				"main/bt_openLen", 
				0);
		squatBtn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.setBubbles(false);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				onSquat();
				super.clicked(event, x, y);
			}
			
		});
		addActor(squatBtn);
		squatBtn.setVisible(false);

		restartBtn = ExtendHitButton.generateBtn(700,
				400,"main/bt_restart",ExtendHitButton.HitStyle.zoomBig);
		restartBtn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.setBubbles(false);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				onRestart();
				super.clicked(event, x, y);
			}
			
		});
		addActor(restartBtn);
		
		backBtn=ExtendHitButton.generateBtn(610, 414, "main/bt_back", ExtendHitButton.HitStyle.zoomBig);
		backBtn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.setBubbles(false);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				onBack();
				super.clicked(event, x, y);
			}
			
		});
		addActor(backBtn);

		pauseBtn=ExtendHitButton.generateBtn(3, 425, "main/bt_pause", ExtendHitButton.HitStyle.zoomBig);
		pauseBtn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.setBubbles(false);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				onPause();
				super.clicked(event, x, y);
				// This runs on every click, even when onPause did nothing because the pause panel
				// could not animate.
				Platform.getHandler(Platform.getActivity()).sendEmptyMessage(9);
			}
			
		});
		addActor(pauseBtn);
		
		medicalBtn=new PropButton(5, 130, 80, 74,50,0, Resource2d.getTextureRegion("main/bt_medical"));
		medicalBtn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// stop() ends propagation to the other listeners and to the parent, so the panel
				// listener never forwards this touch to the 3D world.
				event.stop();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				onMedical();
				super.clicked(event, x, y);
			}
			
		});
		addActor(medicalBtn);
		
		TextureRegion tex=Resource2d.getTextureRegion("main/bt_breathhold");
		breathHoldBtn=new PropButton(135, 5, 80, 74, tex);
		breathHoldBtn.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.stop();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				onBreathHold();
				super.clicked(event, x, y);
			}
			
		});
		addActor(breathHoldBtn);
		
		float w=70;
		float h=70;

		TextureRegion bg=Resource2d.getTextureRegion("main/reload_bg");
		
		// The geometry comes from a 70x70 box: w/2 and h/2 give 35 and 35, and h/2-1 gives 34.
		CircularProgress progress=new CircularProgress(w/2, h/2, w/2, h/2-1, null, null, bg, CircularProgress.Type.Down);

		breathHoldBtn.setCoolDownProgress(progress);
	}
	
	/**
	 * The tutorial step is triggered before the cooldown check, so it advances even while the
	 * button is cooling down. Only an idle button sets the hold time, shows the bar, notifies
	 * world3d and starts a new cooldown.
	 */
	public void onBreathHold(){		
		boolean tutorial=screen.getTutorialPanel().triggerNext_playTutorial_breathHold();
		if(!breathHoldBtn.isCoolDown()){
			breathHold.setHoldTime(screen.world3d.getArmy().getBreathHoldingTime(), tutorial);
			breathHold.show();
			screen.world3d.onBreathHold(tutorial);
			breathHoldBtn.coolDown(screen.getArmy().getBreathCoolDownTime());
			
			AudioProcess.playSound("data/audio/breathhold.ogg",1f);
		}
	}
	public void onBreathHoldEnd(boolean isTutorial){		
		screen.world3d.onBreathHoldEnd(isTutorial);
	}
	
	/**
	 * With no recovery items the shop opens, unless the medical tutorial step is active. For
	 * example, a count of 0 during that step still takes the else branch, and useLifeRecovery
	 * receives the tutorial flag. The button count is refreshed after use.
	 */
	public void onMedical(){
		Army army=screen.getArmy();
		boolean isTutorial=screen.getTutorialPanel()
				.triggerNext_playTutorial_medical();
		
		if(army.getLifeRecoveryNum()<=0&&!isTutorial){
	        screen.onShop(1, 0);
		}else{
			army.useLifeRecovery(isTutorial);
			screen.onMedical();
			medicalBtn.updateNum(army.getLifeRecoveryNum());
			AudioProcess.playSound("data/audio/medical.ogg",1f);
		}
	}
	
	/**
	 * Does nothing unless the pause panel reports it can animate; otherwise it pauses the screen
	 * and the cooldown, breath-hold and fire timers together.
	 */
	public void onPause(){
		if(screen.getPausePanel().isCanAnimation()){
			screen.onPause();
			breathHoldBtn.onPause();
			breathHold.onPause();
			firePanel.onPause();
			AudioProcess.playSound("data/audio/pause.ogg",1f);
		}
	}
	
	/**
	 * Counterpart of onPause, resuming the same three widgets and turning touch input on the panel
	 * back on.
	 */
	public void onResume(){
		setTouchable(Touchable.enabled);
		breathHoldBtn.onResume();
		breathHold.onResoume();
		firePanel.onResume();
	}
	
	public void onRestart(){
		screen.restartGame();
	}
	
	public void onBack(){
		screen.game.play2Menu(null);
	}

	/**
	 * The check state is read before it is toggled, so the branch follows the old value. Checked
	 * (true) becomes false and sets army state 2; unchecked becomes true and sets state 0. openLen
	 * is cleared as well.
	 */
	public void onSquat(){
		boolean isSquat=squatBtn.getCheck();
		squatBtn.setCheck(!isSquat);
		openLen=false;
		if(isSquat){
			screen.world3d.changeArmyState(2);
		}else{
			screen.world3d.changeArmyState(0);
		}
	}
	/**
	 * True from onOpenGunLen until onCloseGunLen, onSquat or init; it blocks a second open and a
	 * close without an open.
	 */
	boolean openLen=false;
	/**
	 * Only switches the army to state 1; the scope UI is shown in endScale, not here.
	 */
	public void onOpenGunLen(){
		
		if(!openLen){
			openLen=true;
			screen.world3d.changeArmyState(1);
			screen.getTutorialPanel().triggerNext_playTutorial_openLen(screen);
			AudioProcess.playSound("data/audio/openGunLen.ogg", 1f);
		}
	}
	
	/**
	 * Unlike opening, the scope widgets are hidden at once before the army returns to state 2.
	 */
	public void onCloseGunLen(){
		if(openLen){
			openLen=false;
			hideOpenLenUI();
			screen.world3d.changeArmyState(2);
			screen.getTutorialPanel().triggerNext_playTutorial_closeLen();
		}
	}

	public void setCanFire() {
		firePanel.setCanFire();
	}
	public void showOpenLenUI(){
		openLenBtn.setVisible(false);
		firePanel.setVisible(true);
		closeLenBtn.setVisible(true);
		camScaleControlPanel.show();
		gunLen.show();
	}
	public void hideOpenLenUI(){
		openLenBtn.setVisible(true);
		firePanel.setVisible(false);
		closeLenBtn.setVisible(false);
		camScaleControlPanel.hide(false);
		gunLen.hide();
	}
	public void adjust_camScale(float diff){
		screen.adjust_camScale(diff);
	}

	@Override
	public void initStates() {
		// forward touches on the panel to the 3D world
		addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				screen.event2DTo3D(event.getType(), x, y);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				screen.event2DTo3D(event.getType(), x, y);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				screen.event2DTo3D(event.getType(), x, y);
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Children are drawn first, so the crosshair is painted on top of every widget.
		super.draw(batch, parentAlpha);
		
		drawCustoms(batch, 800, 480);
	}

	private void drawCustoms(SpriteBatch spriteBatch,float w,float h) {
		// Centred in the given size. For example, a 32x32 region in 800x480 is drawn at (384,
		// 224).
		if(!openLen)spriteBatch.draw(crossPoint, 
				(w-crossPoint.getRegionWidth())/2, (h-crossPoint.getRegionHeight())/2);
	}

	/**
	 * Called through Cam3dListener; this is where the scope UI becomes visible after onOpenGunLen.
	 */
	@Override
	public void endScale() {
		showOpenLenUI();
	}

	/**
	 * Per-round reset. hideOpenLenUI restores the closed-scope layout, and the lens is reloaded
	 * for the army's equipped gun.
	 */
	public void init(Army army) {
		firePanel.init();
		hideOpenLenUI();
		openLen=false;
		breathHoldBtn.init();
		breathHold.init();
		upateGunLen(army.getCurEquipGunId());
		camScaleControlPanel.init();
	}

	public void updateUIView() {
		medicalBtn.updateNum(screen.getArmy().getLifeRecoveryNum());
	}

	BitmapFont font;
	com.badlogic.gdx.utils.StringBuilder sb=new com.badlogic.gdx.utils.StringBuilder();
	/**
	 * The builder is cleared and reused each call, and the font scale is put back to 1 so later
	 * text drawn with this shared font is not shrunk.
	 */
	private void drawFPS(SpriteBatch batch){
		font.setScale(0.5f);
		sb.setLength(0);
		sb.append(Gdx.graphics.getFramesPerSecond());
		font.draw(batch, sb, 0, 10);
		font.setScale(1f);
	}

	public void upateGunLen(int gunId) {
		gunLen.update(gunId);
	}
	public ExtendHitButton getPauseBtn(){
		return pauseBtn;
	}
	public FirePanel getFirePanel() {
		return firePanel;
	}
	public BreathHold getBreathHold(){
		return breathHold;
	}
	
}
