/*
 * Holds the relative endpoint paths the app calls, each without host or leading slash.
 * MYRespostory passes one constant to toRequestApi per method and tags the reply with a string
 * spelled like that constant's name. The paths fall into two groups by first segment: basic for
 * home banners, notices, products and menus, and whmy for the account and transaction calls.
 */
package com.app.mvvm.viewmodel;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers add nothing.
 * Other classes read the paths as MYApi.NAME without implementing the interface, as MYRespostory
 * does.
 */
public interface MYApi {
    /**
     * Requested by getNotice with an empty parameter map. Its reply is parsed as PageData, and
     * only the inner item list is passed on.
     */
    public final static String API_NOTICE = "basic/notice/Lists";

    //首页banner
    public final static String API_GET_BANNER = "basic/atvert/Lists";
    //获取账户红包
    public final static String API_GET_HONGBAO = "whmy/red/Receive";
    //获取红包的提示值
    public final static String API_GET_HONGBAO_CONFIG = "whmy/red/GetConf";
    //生购记录
    public final static String API_GET_SHENGOU_LIST = "whmy/subscribe/Lists";
    //生购的提示值
    public final static String API_GET_SHENGOU_CONFIG = "whmy/subscribe/GetPrePayConf";
    //续期：
    public final static String API_SHENGOU_XUQI = "whmy/subscribe/Renewal";
    //参与生购
    public final static String API_SHENGOU_CREATE = "whmy/subscribe/Create";
    //商城列表
    public final static String API_PRODUCT_LIST = "basic/product/Listss";
    //分类列表
    public final static String API_MENU_LIST = "basic/nav/Lists";

    // 提交记录
    public final static String API_GET_SUBMIT_RECORD = "whmy/message/Lists";
    // 提交记录详情
    public final static String API_GET_SUBMIT_RECORD_DETAIL = "whmy/message/Info";


    // 仁仰订单列表
    public final static String API_GET_RENYANG_ORDER_LIST = "whmy/order/Lists";
    // 司仰订单列表
    public final static String API_GET_SIYANG_ORDER_LIST = "whmy/order/ChildLists";


    //收益转出
    //配置值
    public final static String API_GET_SHOUYI_ZHUANCHU_CONFIG = "whmy/exchangeto/Add";
    //转出记录
    public final static String API_SHOUYI_ZHUANCHU_RECORD = "whmy/exchangeto/Lists";
    //转出提交
    public final static String API_SHOUYI_ZHUANCHU_SUBMIT = "whmy/exchangeto/InsertExchange";
    //WH券转出
    //转出提交
    public final static String API_WHQUAN_ZHUANCHU_SUBMIT = "whmy/whexchangeto/InsertExchange";
    //WH券转出配置
    public final static String API_GET_WHQUAN_ZHUANCHU_CONFIG = "whmy/whexchangeto/Add";
    //转出记录
    public final static String API_GET_WHQUAN_ZHUANCHU_RECORD = "whmy/whexchangeto/Lists";
    //兑换列表
    public final static String API_GET_WHQUAN_DUIHUAN_RECORD = "whmy/whexchangeto/TransferLists";
    //兑换
    public final static String API_WHQ_DUIHUAN_SUBMIT = "whmy/whexchangeto/InsertTransfer";


    //  监控列表
    public final static String API_GET_JIANKONG_LIST = "whmy/hik/Lists";
}
