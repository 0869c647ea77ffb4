package com.pelribex.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * TCSLSystem System Information Persistence Singleton Class
 */


public class TCSLSystem {

	private static final String SETTING_NAME = "TCSLSetting";
	
	private static TCSLSystem instance = new TCSLSystem();
	private Context context;

	private TCSLSystem(){
		
	}
	
	public static TCSLSystem getInstance(){
		return instance;
	}
	
	public void setContext(Context context){
		this.context = context;
	}
	
	public SharedPreferences getSetting(){
		return context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE);
	}
	
	/**************************************网络URL********************************************************/
	
	/**
	 * @category URLRoot	System url, External network url 
	 * @return 				External url
	 * @category 系统URL	外网的url
	 */
	public String getURLRoot(){
		return "http://203.0.113.45:666/api/service"; 
	}
	
	/**************************************帐号安全匹配***************************************************/
	
	/**
	 * @category GroupID 	Group ID
	 * @param value 		Group ID
	 * @category 集团ID
	 */
	public void setGroupID(String value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putString("GroupID", value).commit();
	}
	
	public String getGroupID(){
		return this.getSetting().getString("GroupID", "");
	}
	
	/**************************************安全标记**************************************************/
	
	/**
	 * 特征码
	 * @param value
	 */
	public void setSignatureCode(String value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putString("SignatureCode", value).commit();
	}
	
	public String getSignatureCode(){
		return this.getSetting().getString("SignatureCode", "");
	}
	
	/**************************************帐号密码***************************************************/
	
	/**
	 * @category LoginID 	Login account
	 * @param value 		Login account
	 * @category 登录帐号
	 */
	public void setLoginID(String value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putString("LoginID", value).commit();
	}
	
	public String getLoginID(){
		return this.getSetting().getString("LoginID", "10000000000");
	}
	
	/**
	 * @category Password 	Login password
	 * @param value 	  	Password
	 * @category 登录密码
	 */
	public void setPassword(String value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putString("Password", value).commit();
	}
	
	public String getPassword(){
		return this.getSetting().getString("Password", "PASSWORD_PLACEHOLDER");
	}

	/**************************************记住密码***************************************************/
	
	/**
	 * @category Automatic	Whether is automatic remember the password
	 * @param value 		Remember the password
	 * @category 自动记住密码
	 */
	public void setAutomatic(Boolean value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putBoolean("Automatic", value).commit();
	}
	
	public boolean getAutomatic(){
		return this.getSetting().getBoolean("Automatic", false);
	}
	
	/*************************************版本信息***************************************************/

	/**
	 * @category ProgramVersion 	Application program version
	 * @param value 	  			Version code
	 * @category 程序版本号
	 */
	public void setProgramVersion(String value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putString("ProgramVersion", value).commit();
	}
	
	public String getProgramVersion(){
		return this.getSetting().getString("ProgramVersion", "1.0");
	}
	
	/*************************************店铺数量***************************************************/

	/**
	 * @category ShopCount 	Shop count
	 * @param value 	  	Shop count
	 * @category 店铺数量
	 */
	public void setShopCount(int value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putInt("ShopCount", value).commit();
	}
	
	public int getShopCount(){
		return this.getSetting().getInt("ShopCount", 0);
	}
	/********************************请求程序版本********************************************************/

	/**
	 * @category NewVersion New system version has	Whether is received a new version of the program
	 * @param value 								Whether is received a new version of the program
	 * @category 是否有新的版本
	 */
	public void setNewVersion(Boolean value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putBoolean("NewVersion", value).commit();
	}
	
	public boolean getNewVersion(){
		return this.getSetting().getBoolean("NewVersion", false);
	}
	
	/**
	 * @category  	New application version code 	Program version number of receive
	 * @param value 								Version code of receive
	 * @category    新版本的版本号					收到的程序的版本号
	 */
	public void setNewVersionCode(String value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putString("NewVersionCode", value).commit();
	}
	
	public String getNewVersionCode(){
		return this.getSetting().getString("NewVersionCode", "1.0");
	}
	
	/**
	 * @category 	for new edition Download	Place the new version of the program to download
	 * @param value  							Download address
	 * @category 	获得新版本的下载位置		服务器上保存的程序的下载地址
	 */
	public void setNewVersionAddress(String value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putString("NewVersionAddress", value).commit();
	}
	
	public String getNewVersionAddress(){
		return this.getSetting().getString("NewVersionAddress", "");
	}
	
	/********************************保持登录数据********************************************************/

	/**
	 * @category LoginJson 	Login data
	 * @param value 		Login data
	 * @category 登录所获得的数据
	 */
	public void setLoginJson(String value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putString("LoginJson", value).commit();
	}

	public String getLoginJson(){
		return this.getSetting().getString("LoginJson", "");
	}
	
	/**
	 * @category CompulsionUpdate
	 * @param value 
	 * @category 强制更新
	 */
	public void setCompulsionUpdate(Boolean value){
		SharedPreferences setting = this.getSetting();
		setting.edit().putBoolean("CompulsionUpdate", value).commit();
	}
	
	public boolean getCompulsionUpdate(){
		return this.getSetting().getBoolean("CompulsionUpdate", false);
	}
}
