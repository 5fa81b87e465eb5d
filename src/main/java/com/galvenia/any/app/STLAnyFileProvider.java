package com.galvenia.any.app;

import androidx.core.content.FileProvider;

/**
 * The SDK aggregator's own file provider (authority: package name + ".any.sdk"), for handing
 * downloaded share images to other apps.
 */
public class STLAnyFileProvider extends FileProvider {
}
