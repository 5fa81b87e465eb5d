/*
 * Singleton recorder that captures 16 kHz mono 16-bit PCM from the microphone. Calls must come in
 * order: createDefaultAudio builds the AudioRecord and sets the target name, startRecord starts
 * capture and queues a pooled task that streams each buffer to a .pcm file and to the listener,
 * and stopRecord stops capture and then runs release. release turns the written pcm files into one
 * wav on the pool unless the take was cancelled, and frees the AudioRecord. The volatile status
 * and requestCode are shared between the caller and the writer thread, and the finished wav path
 * is delivered on the main thread.
 */
package com.evretra.bls.chat.chat.bottompanel.record.audiorecord;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AudioRecord实现录音
 */
public class AudioRecorder {
    /**
     * 音频输入-麦克风
     */
    private final static int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    /**
     * 采用频率
     * 44100是目前的标准，但是某些设备仍然支持22050，16000，11025
     */
    public final static int AUDIO_SAMPLE_RATE = 16000;
    /**
     * 声道 单声道
     */
    private final static int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    /**
     * 编码
     */
    private final static int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 缓存的音频大小
     */
    private int bufferSizeInBytes = 0;
    /**
     * Pool shared by the writer loops and the wav merges: 2 core threads, up to 4, and a queue of
     * 64. Extra threads are only created once the queue is full.
     */
    private ThreadPoolExecutor executors;

    private AudioRecord audioRecord;
    private volatile Status status = Status.STATUS_NO_READY;
    private RecordStreamListener listener;
    private String fileName;
    /**
     * Names of the pcm files written since the last release. The writer adds one name per take,
     * and release clears the list.
     */
    private List<String> filesName = new ArrayList<>();

