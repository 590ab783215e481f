// Stand-in for the User Messaging Platform's PrivacyOptionsRequirementStatus (not served).
package z2;

public enum a_2 {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
