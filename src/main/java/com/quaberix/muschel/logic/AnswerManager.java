/*
 * Loads answer sounds with their texts from a folder and hands out random answers. The constructor
 * reads folder/sound.info, loads each listed sound into the positive, neutral or negative list,
 * and keeps only the non-empty lists in possibleAnswers, which both random methods draw from.
 * dispose releases every loaded sound.
 */
package com.quaberix.muschel.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.quaberix.muschel.TextAndSound;

public class AnswerManager {
	Array<TextAndSound> positiveAnswer = new Array<TextAndSound>();
	Array<TextAndSound> negativeAnswer = new Array<TextAndSound>();
	Array<TextAndSound> neutralAnswer = new Array<TextAndSound>();
	/**
	 * Holds only non-empty category lists; a category is picked first, so each category is equally
	 * likely whatever its size.
	 */
	Array<Array<TextAndSound>> possibleAnswers = new Array<Array<TextAndSound>>();

	/**
	 * yes and no are loaded only when the folder is "janein"; otherwise they remain null.
	 */
	TextAndSound yes;
	TextAndSound no;

	public AnswerManager(String folder) {
		String[] eintraege = Gdx.files.internal(folder + "/sound.info")
				.readString().split("\n");

		for (int i = 0; i < eintraege.length; i++) {
			// Each line is split on "|" as name|category|text; category "+", "0" or "-" picks the
			// list, other values are ignored and lines with a blank name are skipped.
			String[] split = eintraege[i].trim().split("\\|");
			String name = split[0].trim();
			if (name.length() > 0) {
				if (split[1].equals("+")) {
					positiveAnswer.add(new TextAndSound(Gdx.audio
							.newSound(Gdx.files.internal(folder + "/" + name)),
							split[2]));
				} else if (split[1].equals("0")) {
					neutralAnswer.add(new TextAndSound(Gdx.audio
							.newSound(Gdx.files.internal(folder + "/" + name)),
							split[2]));
				} else if (split[1].equals("-")) {
					negativeAnswer.add(new TextAndSound(Gdx.audio
							.newSound(Gdx.files.internal(folder + "/" + name)),
							split[2]));
				}
			}
		}

		if (folder.equals("janein")) {

			yes = new TextAndSound(Gdx.audio.newSound(Gdx.files.internal(folder
					+ "/" + "ja.ogg")), "Ja!");

			no = new TextAndSound(Gdx.audio.newSound(Gdx.files.internal(folder
					+ "/" + "nein.ogg")), "Nein!");
		}
		if (positiveAnswer.size > 0) {
			possibleAnswers.add(positiveAnswer);
		}
		if (neutralAnswer.size > 0) {
			possibleAnswers.add(neutralAnswer);
		}
		if (negativeAnswer.size > 0) {
			possibleAnswers.add(negativeAnswer);
		}
	}

	public TextAndSound getRandom() {
		// MathUtils.random bounds are inclusive. Example: with 3 positive and 1 negative entries,
		// the negative entry is returned half the time and each positive one a sixth.
		int randomKat = MathUtils.random(0, possibleAnswers.size - 1);
		Array<TextAndSound> cat = possibleAnswers.get(randomKat);
		int random = MathUtils.random(0, cat.size - 1);
		return cat.get(random);
	}

	public TextAndSound getRandomYesNo() {
		TextAndSound result;

		// Half the time the answer is yes or no (each a quarter overall); otherwise the same
		// two-step draw as getRandom is made.
		if (MathUtils.random(0, 1) == 1) {
			if (MathUtils.random(0, 1) == 0) {
				result = yes;
			} else {
				result = no;
			}

		} else {

			int randomKat = MathUtils.random(0, possibleAnswers.size - 1);
			Array<TextAndSound> cat = possibleAnswers.get(randomKat);
			int random = MathUtils.random(0, cat.size - 1);
			result = cat.get(random);
		}

		return result;

	}

	/**
	 * Disposes every loaded TextAndSound, plus yes and no only when they were loaded.
	 */
	public void dispose() {
		for (int i = 0; i < positiveAnswer.size; i++) {
			positiveAnswer.get(i).dispose();
		}
		for (int i = 0; i < negativeAnswer.size; i++) {
			negativeAnswer.get(i).dispose();
		}
		for (int i = 0; i < neutralAnswer.size; i++) {
			neutralAnswer.get(i).dispose();
		}
		if (yes != null) {
			yes.dispose();
		}
		if (no != null) {
			no.dispose();
		}
	}
}
