/*
 * A libGDX ModelInstance that keeps its placement as translation, Euler rotation and scale vectors
 * and rebuilds its transform and facing direction from them. Each frame, update runs an optional
 * single action and then the list of Action3d objects, dropping those that report they are
 * finished. createObbs builds oriented bounding boxes from text records. The ray and segment tests
 * use the first box as a coarse check before the finer ones. As a pool entry, reset clears the
 * actions and rebuilds the transform from the stored vectors.
 */
package com.prilevel.world3d;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.prilevel.util.CollisionRecord;
import com.prilevel.util.Math3d;
import com.prilevel.util.ObjectRenderOBB;
import com.prilevel.util.RenderAABB;
import com.prilevel.util.RenderOBB;
import com.prilevel.world2d.Army;
import com.prilevel.world3d.action.Action3d;

import java.util.ArrayList;
import java.util.HashMap;

public class SPModelInstance extends ModelInstance implements Pool.Poolable{
	/**
	 * Static, so it is shared by every instance, and clear() on any one instance empties it for
	 * all of them.
	 */
	public static HashMap<String, RenderAABB> cach_renderBoudingBoxs=new HashMap<String, RenderAABB>();
	Action3d action3d;
	
	public RenderAABB renderAabb;
	public RenderOBB renderObb;
	public Shadow shadow;
	public Vector3 translation=new Vector3();
	public Vector3 rotate=new Vector3();
	public Vector3 scale=new Vector3(1,1,1);
	public Vector3 dir=new Vector3(0, 0, 1);
	public Vector3 originalDir=new Vector3(0, 0, 1);
	public Vector3 original=new Vector3();

	Quaternion q=new Quaternion();
	boolean breakDown=true;
	
	public Vector3 whd_AABB=new Vector3();
	public boolean isDied=false;
	/**
	 * Filled by addAction3d, which sets this instance as each action's target; actions are
	 * detached again when they are removed.
	 */
	private final Array<Action3d> actions3d=new Array<Action3d>(0);
	
	/**
	 * Defaults to true, so createObbs updates each new box once as soon as it is built.
	 */
	boolean isStatic=true;
	public ArrayList<ModelInstance> debugInstances=new ArrayList<ModelInstance>();
	public ArrayList<RenderAABB> renderAabbs=new ArrayList<RenderAABB>();
	public ArrayList<RenderOBB> renderObbs=new ArrayList<RenderOBB>();
	public SPModelInstance(Model model) {
		super(model);
	}

	public SPModelInstance(Model model,Vector3 translation,Vector3 rotate,Vector3 scale,Vector3 dir,boolean isCopyMesh){
		super(model);
		this.scale.set(scale);
		this.rotate.set(rotate);
		this.translation.set(translation);
		this.originalDir.set(dir);
		initMatrix4();
	}
	
	public SPModelInstance(Model model,Vector3 translation,Vector3 rotate,Vector3 scale){
		super(model);
		this.scale.set(scale);
		this.rotate.set(rotate);
		this.translation.set(translation);
		initMatrix4();
	}
	
	public SPModelInstance(Model model,boolean isCopyMesh) {
		super(model);
	}
	
	public void setShadow(Shadow shadow){
		this.shadow=shadow;
	}
	
	public Shadow getShadow(){
		return shadow;
	}
	
	public void clear(){
		debugInstances.clear();
		renderAabbs.clear();
		cach_renderBoudingBoxs.clear();
		clearActions();
		
	}
	
	public void clearActions(){
		// Detaches every action from this instance before emptying the list, so no removed action
		// still points here.
		for(int i=actions3d.size-1;i>=0;i--){
			actions3d.get(i).setTarget(null);
		}
		actions3d.clear();
	}
	
	public SPModelInstance(Model model, Vector3 translation, boolean isCopyMesh) {
		this(model, isCopyMesh);
		this.transform.translate(translation);
	}
	
	public void setMatrix4(Vector3 translation,Vector3 rotate,Vector3 scale,Vector3 dir){
		this.scale.set(scale);
		this.rotate.set(rotate);
		this.translation.set(translation);
		this.originalDir.set(dir);
		
		initMatrix4();
	}

