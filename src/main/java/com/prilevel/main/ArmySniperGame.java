/*
 * Acts as the top-level game object. It loads saved settings, the player's army, shop and
 * achievement data, then sends every screen change through the loading screen while screenState
 * records which screen is logically active. Each render frame it ticks energy, the bonus-level
 * countdowns, video-ad polling and a low-frame-rate garbage collection guard, then lets the
 * current screen render. Most UI requests go to whichever CScreen is current, while ads, the
 * store, rating and exit are sent as messages to Android handlers. Sounds reach one worker thread
 * through a lock and a one-slot hand-off, and editor calls go to the play screen's editor and
 * model views.
 */
package com.prilevel.main;

import android.content.Context;
import android.graphics.Rect;
import android.os.Message;
import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.doodlemobile.gamecenter.Platform;
import com.prilevel.level.Level;
import com.prilevel.level.LevelInf;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.BossTex;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Resource3d;
import com.prilevel.resource.Setting;
import com.prilevel.resource.SettingData;
import com.prilevel.resource.SoundAsset;
import com.prilevel.screen.CScreenListener;
import com.prilevel.screen.LoadingScreen;
import com.prilevel.screen.MenuScreen;
import com.prilevel.screen.PlayScreen;
import com.prilevel.util.Alias;
import com.prilevel.util.NewDayCheck;
import com.prilevel.util.Print;
import com.prilevel.world2d.Achievement;
import com.prilevel.world2d.AchievementDepot;
import com.prilevel.world2d.AchievementManager;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.Energy;
import com.prilevel.world2d.EnergyListener;
import com.prilevel.world2d.RewardData;
import com.prilevel.world2d.ShopData;
import com.prilevel.world2d.VideoData;
import com.prilevel.world2d.group.CTipWidget;
import com.prilevel.world2d.group.DialogListener;
import com.prilevel.world2d.group.DialogPanel;
import com.prilevel.world3d.Enemy;
import com.prilevel.world3d.editor.EditorListener;
import com.prilevel.world3d.editor.EditorModelInstance;
import com.vungle.publisher.VunglePub;
import com.xs.common.CGame;
import com.xs.common.CScreen;

public class ArmySniperGame extends CGame{
	
	public static final boolean isNative_Test = false;
	public static final int runMode_modelView = 1;
	public static final int runMode_levelEditorView = 2;
	public static final int runMode_playView = 3;
	/**
	 * Selects which of the three runMode_ views is used; setRunMode pushes a new value to
	 * playScreen, and loadEditorLevel branches on it.
	 */
	public  int runMode = runMode_playView;
	public static boolean isEditor = false;// editor mode
	public static boolean isMeshDebug = true;
	public static boolean isBreakAnimation = false;
	public static boolean isCreateTextureAuto = false;
	public static boolean isUseNative_Matirx4 = true;
	public static boolean isCotrolDown = false;
	public static boolean isObersve = false;
	public static boolean isCamShake = true;
	public static boolean hideSceneBg = false;
	
	/**
	 * Enemy level for endless mode, raised one step at a time by upgradeEnemyLv and kept between 0
	 * and maxEnemyLv.
	 */
	public static int enemyLv = 0;
	public static int maxEnemyLv = 49;

	public static int endlessEnemyKillNum = 10;
	public static boolean isEndlessNext = false;
	public static int endlessNextNum = 0;
	
	
	public static final int state_loading = 0;
	public static final int state_menu = 1;
	public static final int state_play = 2;
	
	public Army army;
	public AchievementManager achManager;
	public Level level;
	public int levelId;
	
	boolean isNight;
	public LevelInf levelInf;
	public boolean isCreated = false;
	
	/**
	 * Counts interrupted games; showFullScreenAD_threeInterrupt shows an ad once the count reaches
	 * 2 and then resets it to 0.
	 */
	public int gameInterruptNum = 0;
	
	public ShopData shopData;
	
	public AssetManager mAssetManager;
	public LoadingScreen loadingScreen;
	public PlayScreen playScreen;
	public MenuScreen menuScreen;
	public SpriteBatch spriteBatch;
	public Energy energy;
	
	/**
	 * Music only starts while this is true; getFoucs sets it and replays the music for the current
	 * state.
	 */
	public boolean hasFoucs = false;
	public boolean isCheckLoginOnline = false;
	
	boolean isAsynLoad = true;
	boolean isStartAsynLoad = false;
	
	public static EditorModelInstance editorInstance;
	
	/**
	 * Set to state_loading by change2Screen and to the target only in loadingFinished; onResume
	 * and getFoucs act on it.
	 */
	int screenState = state_loading;
	/**
	 * startNum counts consecutive slow play frames, and canGc with gcTime enforce a pause of
	 * gcSpanTime seconds between forced collections.
	 */
	int startNum = 0;
	boolean canGc = true;
	final float gcSpanTime = 10;
	float gcTime = 0;
	
	// test payment:
	boolean testBullion = false;
	
	// ad state: -1 none, 0 full screen ad, 1 small full screen ad
	public ADState adState;
	
	public VideoData videoData;

	public EditorListener editorListener;
	
	public PlayScreen getPlayScreen(){
		return playScreen;
	}
	
