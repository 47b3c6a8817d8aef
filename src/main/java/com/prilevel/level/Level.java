package com.prilevel.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

/**
 * The mission being played: its LevelInf row and its mission file. The file has one line per
 * item, fields split by spaces and vectors written x,y,z:
 * "cam position direction" for the army's camera, and
 * "scene model translation rotation scale" or
 * "enemy model translation rotation scale power obb;obb..." for each instance
 * (rotation in degrees, OBBs as SPModelInstance.createObbs reads them).
 */
public class Level {
	public String name;
	public int levelMode;
	public int sceneId;
	public float timeLimit;
	public int killTarget;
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
		instances.clear();
		String[] lines = Gdx.files.internal("data/level/" + name + ".txt").readString().split("\n");
		for (int i = 0; i < lines.length; i++) {
			String[] items = lines[i].trim().split(" +");
			if (items[0].equals("cam")) {
				vector(items[1], camPosition);
				vector(items[2], camDirection);
			}else if (items.length >= 5) {
				instances.add(items);
			}
		}
	}
	
	public static Vector3 vector(String str, Vector3 out){
		String[] v = str.split(",");
		return out.set(Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2]));
	}
}
