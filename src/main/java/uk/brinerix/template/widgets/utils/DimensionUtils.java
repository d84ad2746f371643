/*
 * Reports a view's size to a callback, either straight away or from a global layout listener that
 * runs once.
 */
package uk.brinerix.template.widgets.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public class DimensionUtils {

    public interface OnDimensionsListener {
        void onDimensions(int width, int height);
    }

    /**
     * Calls back once with the view's size: at once when the view is already laid out, else after
     * its next layout pass.
     */
    public static void getViewDimensions(View view, OnDimensionsListener listener) {
        if (view.isLaidOut()) {
            listener.onDimensions(view.getWidth(), view.getHeight());
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first stops later layout passes from calling back again. The
                // observer is fetched anew because the one used at registration may no longer be
                // alive.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onDimensions(view.getWidth(), view.getHeight());
            }
        });
    }
}
