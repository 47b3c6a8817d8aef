/*
 * Runs the level editor on a started game with no loading screen. editor() finishes asset loading
 * at once, installs an EditorListener that appends what it hears to heard, switches to the editor
 * view and builds a mission with a block and an enemy. The tests then drive the game's editor_
 * calls and event2DTo3D. They check the view's lists, the order of heard, the saved level files
 * and the play world that loads them. isEditor and editorInstance are static and outlive a test,
 * so tearDown clears them.
 */
package com.prilevel.world3d;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.prilevel.level.Level;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.world2d.Army;
import com.prilevel.world3d.editor.EditorListener;
import com.prilevel.world3d.editor.EditorModelInstance;

@RunWith(RobolectricTestRunner.class)
public class World3dEditorTest {
	ArmySniperGame game;
	World3dEditorView view;
	ArrayList<Object> heard = new ArrayList<Object>();

	/** An editor program on a running game: a new mission with a block and, nearer, an enemy. */
	void editor(boolean isEditor) {
		game = GameHost.start();
		game.mAssetManager.finishLoading();
		game.loadingFinished(ArmySniperGame.state_menu);
		game.army = Army.createArmy(game);
		ArmySniperGame.isEditor = isEditor;
		game.setEditorListener(new EditorListener() {
			public void handlePickMatrix4(Matrix4 matrix4, Vector3 position) {
				heard.add(matrix4);
			}
			public void uploadMatrix4() {
				heard.add("upload");
			}
			public void addSceneInstance(String name) {
				heard.add(name);
			}
			public void addModelInstance(String name) {
				heard.add(name);
			}
		});
		game.setRunMode(ArmySniperGame.runMode_levelEditorView);
		view = game.playScreen.world3dEditorView;
		game.editor_newLevel();
		// Each instance is placed 10 units along the normalized camera direction. The block lands
		// at (0, 2, 10) + 10(0, 0, -1) = (0, 2, 0) and the enemy at (0, 2, 14) + 10(0, 0, -1) =
		// (0, 2, 4), so the enemy is nearer the last camera.
		game.editor_setCamParameter(new Vector3(0, 2, 10), new Vector3(0, 0, -1), 50);
		game.addSceneInstance("block", "wall");
		game.editor_setCamParameter(new Vector3(0, 2, 14), new Vector3(0, 0, -2), 50);
		game.addModelInstance("enemy", "");
	}

	EditorModelInstance enemy() {
		return (EditorModelInstance) view.enemies.get(0);
	}

	@After
	public void tearDown() {
		ArmySniperGame.isEditor = false;
		ArmySniperGame.editorInstance = null;
	}

	@Test
	public void aNewMissionIsSavedAndLoadedInTheEditorAndInPlay() {
		editor(true);
		assertFalse(game.addSceneInstance("none", ""));
		// Added names take a running index across both kinds, block_1 then enemy_2. The failed add
		// of "none" reports no name.
		assertEquals("[block_1, enemy_2]", heard.toString());
		assertTrue(game.saveEditorLevel("e1"));
		assertEquals("e1", game.getCurEditorLevel());
		game.editor_newLevel();
		// editor_newLevel empties both lists, so only the load below can bring them back.
		assertEquals(0, view.enemies.size + view.sceneInstances.size);
		assertTrue(game.loadEditorLevel("e1"));
		assertEquals(1, view.sceneInstances.size);
		assertEquals(new Vector3(0, 2, 4), enemy().translation);
		game.setRunMode(ArmySniperGame.runMode_playView);
		// Loaded in play mode, the same file builds the play world, with a kill target of 1.
		assertTrue(game.loadEditorLevel("e1"));
		World3d play = game.playScreen.world3d;
		assertEquals(1, play.sceneInstances.size);
		assertEquals(1, play.level.killTarget);
		assertTrue(play.isRunning);
		assertFalse(game.loadEditorLevel("nothing"));
	}

	@Test
	public void touchesPickTheNearestAndMoveItNamesPickAndDelete() {
		editor(true);
		game.editor_pickInstance("block_1");
		// heard already holds the two names, so index 2 is the first pick, and it is the block's
		// own transform object.
		assertSame(view.sceneInstances.get(0).transform, heard.get(2));
		// A touch at the view's center picks the enemy, which lies nearer than the block on the
		// same line of sight.
		game.playScreen.event2DTo3D(Type.touchDown, 400, 240);
		assertSame(enemy(), ArmySniperGame.editorInstance);
		assertSame(enemy().transform, heard.get(3));
		// Dragging 100 pixels to the right moves the picked enemy more than 1 unit along x and
		// sends "upload".
		game.playScreen.event2DTo3D(Type.touchDragged, 500, 240);
		assertTrue(enemy().transform.getTranslation(new Vector3()).x > 1);
		assertEquals("upload", heard.get(4));
		game.editor_deleteInstance("block_1", false);
		game.editor_deleteInstance("enemy_2", false);
		game.editor_deleteInstance("block_1", true);
		// After these deletes both lists are empty and editorInstance is null.
		assertEquals(0, view.enemies.size + view.sceneInstances.size);
		assertNull(ArmySniperGame.editorInstance);
	}

