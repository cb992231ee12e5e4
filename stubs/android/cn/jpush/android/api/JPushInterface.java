// Stand-in for the JPush SDK (a push service, not rebuilt here): it only keeps the alias that the
// app sets and deletes, since no push server is reached.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
