// Stand-in for the Dialog Viu sign-in SDK's exception: the Viu app is not installed.
package com.dialog.auth.exception;

public class DialogViuNotFoundException extends Exception {

    public DialogViuNotFoundException(String message) {
        super(message);
    }

}
