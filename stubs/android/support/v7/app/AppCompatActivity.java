// Stand-in for the support library's AppCompatActivity: the framework Activity, with a Toolbar as
// its bar through Activity.setActionBar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The bar, or null when there is none. */
    public ActionBar g() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
