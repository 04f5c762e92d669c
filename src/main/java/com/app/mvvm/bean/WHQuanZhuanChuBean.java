/*
 * Holds one record of the list paged by WHQuanZhuanChuMainBean, as public fields each paired with
 * a getter and setter that only read or write that field. Amount-like values (num, receive,
 * exchange_receive, poundage and the four price fields) are strings, so any sum or comparison
 * needs the caller to parse them first. Status-like, flag-like and time values (status,
 * process_status, whcoupon, special, taxtype, c_time, w_time, process_time) are ints. An unset int
 * therefore reads as 0, which cannot be told apart from an explicit 0, while an unset string reads
 * as null.
 */
package com.app.mvvm.bean;

public class WHQuanZhuanChuBean {

    public int id;
    public String username;
    /**
     * Kept as text rather than a number, so a caller that parses it must handle a null or
     * unparsable value itself.
     */
    public String num;
    public String receive;
    public String exchange_receive;
    public String poundage;
    /**
     * price, price_wh, price_exchange and price_show are four independent strings; no setter keeps
     * them consistent with each other or with num.
     */
    public String price;
    public String price_wh;
    public String price_exchange;
    public String price_show;
    /**
     * The contact and bank fields are free text with no format or length checks in either the
     * getter or the setter.
     */
    public String phone;
    public String name;
    public String bankname;
    public String bankaddress;
    public String bankuser;
    public String bankcard;
    public int status;
    public String remark;
    public int c_time;
    public String c_remark;
    public int w_time;
    /**
     * The process_* fields are stored separately from status, remark and c_time; nothing here
     * links process_status to status, so each must be set on its own.
     */
    public int process_status;
    public int process_time;
    public String process_no;
    public String process_return_no;
    public String process_result;
    public String number;
    public String wallet_type;
    public String wallet_name;
    /**
     * whcoupon and special are plain ints, and special_reason is a separate string that is neither
     * required nor cleared when special changes.
     */
    public int whcoupon;
    public int special;
    public String special_reason;
    public int taxtype;

    /**
     * The accessors perform no validation or conversion; since the fields are also public, code
     * may bypass them and both routes give the same value.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getExchange_receive() {
        return exchange_receive;
    }

    public void setExchange_receive(String exchange_receive) {
        this.exchange_receive = exchange_receive;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_wh() {
        return price_wh;
    }

    public void setPrice_wh(String price_wh) {
        this.price_wh = price_wh;
    }

    public String getPrice_exchange() {
        return price_exchange;
    }

    public void setPrice_exchange(String price_exchange) {
        this.price_exchange = price_exchange;
    }

    public String getPrice_show() {
        return price_show;
    }

    public void setPrice_show(String price_show) {
        this.price_show = price_show;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankaddress() {
        return bankaddress;
    }

    public void setBankaddress(String bankaddress) {
        this.bankaddress = bankaddress;
    }

    public String getBankuser() {
        return bankuser;
    }

    public void setBankuser(String bankuser) {
        this.bankuser = bankuser;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getC_time() {
        return c_time;
    }

    public void setC_time(int c_time) {
        this.c_time = c_time;
    }

    public String getC_remark() {
        return c_remark;
    }

    public void setC_remark(String c_remark) {
        this.c_remark = c_remark;
    }

    public int getW_time() {
        return w_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }

    public int getProcess_status() {
        return process_status;
    }

    public void setProcess_status(int process_status) {
        this.process_status = process_status;
    }

    public int getProcess_time() {
        return process_time;
    }

    public void setProcess_time(int process_time) {
        this.process_time = process_time;
    }

    public String getProcess_no() {
        return process_no;
    }

    public void setProcess_no(String process_no) {
        this.process_no = process_no;
    }

    public String getProcess_return_no() {
        return process_return_no;
    }

    public void setProcess_return_no(String process_return_no) {
        this.process_return_no = process_return_no;
    }

    public String getProcess_result() {
        return process_result;
    }

    public void setProcess_result(String process_result) {
        this.process_result = process_result;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWallet_type() {
        return wallet_type;
    }

    public void setWallet_type(String wallet_type) {
        this.wallet_type = wallet_type;
    }

    public String getWallet_name() {
        return wallet_name;
    }

    public void setWallet_name(String wallet_name) {
        this.wallet_name = wallet_name;
    }

    public int getWhcoupon() {
        return whcoupon;
    }

    public void setWhcoupon(int whcoupon) {
        this.whcoupon = whcoupon;
    }

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public String getSpecial_reason() {
        return special_reason;
    }

    public void setSpecial_reason(String special_reason) {
        this.special_reason = special_reason;
    }

    public int getTaxtype() {
        return taxtype;
    }

    public void setTaxtype(int taxtype) {
        this.taxtype = taxtype;
    }
}
