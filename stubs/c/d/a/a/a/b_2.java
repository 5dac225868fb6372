// Replacement for FFmpegAndroid's FFmpegNotSupportedException (shrunk b_2); see README.
package c.d.a.a.a;

public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
