/*
 * Reads the channel and author entries from the app's manifest meta-data and returns them as
 * strings, or null when they can't be read.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Objects;

public class ManifestUtil {

    public static String getChannel(Context context) {
        return getMetaData(context, "channel");
    }

    public static String getAuthor(Context context) {
        return getMetaData(context, "author");
    }

    private static String getMetaData(Context context, String name) {
        try {
            var metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Objects.toString turns values that aren't strings into text, so an integer 1001
            // yields "1001"; a missing entry or a missing bundle gives null.
            return metaData == null ? null : Objects.toString(metaData.get(name), null);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
