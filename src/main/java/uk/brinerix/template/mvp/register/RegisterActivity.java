/*
 * Joins the agree text, the terms label and the privacy label into one line, skipping null parts.
 */
package uk.brinerix.template.mvp.register;

import android.widget.TextView;

/**
 * Holds the terms line helper the subscription confirmation bindings call. The registration
 * screen itself is not part of this app.
 */
public class RegisterActivity {
    /** Shows "agree terms &amp; privacy", leaving out the parts that are null. */
    public static void setTermsConditionsPrivacyPolicy(TextView textView, String agree, String terms, String privacy) {
        String line = agree == null ? "" : agree;
        if (terms != null) {
            line = line.isEmpty() ? terms : line + " " + terms;
        }
        if (privacy != null) {
            line = line.isEmpty() ? privacy : line + " & " + privacy;
        }
        textView.setText(line);
    }
}
