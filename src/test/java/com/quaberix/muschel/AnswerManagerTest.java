/*
 * Checks that AnswerManager reads a tagged answer list from its folder and that both random
 * pickers return only the expected answers. A list written to a temporary directory is served
 * through a proxied Gdx.files while the manager is built.
 */
package com.quaberix.muschel;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.quaberix.muschel.logic.AnswerManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerManagerTest {
	/**
	 * With the seed fixed, 200 draws should reach every possible answer. A null answer adds null
	 * to the set.
	 */
	private static Set<String> texts(AnswerManager manager, boolean yesNo) {
		Set<String> texts = new HashSet<String>();
		for (int i = 0; i < 200; i++) {
			TextAndSound answer = yesNo ? manager.getRandomYesNo() : manager.getRandom();
			texts.add(answer == null ? null : answer.text);
		}
		return texts;
	}

	@Test
	public void readsCategoriesAndSkipsUnknownOnes() throws Throwable {
		new Host(480, 854, true);
		MathUtils.random.setSeed(1);
		File dir = java.nio.file.Files.createTempDirectory("antworten").toFile();
		new File(dir, "fragen").mkdir();
		// The list mixes CRLF and LF endings and has a blank line and a "?" line. Only the "+" and
		// "-" lines should become answers.
		java.nio.file.Files.writeString(new File(dir, "fragen/sound.info").toPath(),
				"gut.ogg|+|Gut.\r\n\nwer.ogg|?|Unbekannt.\nschlecht.ogg|-|Schlecht.\n");
		Files assets = Gdx.files;
		// Only internal() is rerouted, and Gdx.files is restored right after the constructor, so
		// the list must be read there.
		Gdx.files = (Files) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Files.class},
				(proxy, method, args) -> method.getName().equals("internal")
						? assets.absolute(dir + "/" + args[0]) : method.invoke(assets, args));
		AnswerManager fragen = new AnswerManager("fragen");
		Gdx.files = assets;

		assertEquals(new HashSet<String>(Arrays.asList("Gut.", "Schlecht.")), texts(fragen, false));
		assertEquals(new HashSet<String>(Arrays.asList(null, "Gut.", "Schlecht.")), texts(fragen, true));
		assertEquals(new HashSet<String>(Arrays.asList("Ja!", "Nein!", "Ganz sicher!", "Vielleicht.", "Auf keinen Fall!")),
				texts(new AnswerManager("janein"), true));
	}
}
