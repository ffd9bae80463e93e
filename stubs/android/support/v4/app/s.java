// Stand-in for the Android support library's FragmentManager (obfuscated name s): the same
// fragment manager as android.support.v4.app.FragmentManager.
package android.support.v4.app;

public class s extends FragmentManager {

    public s(android.app.FragmentManager manager) {
        super(manager);
    }
}
