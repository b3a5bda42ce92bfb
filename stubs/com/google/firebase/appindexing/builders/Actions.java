// Stand-in for Firebase App Indexing (com.google.firebase.appindexing.builders.Actions): factory of
// common actions.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {
    private Actions() {
    }

    /** The user views the content {@code name} found at {@code url}. */
    public static Action newView(String name, String url) {
        return new Action();
    }
}
