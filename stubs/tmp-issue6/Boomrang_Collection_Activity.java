// TEMPORARY, branch issue6 only: an empty screen under this name so the camera screen's intents
// compile while the real Boomrang_Collection_Activity is still in pom.xml's excludes (another issue). Delete this file at merge.
package photo.music.video.infinite.videoconvert.callerid;

public class Boomrang_Collection_Activity extends android.app.Activity {
}
