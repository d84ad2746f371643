/*
 * Holds one string fixed at construction; FragmentSettingsBinding takes an instance as its
 * accessibilityIDs variable.
 */
package uk.brinerix.template.models.appiumAccessibilityIDs;

/**
 * Accessibility IDs of the settings screens, for UI automation.
 */
public class SettingsAccessibilityIDs {
    private final String buttonContainer;

    public SettingsAccessibilityIDs(String buttonContainer) {
        // Stored as given, null included.
        this.buttonContainer = buttonContainer;
    }

    /** Content description of the settings list. */
    public String getButtonContainer() {
        return buttonContainer;
    }
}
