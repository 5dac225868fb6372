// TEMPORARY, branch issue6 only: an empty screen under this name so the camera screen's intents
// compile while the real Video_Save_Activity is still in pom.xml's excludes (another issue). Delete this file at merge.
package com.renvotro.renvotroCamera.internal.ui;

public class Video_Save_Activity extends android.app.Activity {
}
