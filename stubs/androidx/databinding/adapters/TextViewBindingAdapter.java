/*
 * Compares characters only, so unlike the library, Spanned text whose spans alone differ is not
 * set again.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stands in for androidx.databinding.adapters.TextViewBindingAdapter of the data binding runtime,
 * which Maven does not serve.
 */
public class TextViewBindingAdapter {
    /** Sets text only when it differs from what the view shows; null counts as empty. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text == null ? "" : text, view.getText())) {
            view.setText(text);
        }
    }
}
