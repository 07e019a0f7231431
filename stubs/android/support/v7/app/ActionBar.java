// Stand-in for the support library's ActionBar: hands each call on to the framework's bar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Icon. */
    public void a(int resId) {
        bar.setIcon(resId);
    }

    /** Title. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows the home-as-up button. */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** The home-as-up indicator. */
    public void a(Drawable indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }
}
