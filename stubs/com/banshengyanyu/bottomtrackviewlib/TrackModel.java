// Stand-in for the bottom track view library (com.banshengyanyu.bottomtrackviewlib, not served by
// any registry): the modes of the clip track (app.clipview.ClipView).
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** OPERATION: the handles can be dragged */
    public enum ClipVideoMode {OPERATION}

    /** CLIP keeps one range, CROP two, SPLIT cuts at a point */
    public enum ClipMode {CLIP, CROP, SPLIT}
}
