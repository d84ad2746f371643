/*
 * Shows avatars as square images sized from a height given at construction, and tracks one
 * selected position. A tap stores the position, rebinds every row so the dimming follows it, then
 * hands that avatar to the listener. clearSelection goes back to the state where no row is dimmed.
 * setItems swaps the list that all positions index into.
 */
package uk.brinerix.template.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.brinerix.template.R;
import uk.brinerix.template.models.dto.AvatarsResponse;
import uk.brinerix.template.utils.ImageUtils;

/**
 * The avatars grid. Tapping an avatar selects it: it stays fully visible while the others are
 * dimmed.
 */
public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.ViewHolder> {

    /** An avatar is a square whose side is the given height divided by this. */
    private static final int ROWS_PER_HEIGHT = 6;
    private static final float UNSELECTED_ALPHA = 0.4f;

    public interface OnAvatarSelectedListener {
        void onAvatarSelected(AvatarsResponse.Avatar avatar);
    }

    private final int itemSize;
    private final OnAvatarSelectedListener listener;
    private List<AvatarsResponse.Avatar> items = new ArrayList<>();
    /**
     * NO_POSITION means nothing is selected, and then every row stays fully opaque.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public AvatarAdapter(int viewHeight, OnAvatarSelectedListener listener) {
        // Integer division: a 900 px height gives 150 px squares, and any height under 6 gives 0.
        this.itemSize = viewHeight / ROWS_PER_HEIGHT;
        this.listener = listener;
    }

    public void setItems(List<AvatarsResponse.Avatar> items) {
        // The caller's list is held by reference, so positions index straight into it.
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Every holder shares the same itemSize, so the size is set once here rather than on each
        // bind.
        holder.avatarIv.getLayoutParams().width = itemSize;
        holder.avatarIv.getLayoutParams().height = itemSize;
        view.setOnClickListener(v -> {
            // This is NO_POSITION while a data change is still pending; the tap is then ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position;
                // All rows are rebound because both the newly selected row and the rows around it
                // change alpha. On the first selection, every other row becomes dimmed.
                notifyDataSetChanged();
                listener.onAvatarSelected(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        // There are three cases: nothing selected gives 1 for every row; with a selection, the
        // selected row gets 1 and each other row gets 0.4.
        holder.itemView.setAlpha(selected || selectedPosition == RecyclerView.NO_POSITION ? 1f : UNSELECTED_ALPHA);
        ImageUtils.setImage(holder.avatarIv, ImageUtils.getAvatarUrl(items.get(position).getUrl()), true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarIv;

        ViewHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.avatar_iv);
        }
    }
}