	/**
	 * Builds T(translation)·R(rotate)·S(scale)·T(original), so a point p ends at translation +
	 * R(S(p + original)). Example: scale 2, original (1,0,0), no rotation, translation (0,0,5)
	 * puts the model origin at (2,0,5).
	 */
	public void initMatrix4(){
		q.idt();
		tempM.idt();
		tempM.translate(translation);
		// Angles are in degrees, in yaw, pitch, roll order: rotate.y turns about Y, rotate.x about
		// X and rotate.z about Z.
		q.setEulerAngles(rotate.y,rotate.x,rotate.z);
		tempM.rotate(q);
		tempM.scale(scale.x, scale.y, scale.z);
		tempM.translate(original);
		this.transform.set(tempM);
		// rot applies only the upper 3x3 of the transform, so translation is ignored, and nor
		// removes the length change from scale. Example: originalDir (0,0,1) with rotate.y 90
		// gives dir (1,0,0).
		dir.set(originalDir).rot(transform).nor();
	}

	public Vector3 cur_translation=new Vector3();
	public Quaternion cur_rotate=new Quaternion();
	public Vector3 cur_scale=new Vector3(1,1,1);
	
	/**
	 * Uses the cur_ fields instead of the Euler vectors and leaves those vectors unchanged, so a
	 * later initMatrix4 or reset overwrites this transform.
	 */
	public void initCurTransform(){
		q.idt();
		tempM.set(cur_translation, cur_rotate, cur_scale);
		this.transform.set(tempM);
		dir.set(originalDir).rot(transform).nor();
	}
	
	/**
	 * Decomposes the current transform into the cur_ fields, which initCurTransform can later
	 * rebuild from.
	 */
	public void getCurTransformInf(){
		cur_translation=transform.getTranslation(cur_translation);
		transform.getRotation(cur_rotate);
		cur_scale=transform.getScale(cur_scale);
	}
	
	public void printCurTransInf(){
		System.out.println("cur_t="+cur_translation+" cur_r="+cur_rotate+" cur_s="+cur_scale);
	}
	
	/**
	 * Field initialisers run before any constructor body, so constructors can call initMatrix4
	 * even though this scratch matrix is declared below them.
	 */
	Matrix4 tempM=new Matrix4();
	public void update(float delta) {
		if(action3d!=null){
			action3d.update(delta);
		}
		act(delta);
	}
	
	public void act(float delta){
		for(int i=0;i<actions3d.size;i++){
			Action3d action =actions3d.get(i);
			// A true result means the action is finished. Stepping i back keeps the action that
			// shifts into slot i from being skipped. The size check covers an action that emptied
			// the list during act, for example through clearActions.
			if (action.act(delta)&&i<actions3d.size) {
				actions3d.removeIndex(i);
				action.setTarget(null);
				i--;
			}
		}
	}
	
	

	public void update_renderObb(){
		for(int i=0;i<renderObbs.size();i++){
			renderObbs.get(i).update();
		}
	}
	
	public void drawDebug(ModelBatch modelbatch){
		modelbatch.render(debugInstances);
	}

	
	public void onBreakDown(World3d world3d,Army army,CollisionRecord record,float delta){
		world3d.defalutOnBreakDown(record,delta);
	}
	public void setBreakDown(boolean breakDown) {
		this.breakDown = breakDown;
	}
	
	public boolean isBreakDown(){
		return breakDown;
	}
	
	Vector3 centerPosition=new Vector3();
	Vector3 topPosition=new Vector3();
	Vector3 bottomPosition=new Vector3();
	/**
	 * Takes the first AABB centre, else the first OBB centre, else the transform translation. It
	 * returns the same shared vector each time, so callers that keep the result must copy it.
	 */
	public Vector3 getCenterPosition(){
		if(renderAabbs.size()>0){
			centerPosition.set(renderAabbs.get(0).getCenter());
		}else if (renderObbs.size()>0) {
			centerPosition.set(renderObbs.get(0).c);
		}else {
			this.transform.getTranslation(centerPosition);
		}
		return centerPosition;
	}
	
	public Vector3 getTopPosition(){
		return topPosition;
	}
	
	public Vector3 getBottomPosition(){
		return bottomPosition;
	}
	
	

	public void removeAction() {
		this.action3d=null;
	}
	
