/*
 * Turns an inflated root view into the binding object for its layout. The layout id narrows the
 * choice to one layout, and the string tag on the root then picks which variant of that layout was
 * inflated, so one id can lead to more than one binding class. Each match wraps the given root in
 * a new binding; an id or tag with no match ends in an exception, never a null.
 */
package androidx.databinding;

import android.view.View;

import uk.brinerix.template.R;
import uk.brinerix.template.databinding.*;

/**
 * The app's binding mapper, in the form data binding generates it: the layout id picks the layout,
 * the root view's tag picks the variant of it that was inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // The tag is read once and compared as a string. A root with no tag gives null, which no
        // literal's equals accepts, so it reaches the exception.
        Object tag = root.getTag();
        // Case labels must be constant expressions, so this switch only compiles where the
        // R.layout fields are final.
        switch (layoutId) {
            case R.layout.activity_change_profile_picture:
                if ("layout/activity_change_profile_picture_0".equals(tag)) return new ActivityChangeProfilePictureBindingImpl(component, root);
                break;
            case R.layout.activity_offline_screen:
                if ("layout/activity_offline_screen_0".equals(tag)) return new ActivityOfflineScreenBindingImpl(component, root);
                break;
            case R.layout.activity_payment_methods:
                if ("layout/activity_payment_methods_0".equals(tag)) return new ActivityPaymentMethodsBindingImpl(component, root);
                break;
            case R.layout.asset_details_multiple_info:
                if ("layout/asset_details_multiple_info_0".equals(tag)) return new AssetDetailsMultipleInfoBindingImpl(component, root);
                break;
            case R.layout.background_layout:
                if ("layout/background_layout_0".equals(tag)) return new BackgroundLayoutBindingImpl(component, root);
                break;
            case R.layout.fragment_settings:
                if ("layout/fragment_settings_0".equals(tag)) return new FragmentSettingsBindingImpl(component, root);
                break;
            case R.layout.fragment_settings_dynamic_content:
                if ("layout/fragment_settings_dynamic_content_0".equals(tag)) return new FragmentSettingsDynamicContentBindingImpl(component, root);
                break;
            // This is the one layout with two variants. A root tagged
            // "layout-sw600dp/fragment_subscription_confirmation_0" gets the Sw600dp binding; the
            // plain "layout/" tag gets the default one.
            case R.layout.fragment_subscription_confirmation:
                if ("layout/fragment_subscription_confirmation_0".equals(tag)) return new FragmentSubscriptionConfirmationBindingImpl(component, root);
                if ("layout-sw600dp/fragment_subscription_confirmation_0".equals(tag)) return new FragmentSubscriptionConfirmationBindingSw600dpImpl(component, root);
                break;
            case R.layout.fragment_template_details_a:
                if ("layout/fragment_template_details_a_0".equals(tag)) return new FragmentTemplateDetailsABindingImpl(component, root);
                break;
            case R.layout.layout_subscription_price:
                if ("layout/layout_subscription_price_0".equals(tag)) return new LayoutSubscriptionPriceBindingImpl(component, root);
                break;
            case R.layout.offline_container:
                if ("layout/offline_container_0".equals(tag)) return new OfflineContainerBindingImpl(component, root);
                break;
        }
        // Reached for an unlisted layout id, and for a listed id whose tag matches none of its
        // variants. For example, the activity_offline_screen id with the tag
        // "layout/offline_container_0" breaks out of its case and lands here.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
}
