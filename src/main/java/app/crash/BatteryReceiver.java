/*
 * Turns each battery-changed broadcast into a percentage and stores it in the shared BatteryState,
 * so readers see the latest level.
 */
package app.crash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.battery.BatteryState;

/**
 * Keeps a BatteryState up to date from battery-changed broadcasts.
 */
public final class BatteryReceiver extends BroadcastReceiver {
    public final BatteryState state;
    public final int kind;

    public BatteryReceiver(BatteryState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // When an extra is missing, getIntExtra returns -1 and the last level stays. scale must be
        // above zero, which rules out dividing by zero.
        if (level >= 0 && scale > 0) {
            // Integer division: a level of 45 on a scale of 200 stores 22.
            state.level = level * 100 / scale;
        }
    }
}
