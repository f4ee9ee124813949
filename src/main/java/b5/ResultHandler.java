/*
 * Callback contract for handing an ActivityResult back to the code that started the activity.
 */
package b5;

import androidx.activity.result.ActivityResult;

/**
 * Handles the result of an activity started for a result.
 */
public interface ResultHandler {
    void handleResult(ActivityResult result);
}
