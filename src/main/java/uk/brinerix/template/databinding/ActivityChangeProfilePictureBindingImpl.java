/*
 * Implements the screen's binding around a bit set of dirty flags. Each setter stores its text,
 * sets its own bit and asks for a rebind. executeBindings later takes and clears the bits, then
 * writes only the texts whose bit, or the full-rebind bit, was set. The nested background binding
 * is registered as contained, so invalidation, pending checks, the lifecycle owner and binding
 * passes are all forwarded to it. Construction maps the inflated tree into nine slots, hands them
 * to the base class and starts with a full rebind.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Puts the upload and done texts on their buttons and runs the nested background binding's pass
 * inside its own.
 */
public class ActivityChangeProfilePictureBindingImpl extends ActivityChangeProfilePictureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 9 slots: the root (0), the two tagged buttons (1, 2), the background binding included
        // under the root (3) and the views found by id only (4 to 8).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits under slot 0, the root. It is found by its "background_layout" tag and
        // stored in slot 3 as a binding of that layout.
        sIncludes.setIncludes(0
            , new String[] {"background_layout"}
            , new int[] {3}
            , new int[] {uk.brinerix.template.R.layout.background_layout});
        // Views with ids but no binding tag map to fixed slots; for example, avatars_rv goes to
        // slot 7 and is passed on as avatarsRv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.brinerix.template.R.id.toolbar, 4);
        sViewsWithIds.put(uk.brinerix.template.R.id.change_image_rl, 5);
        sViewsWithIds.put(uk.brinerix.template.R.id.profile_iv, 6);
        sViewsWithIds.put(uk.brinerix.template.R.id.avatars_rv, 7);
        sViewsWithIds.put(uk.brinerix.template.R.id.loading_avatars_pb, 8);
    }

    public ActivityChangeProfilePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 9-slot array, using the include table and
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of its base parameter; a slot holding a different view type
     * fails with ClassCastException right here.
     */
    private ActivityChangeProfilePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested background binding, observed as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (uk.brinerix.template.databinding.BackgroundLayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        // Registers the nested binding as a child of this one, so its passes run inside this
        // binding's passes.
        setContainedBinding(this.backgroundLayout);
        // Clears the tags used to find the two bound buttons and the root during mapping, leaving
        // the views' plain tags unset.
        this.doneBt.setTag(null);
        this.rootView.setTag(null);
        this.uploadBt.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Called last so the first pass writes both texts, even while they are still null.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of mDirtyFlags with just the full-rebind bit. That
     * starting value comes from the field initializer, which only runs after the superclass
     * constructor returns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so its next pass also rebinds everything.
        backgroundLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as clean only when both its own flags and the nested binding have
        // nothing pending.
        return backgroundLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 60 routes to setDoneText and 245 to setUploadText; a value of another type
        // fails the String cast. Any other id changes nothing and returns false.
        if (60 == variableId) {
            setDoneText((java.lang.String) variable);
        }
        else if (245 == variableId) {
            setUploadText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoneText(@Nullable java.lang.String DoneText) {
        this.mDoneText = DoneText;
        synchronized(this) {
            // mDirtyFlags is only touched under this lock, so a bit set here cannot be lost to the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear property 60 change before the rebind is queued.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setUploadText(@Nullable java.lang.String UploadText) {
        this.mUploadText = UploadText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding follows the same lifecycle as this one.
        backgroundLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the nested binding (field 0, id 0) marks it dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a setter that runs during this
            // pass sets a bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String doneText = mDoneText;
        // The fields are read after the flags are taken, so each text used is at least as new as
        // the flags that chose it.
        java.lang.String uploadText = mUploadText;

        // 0xa is doneText (0x2) plus full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            // For example, after only setDoneText the flags are 0x2: 0x2 & 0xa is non-zero, so
            // doneBt is written, and 0x2 & 0xc is 0, so uploadBt is skipped. After invalidateAll
            // the flags are 0x8, which hits both masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doneBt, doneText);
        }
        // 0xc is uploadText (0x4) plus full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadBt, uploadText);
        }
        // The nested binding's own pending pass runs after this binding's views are written.
        executeBindingsOn(backgroundLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundLayout
        flag 1 (0x2L): doneText
        flag 2 (0x4L): uploadText
        flag 3 (0x8L): null
    flag mapping end*/
}
