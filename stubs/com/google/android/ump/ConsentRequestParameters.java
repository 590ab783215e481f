// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served): the under-age
// tag, the app id and the debug settings.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;
    public String appId;
    public ConsentDebugSettings consentDebugSettings;
}
