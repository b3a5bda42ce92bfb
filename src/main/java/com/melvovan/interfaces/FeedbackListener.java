/*
 * Single callback for a feedback request, given the view and a voice-search flag.
 */
package com.melvovan.interfaces;

import android.view.View;

public interface FeedbackListener {
    void feedbackRequest(View view, boolean invokeVoiceSearch);
}
