/*
 * Declares no methods, so a type implementing it has nothing to override.
 */
package shared.core.account.callback;

public interface AccountCallback {
}
