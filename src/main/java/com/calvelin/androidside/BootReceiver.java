/*
 * Reacts to the boot-completed broadcast by calling into p9.c_2.a_5 when the auto-connect setting
 * is on. It also lets other code ask whether the package manager has this receiver's component
 * enabled.
 */
package com.calvelin.androidside;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calvelin.androidside.database.AppSettings;

import co.elrolix.pass.sunwell.AndroidSideApp;

/**
 * Starts the VPN service when the device has booted and auto connect is on.
 */
public final class BootReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant's side makes a null action simply fail the check, and the
        // setting is read only for the boot action.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && AppSettings.INSTANCE.isAutoConnect()) {
            p9.c_2.a_5.o();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether this receiver's component is enabled; the manifest's default counts as enabled. */
        public boolean isEnabled() {
            Context app = AndroidSideApp.AppAccessor.getApp();
            // Only COMPONENT_ENABLED_STATE_DISABLED counts as off, so the DISABLED_USER and
            // DISABLED_UNTIL_USED states report true.
            return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class))
                    != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        }
    }
}