	public ArmySniperGame(){
		Alias.registerAlias();
		mAssetManager = new AssetManager();
		// Registers the manager with Texture so that libGDX can reload managed textures through it
		// after the GL context is lost.
		Texture.setAssetManager(mAssetManager);
		level = new Level();
		energy = new Energy(new EnergyListener() {
			
			public void full() {
				// The null check covers a refill that fires before settings are loaded, and no tip
				// appears before a role exists.
				if (Setting.settingData!=null && Setting.settingData.isCreateRole) {
					showTipWidget(CTipWidget.Type.top_move, "Energy is restored!", 0, 2);
				}
			}
		}, this);
		videoData = new VideoData(this);
		runMode = runMode_playView;
	}
	
	/**
	 * The stored context is cast to ArmySniperActivity by exit, onRate and requestBuyBullion, so
	 * it must be that activity.
	 */
	public ArmySniperGame(Context context) {
		this();
		this.context = context;
	}
	
	public void createRole(String name){
		army = Army.createArmy(this);
		army.initCreateRoleData();
		army.setName(name);
		// Must be set before checkLoginOnline, which does nothing while isCreateRole is false.
		Setting.settingData.isCreateRole = true;
		checkLoginOnline();
	}
	
	public void loadRole(){
		if (Setting.settingData.isCreateRole) {
			// Without a created role, army stays null and saveData then skips the army and
			// achievement strings.
			army = new Army(this, getDepotDataStr(), getBaseDataStr(), getEquipmentDataStr());
		}
		
	}
	
	public void loadShopData(){
		shopData = new ShopData();
		shopData.generateShopData();
	}
	
	public void loadAchData(){
		String str = getAchDataStr();
		// A null or empty saved string starts a fresh AchievementDepot instead of parsing stored
		// data.
		if (str != null && !str.equals("")) {
			achManager = new AchievementManager(str);
		}else {
			achManager = new AchievementManager(new AchievementDepot());
		}
	}
	
	public void loadBaseData(){
		// Settings are read first, because loadRole branches on Setting.settingData and both
		// loadRole and loadAchData read their saved strings through Setting.
		loadData();
		loadShopData();
		loadRole();
		loadAchData();
	}
	
	private void checkLoginBound(){
		// Runs after checkLimitTime in create, so startGameNum is still 0 there on the very first
		// launch.
		Setting.settingData.startGameNum++;
	}
	
	/**
	 * Takes effect at most once per run. isCheckLoginOnline is set only when a role exists, so a
	 * call before createRole leaves the check for createRole to repeat. When online and the saved
	 * login time falls on another day than the current one, it flags the new-day event and reports
	 * achievement progress with arguments 17 and 1. menuScreen must already exist on that path.
	 * The current login time is stored only when online.
	 */
	public void checkLoginOnline(){
		if (Setting.settingData != null && Setting.settingData.isCreateRole) {
			if (!isCheckLoginOnline) {
				if (Setting.online) {
					if (!NewDayCheck.isSameDay(Setting.lastLoginTime, Setting.settingData.lastLoginTime)) {
						Setting.settingData.needHandleDiffrentDayEvent = true;
						if (menuScreen.game.army != null) {
							menuScreen.game.army.checkNewUnlockAch_addTye(17, 1);
						}

					}	
					Setting.settingData.lastLoginTime = Setting.lastLoginTime;
				}
				isCheckLoginOnline = true;
			}	
		}	
	}
	
	/**
	 * Times are seconds of SystemClock.elapsedRealtime. On the first launch the window ends 172800
	 * s (48 hours) from now. Later, a negative remainder marks it over. A remainder of at least
	 * the full window can arise only when elapsedRealtime restarted lower, as after a reboot, and
	 * the end is then rebuilt from the saved leftTime_limitTime. Example: now 1000 s and end 5000
	 * s leave 4000 s, so nothing changes.
	 */
	private void checkLimitTime(){
		if (Setting.settingData.startGameNum == 0) {
			Setting.settingData.limitTimeEndTime = getCurTime()/1000 + 172800L;
			Setting.settingData.limitTimeOver = false;
		}else {
			long leftTime = Setting.settingData.limitTimeEndTime - getCurTime()/1000;
			if (leftTime < 0) {
				Setting.settingData.limitTimeOver = true;
			}else if (leftTime >= 172800L) {
				Setting.settingData.limitTimeEndTime = getCurTime()/1000 + Setting.settingData.leftTime_limitTime;
			}
		}
	}
	
	/**
	 * Same rebuild for each bonus timer that is counting. The stored remainder is first capped at
	 * bounsTimeSpan, an expired timer stops, and an end lying a full span or more ahead is
	 * recomputed. Example: span 3600 and stored 5000 is capped to 3600; with now 100 and end
	 * 200000 the remainder is at least 3600, so the end becomes 3700.
	 */
	private void checkBounsLvTime(){
		for (int i = 0; i < Setting.settingData.leftBounsTimes.length; i++) {
			if (Setting.settingData.startCountBounsTimes[i]) {
				long leftTime = Setting.settingData.endBounsTime[i] - getCurTime()/1000;
				
				if (Setting.settingData.leftBounsTimes[i] > SettingData.bounsTimeSpan[i]) {
					Setting.settingData.leftBounsTimes[i] = SettingData.bounsTimeSpan[i];
				}
				
				if (leftTime < 0) {
					Setting.settingData.startCountBounsTimes[i] = false;
				}else if (leftTime >= SettingData.bounsTimeSpan[i]) {
					Setting.settingData.endBounsTime[i] = getCurTime()/1000 + Setting.settingData.leftBounsTimes[i];
				}
			}
		}
	}
	
	
	
		
	/**
	 * Milliseconds since boot, deep sleep included; callers divide by 1000 to compare against end
	 * times kept in seconds.
	 */
	public long getCurTime() {
		return SystemClock.elapsedRealtime();
	}
	
