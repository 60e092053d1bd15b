/*
 * Holds process-wide mutable static values: server base URLs, customer and card values that start
 * as "-1", key names, status and error text tables, and category lists. Any class can read or
 * overwrite them. Nothing here saves them, so assignments last only while the process runs.
 */
package com.elviren.bean.utils;

import android.os.Environment;

import com.elviren.bean.entities.OneClassifyEntities;

import java.io.File;
import java.util.ArrayList;

public class AppConstants {

	/**
	 * Callers append an endpoint name and an id, e.g. "getmerchantgoods/" followed by a shop id.
	 */
	public static String apiBaseUrl = "http://203.0.113.21:8076/AppService.svc/dataac/";
	/**
	 * Has no trailing slash, so appended image paths need their own leading slash to form a valid
	 * URL.
	 */
	public static String imageBaseUrl = "http://203.0.113.21";

	/**
	 * Evaluated once, when the class is first loaded.
	 */
	public static final File externalStorageDir = Environment.getExternalStorageDirectory();


	public static String crmId = "-1";

	public static String custId = "-1";
	public static String cardNo1 = "-1";

	public static String cardNo2 = "-1";

	public static String cardNo3 = "-1";

	public static String infoKey = "info";



	public static String info2Key = "info2";
	public static String crmIdKey = "CrmId";
	public static String custIdKey = "CustId";
	public static String cardNo1Key = "CardNo1";
	public static String cardNo2Key = "CardNo2";
	public static String cardNo3Key = "CardNo3";
	public static String custNameKey = "CustName";
	public static String custPhoneKey = "CustPhone";
	public static String custPassKey = "CustPass";
	public static String headImageKey = "HeadImage";
	public static String bonusKey = "Bonus";
	public static String areaKey = "Area";
	public static String addrKey = "Addr";

	public static String typeKey = "Type";
	public static String addWayKey = "AddWay";
	public static String chargeManKey = "ChargeMan";
	public static String idCardNoKey = "IdCardNo";
	public static String totalBonusKey = "TotalBonus";
	public static String periodBonusKey = "PeriodBonus";



	/**
	 * Entries are positional; reordering or inserting one changes which text each index maps to.
	 */
	public static String[] orderStatusTexts = {"待完成","确认完成","确认扫描完成","待接单","待上门","确认完成","确认扫描完成","确认完成"};
	public static String[] paymentStatusTexts = {"待支付","待确认","待收货","待自提","购物车","已收货","已取消","已完成"};


	/**
	 * Static lists shared by the whole process; their contents stay until some code clears them.
	 */
	public static ArrayList<String> primaryCategoryNames = new ArrayList<>();
	public static ArrayList<String> secondaryCategoryNames = new ArrayList<>();

	public static ArrayList<OneClassifyEntities.DataBean> primaryCategories = new ArrayList<>();
	public static ArrayList<OneClassifyEntities.DataBean> secondaryCategories = new ArrayList<>();


	/**
	 * Slot 0 is empty, so the messages sit at indexes 1 to 8.
	 */
	public static String[] recycleErrorMessages = {"","投递物被盗或被更换二维码","投递物没有粘贴二维码","可回收垃圾中混装有不可回收垃圾","瓶罐类可回收物中有残留液体","多种可回收垃圾未实行分类","可回收垃圾投放物散装未打包","未按照规定日期投放相应可回收垃圾","投递物重量不足一个回收单位（500g）",};

}
