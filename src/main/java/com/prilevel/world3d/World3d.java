package com.prilevel.world3d;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Array;
import com.prilevel.level.Level;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Resource3d;
import com.prilevel.screen.PlayScreen;
import com.prilevel.util.CollisionRecord;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.ShopData;
import com.prilevel.world3d.action.Action3d;
import com.prilevel.world3d.action.ValueAction;

/**
 * The 3D side of a mission. The camera stands at the army and looks by yaw (degrees to the right
 * of -z) and pitch. Army states: 0 stands, 1 looks through the scope (zoomed, the aim sways
 * unless the breath is held), 2 squats behind cover with the lens closed (enemy fire misses).
 */
public class World3d{
	static final float standFov=67, lensFov=30, minFov=8, shotSpeed=300, shotRange=300;
	static final float enemyFireSpan=3, squatDown=0.8f, swayAngle=0.4f, dragSpeed=0.15f;
	static ModelBatch modelBatch;

	PlayScreen screen;
	ArmySniperGame game;
	public PerspectiveCamera camera;
	public Cam3dListener cam3dListener;
	public GameRunningData gameRunningData=new GameRunningData();
	public Level level;
	public boolean isRunning;
	public int armyState;
	public Enemy powerEnemy;
	public Array<SPModelInstance> sceneInstances=new Array<SPModelInstance>();
	public Array<Enemy> enemies=new Array<Enemy>();
	Array<Shot> shots=new Array<Shot>();
	ShotManager shotManager=new ShotManager();
	Environment environment=new Environment();
	ValueAction zoom=new ValueAction(0.3f, Interpolation.linear);
	boolean zooming;
	float yaw, pitch, yawSway, pitchSway, scopeFov;
	float breathTime, swayTime, enemyFireTime, lastX, lastY;
	Vector3 eye=new Vector3();
	Vector3 hitPos=new Vector3();
	Ray ray=new Ray(new Vector3(), new Vector3());

	public World3d(PlayScreen screen){
		this.screen=screen;
		game=screen.game;
		camera=new PerspectiveCamera(standFov, 800, 480);
		camera.near=0.1f;
		camera.far=shotRange;
		environment.add(new DirectionalLight().set(0.8f, 0.8f, 0.8f, -1f, -0.8f, -0.2f));
	}

	public Army getArmy(){
		return screen.game.army;
	}
	
	/**
	 * Places the mission's scene models and enemies, stands the army at the camera point with
	 * full life, and starts the clock.
	 */
	public void load(Level level){
		clear();
		this.level=level;
		for(int i=0;i<level.instances.size();i++){
			place(level.instances.get(i));
		}
		if(game.isEndlessMode()){
			ArmySniperGame.endlessNextNum=0;
			ArmySniperGame.enemyLv=0;
		}
		spawnEnemies(game.getEnemyLv(false));
		float light=game.isNight()?0.15f:0.6f;
		environment.set(new ColorAttribute(ColorAttribute.AmbientLight, light, light, light, 1f));
		eye.set(level.camPosition);
		yaw=MathUtils.atan2(level.camDirection.x, -level.camDirection.z)*MathUtils.radDeg;
		pitch=(float)Math.asin(level.camDirection.nor().y)*MathUtils.radDeg;
		scopeFov=lensFov/ShopData.gunFieldViewScaleFactor[getArmy().getCurEquipGunId()];
		camera.fieldOfView=standFov;
		armyState=0;
		breathTime=0;
		enemyFireTime=0;
		gameRunningData.reset();
		getArmy().recoverLife();
		isRunning=true;
		updateCamera(0);
	}
	
	/**
	 * Places one line of a mission file: a scene model, or an enemy with its power and OBBs.
	 */
	SPModelInstance place(String[] items){
		SPModelInstance instance=newInstance(items);
		instance.setMatrix4(Level.vector(items[2], new Vector3()), Level.vector(items[3], new Vector3()), Level.vector(items[4], new Vector3()), instance.originalDir);
		if(items.length>Level.textureIndex(items)){
			setTexture(instance, items[Level.textureIndex(items)]);
		}
		if(items[0].equals("enemy")){
			Enemy enemy=(Enemy)instance;
			enemy.power=Integer.parseInt(items[5]);
			enemy.createObbs(items[6].split(";"));
			enemies.add(enemy);
		}else{
			sceneInstances.add(instance);
		}
		return instance;
	}
	
