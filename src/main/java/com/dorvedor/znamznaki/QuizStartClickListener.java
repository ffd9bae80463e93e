/*
 * On click, starts the quiz from the settings screen; when categoryCount is 0 it instead shows a
 * toast and switches the host UstawieniaActivity to page 0.
 */
package com.dorvedor.znamznaki;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class QuizStartClickListener implements View.OnClickListener {

    final QuizSettingsFragment fragment;

    QuizStartClickListener(QuizSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.categoryCount == 0) {
            Toast.makeText(fragment.getActivity(), "Wybierz przynajmniej jedną kategorię znaków", Toast.LENGTH_SHORT).show();
            ((UstawieniaActivity)fragment.getActivity()).setCurrentPage(0,true);
        } else {
            Intent startQuizIntent = new Intent(fragment.getActivity(), QuizPytania.class);
            fragment.startActivity(startQuizIntent);
            // Finishing the host removes the settings screen from the back stack, so leaving the
            // quiz doesn't return to it.
            fragment.getActivity().finish();
        }
    }
}
