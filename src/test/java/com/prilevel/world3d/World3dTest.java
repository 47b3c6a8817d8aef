/*
 * Exercises World3d, the play screen's 3D world, by hand. play() runs both loading hand-overs
 * itself, finishing the AssetManager and calling loadingFinished first for the menu and then for
 * the mission, so no frame loop is needed. The tests set the aim through yaw and pitch and render
 * the screen with chosen time steps. They then read the enemies, shots, camera, army life and the
 * kill and failure records in gameRunningData.
 */
package com.prilevel.world3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.screen.PlayScreen;
import com.prilevel.world2d.Army;

@RunWith(RobolectricTestRunner.class)
public class World3dTest {
	ArmySniperGame game;
	PlayScreen screen;
	World3d world;

	/** From the menu into a mission, the way the loading screen hands over. */
	void play(String mission) {
		game = GameHost.start();
		game.mAssetManager.finishLoading();
		game.loadingFinished(ArmySniperGame.state_menu);
		game.createRole("Tester");
		game.menu2Play(mission);
		game.mAssetManager.finishLoading();
		game.loadingFinished(ArmySniperGame.state_play);
		screen = game.playScreen;
		world = screen.world3d;
	}

	/**
	 * Aims from the eye at target and fires. Yaw is measured from straight ahead (0, 0, -1) toward
	 * +x, so a direction of (1, 0, -1)/√2 gives atan2(0.707, 0.707) = 45°, and pitch is the asin
	 * of the up component. The two renders after fire give the shot 0.2 s to travel before the
	 * caller checks it.
	 */
	void shoot(Vector3 target) {
		Vector3 d = new Vector3(target).sub(world.eye).nor();
		world.yaw = MathUtils.atan2(d.x, -d.z) * MathUtils.radDeg;
		world.pitch = (float) Math.asin(d.y) * MathUtils.radDeg;
		screen.render(0.01f);
		world.fire();
		screen.render(0.1f);
		screen.render(0.1f);
	}

	@Test
	public void aMissionIsPlacedWithTheArmyAtTheCamera() {
		play("1-2");
		assertSame(world, screen.world3dPlayView);
		// Mission 1-2 is a night mission with three enemies and two scene pieces.
		assertTrue(game.isNight());
		assertEquals(3, world.enemies.size);
		assertEquals(2, world.sceneInstances.size);
		Enemy enemy = world.enemies.get(2);
		assertEquals(new Vector3(7, 1, -26), enemy.transform.getTranslation(new Vector3()));
		assertEquals(7, enemy.getCenterPosition().x, 1e-4f);
		assertEquals(new Vector3(0, 1.6f, 0), screen.getCamera3d().position);
		assertTrue(world.isRunning);
	}

	@Test
	public void dragsTurnTheViewAndTheScopeZoomsWithinLimits() {
		play("1-1");
		final int[] ended = {0};
		world.cam3dListener = new Cam3dListener() {
			public void endScale() {
				ended[0]++;
			}
		};
		screen.event2DTo3D(InputEvent.Type.touchDown, 400, 240);
		// A drag from (400, 240) to (500, 260) turns the camera toward +x and upward.
		screen.event2DTo3D(InputEvent.Type.touchDragged, 500, 260);
		screen.render(0.01f);
		assertTrue(world.camera.direction.x > 0.2f);
		assertTrue(world.camera.direction.y > 0);
		world.changeArmyState(1);
		// The scope zoom ends between 0.1 s and 0.4 s after state 1: endScale is called once and
		// the field of view is left at 30.
		screen.render(0.1f);
		assertEquals(0, ended[0]);
		screen.render(0.3f);
		assertEquals(1, ended[0]);
		assertEquals(30, world.camera.fieldOfView, 1e-3f);
		// adjust_camScale(10) narrows the view to 20, and adjust_camScale(100) stops at the
		// minimum of 8.
		screen.adjust_camScale(10);
		assertEquals(20, world.camera.fieldOfView, 1e-3f);
		screen.adjust_camScale(100);
		assertEquals(8, world.camera.fieldOfView, 1e-3f);
		world.changeArmyState(2);
		screen.render(0.5f);
		// State 2 sets the field of view back to 67 and lowers the camera from 1.6 to 0.8, without
		// another endScale.
		assertEquals(67, world.camera.fieldOfView, 1e-3f);
		assertEquals(0.8f, world.camera.position.y, 1e-3f);
		assertEquals(1, ended[0]);
	}

