// Stand-in for a ByteDance downloader SDK type (com.ss.android.socialbase, not served by any
// registry), named by com/ss/android/socialbase/downloader/y/y.java.
package com.ss.android.socialbase.downloader.y;

public class d {
}
