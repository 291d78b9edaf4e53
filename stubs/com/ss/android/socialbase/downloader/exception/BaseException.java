// Stand-in for the ByteDance downloader SDK's error type (com.ss.android.socialbase, not served by
// any registry), named by com/ss/android/socialbase/downloader/y/y.java.
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
}
