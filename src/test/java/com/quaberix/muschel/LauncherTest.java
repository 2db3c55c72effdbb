/*
 * Drives AndroidLauncher and GameStarter under Robolectric through Host. The tests cover startup,
 * the asset folder per screen width, pulling and releasing the ring, the microphone level,
 * answers, speech errors and shutdown. Each test builds its own Host and calls start() to draw
 * frames until the main screen exists. It then feeds touches, recognizer callbacks or direct
 * launcher calls and checks visibility, text and geometry after a given time of frames.
 */
package com.quaberix.muschel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.speech.RecognizerIntent;

import com.quaberix.muschel.assets.Particle;
import com.quaberix.muschel.tools.ResolutionManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * These are the two hints that errorCodesPickTheirHint maps recognizer error codes to.
	 */
	static final String INTERNET = "Hinweis: Ich brauche eine Internetverbindung, um dich zu verstehen!";
	static final String NOT_UNDERSTOOD = "Hinweis: Ich konnte dich nicht verstehen. Versuche es nochmal!";

	@Test
	public void startShowsSplashThenBuildsMainScreen() throws Throwable {
		Host host = new Host(480, 854, true);
		GameStarter game = host.game;
		// One frame still leaves firstrender set and no stage, so the first frame only shows the
		// splash.
		host.frame();
		assertTrue(game.firstrender);
		assertNull(game.stage);
		host.start();
		assertEquals(480, ResolutionManager.IMPORTFOLDER);
		assertTrue(game.erklaerungsLabel.getText().toString().startsWith("1. Ziehe an dem Ring!"));
		assertTrue(game.erklaerungsTable.isVisible());
		assertFalse(game.label.isVisible() || game.label1.isVisible() || game.errorWidget.isVisible());
		assertFalse(game.loadingCirlce.isVisible() || game.micro.isVisible());
		assertTrue(game.pullRing.hasParent() && game.ropeImg.hasParent());
	}

	@Test
	public void eachWidthClassLoadsItsOwnAssetFolder() throws Throwable {
		// Widths up to 800 expect a folder of the same number, and 801 already expects 1080. The
		// camera is then expected to take the folder's width and twice it as height, so at 801 it
		// is 1080 × 2160.
		int[][] widthAndFolder = {{480, 480}, {600, 600}, {800, 800}, {801, 1080}};
		for (int[] pair : widthAndFolder) {
			Host host = new Host(pair[0], pair[0] * 2, true).start();
			assertEquals(pair[1], ResolutionManager.IMPORTFOLDER);
			assertEquals(pair[1], ResolutionManager.CAM_SCREEN_WIDTH, 0.001f);
			assertEquals(pair[1] * 2, ResolutionManager.CAM_SCREEN_HIGHT, 0.001f);
			assertEquals(ResolutionManager.SCALE_X_FROM_B2D_TO_CAM, ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM, 0.001f);
			// ResolutionManager's fields are static, so each pass reads what the host just started
			// set.
			host.close();
		}
	}

	@Test
	public void pullingTheRingStartsListening() throws Throwable {
		Host host = new Host(480, 854, true).start();
		GameStarter game = host.game;
		float ringY = game.pullRing.getY();
		host.pullRing();
		// pullRing drags a third of the ring's height and holds. The ring must end up more than 1
		// unit from where it started.
		assertTrue(game.ringIsPulled && game.speechRecogStartet);
		assertNotEquals(ringY, game.pullRing.getY(), 1f);
		assertTrue(game.ropeImg.getHeight() > 0 && game.ropeEndCircle.isVisible());
		assertTrue(game.micro.isVisible() && game.microVolume.isVisible());
		assertEquals(game.microsize, game.micro.getWidth(), 0.001f);
		// The intent is read from the shadow of the most recently created SpeechRecognizer.
		Intent intent = host.recognizer().getLastRecognizerIntent();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.getAction());
		assertEquals("com.quaberix.muschel", intent.getStringExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE));
		assertTrue(intent.hasExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE));
	}

	@Test
	public void microphoneLevelResizesVolumeRingOnlyWhileHeld() throws Throwable {
		Host host = new Host(480, 854, true).start();
		GameStarter game = host.game;
		host.pullRing();
		float centerX = game.microVolume.getX() + game.microVolume.getWidth() / 2f;
		host.recognizer().triggerOnRmsChanged(10f);
		host.frames(0.3f);
		// Level 10 expects microsize × √12 / 2 ≈ 1.732 × microsize, and level −2 further down
		// expects 1.1 × microsize.
		assertEquals(game.microsize * (float) Math.sqrt(12) / 2f, game.microVolume.getWidth(), 0.01f);
		// The width changes about the ring's centre, so x shifts by half the growth.
		assertEquals(centerX, game.microVolume.getX() + game.microVolume.getWidth() / 2f, 0.01f);
		host.recognizer().triggerOnRmsChanged(-2f);
		host.frames(0.3f);
		assertEquals(game.microsize * 1.1f, game.microVolume.getWidth(), 0.01f);
		host.releaseRing();
		host.recognizer().triggerOnRmsChanged(10f);
		host.frames(0.3f);
		// After release a new level no longer resizes the ring, which keeps its last width.
		assertEquals(game.microsize * 1.1f, game.microVolume.getWidth(), 0.01f);
	}

	@Test
	public void releasingTheRingSpringsBackAndThinks() throws Throwable {
		Host host = new Host(480, 854, true).start();
		GameStarter game = host.game;
		float ringX = game.pullRing.getX(), ringY = game.pullRing.getY(), rotation = game.pullRing.getRotation();
		host.pullRing();
		host.releaseRing();
		assertFalse(game.ringIsPulled || game.speechRecogStartet);
		// Release should return the ring to its start position and rotation within 0.01 and
		// collapse the rope to zero height.
		assertEquals(ringX, game.pullRing.getX(), 0.01f);
		assertEquals(ringY, game.pullRing.getY(), 0.01f);
		assertEquals(rotation, game.pullRing.getRotation(), 0.01f);
		assertEquals(0, game.ropeImg.getHeight(), 0.01f);
		assertFalse(game.micro.isVisible() || game.microVolume.isVisible());
		assertTrue(game.loadingCirlce.isVisible());
		LoadingCircle circle = game.loadingCirlce;
		// The container's pivot sits at half its height, and the red circle is centred on that
		// height.
		assertEquals(circle.container.getHeight() / 2, circle.container.getOriginY(), 0.01f);
		assertEquals(circle.container.getHeight() / 2, circle.redCircle.getY() + circle.redCircle.getHeight() / 2, 0.01f);
	}

	@Test
	public void questionIsAnsweredFromItsKind() throws Throwable {
		Host host = new Host(480, 854, true).start();
		GameStarter game = host.game;
		host.pullRing();
		host.releaseRing();
		// hear() delivers the text as a recognition result.
		host.hear("Gehst du heute oder morgen");
		host.frames(0.3f);
		// The question is shown with "?" appended, and the answer comes from the three "oder"
		// answers.
		assertEquals("Gehst du heute oder morgen?", game.label1.getText().toString());
		List<String> oder = Arrays.asList("Das Erste!", "Keins von beiden.", "Das Zweite!");
		assertTrue(oder.contains(game.label.getText().toString()));
		assertTrue(game.label.isVisible() && game.label1.isVisible());
		assertFalse(game.loadingCirlce.isVisible() || game.erklaerungsTable.isVisible());
		// The bubble effect should still be running 0.3 s after the answer.
		assertFalse(Particle.bubbleEffect.isComplete());
	}

	@Test
	public void errorWhileHeldWaitsForRelease() throws Throwable {
		Host host = new Host(480, 854, true).start();
		GameStarter game = host.game;
		host.pullRing();
		// Error 2 arrives while the ring is held. No hint may show until release, and a second
		// after release the widget should sit at y = 0 with an answer shown.
		host.recognizer().triggerOnError(2);
		host.frames(0.5f);
		assertFalse(game.errorWidget.isVisible());
		host.releaseRing();
		host.frames(1);
		assertTrue(game.errorWidget.isVisible());
		assertEquals(INTERNET, game.errorLabel.getText().toString());
		assertEquals(0, game.errorWidget.getY(), 0.01f);
		assertTrue(game.label.isVisible());
		assertNotEquals("Test", game.label.getText().toString());
	}

	@Test
	public void errorCodesPickTheirHint() throws Throwable {
		Host host = new Host(480, 854, true).start();
		host.pullRing();
		host.releaseRing();
		// Codes 1, 2 and 4 expect the internet hint, and 3 and 7 the not-understood hint.
		int[] codes = {1, 2, 3, 4, 7};
		String[] hints = {INTERNET, INTERNET, NOT_UNDERSTOOD, INTERNET, NOT_UNDERSTOOD};
		for (int i = 0; i < codes.length; i++) {
			// onError is called on the launcher directly, without going through the recognizer.
			host.launcher.onError(codes[i]);
			assertTrue(host.game.errorWidget.isVisible());
			assertEquals(hints[i], host.game.errorLabel.getText().toString());
		}
	}

	@Test
	public void noRecognitionServiceShowsHint() throws Throwable {
		// Without a voice_recognition_service setting, pulling shows nothing and the hint appears
		// only after release.
		Host host = new Host(480, 854, false).start();
		host.pullRing();
		assertFalse(host.game.errorWidget.isVisible());
		host.releaseRing();
		host.frames(0.5f);
		assertEquals("Hinweis: Die Spracheingabe ist auf deinem Gerät nicht möglich oder nicht aktiviert!",
				host.game.errorLabel.getText().toString());
		assertTrue(host.game.errorWidget.isVisible() && host.game.label.isVisible());
	}

	@Test
	public void stopAndCancelReachTheRecognizer() throws Throwable {
		Host host = new Host(480, 854, true).start();
		host.pullRing();
		// There are no assertions here. The test passes if both calls and the looper runs after
		// them finish without an exception.
		host.launcher.stopSpeachRecoginition();
		host.idle();
		host.launcher.cancleSpeachRecoginition();
		host.idle();
	}

	@Test
	public void closingDisposesTheGame() throws Throwable {
		Host host = new Host(480, 854, true).start();
		assertTrue(host.game.stage.getActors().size > 0);
		// close() draws frames on a second thread while the activity is destroyed and rethrows any
		// error from them. Afterwards the stage must hold no actors.
		host.close();
		assertEquals(0, host.game.stage.getActors().size);
	}
}
