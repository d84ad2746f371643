/*
 * Connects the details template A screen to its twenty view slots and to the background and info
 * bindings it includes, and keeps all three in one rebind cycle. The constructor's order matters:
 * views are mapped first, the base receives them, the two nested bindings are registered as
 * contained, and only then does invalidateAll run, since it calls into both. hasPendingBindings
 * and invalidateAll reach into the children, so the screen stays pending while either child is,
 * and a full refresh also resets them. executeBindings never pushes the values given to the
 * setters into views.
 */
package uk.brinerix.template.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.santalu.aspectratioimageview.AspectRatioImageView;

import uk.brinerix.multiplayerview.videoFeaturesViews.VideoFeaturesView;
import uk.brinerix.template.R;
import uk.brinerix.template.adapters.EpisodesAdapter;
import uk.brinerix.template.adapters.FabButtonsAdapter;
import uk.brinerix.template.adapters.FullButtonsAdapter;
import uk.brinerix.template.adapters.SeasonsAdapter;
import uk.brinerix.template.models.appiumAccessibilityIDs.DetailsAccessibilityIDs;
import uk.brinerix.template.models.dto.AccountAssetInfoResponse;
import uk.brinerix.template.models.dto.AssetLayout;
import uk.brinerix.template.models.dto.AssetResponse;
import uk.brinerix.template.models.dto.AssetScreen;
import uk.brinerix.template.models.dto.Contents;
import uk.brinerix.template.mvp.details.DetailsPresenter;
import uk.brinerix.template.mvp.details.template.views.DetailsBaseFragment;
import uk.brinerix.template.widgets.widgets.interfaces.OnItemClickedListener;
import uk.brinerix.template.widgets.widgets.interfaces.OnLoadMoreListener;
import uk.brinerix.template.widgets.widgets.views.basic.GridCarousel;

/**
 * Binds the details template A layout. The layout writes no expression, so each setter only keeps
 * its variable, marks its dirty bit (the base's i-th variable is bit i + 2; bits 0 and 1 are the
 * nested background and multiple-info bindings) and requests a rebind; a pass runs the nested
 * bindings' pending passes. No variable ids are generated, so setVariable knows none.
 */
public class FragmentTemplateDetailsABindingImpl extends FragmentTemplateDetailsABinding  {

