// Stand-in for Crashlytics' LevelEndEvent: the level name, score and success of a finished level;
// nothing reads them, as no event is sent.
package com.crashlytics.android.answers;

public class LevelEndEvent {

    public LevelEndEvent putLevelName(String levelName) {
        // The argument is dropped; Answers records it in the event.
        return this;
    }

    public LevelEndEvent putScore(Number score) {
        return this;
    }

    public LevelEndEvent putSuccess(boolean success) {
        return this;
    }
}