	/**
	 * Outside endless mode the level id is the enemy level. In endless mode isEndlessNext always
	 * advances one level. Otherwise a non-refresh call returns 0 without advancing, and a refresh
	 * call advances. Example: enemyLv 3, not next, isRefresh true gives 4.
	 */
	public int getEnemyLv(boolean isRefresh){
		if (isEndlessMode()) {
			if (isEndlessNext) {
				upgradeEnemyLv();
			}else {
				if (!isRefresh) {
					return 0; 
				}
				upgradeEnemyLv();
			}
			return enemyLv;
		}
		return levelId;
	}
	
	public void upgradeEnemyLv(){
		enemyLv++;
		// At maxEnemyLv 49, further upgrades leave the level at 49.
		enemyLv = MathUtils.clamp(enemyLv, 0, maxEnemyLv);
	}
	
	public boolean isEndlessMode(){
		return level.levelMode == 4;
	}
	
	public boolean isAllInSillenceMode(){
		return level.levelMode == 6;
	}
	
	public boolean isPowerChallengeMode(){
		return level.levelMode == 7;
	}
	
	public void tipThePowerEnemyPosition(Enemy enemy){
		playScreen.showEnemyPositionDirection(enemy);
	}
	
	/**
	 * Endless mode is always day; otherwise LevelInf decides per levelId, so generateData must
	 * already have built levelInf.
	 */
	public void setNight(){
		if (isEndlessMode()) {
			isNight = false;
		}else {
			if (levelInf.isNight(levelId)) {
				isNight = true;
			}else{
				isNight = false;
			}
		}
	}
	
	public boolean isNight(){
		return isNight;
	}
	
	/**
	 * Order matters. Settings load before the time checks read them, and checkLimitTime sees
	 * startGameNum before checkLoginBound increments it. adState is created after start and first
	 * read when loading finishes. isCreated makes that first loadingFinished show a full-screen
	 * ad.
	 */
	public void create(){
		AudioProcess.clear();
		Resource2d.clear();
		loadBaseData();
		checkLimitTime();
		checkBounsLvTime();
		checkLoginBound();
		start();
		isCreated = true;
		adState = new ADState();
	}
	
	
	public void load(){
		
		Resource2d.load();
		Resource3d.load();
	}
	
	public void loading(){
		Resource2d.loading(mAssetManager);
		Resource3d.loading(mAssetManager);

	}
	
	
	private void initAllScreen() {
		loadingScreen = new LoadingScreen(this);
		playScreen = new PlayScreen(this);
		menuScreen = new MenuScreen(this);
		
	}
	
	/**
	 * With asynchronous loading only the loading screen is built now, and the menu and play
	 * screens are created on demand in loadingFinished. The synchronous path builds all three and
	 * shows the menu directly.
	 */
	private void start() {
		if (isAsynLoad) {
			loading();
			loadingScreen = new LoadingScreen(this);
			change2Screen(state_menu);
			isStartAsynLoad = true;
		}else {
			load();
			initAllScreen();
			setScreen(menuScreen);
		}

	}
	
	/**
	 * Menu and play are re-entered through the loading screen and loadingFinished again. A pause
	 * during loading just shows the loading screen again.
	 */
	public void onResume(){
		switch (screenState) {
		case state_loading:
			setScreen(loadingScreen);
			break;
		case state_menu:
			change2Screen(state_menu);
			break;
		case state_play:
			change2Screen(state_play);
			break;
		}
		
	}
	
	/**
	 * Each step is guarded, so a pause before create finished skips what is not built yet; saving
	 * needs loaded settings.
	 */
	public void onPause(){
		if (energy!=null) {
			energy.onPause();
		}
		
		if (adState != null){
			recordADState();
		}
		if (Setting.settingData != null) {
			saveData();
		}
	}
	
	/**
	 * While the small ad is visible, type 0 is kept and type 1 loses its close listener. When it
	 * is not visible the type becomes -1, so showFullScreenAD_loadingFinished does not re-show an
	 * ad.
	 */
	public void recordADState(){
		if (adState != null) {
			if (Platform.isFullScreenSmallShowing() ) {
				if (adState.type != 0) {
					if (adState.type == 1) {
						Platform.setFullScreenCloseListener(null);
					}
				}
			}else {
				adState.type = -1;
			}
		}
	}
	
	public void play2Play_next(String missionName){
		change2Screen(state_play);
		playScreen.startGameperparing_next(missionName);
		Resource2d.loadingPlayAsset(mAssetManager);
	}
	
	/**
	 * In asynchronous mode the mission is handed to the play screen while the loading screen is
	 * up, and play assets are queued after it; the synchronous path sets the play screen at once.
	 */
	public void menu2Play(String missionName){
		if (isAsynLoad) {
			change2Screen(state_play);
			playScreen.startGamePerparing(missionName);
			Resource2d.loadingPlayAsset(mAssetManager);
		}else {
			setScreen(playScreen);
			playScreen.startGamePerparing(missionName);
		}
		
	}
	
