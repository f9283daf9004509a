// Stand-in for the core library's NotificationCompat.BigTextStyle under its obfuscated name
// (B.r_2): t is the long text; B.t_2 hands it to the real style when it builds.
package B;

/**
 * The expanded text of a notification.
 */
public final class r_2 {
    public CharSequence t;
}
