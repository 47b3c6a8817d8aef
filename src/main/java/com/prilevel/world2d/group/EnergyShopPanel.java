/*
 * Builds a modal energy shop dialog centered on an 800 by 480 stage. It has a dimming backdrop, a
 * title bar, a nine-patch content frame and a bottom bar with an OK button, an energy readout, and
 * three offer rows: a reward video, a purchase of up to five energy, and a refill to full. Layout
 * methods place children relative to the dialog origin from caculateOXY_new, so that origin must
 * be set before setSize is used. On each act, the two price buttons are refreshed when the stored
 * current energy changes. Buying spends bullion from the settings data; when bullion is short, the
 * panel hides and the bullion store opens.
 */
package com.prilevel.world2d.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;
import com.prilevel.util.Print;
import com.prilevel.world2d.VideoData;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.CNineImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.LabelButton;
import com.prilevel.world2d.widget.LabelWidget;
import com.prilevel.world2d.widget.VideoGroup;
import com.xs.common.CButton;
import com.xs.common.CGroup;
import com.xs.common.CScreen;

public class EnergyShopPanel extends CGroup {

    public static final int showPriceType_money = 0;
    public static final int showPriceType_bullion = 1;
    /**
     * Default dialog metrics in stage units: with these values the dialog is 558 wide and 330 + 60
     * + 48 = 438 tall.
     */
    public float content_width = 558;
    public float content_height = 330;
    public float content_topSpanY = 20;
    public float content_bottomSpanY = 30;
    public float bottomBg_height = 60;
    public float titleBg_height = 48;
    public float textStartX = 5;
    public float spanBtnX = 10;
    float contentFontStartX = 0;
    public String resourcePrefix = "dg/";
    public String titleStr;
    public String contentStr;
    public boolean showCancle;
    CImage bg;
    CImage titleBg;
    /**
     * Dialog size and bottom-left origin, filled by caculateOXY_new; every setSize call adds
     * dialog_ox and dialog_oy to the offsets it is given.
     */
    float dialog_w, dialog_h, dialog_ox, dialog_oy;
    CScreen screen;
    LabelWidget title;
    LabelWidget content;
    CNineImage contentBg;
    CNineImage bottomBg;
    /**
     * Button ids passed to addBtn and setListener; the listener dispatches the done and close ids,
     * and addBtn keeps only the done button in a field.
     */
    final int doneBtnId = 0;
    final int cancleBtnId = 1;
    final int closeBtnId = 2;
    CButton doneBtn;
    /**
     * Set while the show pulse runs and cleared by its final run action.
     */
    boolean isShowAnimation = false;

    VideoGroup videoGroup;

    EnergyPanel energyPanel;
    LabelButton buyEnergyBtn_5;
    LabelButton buyEnergyBtn_Full;

    /**
     * Builds all children first, then enables transform and centers the origin so the show and
     * hide scale actions pulse around the group's middle.
     */
    public EnergyShopPanel(float x, float y, float width, float height,
                           CScreen screen) {
        super(x, y, width, height);
        this.screen = screen;
        initUIs();
        initStates();
    }

    /**
     * Only stores the value; widgets already placed by the constructor move only when
     * caculateOXY_new and the set...Size layout methods run again.
     */
    public void setBottomBgHeight(float bottomBg_height) {
        this.bottomBg_height = bottomBg_height;
    }

    public void setTitleBg_height(float titleBg_height) {
        this.titleBg_height = titleBg_height;
    }

    public void setContentSpanY(float top, float bottom) {
        this.content_topSpanY = top;
        this.content_bottomSpanY = bottom;
    }

    public void setContetnWidth(float content_width) {
        this.content_width = content_width;
    }

