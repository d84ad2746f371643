/*
 * A plain RecyclerView subclass whose only member is the constructor that layout inflation calls
 * for views declared in XML.
 */
package uk.brinerix.template.widgets.widgets.views.basic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid of related assets on the details screen.
 */
public class GridCarousel extends RecyclerView {
    public GridCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
