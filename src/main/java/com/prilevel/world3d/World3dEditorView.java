/*
 * Keeps one mission open as a Level and turns editor requests and touches into changes of its
 * instances. Each instance comes from newInstance, goes into the scene or enemy list through
 * place, and is reported to the game's editor hooks by name. The picked instance lives in the
 * static ArmySniperGame.editorInstance. pick sets it, start clears it, the deletes clear it when
 * it is the one removed, and drags and texture changes act on it. save rebuilds level.instances
 * from each live instance's getLine, so a load, an edit and a save write back the new placements.
 */
package com.prilevel.world3d;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilevel.level.Level;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Resource3d;
import com.prilevel.screen.PlayScreen;
import com.prilevel.world3d.editor.EditorModelInstance;

import java.util.Arrays;

/**
 * The level editor's view of a mission: instances are placed by the play view's code as
 * EditorModelInstances named model_number, and the editor program hears of them through the
 * game's editor_* calls. A touch picks the nearest instance under it, a drag moves the picked
 * one over the ground plane at its height.
 */
public class World3dEditorView extends World3d{
	/**
	 * Measured in world units along the normalised camera direction. With the camera at (0,5,0)
	 * looking along -z, a new instance lands at (0,5,-10).
	 */
	static final float addDistance=10;
	/**
	 * Pre-incremented, so the first tree instance is tree_1 and each later one gets a higher
	 * number, keeping names distinct for find.
	 */
	int nameCount;
	/**
	 * True only after a touchDown that hit an instance. A drag that follows a miss moves nothing.
	 */
	boolean moving;
	/**
	 * The world point last under the finger. Moving by the difference between successive points
	 * keeps the instance at the same offset from the finger.
	 */
	Vector3 grab=new Vector3();
	/**
	 * Horizontal plane through the grab point, reset at each pick so a drag never changes the
	 * instance's height.
	 */
	Plane plane=new Plane(Vector3.Y, 0);
	/**
	 * Reused for the world box of each instance during a pick.
	 */
	BoundingBox box=new BoundingBox();

	public World3dEditorView(PlayScreen screen){
		super(screen);
	}

	@Override
	SPModelInstance newInstance(String[] items){
		// items[1] is the model name. The full items array is kept so getLine can write the line
		// back.
		return new EditorModelInstance(Resource3d.getModel(items[1]), items[1]+"_"+(++nameCount), items);
	}

	@Override
	SPModelInstance place(String[] items){
		EditorModelInstance instance=(EditorModelInstance)super.place(items);
		// Instances whose line starts with "enemy" are reported as model instances, and all others
		// as scene instances.
		if(items[0].equals("enemy")){
			game.editor_addModelInstance(instance.name);
		}else{
			game.editor_addSceneInstance(instance.name);
		}
		return instance;
	}

	public boolean addSceneInstance(String modelName,String textureStr){
		// The empty third item is the position slot that add fills. "0,0,0" is the rotation and
		// "1,1,1" the scale, the order getLine writes back.
		return add(textureStr, "scene", modelName, "", "0,0,0", "1,1,1");
	}

	/**
	 * An enemy of power 1 whose one OBB is the model's bounding box.
	 */
	public boolean addModelInstance(String modelName,String textureStr){
		Model model=Resource3d.getModel(modelName);
		// The model is checked here because boundsObb needs it before add's own check runs.
		return model!=null&&add(textureStr, "enemy", modelName, "", "0,0,0", "1,1,1", "1", World3dModelView.boundsObb(model));
	}

	/**
	 * New instances stand addDistance in front of the editor camera.
	 */
	boolean add(String textureStr,String... items){
		// level stays null until start has run, so nothing is placed before a mission is loaded or
		// created.
		if(level==null||Resource3d.getModel(items[1])==null){
			return false;
		}
		items[2]=Level.str(new Vector3(camera.direction).scl(addDistance).add(camera.position));
		// The texture becomes one extra last item only when it is not empty.
		if(textureStr!=null&&textureStr.length()>0){
			items=Arrays.copyOf(items, items.length+1);
			items[items.length-1]=textureStr;
		}
		place(items);
		return true;
	}

	/**
	 * Searches the scene list first, then the enemies. Returns null when no name matches.
	 */
	EditorModelInstance find(String instanceName){
		for(int i=0;i<sceneInstances.size;i++){
			if(((EditorModelInstance)sceneInstances.get(i)).name.equals(instanceName)){
				return (EditorModelInstance)sceneInstances.get(i);
			}
		}
		for(int i=0;i<enemies.size;i++){
			if(((EditorModelInstance)enemies.get(i)).name.equals(instanceName)){
				return (EditorModelInstance)enemies.get(i);
			}
		}
		return null;
	}

	public void pickEditorInstance(String instanceName){
		EditorModelInstance instance=find(instanceName);
		if(instance!=null){
			pick(instance, instance.translation);
		}
	}

	void pick(EditorModelInstance instance,Vector3 pickVector){
		ArmySniperGame.editorInstance=instance;
		game.editor_handlePickMatrix4(instance.transform, pickVector);
	}

	public void deleteSceneInstance(String instanceName){
		EditorModelInstance instance=find(instanceName);
		// removeValue compares by identity. A null result from find, or an enemy name passed here,
		// matches nothing, so neither list nor the pick changes.
		if(sceneInstances.removeValue(instance, true)){
			unpick(instance);
		}
	}

	public void deleteModelInstance(String instanceName){
		EditorModelInstance instance=find(instanceName);
		if(enemies.removeValue(instance, true)){
			unpick(instance);
		}
	}

