/*
 * Plain mutable holder of the values an order submission carries, with public fields and no
 * behaviour.
 */
package com.shop.app.my.beans;

import java.util.Map;

/**
 * The parameters of an order submission.
 */
public class PayOrderBean {
    public String op_ids;
    public String num;
    public String order_name;
    public String wholesale_params;
    public int video_type;
    public String video_type_id;
    public int buy_type;
    public int order_type;
    public String address_id;
    /**
     * logtype and logtype_duid are two-level string maps, unlike the flat desc map.
     */
    public Map<String, Map<String, String>> logtype;
    public Map<String, Map<String, String>> logtype_duid;
    public Map<String, String> desc;
    public String is_private;
    public String is_invoice;
    public String type;
    public String header;
    public String tax_no;
    public String bank_name;
    public String bank_account;
    public String license_address;
    public String company_phone;
    public String deduction_coupon_user_id;
}
