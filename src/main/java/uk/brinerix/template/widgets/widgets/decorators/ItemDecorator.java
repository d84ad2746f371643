/*
 * Spaces a RecyclerView grid by setting offsets for each item from its adapter position alone. The
 * column is the position modulo spanCount, and the first row is the first spanCount positions.
 * Spacing arrives in dp and is converted to pixels once, at construction.
 */
package uk.brinerix.template.widgets.widgets.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns. With includeEdge the outer edges
 * get the same spacing too.
 */
public class ItemDecorator extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int spanCount;
    private final boolean includeEdge;

    public ItemDecorator(Context context, int horizontalSpacingDp, int verticalSpacingDp, int spanCount,
            boolean includeEdge) {
        // Rounded to whole pixels because item offsets are ints.
        float density = context.getResources().getDisplayMetrics().density;
        this.horizontalSpacing = Math.round(horizontalSpacingDp * density);
        this.verticalSpacing = Math.round(verticalSpacingDp * density);
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is derived as if items fill rows left to right, one span each.
        int column = position % spanCount;
        // Each cell takes a share of the spacing on both sides, so all cells keep the same width.
        if (includeEdge) {
            // Example with 16 px and 3 columns: left/right come to 16/5, 11/10 and 6/16.
            // Neighbouring sides always sum to 16, and the outer edges get 16 each.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets top spacing, while every row gets bottom spacing, so the
            // grid is padded above and below.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Same 16 px and 3 columns: left/right are 0/11, 5/6 and 10/0. The outer edges get
            // nothing, while each gap still sums to 16.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Rows after the first get top spacing only, leaving nothing above the first row or
            // below the last.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
