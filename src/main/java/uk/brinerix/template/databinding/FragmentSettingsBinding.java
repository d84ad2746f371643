/*
 * Declares the settings screen's binding: a list view and a version text view fixed at
 * construction, plus three bindable values that a subclass stores through the abstract setters.
 * inflate is the entry point that builds the view tree and its binding in one call.
 */
package uk.brinerix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.brinerix.template.R;
import uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs;

/**
 * Base binding for fragment_settings: the settings list and the version line, with the accessibility
 * IDs and the version text and number as variables.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * Final, so it is the same list view for the binding's whole life.
     */
    @NonNull
    public final RecyclerView settingsRv;
    @NonNull
    public final TextView versionNumberTv;
    /**
     * The subclass's setter stores this; it is null until set.
     */
    @Bindable
    protected SettingsAccessibilityIDs mAccessibilityIDs;
    @Bindable
    protected String mVersionNumber;
    @Bindable
    protected String mVersionText;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView settingsRv, TextView versionNumberTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsRv = settingsRv;
        this.versionNumberTv = versionNumberTv;
    }

    public abstract void setAccessibilityIDs(@Nullable SettingsAccessibilityIDs accessibilityIDs);

    public abstract void setVersionNumber(@Nullable String versionNumber);

    public abstract void setVersionText(@Nullable String versionText);

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the root comes back unattached, and adding it
        // to a container is left to the caller.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, DataBindingUtil.getDefaultComponent());
    }
}
