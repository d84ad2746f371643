/*
 * Keeps two views of the settings layout in step with three bindable values: a RecyclerView's
 * content description and a TextView that shows a version label. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object's lock, fires a property-change notice and asks for
 * a rebind. executeBindings later takes a snapshot of the bits, clears them, and writes only the
 * views whose masks match. The constructor resolves the views and then calls invalidateAll, so the
 * first pass writes every view.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into a three-slot array. Both lookup tables are null because
        // every view it needs carries a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 holds the root RelativeLayout, slot 1 the RecyclerView and slot 2 the version
     * TextView. A local field count of 0 means no observable fields are watched.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags used to find the views during mapping are cleared, and the root is then tagged
        // with this binding.
        this.mboundView0.setTag(null);
        this.settingsRv.setTag(null);
        this.versionNumberTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with the single bit 0x8. That bit falls in both
                // masks, 0x9 and 0xe, so the next pass rewrites both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter whose pass has not yet run, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Numeric ids 2, 250 and 251 select the three variables, and any other id returns false. A
        // value of the wrong type makes the cast throw a ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setAccessibilityIDs((uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs) variable);
        }
        else if (250 == variableId) {
            setVersionNumber((java.lang.String) variable);
        }
        else if (251 == variableId) {
            setVersionText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAccessibilityIDs(@Nullable uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs AccessibilityIDs) {
        this.mAccessibilityIDs = AccessibilityIDs;
        synchronized(this) {
            // Bit 0x1 marks the accessibility IDs. The bit is ORed in so that other pending
            // changes are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVersionNumber(@Nullable java.lang.String VersionNumber) {
        this.mVersionNumber = VersionNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    public void setVersionText(@Nullable java.lang.String VersionText) {
        this.mVersionText = VersionText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs accessibilityIDs = mAccessibilityIDs;
        java.lang.String versionNumber = mVersionNumber;
        java.lang.String versionText = mVersionText;
        java.lang.String versionNumberJavaLangStringVersionText = null;
        java.lang.String accessibilityIDsButtonContainerGetJavaLangObjectNull = null;

        // Mask 0x9 matches a change to the accessibility IDs or a full invalidate. Null IDs give a
        // null description.
        if ((dirtyFlags & 0x9L) != 0) {
            // read accessibilityIDs.buttonContainer
            accessibilityIDsButtonContainerGetJavaLangObjectNull = ((accessibilityIDs) != null) ? accessibilityIDs.getButtonContainer() : null;
        }
        // Mask 0xe matches the version number, the version text or a full invalidate. For example,
        // "Version" and "1.2" become "Version 1.2", while a null text gives "null 1.2" through
        // string concatenation.
        if ((dirtyFlags & 0xeL) != 0) {

                // read versionText + " "
                versionNumberJavaLangStringVersionText = (versionText) + (" ");

                // read (versionText + " ") + (versionNumber)
                versionNumberJavaLangStringVersionText = (versionNumberJavaLangStringVersionText) + (versionNumber);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.settingsRv.setContentDescription(accessibilityIDsButtonContainerGetJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionNumberTv, versionNumberJavaLangStringVersionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityIDs
        flag 1 (0x2L): versionNumber
        flag 2 (0x4L): versionText
        flag 3 (0x8L): null
    flag mapping end*/
}
