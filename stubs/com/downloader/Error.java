/*
 * Replacement for PRDownloader's error (the library is not served): a failed connection, an
 * HTTP error reply or a failed write.
 */
package com.downloader;

/**
 * Carries no details here, while PRDownloader's Error tells server errors from connection errors.
 */
public class Error {
}
