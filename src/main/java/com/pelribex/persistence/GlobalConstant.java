/*
 * Holds the app-wide constants: error codes, screen and request type ids, sort and date-type
 * codes, and the report endpoint URLs. Each URL ends in "?param=", so the network classes append
 * the encoded JSON query and then a code parameter.
 */
package com.pelribex.persistence;

/**
 * TCSL Global Constant Persistence
 */

public class GlobalConstant {

	/**
	 * Fixed at false by the constant itself; it is never changed at run time.
	 */
	public static final boolean IS_NETWORK_AVAILABLE = false;	// Network Whether is available

	/**
	 * Compared by the network classes against the whole reply body, so only a reply that is
	 * exactly "500" counts as a server error.
	 */
	public static final String SERVER_500 = "500";		// 500 Error

	/**
	 * NULL and ABOUT share this value of -1, so a code must be read in the context it was sent
	 * from.
	 */
	public static final int NETWORK_RESPONSE_ERROR = -1;	// Network Error

	public static final int SORT_TYPE_NUMBER = 1;				// 按数量排列
	public static final int SORT_TYPE_MONEY = 2;				// 按金额排列

	/**
	 * Distinct from the -1 codes, so a server error is never mistaken for a network error.
	 */
	public static final int SERVER_ERROR = -2;

	/*
	 * 登录
	 */
	public static final int LOGOUT = 0;			// 未登录
	/**
	 * Shares -1 with NETWORK_RESPONSE_ERROR and ABOUT.
	 */
	public static final int NULL = -1;

	/*
	 * 软件信息
	 */
	public static final int ABOUT = -1;

	/**
	 * Uses -3, which none of the other negative codes in this class use.
	 */
	public static final int REFRESH_SHOP_COMPARE = -3;
	
	/*
	 * 商家营业趋势
	 */
	public static final int TURNOVER = 0;		// 营业额
	/**
	 * These three codes start at 0, the same value as LOGOUT.
	 */
	public static final int NUMBER = 1;			// 订单数
	public static final int PER_CONSUMPTION = 2;	// 人均消费

	/*
	 * 日期类型
	 */
	public static final int TYPE_DAY = 1;			// 天
	/**
	 * TYPE_DAY and TYPE_MONTH are 1 and 2, which are also the values of the sort and request-type
	 * codes.
	 */
	public static final int TYPE_MONTH = 2;			// 月

	/*
	 * 发出请求的类型
	 */
	public static final int BUSSINESS_ALL = 1;				// 整体业务概况请求的数据
	/**
	 * The request-type ids run from 1 to 11 with no value repeated.
	 */
	public static final int BUSSINESS_DAILY = 2;			// 营业日报请求的数据
	public static final int BUSSINESS_SHOP_COMPARE = 3;		// 门店对比请求的数据
	public static final int BUSSINESS_SELL_INDEX = 4;		// 销售指标请求的数据
	public static final int BUSSINESS_SALE_CATEGORY = 5;	// 销售品类构成 请求的数据
	public static final int BUSSINESS_ITEM_TOP = 6;			// 销售品类排行 请求的数据
	public static final int BUSSINESS_CASH_STATUS = 7;		// 收银状况 请求的数据
	public static final int BUSSINESS_VIP_SALE = 8;			// 会员消费 请求的数据
	public static final int BUSSINESS_VIEW = 9;				// 浏览界面 请求的数据
	public static final int SALE_ITEM = 10;	                // 品类排行界面  中的品类销售排行
	public static final int BUSSINESS_VIP_DEVELOP = 11;		// VIP发展 请求的数据

	/*
	 * 请求的URL
	 */
	public static final String BASE_URL_LOGIN = "http://reports.example:8080/service/api/user/login.action?param=";

	/**
	 * Each report URL shares the same host and path prefix and differs only in the action name.
	 */
	public static final String BASE_URL_ALL = "http://reports.example:8080/service/api/report/queryBusinessSurvey.action?param="; // 整体业务
	public static final String BASE_URL_DAILY = "http://reports.example:8080/service/api/report/queryDaily.action?param=";		// 营业日报
	public static final String BASE_URL_SHOP_COMPARE = "http://reports.example:8080/service/api/report/queryStoreRank.action?param=";		// 门店对比
	public static final String BASE_URL_SELL_INDEX = "http://reports.example:8080/service/api/report/queryBusinessIndicators.action?param=";		// 销售指标
	public static final String BASE_URL_SALE_CATEGORY = "http://reports.example:8080/service/api/report/queryCategoryProject.action?param=";		// 销售品类构成
	public static final String BASE_URL_ITEM_TOP = "http://reports.example:8080/service/api/report/queryItemsCategory.action?param=";		// 销售品类排行
	public static final String BASE_URL_CASH_STATUS = "http://reports.example:8080/service/api/report/queryCashier.action?param=";		// 收银状况
	public static final String BASE_URL_VIP_SALE = "http://reports.example:8080/service/api/report/queryMemberSale.action?param=";		// 会员消费
	public static final String BASE_URL_VIP_DEVELOP = "http://reports.example:8080/service/api/report/queryMemberDevelop.action?param=";		// VIP发展
}
