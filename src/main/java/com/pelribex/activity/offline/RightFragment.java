/*
 * Hosts the condition filter panel on the right. It keeps the area, brand and merchant id lists
 * and the filter condition data, and builds the panel by handing them to a ConditionFilterFactory.
 * onCreate gives every list an empty starting value, and onCreateView keeps the inflater and the
 * root view. One of the initValue overloads then swaps in the lists from a business object and
 * builds the table. For that reason an initValue call must come after onCreateView, because the
 * factory is constructed with the saved inflater and view.
 */
package com.pelribex.activity.offline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelribex.bussiness.BusinessShopCompare;
import com.pelribex.bussiness.BussinessCashStatus;
import com.pelribex.bussiness.BussinessDaily;
import com.pelribex.bussiness.BussinessItemTop;
import com.pelribex.bussiness.BussinessSaleCategory;
import com.pelribex.bussiness.BussinessSellIndex;
import com.pelribex.bussiness.BussinessVipDevelop;
import com.pelribex.bussiness.BussinessVipSale;
import com.pelribex.factory.ConditionFilterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RightFragment extends Fragment {
	private View mWholeView;
	/**
	 * This class never calls the callback itself; it only passes it on to the factory. The host
	 * must therefore set it before calling any initValue overload.
	 */
	public TypeChangeInterface typeChangeInterface;
	
	private LayoutInflater mInflater;
	
	private BussinessDaily mBussinessDaily;
	private BusinessShopCompare mBusinessShopCompare;

	private BussinessSellIndex mBussinessSellIndex;
	private BussinessSaleCategory mBussinessSaleCategory;
	private BussinessItemTop mBussinessItemTop;
	private BussinessCashStatus mBussinessCashStatus;
	private BussinessVipSale mBussinessVipSales;
	private BussinessVipDevelop mBussinessVipDevelop;
	
	/**
	 * Each entry pairs a string key with rows of key/value maps; the list is passed to the factory
	 * unchanged.
	 */
	private List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionData;
	private List<String> areaIds;
	private List<String> brandIds;
	private List<String> merchantIds;
	private ConditionFilterFactory mConditionFilterFactory;
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflater is kept because the factory builds its views later, outside this lifecycle
		// callback.
		mInflater=inflater;
		
		mWholeView = mInflater.inflate(R.layout.common_right_fragment, container,
				false);
		
		return mWholeView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starting every list empty means these fields are never null, even before any initValue
		// overload has been called.
		conditionData=new ArrayList<Pair<String,ArrayList<HashMap<String,Object>> >>();
		
		areaIds=new ArrayList<String>();
		brandIds=new ArrayList<String>();
		merchantIds=new ArrayList<String>();
		
		
	}


	/**
	 * A new factory is made on each call, so a rebuild after another initValue uses the latest
	 * lists and condition data.
	 */
	private	void createTable(){
		mConditionFilterFactory=new ConditionFilterFactory(mInflater, mWholeView, areaIds, brandIds, merchantIds, typeChangeInterface, conditionData);
		mConditionFilterFactory.makeTable();
	}
	
	/**
	 * Every overload follows the same steps: store the condition data, keep the business object,
	 * take its three id lists, then build the table. The lists are exactly what the getters
	 * return, so the factory works on those list objects rather than on lists made here.
	 */
	public void initValue(BussinessDaily bussinessDaily,
			List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {
		conditionData=conditionFilter;
		mBussinessDaily=bussinessDaily;
		
		areaIds=mBussinessDaily.getAreaIds_value();
		brandIds=mBussinessDaily.getBrandIds_value();
		merchantIds=mBussinessDaily.getMerchantIds_value();
		createTable();
		
		
	}
	/**
	 * The same sequence as the daily overload, for the shop comparison screen.
	 */
	public void initValue(BusinessShopCompare businessShopCompare,
			List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {
		conditionData=conditionFilter;
		mBusinessShopCompare=businessShopCompare;
		areaIds=mBusinessShopCompare.getAreaIds_value();
		brandIds=mBusinessShopCompare.getBrandIds_value();
		merchantIds=mBusinessShopCompare.getMerchantIds_value();
		
		createTable();
	}
	public void initValue(BussinessSellIndex bussinessSellIndex,
			List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {
		conditionData=conditionFilter;
		mBussinessSellIndex=bussinessSellIndex;
		areaIds=mBussinessSellIndex.getAreaIds_value();
		brandIds=mBussinessSellIndex.getBrandIds_value();
		merchantIds=mBussinessSellIndex.getMerchantIds_value();
		
		createTable();
	}
	public void initValue(BussinessSaleCategory bussinessSaleCategory,
			List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {
		conditionData=conditionFilter;
		mBussinessSaleCategory=bussinessSaleCategory;
		areaIds=mBussinessSaleCategory.getAreaIds_value();
		brandIds=mBussinessSaleCategory.getBrandIds_value();
		merchantIds=mBussinessSaleCategory.getMerchantIds_value();
		
		createTable();
	}
	/**
	 * The same sequence, taking its lists from the item ranking object.
	 */
	public void initValue(BussinessItemTop bussinessItemTop,
			List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {

		conditionData=conditionFilter;
		mBussinessItemTop=bussinessItemTop;
		areaIds=mBussinessItemTop.getAreaIds_value();
		brandIds=mBussinessItemTop.getBrandIds_value();
		merchantIds=mBussinessItemTop.getMerchantIds_value();
		createTable();
		
	}
	public void initValue(BussinessCashStatus bussinessCashStatus,
			List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {
		
		conditionData=conditionFilter;
		mBussinessCashStatus=bussinessCashStatus;
		areaIds=mBussinessCashStatus.getAreaIds_value();
		brandIds=mBussinessCashStatus.getBrandIds_value();
		merchantIds=mBussinessCashStatus.getMerchantIds_value();
		createTable();
		
	}
	public void initValue(BussinessVipSale bussinessVipSales,
			List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {
		conditionData=conditionFilter;
		mBussinessVipSales=bussinessVipSales;
		areaIds=mBussinessVipSales.getAreaIds_value();
		brandIds=mBussinessVipSales.getBrandIds_value();
		merchantIds=mBussinessVipSales.getMerchantIds_value();
		createTable();
	}
	public void initValue(BussinessVipDevelop bussinessVipDevelop,
			List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {
		conditionData=conditionFilter;
		mBussinessVipDevelop=bussinessVipDevelop;
		areaIds=mBussinessVipDevelop.getAreaIds_value();
		brandIds=mBussinessVipDevelop.getBrandIds_value();
		merchantIds=mBussinessVipDevelop.getMerchantIds_value();
		createTable();
		
	}
	
	
	

	
	
	
	
	
	
}
