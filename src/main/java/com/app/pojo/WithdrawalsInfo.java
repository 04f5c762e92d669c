/*
 * An empty holder whose nested Record type has no fields or methods.
 */
package com.app.pojo;

public class WithdrawalsInfo {

    public static class Record {
    }
}
