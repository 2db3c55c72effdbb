/*
 * Loads the bubble particle effect from bubbles.p, looking for its images in the internal root
 * folder, and scales it by IMPORTFOLDER/400, so a value of 200 halves it; init must run before
 * use.
 */
package com.quaberix.muschel.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.quaberix.muschel.tools.ResolutionManager;

public class Particle {

    public static ParticleEffect bubbleEffect;

    public static void init()
    {
        bubbleEffect = new ParticleEffect();

        bubbleEffect.load(Gdx.files.internal("bubbles.p"),Gdx.files.internal(""));
        bubbleEffect.scaleEffect(ResolutionManager.IMPORTFOLDER/400.0f);
    }

    public static void dispose()
    {
        bubbleEffect.dispose();
    }
}