	/**
	 * Leaving play releases dynamic textures and clears the 3D world before menu assets load; the
	 * listener is attached in both modes.
	 */
	public void play2Menu(CScreenListener listener){
		if (isAsynLoad) {
			change2Screen(state_menu);
			Resource3d.relaseDynamicTexAsset();
			Resource2d.loadingMenuAsset(mAssetManager);
			playScreen.world3d.clear();
		}else {
			setScreen(menuScreen);
		}
		menuScreen.setListener(listener);
		
	}
	
	public void setRunMode(int runMode){
		this.runMode = runMode;
		playScreen.setRunMode(this.runMode);
	}

	/**
	 * Every switch passes through loadingScreen; screenState stays state_loading until
	 * loadingFinished reaches the target.
	 */
	public void change2Screen(int targetScreen){
		setScreen(loadingScreen);
		loadingScreen.setNextScreen(targetScreen);
		screenState = state_loading;

	}
	
	/**
	 * Called when loading completes. It finalises 3D assets for any target, then the target's 2D
	 * assets, creates missing screens, resumes energy and grants any pending video reward. The ad
	 * check runs after every target.
	 */
	public void loadingFinished(int targetScreen){
		Resource3d.loadingFinished(mAssetManager);
		
		switch (targetScreen) {
		case state_loading:
			// A loading target only prints an error, and screenState stays state_loading.
			System.out.println("target screen is error!");
			break;
		case state_menu:
			Resource2d.loadingMenuAssetFinished(mAssetManager);
			if (menuScreen == null) {
				menuScreen = new MenuScreen(this);
			}
			
			// playScreen is built alongside the menu because play2Menu, updateGunLenAndGunIcon and
			// the editor methods use it without null checks.
			if (playScreen == null) {
				playScreen = new PlayScreen(this);
			}
			
			setScreen(menuScreen);
			screenState = state_menu;
			energy.onResume();
			OnVideoReward();

			break;
		case state_play:
			Resource2d.loadingPlayAssetFinished(mAssetManager);
			if (playScreen == null) {
				playScreen = new PlayScreen(this);
			}
			setScreen(playScreen);
			screenState = state_play;
			playScreen.loadingOver();
			energy.onResume();
			OnVideoReward();
			
		default:
			break;
		}
		
		showFullScreenAD_loadingFinished();
	}
	
	
	public void onBackKey(){
		
	}
	
	/**
	 * These helpers cast the current screen to CScreen, so every screen passed to setScreen must
	 * be one.
	 */
	public void gotoMoneyStore(boolean atShopOutSide){
		((CScreen)getScreen()).onShopMoney(atShopOutSide);
	}
	
	public void gotoBullionStore(boolean atShopOutSide){
		((CScreen)getScreen()).onShopBullion(atShopOutSide);
	}
	
	
	public void onShop(int shopType, int selectedId){
		((CScreen)getScreen()).onShop(shopType, selectedId);
	}
	
	public void onShop(int shopType){
		onShop(shopType, -1);
	}
	
	public void showRewardBouns(RewardData[] rewardDatas, String title, String content, boolean showCancle, DialogListener listener){
		((CScreen)getScreen()).showRewardBouns(rewardDatas, title, content, showCancle, listener);
	}
	
	public void showDialog(int dialogType, DialogListener dialogListener, String title, String content, boolean showCancle){
		((CScreen)getScreen()).showDialog(dialogType, dialogListener, title, content, showCancle);
	}
	
	public void showDialog(int dialogType, DialogListener dialogListener, String title, String content, boolean showCancle, int contentTextStartX){
		((CScreen)getScreen()).showDialog(dialogType, dialogListener, title, content, showCancle, contentTextStartX);
	}
	
	public void showTipWidget(CTipWidget.Type type, String content, float frameSpanceY, float showTime){
		((CScreen)getScreen()).showTipWidget(type, content, frameSpanceY, showTime);
	}
	
	public void showNewUnlockAch(Achievement ach){
		((CScreen)getScreen()).showNewUnlockAch(ach);
	}
	
	public void updateUI(){
		((CScreen)getScreen()).updateUI();
	}
	
	/**
	 * Refreshes both screens that exist, not only the visible one, so a bullion change appears on
	 * each.
	 */
	public void updateUI_onBullion(){
		if (menuScreen != null) {
			menuScreen.updateUI();
		}
		
		if (playScreen != null) {
			playScreen.updateUI();
		}
	}
	
	/**
	 * The exit itself is carried out by the activity's handler on message 1.
	 */
	public void exit(){
		((ArmySniperActivity)context).handler.sendEmptyMessage(1);
	}
	
	public boolean useEg(int cost){
		return energy.use(cost);
	}
	
	public void addEg(int addNum){
		energy.add(addNum);
	}
	
	public void resumeEg(){
		energy.resumeEg();
	}
	
	public int getResumeEgMoney(){
		return energy.getResumeMoney();
	}
	
	public int getEgMoney(int costEg){
		return energy.getEgMoney(costEg);
	}
	
	public int getNeedAddEg(int costNum){
		return energy.getNeedAdd(costNum);
	}
	
	public int getFulllAddEg(){
		return energy.getFullAdd();
	}
	

