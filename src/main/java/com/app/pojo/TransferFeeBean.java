/*
 * Data only: public fields filled from the answers, with no getters and no logic. Amounts, limits
 * and fees are all strings, so any arithmetic must parse them first.
 */
package com.app.pojo;

import common.app.base.model.http.bean.PageData;

import java.util.List;
import java.util.Map;

/**
 * Transfer rules (user/transfer/Add): the rules, the user's balances by wallet key and whether a
 * pay password is needed. The nested types are the form sent to user/transfer/Insert and the
 * records of user/transfer/Lists.
 */
public class TransferFeeBean {
    public List<TransferSet> set;
    /**
     * Values are strings. need_pwd is an int here, and each rule carries its own int need_pwd as
     * well.
     */
    public Map<String, String> wallet;
    public int need_pwd;

    /** One rule: from wallet bank, to self (tome) and/or to another user (toyou), with limits and fee. */
    public static class TransferSet {
        public String id;
        public String bank;
        public String bankToBankName;
        public String bankName;
        public String tome;
        public String toyou;
        public String intnum;
        public String minnum;
        public String maxnum;
        public String tax;
        public String taxlow;
        public String taxtop;
        public String hint_num;
        public String hint_tax;
        public String hint_ratio;
        public String balance;
        public int need_pwd;
        /**
         * The choices a rule offers, each given as a name and a value.
         */
        public List<SpinnerItem> transferUsers;
    }

    public static class SpinnerItem {
        public String name;
        public String value;
    }

    /**
     * Filled by the screen and passed to DataRepository.addTransferInfo, which converts it into
     * the request's parameters.
     */
    public static class TransferInfo {
        public String number;
        public String transfer_set;
        public String transfer_to;
        public String new_userid;
        public String remark;
        public String pass2;
    }

    public static class TransferRecord {
        /**
         * One page of Recode entries, wrapped in PageData.
         */
        public PageData<Recode> list;
    }

    /** One transfer made: from wallet bank_name to to_bank_name of to_username. */
    public static class Recode {
        public int id;
        public String bank_name;
        public String to_bank_name;
        public String to_username;
        public String number;
        public String fee;
        public String remark;
        /**
         * An int, the same as w_time in SubmitRecordBean.
         */
        public int w_time;
    }
}
