/*
 * Completes a callback with a TokenResult once an entry reaches status 4 with a token that
 * TokenValidator does not flag for refresh. Errors go to the callback as exceptions and count as
 * handled.
 */
package app.sync;

import persistence.PersistedEntry;
import tasks.RpcCallback;

public final class TokenResultHandler implements StateListener {

    public final TokenValidator tokenValidator;
    public final RpcCallback resultCallback;

    public TokenResultHandler(TokenValidator tokenValidator, RpcCallback resultCallback) {
        this.tokenValidator = tokenValidator;
        this.resultCallback = resultCallback;
    }

    @Override
    public final boolean handle(PersistedEntry result) {
        if (result.status != 4) {
            return false;
        }

        // isValid is true for a missing token or one expiring within the hour, so only a token
        // lasting beyond the next hour yields a result; otherwise false is returned.
        if (!tokenValidator.isValid(result)) {
            String token = result.authToken;
            if (token == null) {
                throw new NullPointerException("Null token");
            }
            long expiresIn = result.expiresInSecs;
            long createdAt = result.tokenCreatedAtSecs;
            TokenResult newResult = new TokenResult(token, expiresIn, createdAt);
            resultCallback.setResult(newResult);
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleError(Exception e) {
        resultCallback.setException(e);
        return true;
    }
}
