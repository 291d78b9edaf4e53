package app.crash;

import android.content.Context;

import app.battery.BatteryState;
import app.core.CrashType;
import app.report.HeaderFiller;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the parts of a crash report of one type: reportType 0 for Java crashes, 1 for ANRs, 2
 * for custom reports.
 */
public final class CrashReporter {
    public final CrashType type;
    public final Context context;
    public final int reportType;
    public final Object store;
    public final BatteryState battery;
    public final DeviceInfo holder = new DeviceInfo();
    /** Extra values added to every report of this type. */
    public final Map<String, Object> uploader = new HashMap<>();

    public CrashReporter(CrashType type, Context context, CrashStorage storage, BatteryState battery, int reportType) {
        this.type = type;
        this.context = context;
        this.store = storage;
        this.battery = battery;
        this.reportType = reportType;
    }

    /** The fields every report has: its type, time and the battery level. */
    public void fillCommon(HeaderFiller filler) {
        // type.name() is written, so renaming a CrashType constant changes the crash_type value in
        // reports.
        filler.put("crash_type", type.name());
        // crash_time is taken when fillCommon runs, in epoch milliseconds.
        filler.put("crash_time", System.currentTimeMillis());
        // The level is -1 when no battery broadcast has arrived yet.
        filler.put("battery", battery.level);
    }
}
