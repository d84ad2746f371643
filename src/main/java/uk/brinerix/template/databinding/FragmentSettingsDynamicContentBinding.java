/*
 * Declares the binding type for the fragment_settings_dynamic_content layout. It exposes the logo
 * ImageView and the settings RecyclerView, holds the bindable accessibility IDs, and offers static
 * inflate and bind factories. Each factory without a component argument forwards to its deprecated
 * overload with DataBindingUtil's default component. That overload calls
 * ViewDataBinding.inflateInternal or bind with this layout's id. The concrete subclass supplies
 * setAccessibilityIDs, which writes the field that the getter here returns.
 */
package uk.brinerix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.brinerix.template.R;
import uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs;

public abstract class FragmentSettingsDynamicContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImageView;
    @NonNull
    public final RecyclerView settingsRv;
    @Bindable
    protected SettingsAccessibilityIDs mAccessibilityIDs;

    /**
     * The views arrive already resolved by the subclass from its mapped bindings array.
     * _localFieldCount is the number of observable fields the base class will watch.
     */
    protected FragmentSettingsDynamicContentBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, ImageView logoImageView, RecyclerView settingsRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImageView = logoImageView;
        this.settingsRv = settingsRv;
    }

    /**
     * An implementation stores the value, marks it dirty and schedules a rebind, so the view
     * updates on a later pass rather than at once.
     */
    public abstract void setAccessibilityIDs(@Nullable SettingsAccessibilityIDs accessibilityIDs);

    @Nullable
    public SettingsAccessibilityIDs getAccessibilityIDs() {
        return mAccessibilityIDs;
    }

    @NonNull
    public static FragmentSettingsDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsDynamicContentBinding>inflateInternal(inflater, R.layout.fragment_settings_dynamic_content, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // This overload inflates with no parent and no attachment, so the caller must add the root
        // view to a container.
        return ViewDataBinding.<FragmentSettingsDynamicContentBinding>inflateInternal(inflater, R.layout.fragment_settings_dynamic_content, null, false, component);
    }

    @NonNull
    public static FragmentSettingsDynamicContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsDynamicContentBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // Binds a view that has already been inflated from this layout and casts the result to
        // this type.
        return (FragmentSettingsDynamicContentBinding) bind(component, view, R.layout.fragment_settings_dynamic_content);
    }
}