	SPModelInstance newInstance(String[] items){
		Model model=Resource3d.getModel(items[1]);
		return items[0].equals("enemy")?new Enemy(model):new SPModelInstance(model);
	}
	
	static boolean setTexture(SPModelInstance instance,String textureName){
		Texture texture=Resource3d.getTexture(textureName);
		if(texture==null){
			return false;
		}
		for(int i=0;i<instance.materials.size;i++){
			instance.materials.get(i).set(TextureAttribute.createDiffuse(texture));
		}
		return true;
	}
	
	void spawnEnemies(int lv){
		for(int i=0;i<enemies.size;i++){
			Enemy enemy=enemies.get(i);
			enemy.reset();
			enemy.isDied=false;
			enemy.lv=lv;
		}
		if(game.isPowerChallengeMode()){
			tipPowerEnemy();
		}
	}
	
	void tipPowerEnemy(){
		powerEnemy=null;
		for(int i=0;i<enemies.size;i++){
			Enemy enemy=enemies.get(i);
			if(!enemy.isDied&&(powerEnemy==null||enemy.power>powerEnemy.power)){
				powerEnemy=enemy;
			}
		}
		if(powerEnemy!=null){
			game.tipThePowerEnemyPosition(powerEnemy);
		}
	}

	public void update(float delta){
		if(!isRunning){
			return;
		}
		gameRunningData.time+=delta;
		updateCamera(delta);
		for(int i=0;i<enemies.size;i++){
			enemies.get(i).update(delta);
		}
		for(int i=shots.size-1;i>=0;i--){
			Shot shot=shots.get(i);
			if(shot.fly(delta*shotSpeed)){
				shots.removeIndex(i);
				if(shot.record!=null&&!shot.record.instance.isDied){
					shot.record.instance.onBreakDown(this, getArmy(), shot.record, delta);
				}
				shotManager.free(shot);
			}
		}
		if(isRunning){
			enemiesFire(delta);
		}
		if(isRunning&&level.timeLimit>0&&gameRunningData.time>=level.timeLimit){
			end(false, GameRunningData.failedCode_timeOut);
		}
	}
	
	void updateCamera(float delta){
		if(zooming){
			boolean done=zoom.act(delta);
			camera.fieldOfView=zoom.getVaule();
			if(done){
				zooming=false;
				if(armyState==1&&cam3dListener!=null){
					cam3dListener.endScale();
				}
			}
		}
		breathTime-=delta;
		swayTime+=delta;
		if(armyState==1&&breathTime<=0){
			yawSway=swayAngle*MathUtils.sin(swayTime*1.3f);
			pitchSway=swayAngle*MathUtils.sin(swayTime*2.1f);
		}else{
			yawSway=0;
			pitchSway=0;
		}
		double y=(yaw+yawSway)*MathUtils.degRad, p=(pitch+pitchSway)*MathUtils.degRad;
		camera.direction.set((float)(Math.sin(y)*Math.cos(p)), (float)Math.sin(p), (float)(-Math.cos(y)*Math.cos(p)));
		camera.up.set(0, 1, 0);
		camera.position.set(eye);
		if(armyState==2){
			camera.position.y-=squatDown;
		}
		camera.update();
	}
	
	/**
	 * Living enemies fire every enemyFireSpan seconds; the first volley comes after that delay.
	 */
	void enemiesFire(float delta){
		enemyFireTime+=delta;
		if(enemyFireTime<enemyFireSpan){
			return;
		}
		enemyFireTime=0;
		if(armyState==2){
			return;
		}
		Army army=getArmy();
		for(int i=0;i<enemies.size;i++){
			if(!enemies.get(i).isDied){
				army.wound(enemies.get(i).getDamage());
			}
		}
		if(army.life<=0){
			end(false, GameRunningData.failedCode_die);
		}
	}

