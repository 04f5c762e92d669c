/*
 * Carries one invoice between screens. It is Serializable so it can travel as an Intent extra, and
 * the five company fields stay null unless type is 2.
 */
package com.shop.app.invoice.bean;

import java.io.Serializable;

/**
 * 发票: type 1 personal, 2 company; the company fields are empty for a personal one.
 */
public class InvoiceBean implements Serializable {
    public int type;
    public String header;
    public String tax_no;
    public String bank_name;
    public String bank_account;
    public String license_address;
    public String company_phone;
}
