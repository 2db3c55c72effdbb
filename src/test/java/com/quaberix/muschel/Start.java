package com.quaberix.muschel;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android would and asks it the questions in -Dfragen, separated by ";" (an
 * empty one is speech the recognizer didn't understand), printing what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Throwable {
		Host host = new Host(480, 854, true).start();
		System.out.println(host.game.erklaerungsLabel.getText());
		for (String frage : System.getProperty("fragen", "Soll ich heute schwimmen gehen").split(";", -1)) {
			host.pullRing();
			host.hear(frage);
			host.releaseRing();
			host.frames(1);
			System.out.println();
			print(host.game.label1, "Frage:   ");
			print(host.game.label, "Antwort: ");
			print(host.game.errorLabel, "");
		}
		host.close();
	}

	private static void print(Label label, String prefix) {
		if (label.ascendantsVisible()) {
			System.out.println(prefix + label.getText());
		}
	}
}
