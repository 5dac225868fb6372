// Replacement for FFmpegAndroid's FFmpegExecuteResponseHandler (shrunk f); see README.
package c.d.a.a;

public interface f {

    // onFinish
    void a();

    // onFailure(output)
    void a(String output);

    // onProgress(line)
    void b(String line);

    // onSuccess(output)
    void c(String output);

    void onStart();
}
