/*
 * Declares the change-profile-picture screen's views as final fields, set once by the constructor,
 * plus two bindable texts whose setters subclasses must implement. A subclass finds the views in
 * the inflated tree and passes them in along with how many observed fields it tracks. Callers then
 * reach every view without a lookup.
 */
package uk.brinerix.template.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_change_profile_picture: the screen's views, the nested background
 * binding, and the upload and done button texts as bindable variables.
 */
public abstract class ActivityChangeProfilePictureBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView avatarsRv;
    @NonNull
    public final BackgroundLayoutBinding backgroundLayout;
    @NonNull
    public final RelativeLayout changeImageRl;
    @NonNull
    public final Button doneBt;
    @NonNull
    public final ProgressBar loadingAvatarsPb;
    @NonNull
    public final ImageView profileIv;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button uploadBt;
    /**
     * Written by the subclass setters and read during its binding pass; null is allowed and is
     * shown as null text.
     */
    @Bindable
    protected String mDoneText;
    @Bindable
    protected String mUploadText;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed objects the subclass
     * tracks; the subclass passes 1, for the nested background binding. Arguments are matched by
     * position only: doneBt and uploadBt are both Buttons, so swapping them still compiles but
     * gives each button the other's text.
     */
    protected ActivityChangeProfilePictureBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, RecyclerView avatarsRv, BackgroundLayoutBinding backgroundLayout,
                                                  RelativeLayout changeImageRl, Button doneBt, ProgressBar loadingAvatarsPb,
                                                  ImageView profileIv, RelativeLayout rootView, Toolbar toolbar, Button uploadBt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarsRv = avatarsRv;
        this.backgroundLayout = backgroundLayout;
        this.changeImageRl = changeImageRl;
        this.doneBt = doneBt;
        this.loadingAvatarsPb = loadingAvatarsPb;
        this.profileIv = profileIv;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.uploadBt = uploadBt;
    }

    /**
     * Implementations store the text and request a rebind that puts it on the done button.
     */
    public abstract void setDoneText(@Nullable String doneText);

    /**
     * Implementations store the text and request a rebind that puts it on the upload button.
     */
    public abstract void setUploadText(@Nullable String uploadText);
}
