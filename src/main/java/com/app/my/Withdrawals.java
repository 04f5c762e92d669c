/*
 * An empty holder whose nested WalletItem type has no fields or methods.
 */
package com.app.my;

public class Withdrawals {

    public static class WalletItem {
    }
}
