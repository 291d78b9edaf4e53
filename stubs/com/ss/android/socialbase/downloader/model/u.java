// Stand-in for a ByteDance downloader SDK model type (com.ss.android.socialbase, not served by any
// registry), named by com/ss/android/socialbase/downloader/y/y.java.
package com.ss.android.socialbase.downloader.model;

public class u {
}
