package com.prilevel.world3d;

import com.badlogic.gdx.math.Vector3;
import com.prilevel.level.Level;
import com.prilevel.screen.PlayScreen;

public class World3dEditorView extends World3d{
	public World3dEditorView(PlayScreen screen){
		super(screen);
	}

	public boolean addSceneInstance(String modelName,String textureStr){
		return false;
	}

	public boolean addModelInstance(String modelName,String textureStr){
		return false;
	}

	public void pickEditorInstance(String instanceName){
	}

	public void deleteSceneInstance(String instanceName){
	}

	public void deleteModelInstance(String instanceName){
	}

	public boolean save(String levelName){
		return false;
	}

	public String getCurEditorLevel(){
		return "";
	}

	public boolean loadLevel(String levelName){
		return false;
	}

	public void reateSceneLv(String levelName,String sceneLevelName,int missionType){
	}

	public boolean newLevel(){
		return false;
	}

	public void setCamParameter(Vector3 position,Vector3 direction,float fieldOfView){
	}

	public Level getLevel(){
		return null;
	}

	public boolean updateEnemyTexture(int enemyId){
		return false;
	}

	public boolean setTexture(String textureName){
		return false;
	}
}
