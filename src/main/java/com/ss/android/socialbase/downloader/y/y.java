package com.ss.android.socialbase.downloader.y;

import com.ss.android.socialbase.downloader.exception.BaseException;

/**
 * Callback contract whose types are named by one or two letters; each method is identified only by
 * its parameter list.
 */
interface y {
    void hf(g_2 p0);

    void hf(g_2 p0, d p1) throws tf;

    kd u(g_2 p0, d p1) throws BaseException;

    void w(g_2 p0, d p1);

    d xj(g_2 p0, e_2 p1);

    void xj(g_2 p0);

    void xj(g_2 p0, d p1);

    void xj(g_2 p0, d p1, e_2 p2, com.ss.android.socialbase.downloader.model.u p3) throws BaseException;

    void xj(g_2 p0, e_2 p1, d p2, BaseException p3);

    void xj(g_2 p0, e_2 p1, d p2, BaseException p3, int p4, int p5);
}
