// Stand-in for Crashlytics' Answers: getInstance() and logLevelEnd(LevelEndEvent); no event is
// sent anywhere.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, unlike Answers, which sends the event.
     */
    public void logLevelEnd(LevelEndEvent event) {
    }
}