    /**
     * Order matters: every widget must exist before the layout calls reposition it, and
     * caculateOXY_new must run before them because each one offsets by the dialog origin.
     */
    public void initUIs() {
        // Full-screen backdrop at 70% opacity, placed at stage coordinates rather than through
        // setSize, so it covers the whole 800 by 480 area behind the dialog.
        bg = new CImage(0, 0, 800, 480, Resource2d.getTextureRegion("sp/shadePiece"));
        bg.setStretch(true);
        bg.getColor().a = 0.7f;
        addActor(bg);
        TextureRegion tex[];

        titleBg = new CImage(0, 0, Resource2d.getTextureRegion(getResourcePath(resourcePrefix, "top_bar_bg")));
        addActor(titleBg);

        // Nine regions fr0 to fr8 form the stretchable frame of the content area; frb0 to frb8
        // below do the same for the bottom bar.
        tex = new TextureRegion[9];
        for (int i = 0; i < tex.length; i++) {
            tex[i] = Resource2d.getTextureRegion(getResourcePath(resourcePrefix,
                    "fr" + i));
        }
        contentBg = new CNineImage(0, 0, 0, 0, tex, CNineImage.Style.nine);
        addActor(contentBg);

        tex = new TextureRegion[9];
        for (int i = 0; i < tex.length; i++) {
            tex[i] = Resource2d.getTextureRegion(getResourcePath(resourcePrefix,
                    "frb" + i));
        }
        bottomBg = new CNineImage(0, 0, 0, 0, tex, CNineImage.Style.nine);
        addActor(bottomBg);

        TextureRegion up = Resource2d.getTextureRegion(getResourcePath(
                resourcePrefix, "btn"));
        TextureRegion down = Resource2d.getTextureRegion(getResourcePath(
                resourcePrefix, "btn_up"));
        TextureRegion fg = Resource2d.getTextureRegion(getResourcePath(
                resourcePrefix, "ok"));
        // addBtn stores this button in doneBtn because its id is doneBtnId; the position set here
        // is provisional, and setBottomSize later centers it in the bottom bar.
        addBtn(0, 0, up, down, fg, CButton.HitStyle.zoomOriginal, doneBtnId);
        doneBtn.setY((bottomBg_height - doneBtn.getHeight()) * 0.5f);

        title = new LabelWidget(0, 0, content_width, content_height, Resource2d.numFont.getFont(),
                LabelWidget.DrawStyle.mid);
        addActor(title);
        title.update("Out of Energy");

        content = new LabelWidget(0, 0, content_width, content_height, Resource2d.numFont.getFont(),
                LabelWidget.DrawStyle.wrap_mid);

        caculateOXY_new();
        setTitleSize();
        setContentSize();
        setBottomSize();
        InitContnetUIs();
    }

    /**
     * Centered labels start at the dialog's left edge; otherwise they are inset by textStartX, 5
     * by default.
     */
    public float getTitleX() {
        return title.isAlignmentCenter() ? 0 : textStartX;
    }

    public float getContentX() {
        return content.isAlignmentCenter() ? 0 : textStartX;
    }

    /**
     * The title bar sits directly above the content area; with defaults it starts at y = 60 + 330
     * = 390 above the dialog origin.
     */
    public void setTitleSize() {
        float y = bottomBg_height + content_height;
        setSize(title, getTitleX(), y, content_width, titleBg_height);
        setSize(titleBg, 0, y, content_width, titleBg_height);
    }

    /**
     * The label top is inset by content_topSpanY (y = 370 with defaults), and its width shrinks by
     * the inset on both sides, e.g. 558 - 2 * 5 = 548 when not centered. The frame spans upward
     * from the bottom bar by content_height.
     */
    public void setContentSize() {
        float y = bottomBg_height + content_height - content_topSpanY;
        setSize(content, getContentX(), y, content_width - 2 * getContentX(),
                content_height);
        setSize(contentBg, 0, bottomBg_height, content_width, content_height);
        contentBg.setDrawWH(content_width, content_height);
    }

    /**
     * The bottom bar takes the dialog's lowest band, and the done button is centered in it both
     * ways using the button's own size.
     */
    public void setBottomSize() {
        setSize(bottomBg, 0, 0, content_width, bottomBg_height);
        bottomBg.setDrawWH(content_width, bottomBg_height);

        setSize(doneBtn, (content_width - doneBtn.getWidth()) * 0.5f,
                (bottomBg_height - doneBtn.getHeight()) * 0.5f,
                doneBtn.getWidth(), doneBtn.getHeight());
    }

