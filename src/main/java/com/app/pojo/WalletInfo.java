/*
 * Holds the wallet list. Nothing assigns it by default, so getWallets returns null until the list
 * is filled.
 */
package com.app.pojo;

import java.util.List;

/**
 * The user's wallets as user/money/Wallet answers them.
 */
public class WalletInfo {

    public List<Wallet> wallets;

    public List<Wallet> getWallets() {
        return wallets;
    }

    /** One wallet: field is its key (the wallet type), name its title, amount its balance. */
    public static class Wallet {
        public String field;
        public String name;
        /**
         * Kept next to field; the wallet detail screen receives the two as separate extras.
         */
        public String type;
        public String amount;

        public String getField() {
            return field;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }
    }
}
