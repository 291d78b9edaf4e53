/*
 * Saves a non-empty ANR report as a JSON file under the crash root directory, then posts it
 * directly and deletes that file only when the response code is 0. The shared reporter is created
 * lazily with the global context.
 */
package app.task;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

import common.NetUtil;

import core.AppGlobals;

import core.CrashUploader;

public final class AnrReporter {

    public static volatile AnrReporter instance;

    public volatile Context context;

    /**
     * Builds the reporter on first use, bound to whatever AppGlobals.context holds then; later
     * calls return the same object.
     */
    public static AnrReporter getInstance() {
        if (instance == null) {
            Context context = AppGlobals.context;
            AnrReporter reporter =
                    new AnrReporter();
            reporter.context = context;
            instance = reporter;
        }
        return instance;
    }

    public final void reportAnr(JSONObject jSONObject) {
        if (jSONObject != null&&jSONObject.length()>0) {
            try
            {
                AppGlobals.config.prepare();

                File file = new File(CrashUploader.getRootDir(context),"CrashLogJava");
                // The nanoTime suffix gives each saved report its own file name.
                String path = NetUtil.saveJson(file,"anr_" + String.valueOf(System.nanoTime()) + ".npth", jSONObject);

                jSONObject.put("upload_scene", "direct");
                boolean uploadResult = NetUtil.post("https://apmplus.volces.com/apm/collect/crash", jSONObject.toString(),true).code== 0 ;

                // Any other code, or any exception caught below, leaves the saved file on disk.
                if (uploadResult) {
                    if (!TextUtils.isEmpty(path))
                    {
                        File file2=new File(path);
                        if(file2.exists())
                        {
                            file2.delete();
                        }
                    }
                }

            } catch (Throwable unused)
            {

            }
        }
    }

}
