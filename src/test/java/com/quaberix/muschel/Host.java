package com.quaberix.muschel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.quaberix.muschel.stubs.StubGL10;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * Does the Android host's part for AndroidLauncher under Robolectric: the surface and its frames,
 * touches on the game's view, and the speech recognizer's answers.
 */
class Host {
	final ActivityController<AndroidLauncher> controller;
	final AndroidLauncher launcher;
	final GameStarter game;
	final AndroidGraphics graphics;
	final GL10 gl = StubGL10.create();
	private long downTime;

	Host(int width, int height, boolean speechService) {
		if (speechService) {
			Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
					"voice_recognition_service", "com.android.speech/.RecognitionService");
		}
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		game = launcher.starter;
		graphics = (AndroidGraphics) launcher.getGraphics();
		idle();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, width, height);
	}

	/** Draws frames until initStage() has built the main screen. */
	Host start() throws InterruptedException {
		while (game.firstrender) {
			frame();
		}
		return this;
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void frame() throws InterruptedException {
		Thread.sleep(20);
		graphics.onDrawFrame(gl);
		idle();
	}

	void frames(float seconds) throws InterruptedException {
		for (int i = 0; i < seconds * 50; i++) {
			frame();
		}
	}

	/** Touches the ring, drags it down by a third of its height and holds it there. */
	void pullRing() throws InterruptedException {
		downTime = SystemClock.uptimeMillis();
		touchRing(MotionEvent.ACTION_DOWN, 0);
		frames(0.1f);
		touchRing(MotionEvent.ACTION_MOVE, -game.pullRing.getHeight() / 3f);
		frames(0.5f);
	}

	void releaseRing() throws InterruptedException {
		touchRing(MotionEvent.ACTION_UP, 0);
		frames(0.5f);
	}

	/** Touches the ring's centre, moved by dragY in stage units. */
	private void touchRing(int action, float dragY) {
		Vector2 screen = game.stage.stageToScreenCoordinates(new Vector2(game.pullRing.getX() + game.pullRing.getWidth() / 2f,
				game.pullRing.getY() + game.pullRing.getHeight() / 2f + dragY));
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, screen.x, screen.y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	ShadowSpeechRecognizer recognizer() {
		return Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
	}

	/** The recognizer's answer: the question as text, or for an empty one speech it didn't understand. */
	void hear(String question) {
		if (question.isEmpty()) {
			recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		} else {
			Bundle results = new Bundle();
			ArrayList<String> matches = new ArrayList<String>();
			matches.add(question);
			results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, matches);
			recognizer().triggerOnResults(results);
		}
		idle();
	}

	/** Finishes and destroys the activity, drawing frames meanwhile as the GL thread would. */
	void close() throws Throwable {
		Throwable[] failure = new Throwable[1];
		AtomicBoolean closed = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			while (!closed.get()) {
				try {
					graphics.onDrawFrame(gl);
				} catch (Throwable t) {
					failure[0] = t;
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		glThread.start();
		launcher.finish();
		controller.pause().stop().destroy();
		closed.set(true);
		glThread.join();
		if (failure[0] != null) {
			throw failure[0];
		}
	}
}