	/**
	 * Audio updates first, the timers share one frame delta, video polling and the GC guard
	 * follow, and the screen renders last through super.render.
	 */
	public void render(){
		AudioProcess.update(this);
		float deltaTime = Gdx.graphics.getDeltaTime();
		energy.update(deltaTime);
		countBounsLevelTime(deltaTime);
		CheckVideoState();
		gcListener(deltaTime);
		super.render();
	}
	
	/**
	 * Example: at 4 fps in play, the sixth consecutive slow frame (startNum 6) runs System.gc. Any
	 * faster frame, or any other state, resets the count. After a collection no other runs for 10
	 * seconds of frame time.
	 */
	private void gcListener(float delta){
		if (Gdx.graphics.getFramesPerSecond() < 5 && screenState == state_play) {
			startNum++;
			if (startNum  > 5 && canGc) {
				Print.println("game", "----start gc");
				System.gc();
				Print.println("game", "----end gc");
				startNum = 0;
				canGc = false;
				gcTime = 0;
			}
		}else {
			startNum = 0;
		}
		
		if (!canGc) {
			gcTime += delta;
			if (gcTime >= gcSpanTime) {
				canGc = true;
				gcTime = 0;
			}
		}
	}
	
	/**
	 * Remaining seconds are recomputed from the stored end time each frame instead of subtracting
	 * deltaTime, so time spent paused still counts. On reaching zero the timer stops, is pinned to
	 * 0, and the menu bar refreshes if the menu exists.
	 */
	private void countBounsLevelTime(float deltaTime){
		for (int i = 0; i < Setting.settingData.leftBounsTimes.length; i++) {
			if (Setting.settingData.startCountBounsTimes[i]) {
				Setting.settingData.leftBounsTimes[i] = Setting.settingData.endBounsTime[i] - getCurTime()/1000;
				if (Setting.settingData.leftBounsTimes[i] <=  0) {
					Setting.settingData.startCountBounsTimes[i] = false;
					Setting.settingData.leftBounsTimes[i] = 0;
					if (menuScreen != null) {
						menuScreen.getScenePanel().updateUI_menuBar(army);
					}
				}
			}
		}
	}
	
	public void playSound(SoundAsset sa){
		ansyPlaySound(sa);
	}

	public String getDepotDataStr(){
		return Setting.getDepotDataStr();
	}
	
	public String getBaseDataStr(){
		return Setting.getBaseDataStr();
	}
	
	public String getEquipmentDataStr(){
		return Setting.getEquipmentDataStr();
	}
	
	public String getAchDataStr(){
		return Setting.getAchDataStr();
	}
	
	/**
	 * All writes sit between startSave and endSave. Army and achievement strings are written only
	 * when a role is loaded, and achManager must be set whenever army is.
	 */
	public void saveData(){
		Setting.startSave();
		Setting.saveData();
		if (army != null) {
			Setting.saveDepotDataStr(army.getDepotDataStr());
			Setting.saveBaseDataStr(army.getBaseDataStr());
			Setting.saveEquipmentDataStr(army.getEquipmentDataStr());
			Setting.saveAchDataStr(achManager.getAchDataStr());
		}
		Setting.endSave();
	}
	
	public void loadData(){
		Setting.loadData();
		generateData();
	}
	
	/**
	 * setNight reads the LevelInf built here.
	 */
	public void generateData(){
		ShopData.generateGunProperty();
		BossTex.generateBossTexs();
		levelInf = new LevelInf();
	}
	
	/**
	 * Only the army and stored settings are reset; screens and achManager keep their state.
	 */
	public void reset(){
		army = null;
		Setting.resetData();
	}
	
	public void updateGunLenAndGunIcon(int gunId){
		playScreen.getPlayPanel().upateGunLen(gunId);
		playScreen.getInfPanel().updateUIView(army);
	}
	
	public MenuScreen getMenuScreen(){
		return menuScreen;
	}

	/**
	 * Interrupting the sound thread breaks its wait, and MyThread.run then returns.
	 */
	public void dispose() {
		if (myThread != null) {
			myThread.interrupt();
		}
	}
	
	
	/**
	 * The int parameter hides the energy field, but the helpers still use the field. When energy
	 * is short, the resume cost is checked against the player's bullion, the energy shop opens and
	 * false is returned.
	 */
	public boolean costEg(int energy){
		if (!useEg(energy)) {
			int moneyResume = getResumeEgMoney();
			int needAddEg = getNeedAddEg(energy);
			getEgMoney(needAddEg);
			army.checkEnoughBullion(moneyResume);
			ShowEnergyShopPanel();
			return false;
		}
		
		return true;
	}
	
	public boolean checkEnoughMuffler(){
		// At least 5 mufflers are needed; otherwise the player is asked to buy some and false is
		// returned.
		if (army.getMufflerNum() > 4) {
			return true;
		}else {
			army.askBuyMuffler();
			return false;
		}
	}
	
	public void onMoreGame(){
		Platform.getHandler(Platform.getActivity()).sendEmptyMessage(2);
	}
	
	public void showFeatureView(){
		if (!Setting.settingData.adFree) {
			// The message carries the Rect from getRect and is not sent when ads are off.
			Message msg = Message.obtain(Platform.getHandler(Platform.getActivity()), 5, getRect());
			Platform.getHandler(Platform.getActivity()).sendMessage(msg);
		}
	}
	
