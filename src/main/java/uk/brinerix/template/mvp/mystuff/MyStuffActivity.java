/*
 * Builds the My Stuff screen: onCreate picks the category and creates the presenter, onStart loads
 * translations and then the layout, and onStop cancels pending requests. The presenter calls back
 * through the MyStuffView methods, and onLayout adds a title and a horizontal list to widgetsLl
 * for each widget of the first block. Each list's AssetsAdapter fetches further pages through the
 * presenter when its last item is bound, and appends them in place.
 */
package uk.brinerix.template.mvp.mystuff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.brinerix.template.R;
import uk.brinerix.template.models.dto.Contents;
import uk.brinerix.template.models.dto.Error;
import uk.brinerix.template.models.dto.MyStuffLayoutResponse;
import uk.brinerix.template.models.dto.Widgets;
import uk.brinerix.template.mvp.base.BaseActivity;
import uk.brinerix.template.mvp.offline.OfflineScreenActivity;
import uk.brinerix.template.repositories.CmsRepositoryImpl;
import uk.brinerix.template.repositories.CrmRepositoryImpl;
import uk.brinerix.template.utils.AppUtils;
import uk.brinerix.template.utils.LocalConfigUtils;

/**
 * The launcher: the My Stuff category, one list of assets for each widget of its first block.
 * Without a connection it opens the offline screen instead.
 */
public class MyStuffActivity extends BaseActivity implements MyStuffView {

    /**
     * Intent extra carrying a category id; without it, the configured My Stuff category is used.
     */
    public static final String ARG_CATEGORY_ID = "ARG_CATEGORY_ID";

    /**
     * Stays null when onCreate leaves for the offline screen, which is why onStart and onStop
     * check it.
     */
    private MyStuffCategoryPresenter presenter;
    private String categoryId;
    private LinearLayout widgetsLl;
    private TextView messageTv;
    private View loadingPb;
    private View paginationPb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppUtils.hasInternet()) {
            startActivity(new Intent(this, OfflineScreenActivity.class));
            // finish removes this screen, so going back from the offline screen does not land on a
            // screen without content.
            finish();
            return;
        }
        setContentView(R.layout.activity_my_stuff);
        widgetsLl = findViewById(R.id.widgets_ll);
        messageTv = findViewById(R.id.message_tv);
        loadingPb = findViewById(R.id.loading_pb);
        paginationPb = findViewById(R.id.pagination_pb);

        categoryId = getIntent().getStringExtra(ARG_CATEGORY_ID);
        if (categoryId == null) {
            categoryId = LocalConfigUtils.getInstance().getMyStuffCategoryId();
        }
        presenter = new MyStuffCategoryPresenter(new CmsRepositoryImpl(), new CrmRepositoryImpl(), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            // The layout request starts only after translations succeed or fail, so loadString
            // texts use the new language. The layout is reloaded each time the screen becomes
            // visible.
            presenter.loadTranslations(() -> presenter.loadLayout(categoryId));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            // Pairs with onStart: each start issues new requests, so those of the previous start
            // are cancelled here.
            presenter.cancelRequest();
        }
    }

    @Override
    public List<String> getMyStuffAssetTypes() {
        return LocalConfigUtils.getInstance().getMyStuffAssetTypes();
    }

    @Override
    public void displayLoading(boolean show) {
        loadingPb.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hiding the main spinner also hides the paging one, so a full reload or an error cannot
        // leave the paging spinner showing.
        if (!show) {
            paginationPb.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayLoading(boolean show, boolean isPagination) {
        (isPagination ? paginationPb : loadingPb).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLayout(MyStuffLayoutResponse myStuffLayoutResponse) {
        messageTv.setVisibility(View.GONE);
        // Clearing first keeps repeated onStart loads from stacking duplicate widget rows.
        widgetsLl.removeAllViews();
        // Only the first block is drawn; any other blocks are ignored.
        for (Widgets widget : myStuffLayoutResponse.getScreen().getBlocks().get(0).getContent()) {
            TextView titleTv = new TextView(this);
            titleTv.setText(widget.getPlaylist().getTitle());
            titleTv.setTextColor(0xFFFFFFFF);
            RecyclerView assetsRv = new RecyclerView(this);
            assetsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            assetsRv.setAdapter(new AssetsAdapter(widget.getPlaylist()));
            widgetsLl.addView(titleTv);
            widgetsLl.addView(assetsRv);
        }
    }

    @Override
    public void onError(Error error) {
        showMessage(error.getDescription());
    }

    @Override
    public void onLoginRequired() {
        showMessage(presenter.loadString(getString(R.string.login_required)));
    }

    @Override
    public void displayNoAssets() {
        showMessage(presenter.loadString(getString(R.string.no_assets)));
    }

    private void showMessage(String message) {
        messageTv.setText(message);
        messageTv.setVisibility(View.VISIBLE);
    }

    /**
     * The assets of one widget. Showing its last asset asks for the widget's next page, if any.
     */
    private class AssetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The widget's own playlist object; its pagination is replaced after each page, so the
         * next call sees the newer URL.
         */
        private final Widgets.Playlist playlist;
        /**
         * A copy of the contents, so appending pages leaves the layout response's list untouched;
         * it is empty when the playlist had none.
         */
        private final List<Contents> contents;
        /**
         * Prevents a second request while one is running, since the last item can be bound several
         * times.
         */
        private boolean isLoadingNext = false;

        AssetsAdapter(Widgets.Playlist playlist) {
            this.playlist = playlist;
            this.contents = playlist.getContents() != null ? new ArrayList<>(playlist.getContents()) : new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView assetTv = new TextView(parent.getContext());
            assetTv.setTextColor(0xFFFFFFFF);
            assetTv.setPadding(0, 0, 32, 0);
            return new RecyclerView.ViewHolder(assetTv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(contents.get(position).getTitle());
            // Binding the last position triggers paging; with 20 items, binding position 19
            // requests the next page.
            if (position == contents.size() - 1) {
                loadNextPage();
            }
        }

        @Override
        public int getItemCount() {
            return contents.size();
        }

        void loadNextPage() {
            String next = playlist.getPagination() != null && playlist.getPagination().getUrl() != null
                    ? playlist.getPagination().getUrl().getNext() : null;
            // Stops when there is no further page or a request is already running.
            if (next == null || isLoadingNext) {
                return;
            }
            isLoadingNext = true;
            presenter.loadAssetTypeContent(next, true, responses -> {
                isLoadingNext = false;
                // Replacing the pagination first means the next loadNextPage uses the newly
                // returned URL, or stops when that URL is null.
                playlist.setPagination(responses.get(0).getPagination());
                int start = contents.size();
                contents.addAll(responses.get(0).getContents());
                // Inserting at the old size notifies only the new rows: 20 existing items plus 10
                // new ones notify positions 20 to 29.
                notifyItemRangeInserted(start, responses.get(0).getContents().size());
            });
        }
    }
}
