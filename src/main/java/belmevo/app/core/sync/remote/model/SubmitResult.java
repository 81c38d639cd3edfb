/*
 * Gson fills both lists from a submit reply's data; a list the reply omits is null, not empty.
 */
package belmevo.app.core.sync.remote.model;

import java.util.List;

/** The server's answer to a submit: the numbers it took and those it refused. */
public class SubmitResult {
    private List<SubmitResultItem> succeeded;
    private List<SubmitResultItem> failed;

    public List<SubmitResultItem> getSucceeded() {
        return succeeded;
    }

    public List<SubmitResultItem> getFailed() {
        return failed;
    }
}