	public void render(){
		if(level==null){
			return;
		}
		if(modelBatch==null){
			modelBatch=new ModelBatch();
		}
		modelBatch.begin(camera);
		modelBatch.render(sceneInstances, environment);
		modelBatch.render(enemies, environment);
		modelBatch.render(shots, environment);
		modelBatch.end();
	}
	
	/**
	 * A drag on the play panel turns the view; in the scope it turns slower, as the view is
	 * narrower.
	 */
	public void drag(InputEvent.Type type, float x, float y){
		if(type==InputEvent.Type.touchDragged){
			float speed=dragSpeed*camera.fieldOfView/standFov;
			yaw+=(x-lastX)*speed;
			pitch=MathUtils.clamp(pitch+(y-lastY)*speed, -60, 60);
		}
		lastX=x;
		lastY=y;
	}
	
	/**
	 * Fires along the camera's ray: the shot flies to the nearest living enemy it hits, which
	 * breaks down when the shot arrives, or on to shotRange.
	 */
	public void fire(){
		if(!isRunning){
			return;
		}
		ray.set(camera.position, camera.direction);
		CollisionRecord record=null;
		for(int i=0;i<enemies.size;i++){
			Enemy enemy=enemies.get(i);
			if(!enemy.isDied&&enemy.checkIntersect_nearset(ray, hitPos)){
				float distance=ray.origin.dst(hitPos);
				if(record==null||distance<record.distance){
					record=new CollisionRecord(enemy, hitPos, distance);
				}
			}
		}
		Shot shot=shotManager.getShot(camera.position, camera.direction);
		shot.record=record;
		shot.distance=record==null?shotRange:record.distance;
		shots.add(shot);
	}

	public void onBreathHold(boolean isTutorial){
		breathTime=getArmy().getBreathHoldingTime();
	}

	public void onBreathHoldEnd(boolean isTutorial){
		breathTime=0;
	}

	/**
	 * Zooms to the scope (1) or back (0, 2); Cam3dListener.endScale() follows a finished zoom in.
	 */
	public void changeArmyState(int state){
		armyState=state;
		zoom.restart();
		zoom.set(camera.fieldOfView, state==1?scopeFov:standFov);
		zooming=true;
	}
	
	/**
	 * diff > 0 zooms in by that many degrees of view, from minFov to the gun's own scope view.
	 */
	public void adjustCamScale(float diff){
		scopeFov=MathUtils.clamp(scopeFov-diff, minFov, lensFov/ShopData.gunFieldViewScaleFactor[getArmy().getCurEquipGunId()]);
		if(armyState==1&&!zooming){
			camera.fieldOfView=scopeFov;
		}
	}

	public void clear(){
		isRunning=false;
		level=null;
		powerEnemy=null;
		zooming=false;
		sceneInstances.clear();
		enemies.clear();
		for(int i=0;i<shots.size;i++){
			shotManager.free(shots.get(i));
		}
		shots.clear();
		shotManager.clear();
	}
	
	void end(boolean isVictory,int failedCode){
		isRunning=false;
		gameRunningData.failedCode=failedCode;
		screen.gameOver(isVictory);
	}

	/**
	 * The hit enemy dies and falls over; a win comes at the kill target, an endless wave
	 * respawns stronger once all its enemies are dead.
	 */
	void defalutOnBreakDown(CollisionRecord record,float delta){
		record.instance.isDied=true;
		record.instance.addAction3d(new Action3d(0.4f){
			@Override
			public void update(float delta){
				target.transform.rotate(Vector3.X, -90*delta/duration);
			}
		});
		gameRunningData.killNum++;
		if(game.isEndlessMode()){
			for(int i=0;i<enemies.size;i++){
				if(!enemies.get(i).isDied){
					return;
				}
			}
			ArmySniperGame.endlessNextNum++;
			spawnEnemies(game.getEnemyLv(true));
		}else if(gameRunningData.killNum>=level.killTarget){
			end(true, gameRunningData.failedCode);
		}else if(game.isPowerChallengeMode()){
			tipPowerEnemy();
		}
	}

	// the pause panel stops the world's clock and starts it again
	public void pause(){
		isRunning=false;
	}

	public void resume(){
		isRunning=true;
	}
}
