// Stand-in for the Android support library's AppCompatActivity: a framework Activity whose toolbar
// becomes the action bar, with the action bar and the fragment manager handed out under the
// support library's names.
package android.support.v7.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pager pages live in containers with generated ids, so saved fragments could not be put
        // back; the pager stand-in builds its pages again instead.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // Each call gives a new wrapper, unlike the support library, which hands back the same
        // ActionBar every time.
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
