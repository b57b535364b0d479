/*
 * Answers whether the device can run code before the user unlocks, judged by the storage
 * encryption status that DevicePolicyManager reports.
 */
package device;

import android.app.admin.DevicePolicyManager;

import co.elrolix.pass.sunwell.AndroidSideApp;

/**
 * What the device offers.
 */
public final class DeviceInfo {
    public static final Companion Companion = new Companion();

    private DeviceInfo() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Direct boot needs storage encrypted per user, so that device-protected storage is there
         * before the user unlocks.
         */
        public boolean isDirectBootSupported() {
            DevicePolicyManager policy = AndroidSideApp.AppAccessor.getApp().getSystemService(DevicePolicyManager.class);
            // Any other status, such as whole-device encryption or none, gives false, and so does
            // a missing policy service.
            return policy != null
                    && policy.getStorageEncryptionStatus() == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER;
        }
    }
}