	/**
	 * Clears the pick only when it was the removed instance. Otherwise the other selection stays.
	 */
	void unpick(EditorModelInstance instance){
		if(instance==ArmySniperGame.editorInstance){
			ArmySniperGame.editorInstance=null;
		}
	}

	/**
	 * Touches come in the play panel's 800x480 space, y up.
	 */
	@Override
	public void drag(InputEvent.Type type,float x,float y){
		// The pick ray expects y measured down from the top. Touch y 100 in the y-up space becomes
		// 380.
		Ray ray=camera.getPickRay(x, 480-y, 0, 0, 800, 480);
		if(type==InputEvent.Type.touchDown){
			EditorModelInstance picked=null;
			float nearest=0;
			for(int i=0;i<sceneInstances.size+enemies.size;i++){
				// One index walks both lists, scene instances first and then enemies at i minus
				// the scene count.
				SPModelInstance instance=i<sceneInstances.size?sceneInstances.get(i):enemies.get(i-sceneInstances.size);
				// The model-space box is multiplied by the transform, giving the instance's
				// axis-aligned box in the world.
				instance.calculateBoundingBox(box).mul(instance.transform);
				// The picked==null test accepts the first hit even though nearest starts at 0.
				// With hits at distances 12 and then 7, the one at 7 wins.
				if(Intersector.intersectRayBounds(ray, box, hitPos)&&(picked==null||ray.origin.dst(hitPos)<nearest)){
					picked=(EditorModelInstance)instance;
					nearest=ray.origin.dst(hitPos);
					grab.set(hitPos);
				}
			}
			moving=picked!=null;
			if(moving){
				plane.set(grab, Vector3.Y);
				pick(picked, grab);
			}
		}else if(type==InputEvent.Type.touchDragged&&moving&&Intersector.intersectRayPlane(ray, plane, hitPos)){
			EditorModelInstance instance=ArmySniperGame.editorInstance;
			// Only x and z change. With grab (2,1,3) and a hit at (5,1,1), the translation gains
			// (3,0,-2).
			instance.translation.add(hitPos.x-grab.x, 0, hitPos.z-grab.z);
			// Runs before the upload, so the editor receives the matrix for the new translation.
			instance.initMatrix4();
			grab.set(hitPos);
			game.editor_uploadMatrix4();
		}
	}

	public boolean save(String levelName){
		if(level==null){
			return false;
		}
		// Scene lines are written before enemy lines, and loadLevel places them back in that
		// order.
		level.instances.clear();
		for(int i=0;i<sceneInstances.size;i++){
			level.instances.add(((EditorModelInstance)sceneInstances.get(i)).getLine());
		}
		for(int i=0;i<enemies.size;i++){
			level.instances.add(((EditorModelInstance)enemies.get(i)).getLine());
		}
		// The file is written under levelName, and level.name is left as it was.
		level.writeLocal(levelName);
		return true;
	}

	public String getCurEditorLevel(){
		return level==null?"":level.name;
	}

	public boolean loadLevel(String levelName){
		Level level=new Level();
		// On a failed read, the open mission and its instances stay as they were.
		if(!level.readLocal(levelName)){
			return false;
		}
		// start resets the view and sets the level first, so each placed instance goes into the
		// new mission.
		start(level);
		for(int i=0;i<level.instances.size();i++){
			place(level.instances.get(i));
		}
		return true;
	}

	/**
	 * Records the scene level and mission type in the mission file levelName, and in the open
	 * mission when it is that one.
	 */
	public void reateSceneLv(String levelName,String sceneLevelName,int missionType){
		Level file=new Level();
		if(file.readLocal(levelName)){
			file.sceneLevel=sceneLevelName;
			file.levelMode=missionType;
			file.writeLocal(levelName);
		}
		// The open mission is updated in memory too, so a later save does not write the old scene
		// level and mode back.
		if(level!=null&&levelName.equals(level.name)){
			level.sceneLevel=sceneLevelName;
			level.levelMode=missionType;
		}
	}

	public boolean newLevel(){
		Level level=new Level();
		level.name="";
		start(level);
		return true;
	}

	void start(Level level){
		clear();
		this.level=level;
		// Drops the pick so it cannot refer to an instance that clear removed. The current field
		// of view is kept.
		ArmySniperGame.editorInstance=null;
		setCamParameter(level.camPosition, level.camDirection, camera.fieldOfView);
	}

	public void setCamParameter(Vector3 position,Vector3 direction,float fieldOfView){
		camera.position.set(position);
		// Normalised so addDistance places new instances at a true distance.
		camera.direction.set(direction).nor();
		camera.up.set(0, 1, 0);
		camera.fieldOfView=fieldOfView;
		camera.update();
		// The level records the view, so save stores the camera the editor last set.
		if(level!=null){
			level.camPosition.set(camera.position);
			level.camDirection.set(camera.direction);
		}
	}

	public Level getLevel(){
		return level;
	}

	/**
	 * Enemy textures are data/3d/enemy<id>.png.
	 */
	public boolean updateEnemyTexture(int enemyId){
		// Works only when the pick is an enemy. enemyId 3 sets the texture "enemy3".
		return enemies.contains(ArmySniperGame.editorInstance, true)&&setTexture("enemy"+enemyId);
	}

	public boolean setTexture(String textureName){
		EditorModelInstance instance=ArmySniperGame.editorInstance;
		if(instance==null||!setTexture(instance, textureName)){
			return false;
		}
		// Recorded only after the texture was applied, so getLine never writes a texture that
		// failed.
		instance.texture=textureName;
		return true;
	}
}
