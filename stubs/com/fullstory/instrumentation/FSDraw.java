// Stand-in for the FullStory SDK (com.fullstory.instrumentation.FSDraw): marker for drawables that
// FullStory's recorder would capture. It has no members.
package com.fullstory.instrumentation;

public interface FSDraw {
}
