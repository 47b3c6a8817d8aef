package com.prilevel.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.group.CTipWidget;
import com.prilevel.world2d.group.FailedPanel;
import com.prilevel.world2d.group.GameResultPanel;
import com.prilevel.world2d.group.InfPanel;
import com.prilevel.world2d.group.PausePanel;
import com.prilevel.world2d.group.PlayPanel;
import com.prilevel.world2d.group.TutorialPanel;
import com.prilevel.world3d.Enemy;
import com.prilevel.world3d.World3d;
import com.prilevel.world3d.World3dEditorView;
import com.prilevel.world3d.World3dModelView;
import com.prilevel.world3d.World3dPlayView;
import com.xs.common.CScreen;

/**
 * The game: the 3D world under the stage, and on the stage the HUD (PlayPanel), the info panel,
 * the tutorial, the pause panel and the result panels of a win and a loss.
 */
public class PlayScreen extends CScreen{
	public World3d world3d;
	public World3dEditorView world3dEditorView;
	public World3dModelView world3dModelView;
	public World3dPlayView world3dPlayView;
	PlayPanel playPanel;
	TutorialPanel tutorialPanel;
	PausePanel pausePanel;
	InfPanel infPanel;
	GameResultPanel resultPanel;
	FailedPanel failedPanel;

	public PlayScreen(ArmySniperGame game){
		super(game);
		world3dPlayView = new World3dPlayView(this);
		world3dEditorView = new World3dEditorView(this);
		world3dModelView = new World3dModelView(this);
		setRunMode(game.runMode);
		initHud();
	}

	void initHud(){
		playPanel = new PlayPanel(this);
		stage.addActor(playPanel);
		infPanel = new InfPanel(this);
		stage.addActor(infPanel);
		tutorialPanel = new TutorialPanel();
		stage.addActor(tutorialPanel);
		pausePanel = new PausePanel(this);
		stage.addActor(pausePanel);
		resultPanel = new GameResultPanel(0, 0, 800, 480, this);
		stage.addActor(resultPanel);
		failedPanel = new FailedPanel(0, 0, 800, 480, this);
		stage.addActor(failedPanel);
	}

	public void setRunMode(int runMode){
		switch (runMode) {
		case ArmySniperGame.runMode_modelView:
			world3d = world3dModelView;
			break;
		case ArmySniperGame.runMode_levelEditorView:
			world3d = world3dEditorView;
			break;
		default:
			world3d = world3dPlayView;
			break;
		}
	}

	/**
	 * Sets the mission to play; the caller has already spent the energy.
	 */
	public void startGamePerparing(String missionName){
		game.levelId = game.levelInf.getLevelId(missionName);
		game.level.set(game.levelInf, game.levelId);
		game.setNight();
	}

	/**
	 * The next mission, from the end of this one: the world is emptied first.
	 */
	public void startGameperparing_next(String missionName){
		world3d.clear();
		startGamePerparing(missionName);
	}

	/**
	 * The world loads the mission, then the HUD starts a new game.
	 */
	public void loadingOver(){
		world3d.cam3dListener = playPanel;
		world3d.load(game.level);
		startHud();
	}

	/**
	 * The world is drawn first, under the stage.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		world3d.update(delta);
		world3d.render();
		stage.act(delta);
		stage.draw();
	}

	/**
	 * A fresh HUD: the panels hidden, the widgets reset for the army's gun, the tutorial on the
	 * first mission only, and the scene's music.
	 */
	void startHud(){
		Army army = game.army;
		resultPanel.setVisible(false);
		failedPanel.setVisible(false);
		pausePanel.setVisible(false);
		playPanel.setTouchable(Touchable.enabled);
		playPanel.init(army);
		playPanel.updateUIView();
		infPanel.updateUIView(army);
		tutorialPanel.start(game.levelId == 0);
		game.playSceneMusic();
	}

	/**
	 * The world has ended the game. Every third game end shows a full-screen ad: the first two
	 * only count, the third goes through gameInterrrupt.
	 */
	public void gameOver(boolean isVictory){
		pausePanel.setVisible(false);
		if (isVictory) {
			resultPanel.showVictory(world3d.gameRunningData, game.army);
		}else {
			failedPanel.show(world3d.gameRunningData, game.army, game.isEndlessMode());
		}
		if (game.gameInterruptNum < 2) {
			game.gameInterrruptCount();
		}else {
			game.gameInterrrupt();
		}
	}

	// the same mission again, from its start
	public void restartGame(){
		loadingOver();
	}

	// a medical kit heals the army to full
	public void onMedical(){
		game.army.recoverLife();
		infPanel.updateUIView(game.army);
	}

	// Back pauses as the HUD's pause button does
	@Override
	public void on_backKey(){
		playPanel.onPause();
	}

	// the world and the HUD stop until the pause panel resumes them
	public void onPause(){
		world3d.pause();
		playPanel.setTouchable(Touchable.disabled);
		pausePanel.show();
	}

	@Override
	public void updateUI(){
		playPanel.updateUIView();
		infPanel.updateUIView(game.army);
	}

	public void adjust_camScale(float diff){
		world3d.adjustCamScale(diff);
	}

	public void event2DTo3D(InputEvent.Type type, float x, float y){
		world3d.drag(type, x, y);
	}

	/**
	 * Tells on which side of the view the enemy stands.
	 */
	public void showEnemyPositionDirection(Enemy enemy){
		Vector3 dir = world3d.camera.direction;
		Vector3 to = new Vector3(enemy.getCenterPosition()).sub(world3d.camera.position).nor();
		float side = dir.x * to.z - dir.z * to.x;
		String where = side > 0.1f ? "to your right" : side < -0.1f ? "to your left" : "ahead";
		showTipWidget(CTipWidget.Type.top_move, "The strongest enemy is " + where, 0, 2);
	}

	public Army getArmy(){
		return game.army;
	}

	public Camera getCamera3d(){
		return world3d.camera;
	}

	public PlayPanel getPlayPanel(){
		return playPanel;
	}

	public TutorialPanel getTutorialPanel(){
		return tutorialPanel;
	}

	public PausePanel getPausePanel(){
		return pausePanel;
	}

	public InfPanel getInfPanel(){
		return infPanel;
	}
}
