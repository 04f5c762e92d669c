/*
 * An empty holder whose nested TradeType type has no fields or methods.
 */
package com.app.pojo;

public class WalletHistory {

    public static class TradeType {
    }
}
