/*
 * Callback interface with two no-argument methods, starPlaying and stopPlaying.
 */
package ink.woda.laotie.listener;

public interface PlayAudioListenerCallBack {
    public void starPlaying();

    public void stopPlaying();
}
