// Stand-in for the FullStory SDK (com.fullstory.FSSessionData): what a started session reports.
package com.fullstory;

public class FSSessionData {
    private FSSessionData() {
    }
}
