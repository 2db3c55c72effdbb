/*
 * A stage that fits a fixed camera-sized virtual screen into the window and passes the screen
 * coordinates of every touch release to the GameStarter before normal scene2d handling.
 */
package com.quaberix.muschel;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.quaberix.muschel.tools.ResolutionManager;

public class MyStage extends Stage{

    GameStarter starter;

    public MyStage(GameStarter starter)
    {
        super(new FitViewport(ResolutionManager.CAM_SCREEN_WIDTH,ResolutionManager.CAM_SCREEN_HIGHT));
        this.starter = starter;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        starter.touchUp(screenX,screenY);
        return super.touchUp(screenX, screenY, pointer, button);

    }


}
