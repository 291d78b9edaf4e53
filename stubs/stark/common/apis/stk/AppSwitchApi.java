// Stand-in for the stark framework's app-switch server API (not served by any registry): the guide
// JSON comes over HTTP (OkHttp) from the address in the system property guide.url; with none set
// there is no server, and the answer says so. Answers come on the main thread.
package stark.common.apis.stk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.basic.retrofit.IReqRetCallback;

public class AppSwitchApi {
    private final OkHttpClient mClient = new OkHttpClient();

    /** The key under which the value of the named switch is kept. */
    public static String getCacheKey(String name) {
        return AppSwitchApi.class.getName() + "." + name;
    }

    /** The guide JSON as the data of the answer. */
    public void getXueliAlbumGuide(LifecycleOwner owner, IReqRetCallback<? super String> callback) {
        String url = System.getProperty("guide.url");
        if (TextUtils.isEmpty(url)) {
            answer(owner, callback, false, "no guide server: guide.url is not set", null);
            return;
        }
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                answer(owner, callback, false, e.toString(), null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        answer(owner, callback, true, "", r.body().string());
                    } else {
                        answer(owner, callback, false, "HTTP " + r.code(), null);
                    }
                }
            }
        });
    }

    private static void answer(LifecycleOwner owner, IReqRetCallback<? super String> callback, boolean success,
            String msg, String data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.onResult(success, msg, data);
            }
        });
    }
}
