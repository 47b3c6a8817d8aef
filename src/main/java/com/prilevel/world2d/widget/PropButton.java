package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.resource.Resource2d;

/**
 * Prop button with a count (numX, numY) and a cool-down progress. While it cools down the
 * progress runs over the image and isCoolDown() is true; the progress's end ends the cool down.
 */
public class PropButton extends Group implements ProgressListenser{
	TextureRegion tex;
	LabelWidget numLabel;
	CircularProgress progress;
	boolean coolDown;

	public PropButton(int x, int y, int w, int h, int numX, int numY, TextureRegion tex){
		this(x, y, w, h, tex);
		numLabel=new LabelWidget(numX, numY, w-numX, 20, Resource2d.numFont.getFont(), LabelWidget.DrawStyle.left);
		numLabel.update("");	// no count until updateNum
		addActor(numLabel);
	}
	public PropButton(int x, int y, int w, int h, TextureRegion tex){
		setBounds(x, y, w, h);
		this.tex=tex;
	}
	public void setCoolDownProgress(CircularProgress progress){
		this.progress=progress;
		progress.setListener(this);
		progress.setVisible(false);
		addActor(progress);
	}
	public boolean isCoolDown(){
		return coolDown;
	}
	public void coolDown(float time){
		coolDown=true;
		progress.setVisible(true);
		progress.setProgress(0, 1, time);
	}
	@Override
	public void end(){
		coolDown=false;
		progress.setVisible(false);
	}
	public void updateNum(int num){
		numLabel.update("x"+num);
	}
	public void onPause(){
		progress.onPause();
	}
	public void onResume(){
		progress.onResume();
	}
	public void init(){
		progress.endAnimation();
		progress.init();
		end();
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		// dimmed while cooling down
		Color c=getColor();
		float old=batch.getColor().toFloatBits();
		float light=coolDown?0.5f:1f;
		batch.setColor(c.r*light, c.g*light, c.b*light, c.a*parentAlpha);
		batch.draw(tex, getX(), getY(), getWidth(), getHeight());
		batch.setColor(old);
		super.draw(batch, parentAlpha);
	}
}
