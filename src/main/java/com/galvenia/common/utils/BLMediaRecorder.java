package com.galvenia.common.utils;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * 语音
 * 录音类。使用方法是这样的：
 * mediaRecorder 创建对象 init 初始化
 * start 开始录制语音
 * stop 结束录制
 */
public class BLMediaRecorder {

    private MediaRecorder mediaRecorder;
    private String path;

    public BLMediaRecorder(String path) {
        this.path = path;
        init();
    }

    /**
     * MediaRecorder needs this order: source, then output format, then encoder settings, then
     * output file. The example values are 44100 Hz AAC at 96000 bit/s.
     */
    private void init() {
        //1.实例化对象
        mediaRecorder = new MediaRecorder();
        //2.设置声音来源,麦克风
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //3.设置输出格式
        //amr 窄带格式 效率高，质量比较差
        //acc 宽带格式，质量非常好，效率相对AMR较低
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);// AAC
        //设置采样率
        mediaRecorder.setAudioSamplingRate(44100);
        //4.设置编码格式
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        //设置比特率
        mediaRecorder.setAudioEncodingBitRate(96000);
        //5.设置输出路径
        mediaRecorder.setOutputFile(path);
    }

    /**
     * 开始录制语音
     */
    public void start() {
        try {
            // If prepare throws, recording does not start and the caller gets an IllegalStateException.
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException("MediaRecorder prepare failed", e);
        }
    }

    /**
     * 结束录制语音
     */
    public void stop() {
        try {
            mediaRecorder.stop();
        } finally {
            mediaRecorder.release();
        }
    }
}
