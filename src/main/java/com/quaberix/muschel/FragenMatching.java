/*
 * Sorts a transcribed question into one of five type keys by scanning its words against two lists
 * of German question words and a few cue words, then picks an answer from the matching Sounds
 * pool. getFragenTyp relies on isWFrageWort and isWFrageWort2 writing the last compared word into
 * currentfrageWort and reads it right after each lookup to separate was/womit questions. The
 * no-argument getRandomSound draws a type at random.
 */
package com.quaberix.muschel;

import com.badlogic.gdx.math.MathUtils;
import com.quaberix.muschel.assets.Sounds;

/**
 * Maps a transcribed German question to a type key that getRandomSound(String) accepts.
 */
public class FragenMatching {
	/**
	 * Unlike the second list, this one includes "um", "an" and "zu", so those count only as the
	 * first word or the word after "muschel". Repeated entries are harmless because the lookup
	 * stops at the first hit.
	 */
	String wWoerter = "wessen,wer,wen,wem,wie,welche,was,wann,weshalb,wessenthalben,wieso,warum,weswegen,wessentwegen,wieso,warum,um,an,zu,wozu,wofür,wofür,wofür,woran,wobei,womit,wo,wohin,woher,worin,woraus,worein,wohinein,wohinaus,worüber,worunter,worauf,wogegen,worum,wozwischen,woherum,woentlang,wonach,wodurch,wovon,wovor,wohinter,wohinauf,wohinunter,inwiefern,inwieweit";
	String wWoerter2 = "wessen,wer,wen,wem,wie,welche,was,wann,weshalb,wessenthalben,wieso,warum,weswegen,wessentwegen,wieso,warum,wozu,wofür,wofür,wofür,woran,wobei,womit,wo,wohin,woher,worin,woraus,worein,wohinein,wohinaus,worüber,worunter,worauf,wogegen,worum,wozwischen,woherum,woentlang,wonach,wodurch,wovon,wovor,wohinter,wohinauf,wohinunter,inwiefern,inwieweit";
	/**
	 * After a hit it holds the matched word; after a miss it holds the last list entry
	 * "inwieweit". It is never reset, so it only has meaning right after a lookup.
	 */
	String currentfrageWort = "";

	public String getFragenTyp(String frage) {
		String a_Frage = "wFrage";

		// Inputs under four characters skip analysis and keep "wFrage".
		if (frage.length() >= 4) {
			boolean isWFrage = false;
			boolean isOderFrage = false;
			boolean isSollFrage=false;
			// Splits on single spaces with punctuation still attached, so "wie?" does not equal
			// "wie".
			String[] woerter = frage.toLowerCase().trim().split(" ");
			isWFrage=isWFrageWort(woerter[0]);
			boolean kannSchondran = false;
			// Stops before the last word because the muschel branch reads idx+1, so the last word
			// is never checked in the loop.
			for (int idx = 0; idx < woerter.length - 1; idx++) {
				String wort = woerter[idx];

				// A word after "muschel" that is not a question word sets isWFrage false and
				// overrides the first-word result.
				if (wort.contains("muschel")) {
					isWFrage=isWFrageWort(woerter[idx+1]);
					if(isWFrage) {
						if(currentfrageWort.equals("was") || currentfrageWort.equals("womit")) {
							return "wasFrage";
						}else {
							return "wFrage";
						}
					}
				}else {
					if(wort.contains("kann") || wort.contains("könn")) {kannSchondran=true;}
					// A question word anywhere returns at once unless kann, soll or oder came
					// earlier. For example, "wie geht es" returns "wFrage" at index 0 because
					// currentfrageWort is "wie".
					if (!kannSchondran && !isSollFrage && !isOderFrage && isWFrageWort2(wort)) {
						if (currentfrageWort.equals("was") || currentfrageWort.equals("womit")) {
							return "wasFrage";
						} else {
							return "wFrage";
						}
					}
					if (wort.equals("oder")) {
						isOderFrage = true;
					}
					if (wort.contains("soll")) {
						isSollFrage = true;
					}

					// A later word containing "ander", or the word "nicht", clears the oder flag.
					if (isOderFrage && (wort.contains("ander") || wort.equals("nicht"))) {
						isOderFrage = false;
					}
				}
			}
			if (isWFrage) {
				if(currentfrageWort.equals("was") || currentfrageWort.equals("womit")) {
					a_Frage = "wasFrage";
				}else {
					a_Frage = "wFrage";
				}
				return a_Frage;
			} else {
				// Trace for "soll ich gehen": the first word is not a question word, index 0 sets
				// isSollFrage, nothing else matches, and the result is "soll".
				if(isOderFrage) {
					a_Frage="oder";
				}else {
					if(isSollFrage) {a_Frage="soll";}else {a_Frage="jaNein";}

				}
			}



		}
		return a_Frage;
	}

	/**
	 * Returns null for any key other than the five types.
	 */
	public TextAndSound getRandomSound(String fragenTyp) {
		TextAndSound snd= null;
		if (fragenTyp.equals("jaNein")) {
			snd= Sounds.jaNeinSounds.getRandomYesNo();
		} else if (fragenTyp.equals("oder")) {
			snd = Sounds.oderSounds.getRandom();

		} else if (fragenTyp.equals("soll")) {
			snd= Sounds.sollSounds.getRandom();
		} else if (fragenTyp.equals("wasFrage")) {
			snd = Sounds.wasSounds.getRandom();
		} else if (fragenTyp.equals("wFrage")) {
			snd = Sounds.wFragenSounds.getRandom();
		}
		return snd;

	}

	public TextAndSound getRandomSound() {
		int soundTyp;
		TextAndSound snd=null;

		// MathUtils.random bounds are inclusive, so yes/no answers come half the time and each of
		// the other four types comes 1/8 of the time.
		if (MathUtils.random(0, 1) == 1) {
			//JaNein Frage
			snd= Sounds.jaNeinSounds.getRandomYesNo();
		} else {
			// alle anderen Fragen
			soundTyp = MathUtils.random(0, 3);
			if (soundTyp == 0) {
				snd = Sounds.oderSounds.getRandom();
			} else if (soundTyp == 1) {
				snd= Sounds.sollSounds.getRandom();
			} else if (soundTyp == 2) {
				snd = Sounds.wasSounds.getRandom();
			} else if (soundTyp == 3) {
				snd = Sounds.wFragenSounds.getRandom();
			}
		}
		return snd;
	}

	/**
	 * Field initializers run in textual order, so both strings must be declared before these
	 * arrays.
	 */
	String wWortArray[] = wWoerter.split(",");
	String wWortArray2[] = wWoerter2.split(",");

	public boolean isWFrageWort2(String wort) {
		boolean hatgefunden=false;
		for (int idx = 0; idx < wWortArray2.length; idx++) {
			currentfrageWort = wWortArray2[idx];
			if (wort.equals(currentfrageWort )) {
				hatgefunden = true;
				break;
			}
		}
		return hatgefunden;
	}

	public boolean isWFrageWort(String wort) {
		boolean hatgefunden=false;
		for (int idx = 0; idx < wWortArray.length; idx++) {
			currentfrageWort = wWortArray[idx];
			if (wort.equals( currentfrageWort)) {
				hatgefunden = true;
				break;
			}
		}
		return hatgefunden;
	}

	public void isVerb(String wort) {
		wort= wort.trim();
		if (wort.endsWith("en")) {

		} else {
			if(wort.endsWith("st") || wort.equals("kann") || wort.equals("soll")) {

			}

		}
	}
}
