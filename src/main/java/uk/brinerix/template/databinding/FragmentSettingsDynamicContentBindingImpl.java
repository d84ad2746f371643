/*
 * Keeps the settings RecyclerView's content description in step with a bindable accessibility-IDs
 * object. The logo ImageView is resolved but never written. setAccessibilityIDs sets dirty bit
 * 0x1, notifies and requests a rebind. executeBindings takes a snapshot of the flags, clears them,
 * and sets the description when bit 0x1 or bit 0x2 (the full-invalidate bit) is present. The
 * constructor ends with invalidateAll, so the first pass always applies the current value.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsDynamicContentBindingImpl extends FragmentSettingsDynamicContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo has no binding expression, so this id table lets mapBindings put it in slot 2.
        sViewsWithIds.put(uk.brinerix.template.R.id.logo_image_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSettingsDynamicContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, slot 1 the RecyclerView and slot 2 the logo. Only the first two have
     * their tags cleared, because the logo was found by id rather than by tag.
     */
    private FragmentSettingsDynamicContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit. It falls within mask 0x3, so the description
                // is always rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts. Every other id returns false so that the
        // caller can tell it was not applied.
        if (2 == variableId) {
            setAccessibilityIDs((uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityIDs(@Nullable uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs AccessibilityIDs) {
        this.mAccessibilityIDs = AccessibilityIDs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear happens under the same lock the setter uses. A value set
            // during the pass therefore triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs accessibilityIDs = mAccessibilityIDs;
        java.lang.String accessibilityIDsButtonContainerGetJavaLangObjectNull = null;

        // Both blocks test the same mask, 0x3. A null IDs object sets a null content description.
        if ((dirtyFlags & 0x3L) != 0) {

                // read accessibilityIDs.buttonContainer
                accessibilityIDsButtonContainerGetJavaLangObjectNull = ((accessibilityIDs) != null) ? accessibilityIDs.getButtonContainer() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.settingsRv.setContentDescription(accessibilityIDsButtonContainerGetJavaLangObjectNull);
            }
        }
    }

    /**
     * The local field count of 0 means no observable field is registered, so no field change can
     * mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityIDs
        flag 1 (0x2L): null
    flag mapping end*/
}
