/*
 * Answers the system's account requests for the app's account type. Of its seven request methods,
 * addAccount and confirmCredentials return null, and the other five throw
 * UnsupportedOperationException, so callers get no bundle from any of them.
 */
package com.renrazo.dravovik.account.alive;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's account type as the system sees it. The account only keeps the app's sync running:
 * it holds no credentials, so nothing can be added, confirmed or tokened through it.
 */
public class AuthenticatorHelper extends AbstractAccountAuthenticator {

    /**
     * The context is handed to AbstractAccountAuthenticator, which the system reaches this
     * authenticator through.
     */
    public AuthenticatorHelper(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Editing the account's properties fails with an exception instead of returning an empty
        // bundle.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // No bundle and no intent for a sign-in page comes back, so adding an account from the
        // system's settings opens nothing of the app.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) throws NetworkErrorException {
        // A caller asking for a token gets an exception, not an error bundle.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
            throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }
}
