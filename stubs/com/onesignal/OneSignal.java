// Stand-in for the OneSignal push SDK: b(context) begins the setup and a() starts it, keeping the
// started settings in OneSignal.started. No push server is reached.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Builder started;

    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Begins the setup. */
    public static Builder b(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public OSInFocusDisplayOption inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        /** Unsubscribe when notifications are off. */
        public Builder a(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /** Starts with these settings. */
        public void a() {
            started = this;
        }
    }
}
