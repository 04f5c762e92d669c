/*
 * Models one paged response: the outer object holds a single ListBean, which carries the ints
 * current_page, per_page and total plus a List of DataBean rows. Callers reach the rows through
 * getList().getData(). Either level can be null if it was never set, so each should be checked
 * first. Every getter and setter passes its value through unchanged, with no defaults, copies or
 * checks. Each row mixes ints, for ids, times and status codes, with Strings for everything else.
 */
package com.app.mvvm.bean;

import java.util.List;

public class ShouYiZhuanChuRecordBean {

    /**
     * Null until set. getList returns it as it is, so a missing list shows up as null rather than
     * as an empty ListBean.
     */
    public ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * It is static nested, so it can be created without an outer ShouYiZhuanChuRecordBean and used
     * on its own.
     */
    public static class ListBean {

        /**
         * The paging values are ints that read 0 when unset. The class does not check that
         * current_page, per_page and total agree with the size of data.
         */
        public int current_page;
        public int per_page;
        public int total;
        /**
         * data may be null or empty. setData stores the given List reference and getData returns
         * that same List, so a change made through one caller is seen by every holder of this
         * ListBean.
         */
        public List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row of the record list, nested static inside ListBean. It holds thirty fields, eight
         * of them ints, each with a plain getter and setter.
         */
        public static class DataBean {

            /**
             * The bank fields and the wallet fields are independent Strings. The class does not
             * require either group to be filled, so any of them may be null.
             */
            public String bankaddress;
            public String bankcard;
            public String bankname;
            public String bankuser;
            public String c_remark;
            /**
             * c_time, process_time and w_time are ints, so an unset time reads 0 and no value
             * above 2147483647 can be held. No date conversion happens here.
             */
            public int c_time;
            public String exchange_receive;
            public int id;
            public String name;
            public String number;
            public String phone;
            /**
             * poundage, price and price_show are Strings, so no rounding or numeric parsing
             * happens in this class.
             */
            public String poundage;
            public String price;
            /**
             * Unlike ShouYiZHuanChuConfigBean.getPrice_exchange, this field's getter returns null
             * as null, with no "1" fallback.
             */
            public String price_exchange;
            public String price_show;
            public String process_no;
            public String process_result;
            public String process_return_no;
            /**
             * process_status, status and special are raw int codes. The class attaches no meaning
             * to any value, and an unset one reads 0.
             */
            public int process_status;
            public int process_time;
            public String receive;
            public String remark;
            public int special;
            /**
             * special_reason is a separate String. Nothing here ties it to special, so it may be
             * null whatever special holds.
             */
            public String special_reason;
            public int status;
            /**
             * taxtype is an int here but a String in ShouYiZHuanChuConfigBean, so comparing the
             * two needs a conversion such as Integer.parseInt or String.valueOf.
             */
            public int taxtype;
            public String username;
            public int w_time;
            public String wallet_name;
            public String wallet_type;

            public String getBankaddress() {
                return bankaddress;
            }

            public void setBankaddress(String bankaddress) {
                this.bankaddress = bankaddress;
            }

            public String getBankcard() {
                return bankcard;
            }

            public void setBankcard(String bankcard) {
                this.bankcard = bankcard;
            }

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getBankuser() {
                return bankuser;
            }

            public void setBankuser(String bankuser) {
                this.bankuser = bankuser;
            }

            public String getC_remark() {
                return c_remark;
            }

            public void setC_remark(String c_remark) {
                this.c_remark = c_remark;
            }

            public int getC_time() {
                return c_time;
            }

            public void setC_time(int c_time) {
                this.c_time = c_time;
            }

            public String getExchange_receive() {
                return exchange_receive;
            }

            public void setExchange_receive(String exchange_receive) {
                this.exchange_receive = exchange_receive;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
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

            public String getProcess_no() {
                return process_no;
            }

            public void setProcess_no(String process_no) {
                this.process_no = process_no;
            }

            public String getProcess_result() {
                return process_result;
            }

            public void setProcess_result(String process_result) {
                this.process_result = process_result;
            }

            public String getProcess_return_no() {
                return process_return_no;
            }

            public void setProcess_return_no(String process_return_no) {
                this.process_return_no = process_return_no;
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

            public String getReceive() {
                return receive;
            }

            public void setReceive(String receive) {
                this.receive = receive;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTaxtype() {
                return taxtype;
            }

            public void setTaxtype(int taxtype) {
                this.taxtype = taxtype;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getW_time() {
                return w_time;
            }

            public void setW_time(int w_time) {
                this.w_time = w_time;
            }

            public String getWallet_name() {
                return wallet_name;
            }

            public void setWallet_name(String wallet_name) {
                this.wallet_name = wallet_name;
            }

            public String getWallet_type() {
                return wallet_type;
            }

            public void setWallet_type(String wallet_type) {
                this.wallet_type = wallet_type;
            }
        }
    }
}
