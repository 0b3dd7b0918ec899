// Stand-in for the rich-text editor's LinkSpan: a link that hands a tap to the app's URL router (its text,
// URL and the id of the tapped view), or opens the URL when it has no router.
package com.onegravity.rteditor.spans;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class LinkSpan extends URLSpan {
    public interface CallUrlRouter {
        void handleUrlRouter(Context context, Uri url, String text, int sourceId);
    }

    private final CallUrlRouter mUrlRouter;

    public LinkSpan(String url, CallUrlRouter urlRouter) {
        super(url);
        mUrlRouter = urlRouter;
    }

    @Override
    public void onClick(View widget) {
        if (mUrlRouter == null) {
            super.onClick(widget);
            return;
        }
        String text = null;
        if (widget instanceof TextView && ((TextView) widget).getText() instanceof Spanned) {
            Spanned spanned = (Spanned) ((TextView) widget).getText();
            text = spanned.subSequence(spanned.getSpanStart(this), spanned.getSpanEnd(this)).toString();
        }
        mUrlRouter.handleUrlRouter(widget.getContext(), Uri.parse(getURL()), text, widget.getId());
    }
}
