// Replaces emoji2's font metadata loader interface (EmojiCompat.MetadataRepoLoader) under its
// renamed name (i_2), as app.recharge.LogoutHandler's library-only loader form implements it;
// nothing in the app hands such a loader to EmojiCompat.
package androidx.emoji2.text;

import com.google.android.gms.internal.measurement.G1_2;

/** Loads the emoji font metadata and reports to the callback. */
public interface i_2 {
    void a(G1_2 callback);
}
