// Replacement for FFmpegAndroid's FFmpegCommandAlreadyRunningException (shrunk a_2); see README.
package c.d.a.a.a;

public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
