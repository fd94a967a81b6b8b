// Stand-in for an ad SDK's internal result callback (the SDK is not identified; only
// app.ads.ResultCallbackAdapter uses it): a result arrives as null (success) or an error.
package results;

public interface ResultListener {
    void onResult(ResultError error);
}
