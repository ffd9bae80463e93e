// Stand-in for the Android support library's AppCompatActivity under its real name: the same
// activity as m (which does the work), with setSupportActionBar, getSupportActionBar and
// getSupportFragmentManager.
package android.support.v7.app;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends m {

    public void setSupportActionBar(Toolbar toolbar) {
        a(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return h();
    }

    public FragmentManager getSupportFragmentManager() {
        return g();
    }
}
