/*
 * Runs Google sign-in as an activity round trip. login builds a client that asks for an ID token
 * for the configured client ID and for the email, then starts the sign-in screen. The host must
 * forward onActivityResult, where the matching request code is turned into user info and passed to
 * checkLogin. Logout rebuilds the same client options and signs out.
 */
package com.galvenia.sdks.google;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.common.json.BLJsonUtils;

public class GoogleProxy extends STLSdkBase<GoogleParam> {

    /**
     * Request code shared by login and onActivityResult; results with other codes are ignored
     * here.
     */
    private static final int CODE_SIGN_IN = 1111;

    @Override
    public void login() {
        // The configured clientId value is the client ID that the ID token is requested for.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getParam().getClientId().getValue())
                .requestEmail()
                .build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        Intent signInIntent = googleSignInClient.getSignInIntent();

        getActivity().startActivityForResult(signInIntent, CODE_SIGN_IN);
    }

    @Override
    public void loginOut() {
        // Rebuilt with the same options as login, since no client is kept between calls.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getParam().getClientId().getValue())
                .requestEmail()
                .build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        googleSignInClient.signOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CODE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Throws ApiException when the task holds a failure; that path reports LOGIN_FAIL
                // with the exception message.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                UserInfoParams params = new UserInfoParams();
                params.setUid(account.getId());
                params.setToken(account.getIdToken());

                // The client ID is sent as JSON auth extras, together with the uid and ID token,
                // for checkLogin.
                GoogleAuthExtras extras = new GoogleAuthExtras();
                extras.setClientId(getParam().getClientId().getValue());
                params.setAuthExtras(BLJsonUtils.toJson(extras));

                checkLogin(params);

            } catch (ApiException e) {
                e.printStackTrace();
                onCallback(STLAnySDKConstant.LOGIN_FAIL, e.getMessage());
            }
        }
    }

    @Override
    public void initSdk() {

    }

    @Override
    public void share(STLAnyShareParam anyShareParam) {

    }
}