	public void hideFeatureView(){
		
		Platform.getHandler(Platform.getActivity()).sendEmptyMessage(6);
	}
	
	Rect rect;
	/**
	 * One Rect is reused across calls. Sizes come from a 320 by 50 base, scaled by density,
	 * divided by the screen scale, plus 2, on an 800 by 480 layout. The menu uses 0 to 550; other
	 * screens centre the width and cap the height at 70. Example: density 1.5 and scales 1 give
	 * minWidth 482 and minHeight 77. Off the menu that is left 159, right 641, top 410; on the
	 * menu top is 403.
	 */
	public Rect getRect(){
		if (rect == null) {
			rect = new Rect();
		}
		minWidth = (int) (320.0f * density/screen_scaleX) + 2;
		minHeight =(int) (50.0f * density/screen_scaleY) + 2;
		
		int left;
		int right;
		int top;
		int bottom ;
		if (getScreen() instanceof MenuScreen) {
			left = 0;
			right = 550;
			bottom = 480;
			top = bottom - minHeight;
			rect.set(left,top,right,bottom);
		}else {
			left = (800 - minWidth)/2;
			right = (800 + minWidth)/2;
			bottom = 480;
			top = bottom - MathUtils.clamp(minHeight, 0, 70);
			rect.set(left,top,right,bottom);
		}
		
		
		return rect;
	}
	
	public boolean closeFullScreenAD(){
		if (Platform.isFullScreenSmallShowing()) {
			Platform.getHandler(Platform.getActivity()).sendEmptyMessage(16);
			Print.println("close full screen ad:", "");
			return true;
		}
		return false;
	}
	
	/**
	 * Keeps adState.type across the close so that loadingFinished can show a type-0 ad again; the
	 * close listener is removed before closing.
	 */
	public void closeFullScreenAD_startLoading(){
		if (Platform.isFullScreenSmallShowing()) {
			int type = adState.type;
			Platform.setFullScreenCloseListener(null);
			closeFullScreenAD();
			adState.type = type;
		}
	}
	
	/**
	 * The first call after create always shows an ad and clears isCreated. Later, type 0 re-shows
	 * an interrupted ad; otherwise a visible exit panel asks again, which needs menuScreen to
	 * exist.
	 */
	public void showFullScreenAD_loadingFinished(){
		Print.println("adState.type:", adState.type + "");
		if (isCreated) {
			showFullScreenAD();
			isCreated = false;
		}else {
			if (adState.type == 0) {
				Print.println("resume show full screen ad", "");
				showFullScreenAD();
			}else {
				if (menuScreen.getExitPanel().isVisible()) {
					menuScreen.askExit();
				}
			}
		}	
	}
	
	/**
	 * Through gameInterrrupt, the second counted interruption shows an ad and resets the counter;
	 * gameInterrruptCount only counts.
	 */
	public void showFullScreenAD_threeInterrupt(){
		if (gameInterruptNum >= 2) {
			showFullScreenAD();
			gameInterruptNum = 0;
		}
	}
	
	public void gameInterrrupt(){
		gameInterruptNum++;
		showFullScreenAD_threeInterrupt();
	}
	
	public void gameInterrruptCount(){
		gameInterruptNum++;
	}

	public void showFullScreenAD(){
		if (!Setting.settingData.adFree) {
			Platform.getHandler(Platform.getActivity()).sendEmptyMessage(9);
			// Type 0 lets recordADState and showFullScreenAD_loadingFinished bring this ad back
			// after a pause or a load.
			adState.type = 0;
			setOnFSAD_close();
			Print.println("***** show full screen Ad ", "");
		}
		
	}
	
	public void showFullScreenAD_small(){
		if (!Setting.settingData.adFree) {
			Message msg = Platform.getHandler(Platform.getActivity()).obtainMessage(17, true);
			Platform.getHandler(Platform.getActivity()).sendMessage(msg);
			
			adState.type = 1;
			setOnFSAD_smallClose();
		}
		
	}
	
	/**
	 * Always false when ads are off; otherwise it reports whether the platform has the small ad
	 * ready.
	 */
	public boolean checkShowFullScreenAD_small(){
		if (!Setting.settingData.adFree) {
			if (Platform.isFullScreenSmallIsReady()) {
				return true;
			}
		}
		return false;
	}
	
	public void setOnFSAD_smallClose(){
		
	}
	
	public void setOnFSAD_close(){
	}
	
	public void onRate(){
		((ArmySniperActivity)context).handler.sendEmptyMessage(3);
	}
	
	public void pauseAllMusic(){
		pauseSeneceMusic();
		AudioProcess.pauseMusic("data/audio/menu.ogg");
	}
	
	public void pauseSeneceMusic(){
		AudioProcess.pauseMusic("data/audio/bg174.ogg");
		AudioProcess.pauseMusic("data/audio/bg25.ogg");
		AudioProcess.pauseMusic("data/audio/bg36.ogg");
	}
	
	public void playMenuMusic(){
		// Nothing plays without focus; getFoucs calls this again when focus returns.
		if (hasFoucs) {
			pauseSeneceMusic();
			AudioProcess.playMusicLoop("data/audio/menu.ogg");
		}	
	}
	
