package com.prilevel.world2d.group;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.RewardData;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.CNineImage;
import com.prilevel.world2d.widget.LabelWidget;
import com.xs.common.CButton;
import com.xs.common.CGroup;

/**
 * The modal dialog of a screen: title, text, an optional row of rewards, and done and cancel
 * buttons that report to the DialogListener. Type 3 waits for something, so it has no done button.
 */
public class DialogPanel extends CGroup {
	public static final int type_wait = 3;
	final int doneBtnId = 0;
	final int cancleBtnId = 1;
	LabelWidget title;
	LabelWidget content;
	CButton doneBtn;
	CButton cancleBtn;
	Group rewardGroup;
	DialogListener listener;

	public DialogPanel() {
		super(0, 0, 800, 480);
		initUIs();
		initStates();
	}

	@Override
	public void initUIs() {
		title = addFrame(this, 150, 110, 500, 212);
		content = new LabelWidget(170, 300, 460, 100, Resource2d.font.getFont(), LabelWidget.DrawStyle.wrap_center);
		addActor(content);
		rewardGroup = new Group();
		addActor(rewardGroup);
		doneBtn = addBtn("dg/ok", doneBtnId);
		cancleBtn = addBtn("dg/cancel", cancleBtnId);
	}

	/**
	 * What every panel of a screen stands on: a shade over the whole screen, the framed box x, y,
	 * w, h and a title bar on top of it. Returns the title's label.
	 */
	public static LabelWidget addFrame(Group panel, float x, float y, float w, float h) {
		CImage bg = new CImage(0, 0, 800, 480, Resource2d.getTextureRegion("sp/shadePiece"));
		bg.setStretch(true);
		bg.getColor().a = 0.7f;
		panel.addActor(bg);
		TextureRegion[] tex = new TextureRegion[9];
		for (int i = 0; i < tex.length; i++) {
			tex[i] = Resource2d.getTextureRegion("dg/fr" + i);
		}
		panel.addActor(new CNineImage(x, y, w, h, tex, CNineImage.Style.nine));
		CImage titleBg = new CImage(x, y + h, w, 48, Resource2d.getTextureRegion("dg/top_bar_bg"));
		titleBg.setStretch(true);
		panel.addActor(titleBg);
		LabelWidget title = new LabelWidget(x, y + h, w, 48, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		panel.addActor(title);
		return title;
	}

	// a cancel button at the bottom middle that hides the panel
	public static void addCloseBtn(final CGroup panel, float y) {
		CButton closeBtn = new CButton(336, y, Resource2d.getTextureRegion("dg/btn"), null,
				Resource2d.getTextureRegion("dg/btn_up"), Resource2d.getTextureRegion("dg/cancel"), CButton.HitStyle.zoomSmall);
		closeBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				panel.hide(false);
				super.clicked(event, x, y);
			}
		});
		panel.addActor(closeBtn);
	}

	CButton addBtn(String fg, final int btnId) {
		CButton btn = new CButton(0, 120, Resource2d.getTextureRegion("dg/btn"), null,
				Resource2d.getTextureRegion("dg/btn_up"), Resource2d.getTextureRegion(fg), CButton.HitStyle.zoomSmall);
		btn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (btnId == doneBtnId) {
					onDone();
				} else {
					onCancle();
				}
				super.clicked(event, x, y);
			}
		});
		addActor(btn);
		return btn;
	}

	@Override
	public void initStates() {
		setVisible(false);
	}

	public void show(int dialogType, DialogListener listener, String titleStr, String contentStr, boolean showCancle) {
		this.listener = listener;
		title.update(titleStr);
		content.update(contentStr);
		rewardGroup.clear();
		doneBtn.setVisible(dialogType != type_wait);
		cancleBtn.setVisible(showCancle);
		// the visible buttons share the bottom row, centred
		if (doneBtn.isVisible() && showCancle) {
			doneBtn.setX(400 - 20 - doneBtn.getWidth());
			cancleBtn.setX(420);
		} else {
			doneBtn.setX(400 - doneBtn.getWidth() / 2);
			cancleBtn.setX(400 - cancleBtn.getWidth() / 2);
		}
		toFront();
		setVisible(true);
		AudioProcess.playSound("data/audio/tipdlg.ogg", 1);
	}

	/**
	 * The rewards stand in a row under the text: the icon of each goods type and its number.
	 */
	public void showRewards(RewardData[] rewardDatas, String titleStr, String contentStr, boolean showCancle, DialogListener listener) {
		show(0, listener, titleStr, contentStr, showCancle);
		float x = 400 - rewardDatas.length * 50;
		for (RewardData rd : rewardDatas) {
			rewardGroup.addActor(new CImage(x + 18, 200, Resource2d.getTextureRegion("reward/" + rd.type)));
			LabelWidget num = new LabelWidget(x, 180, 100, 20, Resource2d.numFont.getFont(), LabelWidget.DrawStyle.mid);
			num.update("x" + rd.num);
			rewardGroup.addActor(num);
			x += 100;
		}
	}

	void onDone() {
		if (listener == null || listener.done()) {
			hide(false);
		}
	}

	void onCancle() {
		if (listener == null || listener.cancle()) {
			hide(false);
		}
	}

	@Override
	public void hide(boolean showNext) {
		setVisible(false);
		if (listener != null) {
			DialogListener closed = listener;
			listener = null;
			closed.close();
		}
	}
}
