// Replacement for FFmpegAndroid's LoadBinaryResponseHandler (shrunk i); see README.
package c.d.a.a;

public class i {

    // onFailure
    public void b() {
    }

    // onSuccess
    public void c() {
    }
}