    /**
     * The energy panel is created at one position, then moved by setSize to (185, 343) from the
     * dialog origin. With the default origin (121, 21), that is (306, 364) on stage.
     */
    void InitContnetUIs() {
        energyPanel = new EnergyPanel(80 + 48, 443, 183, 100, screen.game.energy);
        addActor(energyPanel);
        setSize(energyPanel, 140 + 45, 443 - 100, 183, 100);
        energyPanel.SetScaleS(1.5f);
        energyPanel.SetFontScale(0.7f);

        InitItems();
    }

    /**
     * Lays out three offer rows from the top down, 86 units apart. With the default origin, the
     * rows start at x 161 and y 284, 198 and 112.
     */
    void InitItems() {
        final int num = 3;
        float startX = dialog_ox + 40;
        float startY = dialog_oy + 263;
        float spanY = 86;
        for (int i = 0; i < num; i++) {
            InitItem(startX, startY - i * spanY, i);
        }
    }

    /**
     * The row id picks the icon and description regions by suffix and the action widget: 0 gets a
     * reward video group, 1 the buy-five button, 2 the buy-full button. The description's x is the
     * icon width plus a 20 unit gap.
     */
    void InitItem(float x, float y, final int id) {
        CImage bg = new CImage(0 + x, 0 + y, 478, 66, Resource2d.getTextureRegion("sp/shadePiece"));
        bg.setStretch(true);
        addActor(bg);

        TextureRegion iconTex = Resource2d.getTextureRegion("fr/energy_icon" + id);
        CImage iconImage = new CImage(40 + x, 20 + y, iconTex);
        addActor(iconImage);

        TextureRegion dspTex = Resource2d.getTextureRegion("fr/energy_dsp" + id);
        float dspTexX = 40 + x + iconTex.getRegionWidth() + 20;
        CImage dspImage = new CImage(dspTexX, 20 + y, dspTex);
        addActor(dspImage);

        if (id == 0) {
            videoGroup = new VideoGroup(300 + x + 20, 2 + y, 160, 50, screen.game, VideoData.REWARDTYPE_ENERGY);
            addActor(videoGroup);
        } else if (id == 1) {
            buyEnergyBtn_5 = LabelButton.generateBtn(300 + x, 4 + y,
                    "fr/gold_btn_down", "fr/gold_btn_up", ExtendHitButton.HitStyle.zoomOriginal);
            buyEnergyBtn_5.addListener(new ClickListener() {
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                public void clicked(InputEvent event, float x, float y) {
                    OnBuyEnergy_5();
                    super.clicked(event, x, y);
                }
            });
            // This text is overwritten by UpdateUI_Price on the first act in which egCur differs
            // from lastRecordEnegry, which starts at -1.
            buyEnergyBtn_5.setLabel("9999", Resource2d.font.getFont(),
                    98, 40);
            addActor(buyEnergyBtn_5);
        } else if (id == 2) {
            buyEnergyBtn_Full = LabelButton.generateBtn(300 + x, 4 + y,
                    "fr/gold_btn_down", "fr/gold_btn_up", ExtendHitButton.HitStyle.zoomOriginal);
            buyEnergyBtn_Full.addListener(new ClickListener() {
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                public void clicked(InputEvent event, float x, float y) {
                    OnBuyEnergy_Full();
                    super.clicked(event, x, y);
                }
            });
            buyEnergyBtn_Full.setLabel("9999", Resource2d.font.getFont(),
                    98, 40);
            addActor(buyEnergyBtn_Full);
        }
    }

