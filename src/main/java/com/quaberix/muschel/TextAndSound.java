/*
 * Pairs a loaded sound with its text; play and dispose pass straight through to that sound.
 */
package com.quaberix.muschel;

import com.badlogic.gdx.audio.Sound;

public class  TextAndSound{
    Sound sound;
    String text;

    public TextAndSound(Sound sound, String text)
    {
        this.sound = sound;
        this.text = text;
    }

    public void play()
    {
        sound.play();
    }

    public void dispose()
    {
        sound.dispose();
    }



}
