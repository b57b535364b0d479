/*
 * Keeps a serialized copy of one node, expanded with its UDP fallback, in the no-backup directory
 * of device-protected storage, or deletes that copy when there is no node. The static form picks
 * the node from the stored selection and then always defers to the instance form, which owns the
 * file.
 */
package boot;

import com.calvelin.androidside.database.AppSettings;
import com.calvelin.androidside.database.SSNode;
import com.calvelin.androidside.database.SSNodeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import co.elrolix.pass.sunwell.AndroidSideApp;

import timber.log.Timber;

/**
 * Keeps the default node, with its UDP fallback, in device-protected storage, where a start
 * before the user unlocks can read it.
 */
public final class DirectBootHelper {
    public static final DirectBootHelper INSTANCE = new DirectBootHelper();

    private DirectBootHelper() {
    }

    /**
     * The form with defaults: bit 1 of the mask means no node was given, and the selected node is
     * taken.
     */
    public static void updateDefault(DirectBootHelper helper, SSNode node, int mask, Object marker) {
        if ((mask & 1) != 0) {
            // When this lookup returns null, the instance form deletes the file.
            node = SSNodeHelper.instance.findByClientId(AppSettings.INSTANCE.getNodeId());
        }
        helper.updateDefault(node);
    }

    /** Writes the node, or removes the file when there is none. */
    public void updateDefault(SSNode node) {
        File file = new File(AndroidSideApp.AppAccessor.getApp().createDeviceProtectedStorageContext()
                .getNoBackupFilesDir(), "directBootProfile");
        if (node == null) {
            file.delete();
            return;
        }
        // FileOutputStream truncates an existing file, so each write replaces the stored node.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(SSNodeHelper.instance.toExpanded(node));
        } catch (IOException e) {
            // Failures are only logged; the caller gets no sign of them.
            Timber.w(e);
        }
    }
}
