// Stand-in for the User Messaging Platform's ConsentDebugSettings (not served): whether this is a
// test device, and the debug geography.
package com.google.android.ump;

public final class ConsentDebugSettings {
    public boolean forceTesting;
    public int debugGeography;
}
