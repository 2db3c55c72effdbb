/*
 * Holds the bubble sound and one AnswerManager per answer folder as shared statics. init loads
 * them all from internal files; dispose releases each one and needs init to have run first, since
 * disposing a field that is still null throws NullPointerException.
 */
package com.quaberix.muschel.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.quaberix.muschel.logic.AnswerManager;

public class Sounds {

    public static Sound bubbleSound;

    public static AnswerManager jaNeinSounds;
    public static AnswerManager oderSounds;
    public static AnswerManager sollSounds;
    public static AnswerManager wasSounds;
    public static AnswerManager wFragenSounds;

    public static void init()
    {
        bubbleSound = Gdx.audio.newSound(Gdx.files.internal("bubbleSound.ogg"));

        jaNeinSounds = new AnswerManager("janein");
        oderSounds = new AnswerManager("oder");
        sollSounds = new AnswerManager("soll");
        wasSounds = new AnswerManager("wasFrage");
        wFragenSounds = new AnswerManager("wFragen");
    }
    public static void dispose()
    {
        bubbleSound.dispose();
        jaNeinSounds.dispose();
        oderSounds.dispose();
        sollSounds.dispose();
        wasSounds.dispose();
        wFragenSounds.dispose();
    }
}
