// Stand-in for RichText (not served by the registry): only the members the app calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String mSource;

    private RichText(String source) {
        mSource = source != null ? source : "";
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public static void clear(Object tag) {
    }

    public RichText bind(Object tag) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    /**
     * Renders through Html.fromHtml with no image loading, unlike the library.
     */
    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(mSource));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
