package com.melvovan.customview;

import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melvovan.util.StringUtil;

import java.util.Locale;

/**
 * Passes taps on URL spans to a listener instead of opening them.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    private OnUrlClickListener m_onUrlClickListener;

    // this interface to inform the hosted fragment the clicked url
    public interface OnUrlClickListener {
        void onUrlClick(Uri uri);
    }

    // constructor to link the internal listener with the external listener
    public CustomLinkMovementMethod(OnUrlClickListener onUrlClickListener) {
        this.m_onUrlClickListener = onUrlClickListener;
    }

    /**
     * Every touch event is consumed and the default link handling never runs. Only ACTION_UP is
     * checked for a link.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into text-layout coordinates. For example, a tap at x=50 with
            // 10px padding and scrollX 0 gives layout x=40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0 && link[0] != null && link[0].getURL() != null) {
                // Only the first span at the offset is used. The listener gets the URL as it is
                // written in the span, with only the authority (host) lowercased, English rules, since
                // listeners match hosts in lowercase.
                String url = link[0].getURL();
                if (!StringUtil.isNullOrEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    if (uri.getEncodedAuthority() != null) {
                        uri = uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.ENGLISH)).build();
                    }
                    if (uri != null) {
                        m_onUrlClickListener.onUrlClick(uri);
                    }
                }
            }
        }

        return true;
    }
}
