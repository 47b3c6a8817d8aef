package com.prilevel.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

/**
 * The mission being played: its LevelInf row and its mission file. The file has one line per
 * item, fields split by spaces and vectors written x,y,z:
 * "cam position direction" for the army's camera, and
 * "scene model translation rotation scale" or
 * "enemy model translation rotation scale power obb;obb..." for each instance
 * (rotation in degrees, OBBs as SPModelInstance.createObbs reads them), each with an optional
 * texture name last (data/3d/<texture>.png). The editor adds "lv sceneLevel missionType" when it
 * relates a scene level, and saves its missions to Gdx.files.local at the same path.
 */
public class Level {
	public String name;
	public int levelMode;
	public int sceneId;
	public float timeLimit;
	public int killTarget;
	public String sceneLevel = "";
	public Vector3 camPosition = new Vector3();
	public Vector3 camDirection = new Vector3(0, 0, -1);
	public ArrayList<String[]> instances = new ArrayList<String[]>();
	
	public void set(LevelInf levelInf, int levelId){
		String[] row = levelInf.getRow(levelId);
		name = row[0];
		levelMode = Integer.parseInt(row[1]);
		sceneId = Integer.parseInt(row[3]);
		timeLimit = Float.parseFloat(row[4]);
		killTarget = Integer.parseInt(row[5]);
		read(Gdx.files.internal(path(name)).readString());
	}
	
	public void read(String text){
		instances.clear();
		sceneLevel = "";
		String[] lines = text.split("\n");
		for (int i = 0; i < lines.length; i++) {
			String[] items = lines[i].trim().split(" +");
			if (items[0].equals("cam")) {
				vector(items[1], camPosition);
				vector(items[2], camDirection);
			}else if (items[0].equals("lv")) {
				sceneLevel = items[1];
				levelMode = Integer.parseInt(items[2]);
			}else if (items.length >= 5) {
				instances.add(items);
			}
		}
	}
	
	/**
	 * Reads a mission the editor saved; false when there is none.
	 */
	public boolean readLocal(String levelName){
		FileHandle file = Gdx.files.local(path(levelName));
		if (!file.exists()) {
			return false;
		}
		name = levelName;
		read(file.readString());
		return true;
	}
	
	public void writeLocal(String levelName){
		name = levelName;
		StringBuilder text = new StringBuilder("cam " + str(camPosition) + " " + str(camDirection) + "\n");
		if (sceneLevel.length() > 0) {
			text.append("lv " + sceneLevel + " " + levelMode + "\n");
		}
		for (int i = 0; i < instances.size(); i++) {
			String[] items = instances.get(i);
			for (int j = 0; j < items.length; j++) {
				text.append(j == 0 ? "" : " ").append(items[j]);
			}
			text.append("\n");
		}
		Gdx.files.local(path(levelName)).writeString(text.toString(), false);
	}
	
	static String path(String levelName){
		return "data/level/" + levelName + ".txt";
	}
	
	/**
	 * Where an instance line keeps its optional texture name.
	 */
	public static int textureIndex(String[] items){
		return items[0].equals("enemy") ? 7 : 5;
	}
	
	public static String str(Vector3 v){
		return v.x + "," + v.y + "," + v.z;
	}
	
	public static Vector3 vector(String str, Vector3 out){
		String[] v = str.split(",");
		return out.set(Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2]));
	}
}
