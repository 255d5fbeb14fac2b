// Stand-in for the Dialog Viu sign-in SDK's exception: the Viu app holds no session.
package com.dialog.auth.exception;

public class TokenNotFoundException extends Exception {

    public TokenNotFoundException(String message) {
        super(message);
    }

}
