// Stand-in for the ad-consent SDK: the consent is kept in the shared preferences file
// "com.google.ads.consent", and d() forgets it.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private final SharedPreferences store;

    private ConsentInformation(Context context) {
        store = context.getSharedPreferences("com.google.ads.consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Forgets the stored consent. */
    public void d() {
        store.edit().clear().apply();
    }
}
