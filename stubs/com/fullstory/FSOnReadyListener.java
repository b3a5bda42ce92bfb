// Stand-in for the FullStory SDK (com.fullstory.FSOnReadyListener): told when a session starts.
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
