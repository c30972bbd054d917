// Stand-in for Google Sign-In's account screen (play-services-auth, not on the class path): signs
// in a local account at once, named by the system property "google.signin.account" (default
// owner@localhost), and returns it as GoogleSignIn.getSignedInAccountFromIntent reads it.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account account = new Account(System.getProperty("google.signin.account", "owner@localhost"), "com.google");
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, GoogleSignInAccount.fromAccount(account)));
        finish();
    }
}
