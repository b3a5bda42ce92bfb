// Stand-in for Firebase App Indexing (com.google.firebase.appindexing.Action): a user action on a
// piece of content. Nothing is indexed here, so it carries no data. Written from the app's calls;
// the library is not served by the Maven registry.
package com.google.firebase.appindexing;

public class Action {
    public Action() {
    }
}
