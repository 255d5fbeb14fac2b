// Stand-in for the Dialog Viu sign-in SDK, which can't be had here: a plain replacement that lets
// the app's code run. The signed-in session is read from the system property viu.token.
package com.dialog.auth;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dialog.auth.exception.DialogViuNotFoundException;
import com.dialog.auth.exception.TokenNotFoundException;

public class ViuAuth {

    /** The Viu app that holds the session on the device. */
    public static final String VIU_PACKAGE = "com.dialog.viu";

    private final Context context;

    public ViuAuth(Context context) {
        this.context = context;
    }

    /** The session as JSON text, such as {"sessionId":"s1","userName":"alice"}. */
    public String getViuAutherizationToken() throws DialogViuNotFoundException, TokenNotFoundException {
        try {
            context.getPackageManager().getPackageInfo(VIU_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new DialogViuNotFoundException("Dialog Viu app is not installed");
        }
        String token = System.getProperty("viu.token");
        if (token == null || token.trim().isEmpty()) {
            throw new TokenNotFoundException("No Viu session: sign in to Dialog Viu");
        }
        return token;
    }

}