	public void playSceneMusic(){
		if (hasFoucs) {
			AudioProcess.pauseMusic("data/audio/menu.ogg");
			// Scenes 1, 4 and 7, scenes 2 and 5, and scenes 3 and 6 share tracks; any other id
			// leaves no music after the menu track pauses.
			switch (level.sceneId) {
			case 1:
			case 4:
			case 7:
				AudioProcess.playMusicLoop("data/audio/bg174.ogg");
				break;
			case 2:
			case 5:
				AudioProcess.playMusicLoop("data/audio/bg25.ogg");
				break;
			case 3:
			case 6:
				AudioProcess.playMusicLoop("data/audio/bg36.ogg");
				break;
			}
		}
	}
	
	public void getFoucs(){
		hasFoucs = true;
		
		// In state_loading no music is started here.
		switch (screenState) {
		case state_menu:
			playMenuMusic();
			break;
		case state_play:
			playSceneMusic();
			break;
		}
	}
	
	public void loseFoucs(){
		hasFoucs = false;
	}


	/**
	 * sa and isRun form a one-slot hand-off guarded by oj: ansyPlaySound fills it, and the worker
	 * plays it and clears isRun.
	 */
	SoundAsset sa;

	boolean isRun = false;
	final Object oj = new Object();

	/**
	 * Starts the worker on the first sound. Only the latest request is kept, so one made before
	 * the worker takes the previous one replaces it. notify wakes the single waiting worker.
	 */
	public void ansyPlaySound(SoundAsset sa){
		synchronized(oj){
			if(myThread==null){
				myThread = new MyThread();
				myThread.start();
			}
			this.sa = sa;
			isRun = true;
			oj.notify();
		}
		
	}
	
	/**
	 * The while loop re-waits on spurious wakeups. sa.play runs while oj is held, so a new request
	 * blocks until that call returns.
	 */
	public void playSoundRun() throws InterruptedException{
		synchronized(oj){
			while(!isRun){
				oj.wait();
			}
			if (isRun) {
				if (sa!=null) {
					sa.play();
				}
				isRun = false;
			}
			
				
		}
		
	}

