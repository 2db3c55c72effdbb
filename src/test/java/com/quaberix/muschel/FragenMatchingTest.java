/*
 * Pins how FragenMatching.getFragenTyp sorts a spoken question into "wFrage", "wasFrage", "oder",
 * "soll" or "jaNein", with one sentence and its expected kind per assertion.
 */
package com.quaberix.muschel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FragenMatchingTest {
	private String kind(String frage) {
		return new FragenMatching().getFragenTyp(frage);
	}

	@Test
	public void questionWordFirstMakesAWordQuestion() {
		assertEquals("wFrage", kind("Wie spät ist es"));
		assertEquals("wasFrage", kind("Was kostet das"));
		assertEquals("wasFrage", kind("Womit fahre ich"));
		// A leading "Um" counts as a question word here, even in a statement.
		assertEquals("wFrage", kind("Um acht Uhr essen wir"));
	}

	@Test
	public void wordAfterMuschelDecides() {
		assertEquals("wFrage", kind("Liebe Muschel wer gewinnt heute"));
		assertEquals("wasFrage", kind("Muschel was soll ich essen"));
		// After "Muschel" the same "Um" gives jaNein.
		assertEquals("jaNein", kind("Um die Muschel liegt Sand"));
	}

	@Test
	public void questionWordInsideTheSentence() {
		// A later question word decides after "Ich frage mich" but not after "Kannst du sagen" or
		// "Könnte ich wissen".
		assertEquals("wFrage", kind("Ich frage mich wie spät es ist"));
		assertEquals("jaNein", kind("Gehe ich heute zu Oma"));
		assertEquals("jaNein", kind("Kannst du sagen wie spät es ist"));
		assertEquals("jaNein", kind("Könnte ich wissen was das ist"));
	}

	@Test
	public void oderAndSoll() {
		assertEquals("oder", kind("Nehme ich Tee oder Kaffee"));
		assertEquals("oder", kind("Soll ich Tee oder Kaffee trinken"));
		// Some sentences with "oder" stay jaNein. With a leading "Soll" the rest decides: "Tee
		// oder Kaffee" gives oder, while "oder nicht" or no "oder" gives soll.
		assertEquals("jaNein", kind("Habe ich recht oder nicht Muschel"));
		assertEquals("jaNein", kind("Mache ich es so oder anders herum"));
		assertEquals("soll", kind("Soll ich gehen oder nicht Muschel"));
		assertEquals("soll", kind("Soll ich wissen wer kommt"));
	}

	@Test
	public void shortInputAndPlainQuestion() {
		assertEquals("wFrage", kind("Was"));
		assertEquals("jaNein", kind("Regnet es morgen"));
	}
}
