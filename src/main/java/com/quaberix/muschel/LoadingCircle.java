/*
 * Shows a wrapped "Ich denke nach..." label with a square container above it, in which four small
 * circle images play a pulsing, spinning animation. The constructor builds the label, the
 * container and the four images but does not attach the images. setVisible(true) attaches them,
 * re-centres them, sends each out along its own axis, starts an endless back-and-forth and spins
 * the container without end. Hiding stops these actions.
 */
package com.quaberix.muschel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.quaberix.muschel.assets.Fonts;
import com.quaberix.muschel.tools.ResolutionManager;

public class LoadingCircle extends WidgetGroup{

    GameStarter starter;
    public boolean animationEnded = false;

    WidgetGroup container;


    Image redCircle;
    Image greenCircle;
    Image blueCircle;
    Image yellowCircle;

    public LoadingCircle(Skin skin)
    {
        Label.LabelStyle ls = new Label.LabelStyle();
        ls.font = Fonts.normalSmallFont;
        ls.fontColor = Color.WHITE;
        Label label = new Label("Ich denke nach...",ls);
        label.setWrap(true);
        label.setAlignment(Align.center);
        label.setPosition(0,0);

        // Side of the square container that holds the circles; the whole group is as wide as the
        // label and as tall as the label plus this square, with the label at the bottom.
        float size = 1.72f * ResolutionManager.SCALE_X_FROM_B2D_TO_CAM;

        setSize(label.getWidth(), label.getHeight() + size);

        container = new WidgetGroup();
        container.setPosition(0,label.getHeight());
        container.setSize(size,size);
        // Uses this group's width and the container's height, so the rotation pivot is the same
        // point the circles are centred on.
        container.setOrigin(getWidth()/2,container.getHeight()/2);


        // All four images share one drawable tinted white; they are kept as fields so setVisible
        // can attach, size and animate them later.
        Color cl = new Color(1,1,1,1);
        redCircle = new Image(skin.newDrawable("smallcircle2",cl));
        greenCircle = new Image(skin.newDrawable("smallcircle2",cl));
        blueCircle = new Image(skin.newDrawable("smallcircle2",cl));
        yellowCircle = new Image(skin.newDrawable("smallcircle2",cl));


        addActor(label);
        addActor(container);
    }



    @Override
    public void setVisible (boolean visible) {
        if(visible)
        {
            // Clearing first keeps repeated show calls from stacking a second set of endless
            // moveBy actions, which would make circles travel twice as far per step and the
            // container spin faster.
            this.clearActions();
            container.clearActions();
            redCircle.clearActions();
            greenCircle.clearActions();
            blueCircle.clearActions();
            yellowCircle.clearActions();


            float circleSize = 0.357f * ResolutionManager.SCALE_X_FROM_B2D_TO_CAM;
            float radius = 0.643f * ResolutionManager.SCALE_X_FROM_B2D_TO_CAM;
            float movementRatio = 0.357f * ResolutionManager.SCALE_X_FROM_B2D_TO_CAM;
            Interpolation interpolation = Interpolation.linear;
            Interpolation otherInterpolation = Interpolation.linear;


            redCircle.setSize(circleSize,circleSize);
            greenCircle.setSize(circleSize,circleSize);
            blueCircle.setSize(circleSize,circleSize);
            yellowCircle.setSize(circleSize,circleSize);

            // addActor on an image that already belongs to the container does not add a second
            // copy, so repeated shows keep four circle children.
            container.addActor(redCircle);
            container.addActor(greenCircle);
            container.addActor(blueCircle);
            container.addActor(yellowCircle);

            // moveBy is relative, so each show resets every circle to the centre point; otherwise
            // a circle stopped mid-swing by hiding would start the next animation from that
            // offset.
            redCircle.setPosition((getWidth()-circleSize)/2,(container.getHeight()-circleSize)/2);
            greenCircle.setPosition((getWidth()-circleSize)/2,(container.getHeight()-circleSize)/2);
            yellowCircle.setPosition((getWidth()-circleSize)/2,(container.getHeight()-circleSize)/2);
            blueCircle.setPosition((getWidth()-circleSize)/2,(container.getHeight()-circleSize)/2);



            SequenceAction red_seq = new SequenceAction();
            red_seq.addAction(Actions.moveBy(-movementRatio,0,0.3f,interpolation));
            red_seq.addAction(Actions.moveBy(movementRatio,0,0.3f,otherInterpolation));

            // Red first moves right by radius, then endlessly steps left and back by
            // movementRatio, 0.3 s per step, so in units of the scale factor its offset from
            // centre swings between 0.643 and 0.286; green, blue and yellow do the same to the
            // left, down and up.
            redCircle.addAction(new SequenceAction(Actions.moveBy(radius,0,0.3f,interpolation),LoadingCircle.repeat(red_seq)));

            SequenceAction green_seq = new SequenceAction();
            green_seq.addAction(Actions.moveBy(movementRatio,0,0.3f,interpolation));
            green_seq.addAction(Actions.moveBy(-movementRatio,0,0.3f,otherInterpolation));

            greenCircle.addAction(new SequenceAction(Actions.moveBy(-radius,0,0.3f,interpolation),LoadingCircle.repeat(green_seq)));

            SequenceAction blue_seq = new SequenceAction();
            blue_seq.addAction(Actions.moveBy(0,movementRatio,0.3f,interpolation));
            blue_seq.addAction(Actions.moveBy(0,-movementRatio,0.3f,otherInterpolation));


            blueCircle.addAction(new SequenceAction(Actions.moveBy(0,-radius,0.3f,interpolation),LoadingCircle.repeat(blue_seq)));

            SequenceAction yellow_seq = new SequenceAction();
            yellow_seq.addAction(Actions.moveBy(0,-movementRatio,0.3f,interpolation));
            yellow_seq.addAction(Actions.moveBy(0,movementRatio,0.3f,otherInterpolation));


            yellowCircle.addAction(new SequenceAction(Actions.moveBy(0,radius,0.3f,interpolation),LoadingCircle.repeat(yellow_seq)));

            // The container turns a full circle clockwise every 1.7 seconds around the origin set
            // in the constructor, carrying the four swinging circles with it.
            container.addAction(repeat(Actions.rotateBy(-360,1.7f, Interpolation.linear)));

        }
        else
        {
            // Hiding only stops motion; the circles stay attached where they stopped until the
            // next show resets them.
            blueCircle.clearActions();
            redCircle.clearActions();
            greenCircle.clearActions();
            yellowCircle.clearActions();
            container.clearActions();
        }


        super.setVisible(visible);
    }


    // repeats the given action forever
    public static RepeatAction repeat (Action repeatedAction) {
        return Actions.repeat(RepeatAction.FOREVER, repeatedAction);
    }
}
