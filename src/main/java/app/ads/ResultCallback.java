/*
 * Two-way outcome callback: the loaded object on success, otherwise the exception.
 */
package app.ads;

public interface ResultCallback
{

    void onSuccess(Object data);

    void onFailure(Exception exception);
}
