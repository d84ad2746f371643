package uk.brinerix.template.models.appiumAccessibilityIDs;

/**
 * Accessibility IDs of the details screens, for UI automation (a binding variable type).
 */
public class DetailsAccessibilityIDs {
}