	public void addAction3d(Action3d action){
		action.setTarget(this);
		actions3d.add(action);
	}
	
	/**
	 * Rebuilds from the stored Euler vectors, so any transform set through initCurTransform is
	 * lost.
	 */
	@Override
	public void reset() {
		clearActions();
		initMatrix4();
		if(shadow!=null){
			shadow.reset();
		}
	}

	/**
	 * Box 0 acts as an enclosing box. If it is the only box, a hit on it counts; otherwise a hit
	 * only counts if it also lands on one of boxes 1..n. intersectPos then holds the point from
	 * the last test that was run.
	 */
	public boolean checkIntersect(Ray ray,Vector3 intersectPos){
		if(renderObbs.size()<1){
			return false;
		}
		
		RenderOBB bigObb=renderObbs.get(0);

		if(bigObb.intersectRay(ray, intersectPos)){
			if(renderObbs.size()==1){
				return true;
			}else {
				for(int i=1;i<renderObbs.size();i++){
					if(renderObbs.get(i).intersectRay(ray, intersectPos)){
						return true;
					}
				}
			}
	
		}
		return false;
	}
	
	public boolean checkIntersect_nearset(Ray ray,Vector3 intersectPos){
		if(renderObbs.size()<1){
			return false;
		}
		
		RenderOBB bigObb=renderObbs.get(0);
		if(bigObb.intersectRay(ray, intersectPos)){
			if(renderObbs.size()==1){
				return true;
			}else {
				// Each test overwrites intersectPos, so the closest hit is copied aside. Example:
				// hits at distances 5 and then 3 from the ray origin keep the one at 3.
				float nearestdst=-1;
				Vector3 nearsetPos=null;
				for(int i=1;i<renderObbs.size();i++){
					if(renderObbs.get(i).intersectRay(ray, intersectPos)){
						if(nearsetPos==null){
							nearestdst=ray.origin.dst(intersectPos);
							nearsetPos=new Vector3(intersectPos);
						}else if (ray.origin.dst(intersectPos)<nearestdst) {
							nearestdst=ray.origin.dst(intersectPos);
							nearsetPos=new Vector3(intersectPos);
						}
					}
				}
				
				if(nearsetPos!=null){
					intersectPos.set(nearsetPos);
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Tests only the first, enclosing box and never the finer boxes.
	 */
	public boolean checkIntersectLineSegement(Vector3 position,Vector3 endPosition,Vector3 intersectPos){
	
		if(renderObbs.size()<1){
			return false;
		}
		
		System.out.println("check big obb");
		RenderOBB bigObb=renderObbs.get(0);

		if(bigObb.intersectLineSegement(position,endPosition, intersectPos)){
			return true;
		}
	
		return false;
	}
	
	
	
	/**
	 * Each record holds nine comma-separated floats: centre x,y,z, then rotation x,y,z, then
	 * width, height, depth, e.g. "0,1,0,0,45,0,2,4,2". Fewer fields throw
	 * ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException.
	 */
	public void createObbs(String []infs){
		Vector3 center=new Vector3();
		Vector3 whd=new Vector3();
		Vector3 rotate=new Vector3();
		for(int i=0;i<infs.length;i++){
			String []data=infs[i].split(",");
			center.set(Float.parseFloat(data[0]), Float.parseFloat(data[1]), Float.parseFloat(data[2]));
			rotate.set(Float.parseFloat(data[3]), Float.parseFloat(data[4]), Float.parseFloat(data[5]));
			whd.set(Float.parseFloat(data[6]), Float.parseFloat(data[7]), Float.parseFloat(data[8]));
			if (i==0) {
				this.whd_AABB.set(whd);
			}
			
			// Halved after the first record's full size has been saved, so size 2,4,2 is passed on
			// as 1,2,1.
			whd.scl(0.5f);
			Matrix4 bindMatrix4=Math3d.generateMatrix4(center,rotate,whd);
			// The renderObb field is left pointing at the last box built.
			renderObb=new ObjectRenderOBB(this);		
			renderObb.init(bindMatrix4);
			renderObb.debug(debugInstances);
			renderObbs.add(renderObb);
			
			if(isStatic){
				renderObb.update();
			}
   		}
		
	}
	
	

}
