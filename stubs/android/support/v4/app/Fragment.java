// Stand-in for the Android support library's Fragment: a framework Fragment whose lifecycle calls
// reach the support library's obfuscated names: f(Bundle) is onCreate, a(LayoutInflater,
// ViewGroup, Bundle) onCreateView, h(Bundle) onActivityCreated; b(Bundle) sets the arguments,
// c() gives them, g() the activity, e() the context, a(Intent) starts an activity.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        h(savedInstanceState);
    }

    public void f(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void h(Bundle savedInstanceState) {
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    public Bundle c() {
        return getArguments();
    }

    public Activity g() {
        return getActivity();
    }

    public Context e() {
        return getContext();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
