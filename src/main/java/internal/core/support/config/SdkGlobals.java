/*
 * Static mutable fields shared across the SDK, with no synchronization.
 */
package internal.core.support.config;

public class SdkGlobals {

    public static String channel, author, userToken;

    public static boolean ballEnabled;
}
