package aliauth;

import com.miverio.flutter_ali_auth.model.AuthModel;

/**
 * Holds the sign-in settings for the pages of the one-tap sign-in plugin.
 */
public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    private AuthModel authModel;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public AuthModel getAuthModel() {
        return authModel;
    }

    public void setAuthModel(AuthModel authModel) {
        this.authModel = authModel;
    }
}
