/*
 * Callback that hands a result object and a message back to its caller.
 */
package app.callback;

public interface ResultCallback {

    void onResult(Object data, String message);
}
