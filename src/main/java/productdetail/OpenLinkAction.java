/*
 * Zero-argument action whose constructor picks its job. The (String, Context) constructor makes
 * invoke open the URL with a VIEW intent. The (Context, String) constructor makes it return the
 * private SharedPreferences file of that name. Only the argument order tells the two constructors
 * apart.
 */
package productdetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class OpenLinkAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    /**
     * Holds the link in mode 0 and the preferences file name in mode 1.
     */
    public final String url;

    // 0 打开链接，1 返回同名的 SharedPreferences
    public final int mode;

    public OpenLinkAction(String url, Context context) {
        this.mode = 0;
        this.url = url;
        this.context = context;
    }

    public OpenLinkAction(Context context, String name) {
        this.mode = 1;
        this.context = context;
        this.url = name;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                // startActivity throws ActivityNotFoundException when no app can handle the URI.
                this.context.startActivity(intent);
                return kotlin.Unit.INSTANCE;

            default:
                String name = this.url;
                Context context = this.context;

                SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                prefs.getClass();

                return prefs;
        }
    }
}
