/*
 * Adapter that forwards title bar clicks, splash ad requests and weather results to a single
 * delegate object, casting it to whatever type each call needs. Left and right button clicks treat
 * it as the image edit activity, ad calls as a SplashAdProvider, and weather results as an
 * IReqRetCallback. The delegate is set either through the constructor or by assigning the public
 * field after using the no-argument constructor.
 */
package imgedit;

import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.valtaza.imgedit.ImgEditActivity;

import splash.Matrix3;
import splash.SplashAdProvider;

import stark.common.apis.base.Weather;
import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeather;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

import titlebar.TitleBarClickListener;

public final class SplashDelegate implements TitleBarClickListener, SplashAdProvider, IReqRetCallback {
    public Object delegate;

    public SplashDelegate() {
    }

    @Override // titlebar.TitleBarClickListener
    public final void onTitleClick(View view) {
    }

    @Override // titlebar.TitleBarClickListener
    public final void onLeftClick(View view) {
        ((ImgEditActivity) this.delegate).onBackPressed();
    }

    @Override // titlebar.TitleBarClickListener
    public final void onRightClick(View view) {
        ((ImgEditActivity) this.delegate).save();
    }

    @Override // splash.SplashAdProvider
    public final boolean isAdReady() {
        return ((SplashAdProvider) this.delegate).isAdReady();
    }

    @Override // splash.SplashAdProvider
    public final void loadSplashAd(ADBaseSplashActivity aDBaseSplashActivity, FrameLayout frameLayout, String adId, Matrix3 matrix3) {
        AppConfigManager config = AppConfigManager.getInstance();
        // The ad is requested only when the config does not skip ads for this activity, ads are
        // enabled and the device passes the real-user check; otherwise the splash goes straight to
        // the main activity.
        if (!config.shouldSkipAd(aDBaseSplashActivity) && config.isAdEnabled() && DeviceCheckUtil.isRealUserDevice()) {
            ((SplashAdProvider) this.delegate).loadSplashAd(aDBaseSplashActivity, frameLayout, adId, matrix3);
        } else {
            matrix3.skipToMain();
        }
    }

    @Override // stark.common.basic.retrofit.IReqRetCallback
    public final void onResult(boolean success, String message, Object data) {
        StkWeather stkWeather = (StkWeather) data;
        // Converts the StkWeather into a Weather by serialising it to JSON and parsing that back,
        // so fields carry over only where their JSON names match; null data stays null.
        Weather weather = stkWeather != null ? GsonUtils.fromJson(GsonUtils.toJson(stkWeather), Weather.class) : null;
        IReqRetCallback iReqRetCallback = (IReqRetCallback) this.delegate;
        // With a null delegate the result is dropped silently.
        if (iReqRetCallback != null) {
            iReqRetCallback.onResult(success, message, weather);
        }
    }

    public SplashDelegate(Object delegate) {
        this.delegate = delegate;
    }
}
