// Stand-in for Firebase App Indexing (com.google.firebase.appindexing.FirebaseUserActions): logs the
// start and end of user actions. No network: nothing is sent.
package com.google.firebase.appindexing;

public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private FirebaseUserActions() {
    }

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public void start(Action action) {
    }

    public void end(Action action) {
    }
}
