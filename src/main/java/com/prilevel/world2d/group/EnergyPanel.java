package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;
import com.prilevel.world2d.Energy;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.LabelWidget;

/**
 * Energy's bar, filled by its share of the max, with the text "cur/max" on it. The bar is 20
 * high at the bottom of the panel; SetScaleS scales the whole panel from its corner.
 */
public class EnergyPanel extends Group{
	final float barH = 20;
	Energy energy;
	CImage bar;
	LabelWidget label;
	int shownEg;		//the egCur shown
	
	public EnergyPanel(int x, int y, int w, int h, Energy energy){
		setBounds(x, y, w, h);
		this.energy = energy;
		addActor(new CImage(0, 0, w, barH, Resource2d.getTextureRegion("fr/energy_bar_bg")));
		bar = new CImage(0, 0, w, barH, Resource2d.getTextureRegion("fr/energy_bar"));
		bar.setStretch(true);
		addActor(bar);
		label = new LabelWidget(0, 0, w, barH, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		addActor(label);
		updateUI();
	}
	
	public void SetScaleS(float scale){
		setScale(scale);
	}
	
	public void SetFontScale(float scale){
		label.setFontScale(scale);
	}
	
	void updateUI(){
		shownEg = Setting.settingData.egCur;
		bar.setWidth(getWidth() * energy.getPrecent());
		label.update(energy.getPrecentStr().toString());
	}
	
	@Override
	public void act(float delta){
		if (shownEg != Setting.settingData.egCur) {
			updateUI();
		}
		super.act(delta);
	}
}
