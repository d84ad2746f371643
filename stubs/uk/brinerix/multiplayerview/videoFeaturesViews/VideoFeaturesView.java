package uk.brinerix.multiplayerview.videoFeaturesViews;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands in for the player module's VideoFeaturesView, which is not part of this project: only the
 * type is used (a binding variable), so it is a plain frame.
 */
public class VideoFeaturesView extends FrameLayout {
    public VideoFeaturesView(Context context) {
        super(context);
    }
}
