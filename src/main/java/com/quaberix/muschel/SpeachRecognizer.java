/*
 * Platform hook to start, stop or cancel speech recognition.
 */
package com.quaberix.muschel;

public interface SpeachRecognizer {
    public boolean startSpeachRecoginition();
    public void stopSpeachRecoginition();
    public void cancleSpeachRecoginition();
}