	@Test
	public void aShotKillsTheNearestEnemyItHitsAndAMissKillsNone() {
		play("1-1");
		Enemy near = world.enemies.get(0), far = world.enemies.get(1);
		// update_renderObb moves the far enemy's hit box along with its new position.
		far.setMatrix4(new Vector3(-6, 1, -50), far.rotate, far.scale, far.originalDir);
		far.update_renderObb();
		// A shot high over the enemies kills nobody.
		shoot(new Vector3(0, 10, -25));
		assertEquals(0, world.gameRunningData.killNum);
		// Aimed at the far enemy, the shot kills the near one and not the far one, so only the
		// nearest enemy hit dies.
		shoot(new Vector3(-6, 1, -50));
		assertTrue(near.isDied);
		assertFalse(far.isDied);
		assertEquals(1, world.gameRunningData.killNum);
		screen.render(1);
		// One second later no shot is left in flight.
		assertEquals(0, world.shots.size);
	}

	@Test
	public void holdingTheBreathSteadiesTheScopeForTheHoldingTime() {
		play("1-1");
		world.changeArmyState(1);
		screen.render(0.5f);
		assertTrue(world.yawSway != 0);
		// Holding the breath stops the sway, and it returns 3 s later. An end that comes right
		// after a hold gives the sway back at once.
		world.onBreathHold(false);
		screen.render(0.1f);
		assertEquals(0, world.yawSway, 0);
		screen.render(3);
		assertTrue(world.yawSway != 0);
		world.onBreathHold(false);
		world.onBreathHoldEnd(false);
		screen.render(0.1f);
		assertTrue(world.yawSway != 0);
	}

	@Test
	public void killTargetWinsEnemyFireKillsAndTimeRunsOut() {
		play("1-1");
		shoot(world.enemies.get(0).getCenterPosition().cpy());
		shoot(world.enemies.get(1).getCenterPosition().cpy());
		assertEquals(2, world.gameRunningData.killNum);
		// Two kills meet mission 1-1's target and stop the world.
		assertFalse(world.isRunning);

		world.load(game.level);
		// armour 2 stops 35% of each wound
		Army army = game.army = new Army(game, game.army.getDepotDataStr(), game.army.getBaseDataStr(), "0,2");
		// After 3 s, one wound of 13 has landed, cut by 35%: 100 − 13 × 0.65 = 91.55.
		screen.render(3);
		assertEquals(100 - 13 * 0.65f, army.life, 1e-3f);
		world.changeArmyState(2);
		// In state 2, three more seconds cost no life.
		screen.render(3);
		assertEquals(100 - 13 * 0.65f, army.life, 1e-3f);
		world.changeArmyState(0);
		army.life = 1;
		screen.render(3);
		// At life 1 the next wound kills, and the mission fails with failedCode_die.
		assertFalse(world.isRunning);
		assertEquals(GameRunningData.failedCode_die, world.gameRunningData.getFailedCode());

		world.load(game.level);
		// Reloading restores full life, and 120 s without enough kills ends in failedCode_timeOut.
		assertEquals(100, army.life, 0);
		screen.render(120);
		assertFalse(world.isRunning);
		assertEquals(GameRunningData.failedCode_timeOut, world.gameRunningData.getFailedCode());
	}

	@Test
	public void endlessWavesRespawnStrongerAndPowerChallengePointsAtTheStrongest() {
		play("endless");
		shoot(world.enemies.get(0).getCenterPosition().cpy());
		shoot(world.enemies.get(1).getCenterPosition().cpy());
		// Killing both endless enemies counts one wave and brings enemy 0 back alive at lv 1, with
		// the world still running.
		assertEquals(1, ArmySniperGame.endlessNextNum);
		assertFalse(world.enemies.get(0).isDied);
		assertEquals(1, world.enemies.get(0).lv);
		assertTrue(world.isRunning);

		game.menu2Play("1-2");
		// Mode 7 is set before loadingFinished builds the world. powerEnemy then starts at enemy 2
		// and moves to enemy 1 once enemy 2 is shot.
		game.level.levelMode = 7;
		game.loadingFinished(ArmySniperGame.state_play);
		world = screen.world3d;
		assertSame(world.enemies.get(2), world.powerEnemy);
		shoot(world.enemies.get(2).getCenterPosition().cpy());
		assertSame(world.enemies.get(1), world.powerEnemy);
	}
}
