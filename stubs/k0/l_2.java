/* Stand-in for the notification builder helper; hands on to android.app.Notification.Builder. */
package k0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class l_2 {
    private l_2() {
    }

    public static final class i_2 {
        private final Notification.Builder builder;

        public i_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public i_2 W(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public i_2 c0(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public i_2 B(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        @SuppressWarnings("deprecation")
        public i_2 Q(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public i_2 u(String category) {
            builder.setCategory(category);
            return this;
        }

        public i_2 r(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public i_2 A(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification g() {
            return builder.build();
        }
    }
}
