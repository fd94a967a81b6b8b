// Stand-in for an ad SDK's internal result error (the SDK is not identified; only
// app.ads.ResultCallbackAdapter uses it): the error's message.
package results;

public class ResultError {
    public final String message;

    public ResultError(String message) {
        this.message = message;
    }
}
