/*
 * Single-method callback that receives an ActivityResult, so it can be supplied as a lambda.
 */
package app.model;

import androidx.activity.result.ActivityResult;

public interface ResultCallback {
  void onEvent(ActivityResult result);
}