	/**
	 * Null until the first sound is played; dispose checks for that.
	 */
	MyThread myThread;
	// plays queued sounds off the render thread
	public class MyThread extends Thread{
		@Override
		public void run() {
			// Loops until dispose() interrupts it.
			while(true){
				try {
					playSoundRun();
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	public void ShowEnergyShopPanel() {
		((CScreen) getScreen()).showEnergyShopPanel();
	}
	

	public void requestBuyMoney(int payId,  int value ){

		// Adds the money directly with no purchase flow.
		army.addMoney(value);
	}

	public void requestBuyBullion(int payId,int value ){
		// When testBullion is false, the purchase runs through the activity using payId.
		if (testBullion) {
			army.addBullion(value);
		}else{
			((ArmySniperActivity) context).purchase(payId);
		}
	}
	

	
	Context context;
	
	/**
	 * videoDataType is passed to VideoData; perparePlay, perpareTime and perpareAskTimes drive the
	 * wait poll in CheckVideoState.
	 */
	public int videoDataType = 0;
	protected boolean perparePlay = false;
	public float perpareTime = 0.0f;
	public int perpareAskTimes = 0;
	public boolean isVideoADReady()
	{
		return VunglePub.getInstance().isAdPlayable();
	}
	
	/**
	 * Ignored while a video plays. If no ad is ready, polling starts behind a wait dialog. Both
	 * paths log step 1 of the event, and onPlayVideoAd logs step 2.
	 */
	public void playVideoAd(int _type)
	{
		if (videoPlaying == false)
		{
			videoDataType = _type;
			videoPlayEnd = false;
			
			
			if(isVideoADReady())
			{
				onPlayVideoAd();
			}
			else
			{
				perparePlay = true;
				perpareAskTimes = 0;
				TipVideoLoading();
			}
			Print.flurryLogEvent(Print.VIDEO_FREEBULLION + videoDataType,1);

		}
		
	}
	
	public void onPlayVideoAd()
	{
		videoPlaying = true;
		videoData.SetType(videoDataType);
		VunglePub.getInstance().playAd();
		Print.flurryLogEvent(Print.VIDEO_FREEBULLION + videoDataType,2);
	}
	
	/**
	 * videoPlayEnd stays true from OnVideoPlayEnd until OnVideoReward grants the reward at the
	 * next loadingFinished, so each video rewards once.
	 */
	public boolean videoPlayEnd = false ;
	public boolean videoPlaying = false ;	
	
	public void OnVideoPlayEnd()
	{
		videoPlayEnd = true;
		videoPlaying = false;

	}

	public void OnVideoReward()
	{
		if(videoPlayEnd)
			videoData.Reward();
		videoPlayEnd = false;
	}
	
	/**
	 * Runs every frame while waiting. Each 0.5 s of frame time makes one readiness check. Example:
	 * ready at the third check, about 1.5 s in, hides the dialog and plays the ad. Never ready
	 * means the seventh check, near 3.5 s, brings the count to 7, and the next frame gives up with
	 * the no-video dialog.
	 */
	void CheckVideoState()
	{
		if(perparePlay == false)
			return;
		if(perpareAskTimes > 6)
		{
			perparePlay = false;
			TipNoVideo();
		}
		else
		{
			perpareTime += Gdx.graphics.getDeltaTime();
			if(perpareTime > 0.5f)
			{
				// Subtracting 0.5 instead of zeroing keeps leftover time, so checks stay on a 0.5
				// s grid.
				perpareTime -= 0.5f;
				perpareAskTimes ++;
				if(isVideoADReady())
				{
					perparePlay = false;
					((CScreen) getScreen()).hideDialog();
					onPlayVideoAd();
					
				}
			}
			
		}
		
	}
	
	public void TipNoVideo()
	{
		String title = "Sorry!";
		String infor = "No video clips availabe, please try it later.";
		DialogListener dialogListener = new DialogListener() {
			
			@Override
			public boolean done() {
				return true;
			}
			
			@Override
			public boolean cancle() {
				return true;
			}

			@Override
			public void close() {
				
			}

			@Override
			public boolean next() {
				return false;
			}

		};
		showDialog(0, dialogListener, title, infor, false);
	}
	
	public void TipVideoLoading()
	{
		String title = "Video Rewards";
		String infor = "Video is on its way! Please wait...";
		DialogListener dialogListener = new DialogListener() {
			
			@Override
			public boolean done() {
				return true;
			}
			
			@Override
			public boolean cancle() {
				// Cancelling the wait dialog stops CheckVideoState from polling.
				perparePlay = false;
				return true;
			}

			@Override
			public void close() {
				
			}

			@Override
			public boolean next() {
				return false;
			}

		};
		showDialog(DialogPanel.type_wait, dialogListener, title, infor, true);
		
	}
	
	public void setEditorListener(EditorListener editorListener){
		this.editorListener = editorListener;
	}
	
	public void editor_handlePickMatrix4(Matrix4 matrix4, Vector3 pickVector){
		// These editor hooks forward only in editor mode with a listener set; otherwise the call
		// is ignored.
		if (isEditor ) {
			if (editorListener != null) {
				editorListener.handlePickMatrix4(matrix4, pickVector);
			}
		}
	}
	
	public void changePickInstanceMatrix4(Vector3 translation, Vector3 rotate, Vector3 scale){
		
	}
	
	/**
	 * Forwards straight to the play screen's editor view with no isEditor check, so playScreen
	 * must exist.
	 */
	public boolean addSceneInstance(String modelName, String textureStr){
		return playScreen.world3dEditorView.addSceneInstance(modelName, textureStr);
	}
	
	public boolean addModelInstance(String modelName, String textureStr){
		return playScreen.world3dEditorView.addModelInstance(modelName, textureStr);
	}
	
	public void editor_uploadMatrix4(){
		if (isEditor ) {
			if (editorListener != null) {
				editorListener.uploadMatrix4();
			}
		}
	}
	
	public void editor_addSceneInstance(String modelName){
		if (isEditor ) {
			if (editorListener != null) {
				editorListener.addSceneInstance(modelName);
			}
		}
	}
	
	public void editor_addModelInstance(String modelName){
		if (isEditor ) {
			if (editorListener != null) {
				editorListener.addModelInstance(modelName);
			}
		}
	}
	
	public void editor_pickInstance(String instanceName){
		playScreen.world3dEditorView.pickEditorInstance(instanceName);

	}
	
	public void editor_deleteInstance(String instanceName, boolean isSceneInstance){
		if (isSceneInstance) {
			playScreen.world3dEditorView.deleteSceneInstance(instanceName);
		}else {
			playScreen.world3dEditorView.deleteModelInstance(instanceName);
		}

	}
	
	public void editor_showModelView(String modelName){
		playScreen.world3dModelView.showEditorModel(modelName);
	}
	
	public void editor_ModelView_addObb(){
		playScreen.world3dModelView.addObb();
	}
	
	public Camera getEditorCamera(){
		return playScreen.getCamera3d();
	}
	
	public boolean saveEditorLevel(String levelName){
		return playScreen.world3dEditorView.save(levelName);
	}
	
	public String getCurEditorLevel(){
		return playScreen.world3dEditorView.getCurEditorLevel();
	}
	
	public boolean loadEditorLevel(String levelName){
		boolean result = false;
		// Only the level-editor and play run modes load a level; model view returns false.
		switch (runMode) {
		case runMode_levelEditorView:
			result = playScreen.world3dEditorView.loadLevel(levelName);
			break;
		case runMode_playView:
			result = playScreen.world3dPlayView.loadLevelInEditor(levelName);
			break;
		}

		return result;
	}
	
	public void editor_relateSceneLv(String levelName, String sceneLevelName, int missionType){
		playScreen.world3dEditorView.reateSceneLv(levelName, sceneLevelName, missionType);
	}

	public boolean editor_newLevel(){
		return playScreen.world3dEditorView.newLevel();
	}
	
	public void editor_setCamParameter(Vector3 pos, Vector3 dir, float angle){

		playScreen.world3dEditorView.setCamParameter(pos, dir, angle);
	}

	public Level editor_getLevel(){
		return playScreen.world3dEditorView.getLevel();
	}

	public boolean editor_updateEnemyTexture(int enemyId){
		return playScreen.world3dEditorView.updateEnemyTexture(enemyId);
	}
	
	public boolean editor_setTexture(String textureName){
		return playScreen.world3dEditorView.setTexture(textureName);
	}
	
}
