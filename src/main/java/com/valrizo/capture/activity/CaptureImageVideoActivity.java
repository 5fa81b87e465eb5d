package com.valrizo.capture.activity;

/**
 * The capture screen used before Android 5.0; it works as VideoCameraActivity does and returns
 * the same result.
 */
public class CaptureImageVideoActivity extends VideoCameraActivity {
}