	@Test
	public void cameraTexturesAndTheSceneLevelAreSet() {
		editor(true);
		assertSame(view.camera, game.getEditorCamera());
		assertEquals(50, view.camera.fieldOfView, 0);
		// Before enemy_2 is picked, the texture change is refused.
		assertFalse(game.editor_updateEnemyTexture(1));
		game.editor_pickInstance("enemy_2");
		assertTrue(game.editor_updateEnemyTexture(1));
		assertTrue(enemy().materials.get(0).has(TextureAttribute.Diffuse));
		// A new instance built from the enemy's line has no diffuse texture.
		assertFalse(view.newInstance(enemy().getLine()).materials.get(0).has(TextureAttribute.Diffuse));
		assertFalse(game.editor_setTexture("none"));
		game.playScreen.render(0.1f);
		game.saveEditorLevel("e3");
		game.editor_relateSceneLv("e3", "1-1", 4);
		Level level = new Level();
		level.readLocal("e3");
		assertEquals("1-1", level.sceneLevel);
		assertEquals(4, level.levelMode);
		// Index 1 is the enemy, after the block, and field 7 of its line is the texture.
		// updateEnemyTexture(1) named it enemy1, just as enemy0 ends the enemy line in the saved
		// text checked below.
		assertEquals("enemy1", level.instances.get(1)[7]);
	}

	@Test
	public void theModelViewShowsOneModelAndFitsAnObb() {
		editor(true);
		game.setRunMode(ArmySniperGame.runMode_modelView);
		game.editor_showModelView("enemy");
		World3dModelView modelView = game.playScreen.world3dModelView;
		assertEquals(1, modelView.sceneInstances.size);
		game.editor_ModelView_addObb();
		Vector3 at = new Vector3();
		// A pick ray through the center of the 800x480 view hits the fitted box, and one at x 100
		// misses it.
		assertTrue(modelView.model.checkIntersect(modelView.camera.getPickRay(400, 240, 0, 0, 800, 480), at));
		assertFalse(modelView.model.checkIntersect(modelView.camera.getPickRay(100, 240, 0, 0, 800, 480), at));
	}

	@Test
	public void everyFieldSurvivesSaveAndLoad() {
		editor(true);
		// Gives the enemy non-zero translation, rotation and scale so that each one shows in the
		// saved line.
		enemy().setMatrix4(new Vector3(1, 2, -3), new Vector3(10, 20, 30), new Vector3(1, 2, 1), enemy().originalDir);
		game.editor_pickInstance("enemy_2");
		game.editor_setTexture("enemy0");
		game.saveEditorLevel("rt");
		game.editor_relateSceneLv("rt", "1-2", 7);
		game.editor_newLevel();
		game.loadEditorLevel("rt");
		game.saveEditorLevel("rt2");
		String text = Gdx.files.local("data/level/rt.txt").readString();
		// Loading rt and saving it again must give exactly the same text.
		assertEquals(text, Gdx.files.local("data/level/rt2.txt").readString());
		// The cam line keeps the last camera, with (0, 0, -2) stored normalized as (0, 0, -1). The
		// lv line carries the scene level and mode set by editor_relateSceneLv.
		assertEquals("cam 0.0,2.0,14.0 0.0,0.0,-1.0\nlv 1-2 7\nscene block 0.0,2.0,0.0 0.0,0.0,0.0 1.0,1.0,1.0 wall\n"
				+ "enemy enemy 1.0,2.0,-3.0 10.0,20.0,30.0 1.0,2.0,1.0 1 0.0,0.0,0.0,0,0,0,1.0,1.0,1.0 enemy0\n", text);
		assertEquals(7, game.editor_getLevel().levelMode);
		assertEquals(new Vector3(0, 0, -1), game.getEditorCamera().direction);
		assertEquals(new Vector3(10, 20, 30), enemy().rotate);
		assertEquals("enemy0", enemy().texture);
		assertEquals(1, enemy().renderObbs.size());
	}

	@Test
	public void withoutEditorModeTheListenerHearsNothing() {
		editor(false);
		game.editor_pickInstance("block_1");
		game.playScreen.event2DTo3D(Type.touchDown, 400, 240);
		game.playScreen.event2DTo3D(Type.touchDragged, 500, 240);
		// With isEditor false the listener hears nothing at all, not even the two adds made in
		// editor().
		assertTrue(heard.isEmpty());
	}
}
