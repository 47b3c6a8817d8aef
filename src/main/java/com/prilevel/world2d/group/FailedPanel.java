/*
 * Shows the failure result for story and endless play on top of the shared result panel. show sets
 * the mode, fills the labels and plays the failure sound. In story mode it offers armour after a
 * death or a gun after a timeout, based on the failure code. setResultLabel reveals one of four
 * stacked result images indexed by that code, while endless mode shows hold-time labels instead.
 * Retry is free in endless mode but costs energy in story mode, and exit returns to the menu.
 */
package com.prilevel.world2d.group;

import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;
import com.prilevel.screen.CScreenListener;
import com.prilevel.screen.PlayScreen;
import com.prilevel.util.Print;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world3d.GameRunningData;

public class FailedPanel extends GameResultPanel {

    CImage[] failedResult;
    boolean isEndless = false;
    static final int failedResultNum = 4;
    CImage endlessTitle;

    public FailedPanel(float x, float y, float width, float height,
                       PlayScreen screen) {
        super(x, y, width, height, screen);

    }

    /**
     * Ignored while the inherited showing flag is set. In story mode, mode 6 first requires a
     * muffler; otherwise retryEnergyCost energy is spent. Only a successful spend hides the panel
     * and restarts, and the outcome is logged either way.
     */
    public void onRetry() {
        if (showing) {
            return;
        }
        if (isEndless) {
            hide(false);
            screen.restartGame();
            return;
        }

        if (screen.game.levelInf.getModeId(screen.game.levelId) == 6
                && !screen.game.checkEnoughMuffler()) {
            return;
        }

        if (army.game.costEg(Setting.retryEnergyCost)) {
            hide(false);
            screen.restartGame();

            Print.flurryLog_level("levelInf_storyMode_failed_retry",
                    "true");
        } else {

            Print.flurryLog_level("levelInf_storyMode_failed_retry",
                    "false");
        }

    }

    /**
     * In story mode the menu, once shown, runs its play-back handling and then drops the listener;
     * endless mode returns with no listener.
     */
    public void onExit() {
        if (showing) {
            return;
        }
        hide(false);
        if (!isEndless) {
            screen.game.play2Menu(new CScreenListener() {

                @Override
                public void onShow() {
                    screen.game.menuScreen.onPlayBack(false);
                    screen.game.menuScreen.setListener(null);
                }
            });
        } else {
            screen.game.play2Menu(null);
        }

    }

    @Override
    public void initTitle() {
        title = new CImage(sX + 130, sY + 288,
                Resource2d.getTextureRegion("vf/failed"));
        addActor(title);

        endlessTitle = new CImage(sX - 5, sY + 205,
                Resource2d.getTextureRegion("vf/dead"));
        addActor(endlessTitle);

        // All four result images share one position, and setResultLabel keeps just one of them
        // visible.
        failedResult = new CImage[failedResultNum];
        for (int i = 0; i < failedResult.length; i++) {
            failedResult[i] = new CImage(sX + 0, sY + 230, 530, 40,
                    Resource2d.getTextureRegion("vf/result" + i));
            addActor(failedResult[i]);
        }
    }

    public void hideResultImage() {
        for (int i = 0; i < failedResult.length; i++) {
            failedResult[i].setVisible(false);
        }
    }

    @Override
    public void setResultLabel() {
        hideResultImage();

        if (isEndless) {

            holdTimeLabel.setVisible(true);
            maxHoldTimeLabel.setVisible(true);

            faildDsp.setVisible(false);

        } else {
            holdTimeLabel.setVisible(false);
            maxHoldTimeLabel.setVisible(false);

            faildDsp.setVisible(false);

            int failedCode = gameRunningData.getFailedCode();
            // The failure code indexes the array directly, so it must be 0 to 3.
            failedResult[failedCode].setVisible(true);
        }

        nextBtn.setVisible(false);
        exitBtn.setVisible(true);
    }

    /**
     * Sets the mode flags before the base show, then refreshes labels, animation and title. The
     * purchase offer depends on the failure code, and analytics record the level id or the endless
     * count.
     */
    public void show(GameRunningData gameRunningData, Army army,
                     boolean isEndless) {
        this.isEndless = isEndless;
        this.isVictory = false;
        super.show(gameRunningData, army);
        initLabelValue();

        updateUI_animaiton();

        updateTitle();

        AudioProcess.playSound("data/audio/faild.ogg",1);

        setRetryBtnVisible(true, isEndless, false);

        if (!isEndless) {

            int failedCode = gameRunningData.getFailedCode();
            if (failedCode == GameRunningData.failedCode_die) {
                showBuyArmour();
            } else if (failedCode == GameRunningData.failedCode_timeOut) {
                showBuyGun();
            }

            Print.flurryLog_level("levelInf_storyMode_failed",
                    "" + army.game.levelId);
        } else {
            Print.flurryLog_level("levelInf_endlessMode_failed",
                    "" + ArmySniperGame.endlessNextNum);
        }
    }

    public void updateTitle() {
        if (isEndless) {
            title.setVisible(false);
            endlessTitle.setVisible(true);
        } else {
            title.setVisible(true);
            endlessTitle.setVisible(false);

        }
    }

    /**
     * Makes the panel visible and sets the title for the given mode before the base show runs.
     */
    public void show(boolean isEndless) {
        setVisible(true);

        this.isEndless = isEndless;

        updateTitle();

        super.show();

    }

    /**
     * Hides at once with no animation and also hides the feature view.
     */
    public void hide(boolean showNext) {
        setVisible(false);
        screen.game.hideFeatureView();
    }
}