    /**
     * A price of -1 means energy is already full, so the click does nothing. Otherwise the amount
     * is capped by the room left: with 3 missing, 3 energy is added, matching the price
     * GetPrice_Buy_5 computed for 3.
     */
    void OnBuyEnergy_5() {
        int addEg = 5;
        int price = GetPrice_Buy_5();
        if (price != -1) {
            if (screen.game.army.checkEnoughBullion(price)) {
                Setting.settingData.bullion -= price;

                int left = screen.game.energy.getFullAdd();
                if (left < 5) {
                    addEg = left;
                }
                screen.game.addEg(addEg);
                if (Setting.settingData.isBilling) {
                    Print.flurryLog_shop("shopInf_buyEg_payUser", addEg + "");
                }
                AudioProcess.playSound("data/audio/costMoney.ogg",1);
            } else {
                setVisible(false);
                screen.game.army.gotoBullionStore(true);
                screen.game.hideFeatureView();
                Print.setRequestBullionFromState(Print.requestBullionFrom_buyEg);
            }
        }
    }

    /**
     * Spends the full refill price computed from the current shortfall, then restores energy
     * through resumeEg; -1 again means there is nothing to buy.
     */
    void OnBuyEnergy_Full() {
        int price = GetPrice_Buy_Full();
        if (price != -1) {
            if (screen.game.army.checkEnoughBullion(price)) {
                Setting.settingData.bullion -= price;
                screen.game.energy.resumeEg();

                int addEg = screen.game.energy.getFullAdd();
                if (Setting.settingData.isBilling) {
                    Print.flurryLog_shop("shopInf_buyEg_payUser", addEg + "");
                }
                AudioProcess.playSound("data/audio/costMoney.ogg",1);
            } else {
                setVisible(false);
                screen.game.army.gotoBullionStore(true);
                screen.game.hideFeatureView();
                Print.setRequestBullionFromState(Print.requestBullionFrom_buyEg);
            }
        }
    }

    public String getResourcePath(String prefix, String name) {
        return prefix + name;
    }

    /**
     * Only doneBtnId is kept in a field, while every button gets the id-dispatching listener from
     * setListener.
     */
    public void addBtn(float x, float y, TextureRegion up, TextureRegion down,
                       TextureRegion fg, CButton.HitStyle style, final int btnId) {
        CButton btn = new CButton(x, y, up, null, down, fg, style);
        switch (btnId) {
            case doneBtnId:
                doneBtn = btn;
                break;
        }
        setListener(btn, btnId);
        addActor(btn);
    }

    public void setListener(Actor btn, final int btnId) {
        btn.addListener(new ClickListener() {

            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            // Dispatches by the id captured at creation; ids without a case get only the base
            // click handling.
            public void clicked(InputEvent event, float x, float y) {
                switch (btnId) {
                    case doneBtnId:
                        onDone();
                        break;
                    case closeBtnId:
                        onClose();
                        break;
                }
                super.clicked(event, x, y);
            }
        });
    }


    /**
     * Closes the dialog and brings back the feature view that show hid.
     */
    public void onDone() {
        hide(false);
        screen.game.showFeatureView();
    }


    public void onClose() {
        hide(false);
    }

    public void initStates() {
        setTransform(true);
        setOrigin(getWidth() * 0.5f, getHeight() * 0.5f);
    }

    /**
     * Hides the feature view while the dialog is up, refreshes the video offer state and logs the
     * free-energy video event on every call.
     */
    public void show() {
        setVisible(true);
        showAnimation();
        screen.game.hideFeatureView();
        UpdateUI_Video();
        Print.flurryLogEvent(Print.VIDEO_FREEENERGY, 0);
    }

    public void UpdateUI_Video() {
        videoGroup.UpdateUI();
    }

