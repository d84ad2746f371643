/*
 * Inflates generated data-binding classes under Robolectric and checks what their expressions
 * produce. It covers text joins, content descriptions taken from an accessibility-ID object, click
 * wiring, whether the phone or sw600dp implementation is chosen by configuration, and whether each
 * binding field is the same view found by its ID. Set calls only schedule work, and values reach
 * the views only after executePendingBindings. That is why each check calls it before asserting.
 */
package uk.brinerix.template.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.brinerix.template.R;
import uk.brinerix.template.models.appiumAccessibilityIDs.SettingsAccessibilityIDs;
import uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData;
import uk.brinerix.template.models.dto.Contents;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Wrapping the application in AppTheme makes layouts inflate under that theme, whatever theme
     * the application itself carries.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void settingsShowVersionLineAndListDescription() {
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater);
        binding.setVersionText("Version");
        binding.setVersionNumber("2.1");
        binding.setAccessibilityIDs(new SettingsAccessibilityIDs("settings_list"));
        binding.executePendingBindings();
        // The expected text shows the binding joins label and number with a single space:
        // "Version" and "2.1" give "Version 2.1".
        assertEquals("Version 2.1", binding.versionNumberTv.getText().toString());
        assertEquals("settings_list", binding.settingsRv.getContentDescription());
    }

    @Test
    public void dynamicContentDescriptionFollowsIds() {
        FragmentSettingsDynamicContentBinding binding = FragmentSettingsDynamicContentBinding.inflate(inflater);
        binding.setAccessibilityIDs(new SettingsAccessibilityIDs("settings_list"));
        binding.executePendingBindings();
        assertEquals("settings_list", binding.settingsRv.getContentDescription());
        // Setting the ID object to null must clear the description rather than keep the old one,
        // so the expression copes with a null source.
        binding.setAccessibilityIDs(null);
        binding.executePendingBindings();
        assertNull(binding.settingsRv.getContentDescription());
        // The logo view, which has an ID, must be exposed as a binding field pointing at the very
        // view that was inflated.
        assertSame(binding.getRoot().findViewById(R.id.logo_image_view), binding.logoImageView);
    }

    @Test
    public void subscriptionConfirmationOnPhone() {
        // With default qualifiers, inflate yields the implementation class of the plain layout.
        checkSubscriptionConfirmation(FragmentSubscriptionConfirmationBindingImpl.class);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void subscriptionConfirmationOnTablet() {
        checkSubscriptionConfirmation(FragmentSubscriptionConfirmationBindingSw600dpImpl.class);
    }

    private void checkSubscriptionConfirmation(Class<?> impl) {
        FragmentSubscriptionConfirmationBinding binding = FragmentSubscriptionConfirmationBinding.inflate(inflater);
        // Comparing exact classes shows which layout resource was inflated, since both variants
        // satisfy the same binding type.
        assertSame(impl, binding.getClass());
        // A one-element array lets the lambda record the click, because locals captured by a
        // lambda must be effectively final.
        boolean[] clicked = {false};
        // Built with plain Gson, so the JSON keys must match the model's field names exactly.
        binding.setSubscriptionPlan(new Gson().fromJson(
                "{\"headline\":\"Go premium\",\"planName\":\"Monthly\",\"price\":\"4.99\"}", SubscriptionData.class));
        binding.setSubscriptionBtnText("Subscribe");
        binding.setSubscriptionBtnClick(v -> clicked[0] = true);
        binding.setAgreeTermsText("I agree to the");
        binding.setTermsConditionsText("Terms");
        binding.setPrivacyPolicyText("Privacy Policy");
        binding.executePendingBindings();

        assertEquals("Go premium", binding.subscriptionHeadline.getText().toString());
        assertEquals("Monthly", binding.subscriptionTitle.getText().toString());
        // The price sits in an included layout and is reached through the nested binding field
        // priceContainerLl.
        assertEquals("4.99", binding.priceContainerLl.subscriptionPriceTv.getText().toString());
        assertEquals("Subscribe", binding.mainSubscribeBtn.getText().toString());
        // performClick runs the listener synchronously, so the flag can be checked on the next
        // line.
        binding.mainSubscribeBtn.performClick();
        assertTrue(clicked[0]);
        // The layout joins the three strings as agree, space, terms, " & ", privacy, as the
        // expected value shows.
        assertEquals("I agree to the Terms & Privacy Policy",
                binding.termsConditionsPrivacyPolicyText.getText().toString());
    }

    @Test
    public void detailsTemplateABindsEveryView() {
        FragmentTemplateDetailsABinding b = FragmentTemplateDetailsABinding.inflate(inflater);
        View root = b.getRoot();
        // For an included layout, the nested binding's root takes the include tag's ID. That is
        // why getRoot() is paired with background_layout and multiple_info_container.
        Object[][] views = {
                {b.buttonsContainerLl, R.id.buttons_container_ll}, {b.castMiniControllerLayout, R.id.cast_mini_controller_layout},
                {b.episodesRv, R.id.episodes_rv}, {b.fabsContainerLl, R.id.fabs_container_ll},
                {b.fabsRecyclerView, R.id.fabs_recycler_view}, {b.fullButtonsRecyclerView, R.id.full_buttons_recycler_view},
                {b.imageLoader, R.id.image_loader}, {b.landscapeImage, R.id.landscape_image},
                {b.landscapeImageContainer, R.id.landscape_image_container}, {b.posterImage, R.id.poster_image},
                {b.posterImageContainerRl, R.id.poster_image_container_rl},
                {b.relatedGridCarouselWidget, R.id.related_grid_carousel_widget}, {b.seasonsRv, R.id.seasons_rv},
                {b.trailerContainerLl, R.id.trailer_container_ll}, {b.trailerLabelTv, R.id.trailer_label_tv},
                {b.viewAllEpisodesBt, R.id.view_all_episodes_bt}, {b.detailsRl, R.id.details_rl},
                {b.backgroundLayout.getRoot(), R.id.background_layout}, {b.backgroundLayout.backgroundIv, R.id.background_iv},
                {b.multipleInfoContainer.getRoot(), R.id.multiple_info_container}};
        for (Object[] view : views) {
            // assertSame needs the identical instance, so a field bound to another view, or an ID
            // that finds nothing, fails.
            assertSame(root.findViewById((Integer) view[1]), view[0]);
        }

        // Flushes what inflation scheduled, so the pending flag below reflects only the setContent
        // call.
        b.executePendingBindings();
        Contents content = new Contents();
        b.setContent(content);
        // setContent marks the binding dirty without touching the views, and the flag stays set
        // until the next execute.
        assertTrue(b.hasPendingBindings());
        assertSame(content, b.getContent());
        b.executePendingBindings();
        assertFalse(b.hasPendingBindings());
    }
}
