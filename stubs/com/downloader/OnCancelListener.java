/*
 * Replacement for PRDownloader's cancel listener (the library is not served). The app cancels no
 * download, so it only marks the listeners it registers.
 */
package com.downloader;

/**
 * Declares no onCancel, while PRDownloader's listener has one for cancelled downloads.
 */
public interface OnCancelListener {
}
