package app.compat;

import android.app.job.JobInfo;
import android.view.View;

/**
 * One static helper marks a job builder as expedited; the other clears a view's render effect.
 */
public final class ExpeditedJobCompat {
    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
