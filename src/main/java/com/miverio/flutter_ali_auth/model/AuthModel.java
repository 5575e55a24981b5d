package com.miverio.flutter_ali_auth.model;

/**
 * The one-tap sign-in settings the Dart side hands over.
 */
public class AuthModel {
    private AuthUIModel authUIModel;

    public AuthUIModel getAuthUIModel() {
        return authUIModel;
    }

    public void setAuthUIModel(AuthUIModel authUIModel) {
        this.authUIModel = authUIModel;
    }
}
