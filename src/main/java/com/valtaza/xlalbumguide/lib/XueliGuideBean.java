/*
 * Gson target for the guide config JSON: eight optional ClassifyBean slots m1 to m8, plus pkgOrUrl
 * and ver, each filled from the JSON key of the same name. GuideResultCallback reads m5 and ver,
 * and the dialog hands pkgOrUrl to its listener.
 */
package com.valtaza.xlalbumguide.lib;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class XueliGuideBean extends SelBean {

    private ClassifyBean m1;

    private ClassifyBean m2;

    private ClassifyBean m3;

    private ClassifyBean m4;

    private ClassifyBean m5;

    private ClassifyBean m6;

    private ClassifyBean m7;

    private ClassifyBean m8;

    private String pkgOrUrl;
    /**
     * Highest app version code still shown the guide; Gson leaves it 0 when the key is absent, so
     * any installed version above 0 skips the dialog.
     */
    private int ver;


    public ClassifyBean getM1() {
        return m1;
    }

    public ClassifyBean getM2() {
        return m2;
    }

    public ClassifyBean getM3() {
        return m3;
    }

    public ClassifyBean getM4() {
        return m4;
    }

    public ClassifyBean getM5() {
        return m5;
    }

    public ClassifyBean getM6() {
        return m6;
    }

    public ClassifyBean getM7() {
        return m7;
    }

    public ClassifyBean getM8() {
        return m8;
    }

    public String getPkgOrUrl() {
        return pkgOrUrl;
    }

    public int getVer() {
        return ver;
    }

    /**
     * One guide entry: show gates display, forceShow makes the close button visible, and urls[0]
     * is the image loaded.
     */
    @Keep
    public static class ClassifyBean extends SelBean{
        private boolean forceShow;
        private String eventName;
        private String title;
        private boolean show;
        private String[] urls;
        private String[] desc;

        public boolean isForceShow() {
            return forceShow;
        }


        public String getEventName() {
            return eventName;
        }


        public String getTitle() {
            return title;
        }


        public boolean isShow() {
            return show;
        }


        public String[] getUrls() {
            return urls;
        }

        public String[] getDesc() {
            return desc;
        }

    }
}
