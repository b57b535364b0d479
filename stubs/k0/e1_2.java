/* Stand-in for the notification manager helper; hands on to NotificationManager. */
package k0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class e1_2 {
    private final NotificationManager manager;

    private e1_2(NotificationManager manager) {
        this.manager = manager;
    }

    public static e1_2 d(Context context) {
        return new e1_2(context.getSystemService(NotificationManager.class));
    }

    public void f(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
