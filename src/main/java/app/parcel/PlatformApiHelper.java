/*
 * Static one-call wrappers over platform APIs: building a ContentInfo, marking a JobInfo as
 * expedited, and reading a rounded corner from WindowInsets.
 */
package app.parcel;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class PlatformApiHelper {

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static RoundedCorner getTopRoundedCorner(WindowInsets wi) {
        // Position 0 is RoundedCorner.POSITION_TOP_LEFT; the result is null when no corner is
        // reported there.
        return wi.getRoundedCorner(0);
    }

    public static void setExpeditedJob(JobInfo.Builder b) {
        b.setExpedited(true);
    }

    public static void setContentFlags(ContentInfo.Builder b, int flags) {
        b.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder b, Uri linkUri) {
        b.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder b, Bundle extras) {
        b.setExtras(extras);
    }

    public static RoundedCorner getBottomRoundedCorner(WindowInsets wi) {
        // Position 1 is RoundedCorner.POSITION_TOP_RIGHT, the top-right corner of the display.
        return wi.getRoundedCorner(1);
    }
}
