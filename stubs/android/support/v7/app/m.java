// Stand-in for the Android support library's AppCompatActivity (obfuscated name m): a framework
// Activity whose toolbar becomes the action bar (a), with the action bar (h) and the fragment
// manager (g) handed out under the support library's names.
package android.support.v7.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.s;
import android.support.v7.widget.Toolbar;

public class m extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pager pages live in containers with generated ids, so saved fragments could not be put
        // back; the pager stand-in builds its pages again instead.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar h() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public s g() {
        return new s(getFragmentManager());
    }
}
