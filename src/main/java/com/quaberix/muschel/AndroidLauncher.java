/*
 * Runs the libGDX game and connects Android speech recognition to it. onCreate builds one reusable
 * recognition intent, starts the game with a GameStarter bound to this activity, and checks on the
 * main thread whether a voice recognition service is configured. Start, stop and cancel requests
 * from the game are posted to the main looper. The recognizer callbacks pass the input level, the
 * error kind and the first result back to the GameStarter.
 */
package com.quaberix.muschel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.util.ArrayList;
import java.util.Locale;

public class AndroidLauncher extends AndroidApplication implements SpeachRecognizer, RecognitionListener {



	GameStarter starter;
	Handler mainHandler;
	Intent intent;
	String packageName;
	final int SPEACHINTENT_REQ_CODE=2153;
	boolean isSpeechEnabled;
	/**
	 * Lets the anonymous Runnables below reach the activity, since inside them this refers to the
	 * Runnable.
	 */
	public AndroidLauncher me;
	/**
	 * Recreated on every start and released in onDestroy.
	 */
	private SpeechRecognizer speech;


	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		packageName = this.getPackageName();
		mainHandler = new Handler(this.getMainLooper());
		// One intent serves every startListening call; it asks for the device's default locale and
		// names this package as caller.
		intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, Locale.getDefault().toString());
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName);

		me =this;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		starter= new GameStarter(this);
		initialize(starter, config);


		// The check runs only when the main looper processes this post, so isSpeechEnabled stays
		// false until then and an earlier start request returns false; a null setting counts as no
		// service.
		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				String res = Settings.Secure.getString(me.getContentResolver(), "voice_recognition_service");
				isSpeechEnabled=res!=null;
			}};
			mainHandler.post(myRunnable);

	}

	@Override
	public boolean startSpeachRecoginition() {
		boolean started = false;
		// true means the start was posted, not that listening began; the outcome arrives later
		// through onResults or onError.
		if (isSpeechEnabled) {
			started = true;
			Runnable myRunnable = new Runnable() {
				@Override
				public void run() {
					// The previous recognizer is destroyed first, so at most one is held at a
					// time.
					if (speech != null) {
						speech.destroy();
					}
					speech = SpeechRecognizer.createSpeechRecognizer(me);

					// The listener must be set before startListening, or the callbacks for this
					// session would not reach this activity.
					speech.setRecognitionListener(me);

					speech.startListening(intent);

				}
			};
			mainHandler.post(myRunnable);

		}
		return started;
	}

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {
        starter.audioPegelChanged(rmsdB);

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int error) {
        // Every other code counts as unrecognized speech.
        if (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT || error == SpeechRecognizer.ERROR_NETWORK || error == SpeechRecognizer.ERROR_SERVER) {
            starter.noInternetConnection();
        }else {
            starter.speachWasNotRecognized();
        }


    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Only the first candidate in the result list is used.
        starter.setSpeachText(matches.get(0));

    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

	@Override
	protected void onDestroy() {
		if (speech != null) {
			speech.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void stopSpeachRecoginition() {
		// Posted like the start request, so the main looper's FIFO order runs it after any start
		// that is still pending.
		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				speech.stopListening();
			}};
		mainHandler.post(myRunnable);
	}

	@Override
	public void cancleSpeachRecoginition() {
		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				speech.cancel();
			}};
		mainHandler.post(myRunnable);
	}

}