    /**
     * Scale and alpha are reset first because a previous hide leaves alpha at 0. The dialog then
     * grows to 105% and back over 0.2 seconds.
     */
    public void showAnimation() {
        isShowAnimation = true;
        setScale(1);
        getColor().a = 1f;
        addAction(Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f),
                Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        isShowAnimation = false;
                    }
                })));
        AudioProcess.playSound("data/audio/tipdlg.ogg",1);
    }

    void UpdateUI() {
    }

    // Refreshes the price labels only when the current energy changed
    void UpdateUI_Price() {

        // The cached value keeps this per-frame call from recomputing prices unless egCur changed.
        // A price of -1 disables the button and shows 0.
        if (lastRecordEnegry != Setting.settingData.egCur) {

            lastRecordEnegry = Setting.settingData.egCur;

            int price_Buy_5 = GetPrice_Buy_5();
            if (price_Buy_5 == -1) {

                buyEnergyBtn_5.setCanRespondClicked(false);
                buyEnergyBtn_5.UpdateLabel("0");
            } else {

                buyEnergyBtn_5.setCanRespondClicked(true);
                buyEnergyBtn_5.UpdateLabel(price_Buy_5 + "");
            }

            int price_Buy_Full = GetPrice_Buy_Full();
            if (price_Buy_Full == -1) {

                buyEnergyBtn_Full.setCanRespondClicked(false);
                buyEnergyBtn_Full.UpdateLabel("0");
            } else {

                buyEnergyBtn_Full.setCanRespondClicked(true);
                buyEnergyBtn_Full.UpdateLabel(price_Buy_Full + "");
            }
        }
    }

    /**
     * Starts at -1 so that the first act fills in the price labels.
     */
    int lastRecordEnegry = -1;

    /**
     * Price for min(5, missing energy): with 8 missing it asks getEgMoney(5), with 2 missing
     * getEgMoney(2). It returns -1 when nothing is missing.
     */
    int GetPrice_Buy_5() {
        int left = screen.game.energy.getFullAdd();
        return left <= 0 ? -1 : (screen.game.energy.getEgMoney(left >= 5 ? 5 : left));
    }

    /**
     * Price for the whole shortfall, or -1 when energy is full.
     */
    int GetPrice_Buy_Full() {
        int left = screen.game.energy.getFullAdd();
        return left <= 0 ? -1 : (screen.game.energy.getEgMoney(left));
    }

    /**
     * Centers the dialog including the title bar. With defaults, dialog_h = 438, giving the origin
     * (400 - 279, 240 - 219) = (121, 21).
     */
    public void caculateOXY_new() {
        dialog_w = content_width;
        dialog_h = content_height + bottomBg_height + titleBg_height;
        dialog_ox = 400 - dialog_w * 0.5f;
        dialog_oy = 240 - dialog_h * 0.5f;
    }

    /**
     * Same centering without the title bar height: with defaults, dialog_h = 390 and the origin is
     * (121, 45).
     */
    public void caculateOXY() {
        dialog_w = content_width;
        dialog_h = content_height + bottomBg_height;
        dialog_ox = 400 - dialog_w * 0.5f;
        dialog_oy = 240 - dialog_h * 0.5f;
    }

    /**
     * Takes offsets relative to the dialog origin, so results are right only after caculateOXY_new
     * or caculateOXY has run.
     */
    public void setSize(Actor actor, float x, float y, float w, float h) {
        actor.setX(dialog_ox + x);
        actor.setY(dialog_oy + y);
        actor.setWidth(w);
        actor.setHeight(h);
    }

    boolean isHideAnimation = false;

    /**
     * A second hide during a running one clears the pending actions and starts over. The sequence
     * grows to 105%, shrinks back while fading out, then hides the group, so the panel stays
     * visible for about 0.2 seconds.
     */
    public void hide(boolean showNext) {
        if (isHideAnimation) {
            clearActions();
        }
        isHideAnimation = true;
        setScale(1);
        getColor().a = 1;
        addAction(Actions.sequence(
                Actions.scaleTo(1.05f, 1.05f, 0.1f),
                Actions.parallel(Actions.scaleTo(1, 1, 0.1f),
                        Actions.alpha(0, 0.1f)), Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        setVisible(false);
                        isHideAnimation = false;
                    }
                })));
    }

    @Override
    public void act(float delta) {
        // Price buttons are refreshed every frame before the children's actions run.
        UpdateUI_Price();

        super.act(delta);
    }

    public Actor hit(float x, float y, boolean touchable) {
        return super.hit(x, y, touchable);
    }

    /**
     * Reused each frame to save and restore the batch color, so the group's alpha fade tints its
     * children without leaking into later drawing.
     */
    Color oldColor = new Color();
    public void draw(SpriteBatch batch, float parentAlpha) {
        oldColor.set(batch.getColor());
        batch.setColor(getColor());
        super.draw(batch, parentAlpha);
        batch.setColor(oldColor);
    }

}
