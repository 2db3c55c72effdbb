/*
 * Reads the sound.info index files of five internal folders and loads each listed audio file
 * paired with its text. Lines from the ja/nein folder go into a map keyed by file name, the other
 * four folders into arrays. init needs the libGDX file and audio modules ready, and a second call
 * adds every array entry again while the map replaces its entries.
 */
package com.quaberix.muschel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;

public class Sounds {

    static HashMap<String, TextAndSound> jaNeinSounds = new HashMap<String, TextAndSound>();
    static Array<TextAndSound> oderSounds = new Array<TextAndSound>();
    static Array<TextAndSound> sollSounds = new Array<TextAndSound>();
    static Array<TextAndSound> wasSounds = new Array<TextAndSound>();
    static Array<TextAndSound> wFragenSounds = new Array<TextAndSound>();

    public static void init()
    {
        String[] names = Gdx.files.internal("janein/sound.info").readString().split("\n");
        for (int i = 0; i < names.length; i++)
        {
            // Each line is trimmed, which also drops a trailing carriage return, and split on
            // single spaces; only the first word after the file name becomes the text, so "ja.ogg
            // Ja klar" yields "Ja", and a line with a file name but no text throws
            // ArrayIndexOutOfBoundsException.
            String[] words = names[i].trim().split(" ");
            String name = words[0];
            // Blank lines split to one empty word and are skipped.
            if(name.length() > 0)
            {
                // The key is everything before the first dot, so "ja.ogg" becomes "ja"; a later
                // line with the same key replaces the earlier sound.
                String nameWithOutEnding = name.split("\\.")[0];
                jaNeinSounds.put(nameWithOutEnding,new TextAndSound(Gdx.audio.newSound(Gdx.files.internal("janein/" + name)),words[1]));
            }
        }



        names = Gdx.files.internal("oder/sound.info").readString().split("\n");
        for (int i = 0; i < names.length; i++)
        {
            String[] words = names[i].trim().split(" ");
            String name = words[0];
            if(name.length() > 0)
            {
                // Array order follows the line order in the index file.
                oderSounds.add(new TextAndSound(Gdx.audio.newSound(Gdx.files.internal("oder/" + name)),words[1]));
            }
        }



        names = Gdx.files.internal("soll/sound.info").readString().split("\n");
        for (int i = 0; i < names.length; i++)
        {
            String[] words = names[i].trim().split(" ");
            String name = words[0];
            if(name.length() > 0)
            {
                sollSounds.add(new TextAndSound(Gdx.audio.newSound(Gdx.files.internal("soll/" + name)),words[1]));
            }

        }



        names = Gdx.files.internal("wasFrage/sound.info").readString().split("\n");
        for (int i = 0; i < names.length; i++)
        {
            String[] words = names[i].trim().split(" ");
            String name = words[0];
            if(name.length() > 0)
            {
                wasSounds.add(new TextAndSound(Gdx.audio.newSound(Gdx.files.internal("wasFrage/" + name)),words[1]));
            }
        }



        names = Gdx.files.internal("wFragen/sound.info").readString().split("\n");
        for (int i = 0; i < names.length; i++)
        {
            String[] words = names[i].trim().split(" ");
            String name = words[0];
            if(name.length() > 0) {
                wFragenSounds.add(new TextAndSound(Gdx.audio.newSound(Gdx.files.internal("wFragen/" + name)),words[1]));
            }
        }

    }
}
