/*
 * Receives the pkgOrUrl value when the guide dialog's image is tapped.
 */
package com.valtaza.xlalbumguide.lib;

public interface GuideListener {
    void onGuideClick(String arg);
}
