/*
 * Records microphone audio to one fixed file and plays it back, while lighting up a row of level
 * views during recording. The two-argument constructor sets filePath and the views. startRecord
 * prepares a MediaRecorder and starts updateMicStatus, which reads the amplitude every 200 ms
 * through a Handler and shows a number of views that grows with loudness. stopRecord and
 * cancelRecord null the recorder, which ends that loop on its next tick. startPlay acts as a
 * toggle and reports start and stop through PlayAudioListenerCallBack.
 */
package ink.woda.laotie.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import ink.woda.laotie.listener.PlayAudioListenerCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MyAppAudioRecoderUtils {

    private  MediaPlayer mediaPlayer;
    private MediaRecorder mMediaRecorder;

    /**
     * 1000 * 60 * 10 = 600000 ms, ten minutes, passed to setMaxDuration.
     */
    public static final int MAX_LENGTH = 1000 * 60 * 10;// 最大录音时长
    private long startTime;
    private long endTime;

    private final String FILE_NAME = "wodaAudio";

    /**
     * With the two-argument constructor this is <external>/record/, trailing slash included.
     */
    private String FolderPath;

    /**
     * Null when only the one-argument constructor ran; updateSoundUI needs it to be set.
     */
    private List<View> soundViews;

    /**
     * <external>/record/wodaAudio.mp3. Every recording reuses this file and overwrites the
     * previous one.
     */
    private String filePath;

    private PlayAudioListenerCallBack playAudioListenerCallBack;

    public String getFilePath() {
        return filePath;
    }



    /**
     * 构造函数
     *
     * @param dir 存储录音的文件目录
     */
    public MyAppAudioRecoderUtils(String dir) {
        // mkdirs also creates any missing parent folders.
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        FolderPath = dir;
    }

    public MyAppAudioRecoderUtils(List<View> soundViews,PlayAudioListenerCallBack playAudioListenerCallBack) {
        // The trailing "/" lets FILE_NAME be appended directly when building filePath.
        this(Environment.getExternalStorageDirectory() + "/record/");
        this.soundViews = soundViews;
        this.filePath = FolderPath + FILE_NAME + ".mp3";
        this.playAudioListenerCallBack = playAudioListenerCallBack;
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // An existing recorder is reused; after any failure or stop the field is null, so a fresh
        // one is built.
        if (mMediaRecorder==null){
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start. Any other order throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置音频文件的输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);

            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // 记录开始录音时间
            startTime = System.currentTimeMillis();
            updateMicStatus();
        } catch (IllegalStateException e) {
            Log.i("arthur", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (IOException e) {
            Log.i("arthur", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 停止录音
     *
     * @return 录音时长（毫秒）
     */
    public long stopRecord() {
        // Returns 0 when nothing is recording, for example after startRecord failed.
        if (mMediaRecorder == null)
            return 0L;
        endTime = System.currentTimeMillis();
        try {
            // stop() throws a RuntimeException when no valid audio was captured, such as a stop
            // right after start. The file is then deleted, yet the elapsed time is still returned.
            releaseRecodePlayer();
        } catch (RuntimeException e) {
            releaseRecodePlayerInTryCatch();
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        } finally {
            mMediaRecorder = null;
        }
        // Example: started at 1000 ms and stopped at 1800 ms returns 800.
        return endTime - startTime;
    }

    private void releaseRecodePlayer() {
        if (mMediaRecorder != null) {
            mMediaRecorder.stop();
            mMediaRecorder.release();
        }
    }
    /**
     * Releases without calling stop(), for use after stop() has already thrown.
     */
    private void releaseRecodePlayerInTryCatch() {
        mMediaRecorder.release();
        mMediaRecorder = null;
    }
    /**
     * 取消录音
     */
    public void cancelRecord() {
        try {
            releaseRecodePlayer();
        } catch (RuntimeException e) {
            releaseRecodePlayerInTryCatch();
        } finally {
            mMediaRecorder = null;
        }
        // Unlike stopRecord, the file is always removed here, even after a clean stop.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * With BASE 1 the ratio is the raw amplitude, so db = 20·log10(amplitude). Example: an
     * amplitude of 1000 gives 60 dB.
     */
    private int BASE = 1;
    /**
     * Handler() binds to the looper of the constructing thread, so constructing on the main thread
     * lets the posted task touch the views.
     */
    private Handler handler = new Handler();
    private double db = 0.0;

    // 更新麦克状态
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            // A ratio of 1 or less leaves db at its previous value.
            if (ratio > 1)
                db = 20 * Math.log10(ratio);
             // A tick that is already queued still runs once after the recorder is nulled,
             // redrawing with the last db before the loop ends.
             handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                updateSoundUI(db);
                updateMicStatus();
                }
            }, 200);
        }
    }




    private void updateSoundUI(double v){
        int index = getIndex(v);
        // Views at positions below index are shown and the rest are GONE; with index 4, views 0 to
        // 3 show.
        for(int i=0;i<soundViews.size();i++){
            if (i < index) {
                soundViews.get(i).setVisibility(View.VISIBLE);
            } else {
                soundViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    private int getIndex(double db){
        // Values under 30 also fall back to 1, so at least one view shows whenever the list is not
        // empty. Example: 62 dB lands in the 60 to 65 band and gives 4.
        int index =1;
        if(db >= 30 && db <40){
            index =1;
        } else if(db >= 40 && db <50){
            index =2;
        }else if(db >= 50 && db <60){
            index =3;
        }else if(db >= 60 && db <65){
            index =4;
        }else if(db >= 65 && db <70){
            index =5;
        }else if(db >= 70 && db <75){
            index =6;
        }else if(db >= 75){
            index =7;
        }
        return index;
    }

    /**
     * 播放音频文件
     */
    public void playAudio() {
        File file = new File(filePath);
        // When no recording exists, this only stops current playback, without a callback.
        if (file == null || !file.exists()) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                releaseMediaPlayer();
            }
            return;
        }
        startPlay();
    }

    public void stopPlay(){
        // Unlike the completion and error paths, this does not notify the callback.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            releaseMediaPlayer();
        }
    }

    public void startPlay() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // A second call while playing stops playback and reports stopPlaying instead of
                // restarting.
                if (mediaPlayer.isPlaying()) {
                    releaseMediaPlayer();
                    playAudioListenerCallBack.stopPlaying();
                    return;
                }
            }

            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Releasing on completion leaves mediaPlayer null, so the next play builds a
                    // fresh player.
                    releaseMediaPlayer();
                    playAudioListenerCallBack.stopPlaying();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    mediaPlayer.release();
                    MyAppAudioRecoderUtils.this.mediaPlayer = null;
                    playAudioListenerCallBack.stopPlaying();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
            playAudioListenerCallBack.starPlaying();
        } catch (IOException e) {
            // On an IOException the player is released without notifying the callback.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void releaseMediaPlayer(){
        if(mediaPlayer!=null){
            // Order is stop, reset, release; the field is nulled so startPlay creates a new
            // instance next time.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * 删除临时的音频文件
     */
    public void deleteAudioTemp() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public void closeAllWhenExit(){
        // Stops playback, releases any recorder and deletes the file; cancelRecord already deletes
        // it, so deleteAudioTemp finds nothing left.
        releaseMediaPlayer();
        cancelRecord();
        deleteAudioTemp();
    }


}
