/*
 * A Volley RequestQueue with no cache and an HttpURLConnection transport. It is started in its
 * constructor, so requests added right after creation are dispatched.
 */
package belmevo.app.core.sync.remote;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The app's request queue: add(request) sends it; replies are delivered on the main thread.
 */
public class ApiRequestQueue extends RequestQueue {
    public ApiRequestQueue() {
        super(new NoCache(), new BasicNetwork(new HurlStack()));
        start();
    }
}
