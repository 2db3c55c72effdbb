package com.quaberix.muschel.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.quaberix.muschel.tools.ResolutionManager;

public class Fonts {
    public static BitmapFont normalMiddleFont;
    public static BitmapFont normalSmallFont;

    public static void init() {

        float scaleValue = ResolutionManager.IMPORTFOLDER/100.0f;
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/snaphand.ttf"));

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        parameter.size = (int) (8* scaleValue);
        parameter.color = Color.WHITE;
        parameter.characters = "\u0000ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890ß\"!`?'.,;:()@$%+=#_&~*£§ÄÖÜäöü?";

        normalMiddleFont = generator.generateFont(parameter);


        parameter.size = (int) (5* scaleValue);
        normalSmallFont = generator.generateFont(parameter);

        generator.dispose();
    }

    public static void dispose()
    {
        normalMiddleFont.dispose();
        normalSmallFont.dispose();
    }
}