    /**
     * Says which slots hold includes and which layouts those includes expand into. mapBindings
     * reads it to build the nested bindings placed in slots 1 and 8.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * These views are found by resource id, each with its slot in the bindings array: slots 3 to
     * 19 except 8, which holds the included info block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 20 slots: the root at 0 with background_layout included at 1, the tagged scroll content
        // at 2 with asset_details_multiple_info included at 8; the others are found by id.
        sIncludes = new IncludedLayouts(20);
        // The name, slot and layout arrays run in parallel, so entry i of each describes the same
        // include.
        sIncludes.setIncludes(0, new String[] {"background_layout"}, new int[] {1}, new int[] {R.layout.background_layout});
        // This include is nested in the scroll content, not in the root; the private constructor
        // casts slot 8 to AssetDetailsMultipleInfoBinding.
        sIncludes.setIncludes(2, new String[] {"asset_details_multiple_info"}, new int[] {8}, new int[] {R.layout.asset_details_multiple_info});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the private constructor casts, or a field
        // gets the wrong view or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.landscape_image_container, 3);
        sViewsWithIds.put(R.id.landscape_image, 4);
        sViewsWithIds.put(R.id.image_loader, 5);
        sViewsWithIds.put(R.id.poster_image_container_rl, 6);
        sViewsWithIds.put(R.id.poster_image, 7);
        sViewsWithIds.put(R.id.buttons_container_ll, 9);
        sViewsWithIds.put(R.id.full_buttons_recycler_view, 10);
        sViewsWithIds.put(R.id.fabs_container_ll, 11);
        sViewsWithIds.put(R.id.fabs_recycler_view, 12);
        sViewsWithIds.put(R.id.trailer_container_ll, 13);
        sViewsWithIds.put(R.id.trailer_label_tv, 14);
        sViewsWithIds.put(R.id.seasons_rv, 15);
        sViewsWithIds.put(R.id.episodes_rv, 16);
        sViewsWithIds.put(R.id.view_all_episodes_bt, 17);
        sViewsWithIds.put(R.id.related_grid_carousel_widget, 18);
        // The private constructor casts this slot to plain View, so its field gets no narrower
        // type.
        sViewsWithIds.put(R.id.cast_mini_controller_layout, 19);
    }

    public FragmentTemplateDetailsABindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The same twenty as sIncludes. The argument is evaluated before this(...) runs, so the
        // array is fully filled before the private constructor sees it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateDetailsABindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the nested background (0) and multiple-info (1) bindings.
        super(bindingComponent, root, 2
            , (BackgroundLayoutBinding) bindings[1]
            , (LinearLayout) bindings[9]
            , (View) bindings[19]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[10]
            , (ProgressBar) bindings[5]
            , (AspectRatioImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (AssetDetailsMultipleInfoBinding) bindings[8]
            , (AspectRatioImageView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (GridCarousel) bindings[18]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (Button) bindings[17]
            );
        ((View) bindings[2]).setTag(null);
        // Both nested bindings are registered as contained before invalidateAll, which already
        // calls into them.
        setContainedBinding(this.backgroundLayout);
        setContainedBinding(this.multipleInfoContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 30 sits above every setter bit (2 to 29) and both child bits (0 and 1), so
                // it marks no single variable. Assigning instead of OR-ing drops the all-ones
                // start value.
                mDirtyFlags = 0x40000000L;
        }
        // The children are invalidated too, so a full refresh also resets their dirty bits and
        // queues their passes.
        backgroundLayout.invalidateAll();
        multipleInfoContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is released before the children are asked, so this binding's lock is not
            // held while each child takes its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either child is: a change in the background or the info block alone still
        // makes the screen report pending work.
        return backgroundLayout.hasPendingBindings() || multipleInfoContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is declined. Values reach this binding through the typed setters, and a generic
        // setVariable call gets false back.
        return false;
    }

    /**
     * Used by every setter. It ORs rather than assigns, so bits from earlier setters stay set
     * until the next pass clears them, and the rebind is requested outside the lock.
     */
    private void markDirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void setAccountAssetInfoResponse(@Nullable AccountAssetInfoResponse AccountAssetInfoResponse) {
        // For example, setAccountAssetInfoResponse(x) stores x and ORs in 0x4 (bit 2, the first
        // variable bit); a later setAssetResponse adds 0x8, which leaves 0xC until the next pass.
        // No setter compares against the old value.
        this.mAccountAssetInfoResponse = AccountAssetInfoResponse;
        markDirty(0x4L);
    }
    @Override
    public void setAssetResponse(@Nullable AssetResponse AssetResponse) {
        this.mAssetResponse = AssetResponse;
        markDirty(0x8L);
    }
    @Override
    public void setContent(@Nullable Contents Content) {
        this.mContent = Content;
        markDirty(0x10L);
    }
    @Override
    public void setScreen(@Nullable AssetScreen Screen) {
        this.mScreen = Screen;
        markDirty(0x20L);
    }
    /**
     * A Boolean object, so null is a third state besides true and false.
     */
    @Override
    public void setIsFirstTimeLoad(@Nullable Boolean IsFirstTimeLoad) {
        this.mIsFirstTimeLoad = IsFirstTimeLoad;
        markDirty(0x40L);
    }
    @Override
    public void setLayout(@Nullable AssetLayout Layout) {
        this.mLayout = Layout;
        markDirty(0x80L);
    }
    @Override
    public void setFullButtonsClickListener(@Nullable FullButtonsAdapter.OnFullButtonItemClickListener FullButtonsClickListener) {
        this.mFullButtonsClickListener = FullButtonsClickListener;
        markDirty(0x100L);
    }
    @Override
    public void setFabButtonsClickListener(@Nullable FabButtonsAdapter.OnFabButtonItemClickListener FabButtonsClickListener) {
        this.mFabButtonsClickListener = FabButtonsClickListener;
        markDirty(0x200L);
    }
    @Override
    public void setPresenter(@Nullable DetailsPresenter Presenter) {
        this.mPresenter = Presenter;
        markDirty(0x400L);
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        markDirty(0x800L);
    }
    @Override
    public void setTouchListener(@Nullable View.OnTouchListener TouchListener) {
        this.mTouchListener = TouchListener;
        markDirty(0x1000L);
    }
    @Override
    public void setRelatedClickListener(@Nullable OnItemClickedListener RelatedClickListener) {
        this.mRelatedClickListener = RelatedClickListener;
        markDirty(0x2000L);
    }
    @Override
    public void setRelatedLoadMoreListener(@Nullable OnLoadMoreListener RelatedLoadMoreListener) {
        this.mRelatedLoadMoreListener = RelatedLoadMoreListener;
        markDirty(0x4000L);
    }
    @Override
    public void setEpisodesClickListener(@Nullable EpisodesAdapter.OnEpisodeItemClickListener EpisodesClickListener) {
        this.mEpisodesClickListener = EpisodesClickListener;
        markDirty(0x8000L);
    }
    @Override
    public void setSeasonsClickListener(@Nullable SeasonsAdapter.OnSeasonItemClickListener SeasonsClickListener) {
        this.mSeasonsClickListener = SeasonsClickListener;
        markDirty(0x10000L);
    }
    @Override
    public void setSeriesId(@Nullable String SeriesId) {
        this.mSeriesId = SeriesId;
        markDirty(0x20000L);
    }
    @Override
    public void setSeasonId(@Nullable String SeasonId) {
        this.mSeasonId = SeasonId;
        markDirty(0x40000L);
    }
    @Override
    public void setDetailsFragment(@Nullable DetailsBaseFragment DetailsFragment) {
        this.mDetailsFragment = DetailsFragment;
        markDirty(0x80000L);
    }
    @Override
    public void setIsEntitled(@Nullable Boolean IsEntitled) {
        this.mIsEntitled = IsEntitled;
        markDirty(0x100000L);
    }
    @Override
    public void setHasTrailer(@Nullable Boolean HasTrailer) {
        this.mHasTrailer = HasTrailer;
        markDirty(0x200000L);
    }
    @Override
    public void setHideTrailer(@Nullable Boolean HideTrailer) {
        this.mHideTrailer = HideTrailer;
        markDirty(0x400000L);
    }
    @Override
    public void setScaleType(@Nullable String ScaleType) {
        this.mScaleType = ScaleType;
        markDirty(0x800000L);
    }
    @Override
    public void setShowAllEpisodes(@Nullable String ShowAllEpisodes) {
        this.mShowAllEpisodes = ShowAllEpisodes;
        markDirty(0x1000000L);
    }
    /**
     * A primitive int, so it can't be cleared to null; setting the same rating again still marks
     * bit 25 and requests a rebind.
     */
    @Override
    public void setRating(int Rating) {
        this.mRating = Rating;
        markDirty(0x2000000L);
    }
    @Override
    public void setAccessibilityIDs(@Nullable DetailsAccessibilityIDs AccessibilityIDs) {
        this.mAccessibilityIDs = AccessibilityIDs;
        markDirty(0x4000000L);
    }
    @Override
    public void setVideoFeaturesView(@Nullable VideoFeaturesView VideoFeaturesView) {
        this.mVideoFeaturesView = VideoFeaturesView;
        markDirty(0x8000000L);
    }
    /**
     * A primitive int like the rating; it marks bit 28.
     */
    @Override
    public void setUsersThatHaveRated(int UsersThatHaveRated) {
        this.mUsersThatHaveRated = UsersThatHaveRated;
        markDirty(0x10000000L);
    }
    @Override
    public void setShowUsers(@Nullable Boolean ShowUsers) {
        // Bit 29 is the highest variable bit, just below the 0x40000000 that invalidateAll
        // assigns.
        this.mShowUsers = ShowUsers;
        markDirty(0x20000000L);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change (field id 0) of a nested binding marks its bit.
        if (fieldId == 0) {
            synchronized(this) {
                // For example, a change reported for local field 1 ORs in 1L << 1 = 0x2.
                mDirtyFlags |= 1L << localFieldId;
            }
            // True reports the change as handled; any other field id returns false and marks
            // nothing.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the children run, so a setter that fires during the
            // pass leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the background child's pass and then the info block's; neither child reads this
        // binding's bits.
        executeBindingsOn(backgroundLayout);
        executeBindingsOn(multipleInfoContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
