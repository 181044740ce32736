package t4;

import android.content.Context;
import android.os.AsyncTask;

import ib.player.base.ContentLoadCallback;

/**
 * Background work of the playlist loaders: doInBackground() runs off the main thread, then its result
 * goes to resultCallback on the main thread, or errorCallback runs when the work failed. A task that
 * was cancelled reports nothing.
 */
public abstract class TaskBase extends AsyncTask<Object, Object, Object> {
    public final Context context;
    public boolean finished;
    public boolean cancelled;
    public ResultListener resultCallback;
    public ContentLoadCallback errorCallback;

    public TaskBase(Context context) {
        this.context = context;
    }

    public abstract Object doInBackground();

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            return doInBackground();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        finished = true;
        if (cancelled) {
            return;
        }
        if (result != null) {
            resultCallback.onResult(result);
        } else if (errorCallback != null) {
            errorCallback.dispatch();
        }
    }
}
