/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache, not served by any registry): only the members
 * this app calls. Names the cache file of a URL.
 */
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