    /**
     * Bound to the main looper so finishMergeWav runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    // 每次开始录音递增，用于让旧的写入任务退出
    private volatile long requestCode = 0;

    // 单例模式
    private AudioRecorder() {
        executors = new ThreadPoolExecutor(2, 4, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<>(64));
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class AudioRecorderHolder {
        private static AudioRecorder instance = new AudioRecorder();
    }

    public static AudioRecorder getInstance() {
        return AudioRecorderHolder.instance;
    }

    /**
     * 创建默认的录音对象
     *
     * @param fileName 文件名
     */
    public void createDefaultAudio(String fileName) {
        // 获得缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL, AUDIO_ENCODING);
        // If the configuration or the permission is rejected, the object is not STATE_INITIALIZED;
        // status is still set to READY, so startRecord checks the state itself.
        audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /**
     * 开始录音
     */
    public void startRecord(RecordStreamListener listener) {
        this.listener = listener;

        // release sets status to STATUS_NO_READY and nulls audioRecord, so the first check
        // short-circuits before getState. This means createDefaultAudio must be called again
        // before every recording.
        if (status == Status.STATUS_NO_READY || TextUtils.isEmpty(fileName)
                || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("wjr", "录音尚未初始化,请检查是否禁止了录音权限~");
            return;
        }
        if (status == Status.STATUS_START) {
            Log.e("wjr", "上次还没停正在录音");
            return;
        }
        Log.d("AudioRecorder", "===startRecord===" + requestCode);
        // Each start claims a new code, for example 0 to 1, and the task keeps that code. If a
        // later start moves requestCode to 2, the loop holding 1 stops.
        requestCode++;
        final long code = requestCode;
        status = Status.STATUS_START;
        audioRecord.startRecording();
        executors.execute(() -> writeDataTOFile(code, listener));
    }


    /**
     * 停止录音
     *
     * @param cancel 是否取消
     */
    public void stopRecord(boolean cancel) {
        Log.d("AudioRecorder", "===stopRecord=== " + requestCode);
        try {
            // status changes first so the writer loop ends. release sits in finally so it still
            // runs if stop throws, and it locks the same monitor as the synchronized writer, so it
            // waits until the pcm file is closed.
            status = Status.STATUS_STOP;
            try {
                audioRecord.stop();
            } finally {
                synchronized (this) {
                    release(cancel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     *
     * @param cancel 是否取消录音
     */
    public void release(boolean cancel) {
        Log.d("AudioRecorder", "===release===");
        // Paths are collected and the list emptied before merging; with cancel the names are
        // dropped and no wav is made.
        if (filesName.size() > 0) {
            List<String> filePaths = new ArrayList<>();
            for (String fileName : filesName) {
                filePaths.add(FileUtil.getPcmFileAbsolutePath(fileName));
            }
            filesName.clear();
            if (!cancel) {
                //将多个pcm文件转化为wav文件
                mergePCMFilesToWAVFile(filePaths);
            }
        }
        // 释放资源
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.STATUS_NO_READY;
    }

    /**
     * 将音频信息写入文件
     *
     * @param code     本次录音的请求码
     * @param listener 录音数据回调
     */
    private synchronized void writeDataTOFile(long code, RecordStreamListener listener) {
        // The task may leave the queue after a newer start or a stop, and in that case it returns
        // without touching a file.
        if (code != requestCode || status != Status.STATUS_START) {
            return;
        }
        // new一个byte数组用来存一些字节数据，大小为缓冲区大小
        byte[] audiodata = new byte[bufferSizeInBytes];
        FileOutputStream fos = null;
        int readsize = 0;
        try {
            // The name is listed before the file is opened, so it is merged later even if opening
            // fails.
            filesName.add(fileName);
            File file = new File(FileUtil.getPcmFileAbsolutePath(fileName));
            // An existing pcm file with the same name is deleted so each take starts empty.
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);// 建立一个可存取字节的文件
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", e.getMessage());
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            Log.e("AudioRecorder", e.getMessage());
        }
        // read blocks until data arrives; negative error codes are skipped. If the file never
        // opened, the data is read but dropped until stop or a newer start.
        while (code == requestCode && status == Status.STATUS_START) {
            //读到的数据
            readsize = audioRecord.read(audiodata, 0, bufferSizeInBytes);
            if (readsize > 0 && fos != null) {
                try {
                    fos.write(audiodata, 0, readsize);
                    if (listener != null) {
                        // The same array is reused on the next read, so a listener that keeps the
                        // bytes must copy them.
                        listener.recordOfByte(audiodata, 0, readsize);
                    }
                } catch (IOException e) {
                    Log.e("AudioRecorder", e.getMessage());
                }
            }
        }
        try {
            if (fos != null) {
                fos.close();// 关闭写入流
            }
        } catch (IOException e) {
            Log.e("AudioRecorder", e.getMessage());
        }
    }

    /**
     * 合并多个pcm文件为一个wav文件
     *
     * @param filePaths pcm文件路径集合
     */
    private void mergePCMFilesToWAVFile(List<String> filePaths) {
        List<String> pathList = new ArrayList<>(filePaths);
        // fileName is taken for the wav name and then cleared, so the next startRecord fails until
        // createDefaultAudio sets a new name.
        String mergeFileName = fileName;
        fileName = null;
        executors.execute(new Runnable() {
            @Override
            public void run() {
                String filePath = FileUtil.getWavFileAbsolutePath(mergeFileName);
                if (PcmToWav.mergePCMFilesToWAVFile(pathList, filePath)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the listener field as it stands when the post runs on the main
                            // thread.
                            listener.finishMergeWav(filePath);
                        }
                    });
                } else {
                    Log.e("AudioRecorder", "mergePCMFilesToWAVFile fail");
                }
            }
        });
    }

    /**
     * 获取录音对象的状态
     *
     * @return 当前状态
     */
    public Status getStatus() {
        // status is volatile, so any thread sees the latest value.
        return status;
    }

    /**
     * 录音对象的状态
     */
    public enum Status {
        //未开始
        STATUS_NO_READY,
        //预备
        STATUS_READY,
        //录音
        STATUS_START,
        //停止录音
        STATUS_STOP
    }


}
