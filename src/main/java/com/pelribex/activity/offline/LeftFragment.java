/*
 * Builds the left-hand navigation menu. It inflates a layout of clickable rows, each paired with
 * an indicator image, and reports every row click as an integer code through the
 * typeChangeInterface callback that the host sets. onCreateView runs findViews, initValue and
 * setListener in that order, because initValue needs the views found first. The highlighted row
 * comes only from whichselected, which is read once when the view is created, so a host wanting a
 * different highlight must set that field before the view is built. Clicks themselves never move
 * the indicator.
 */
package com.pelribex.activity.offline;

import static com.pelribex.persistence.GlobalConstant.ABOUT;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_ALL;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_CASH_STATUS;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_DAILY;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_ITEM_TOP;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_SALE_CATEGORY;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_SELL_INDEX;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_SHOP_COMPARE;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_VIP_DEVELOP;
import static com.pelribex.persistence.GlobalConstant.BUSSINESS_VIP_SALE;
import static com.pelribex.persistence.GlobalConstant.LOGOUT;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelribex.persistence.TCSLSystem;

public class LeftFragment extends Fragment {
	/**
	 * Public so the host can reach the inflated tree; it stays null until onCreateView has run.
	 */
	public  View mWholeView;
	private TextView mTVUsername;
	private LinearLayout mLlLogout;
	private LinearLayout mLlAll;
	private ImageView mIvAll;
	/**
	 * Tracks whichever indicator image is shown at the moment, so initValue can hide it before
	 * showing a new one.
	 */
	private ImageView mIvSelected;
	private LinearLayout mLlBussinessDaily;
	private ImageView mIvBussinessDaily;
	private LinearLayout mLlContrast;
	private ImageView mIvContrast;
	private LinearLayout mLlSellIndex;
	private ImageView mIvSellIndex;
	private LinearLayout mLlSaleCategory;
	private ImageView mIvSaleCategory;
	private LinearLayout mLlItemTop;
	private ImageView mIvItemTop;
	private LinearLayout mLlCashStatus;
	private ImageView mIvCashStatus;
	private LinearLayout mLlVipSale;
	private ImageView mIvVipSale;
	private LinearLayout mLlVipDevelop;
	private ImageView mIvVipDevelop;
	/**
	 * The host must assign this before any row is clicked, since every click listener calls it
	 * directly.
	 */
	public TypeChangeInterface typeChangeInterface;
	private LinearLayout mLlAbout;
	private ImageView mIvAbout;
	
	
	public  int whichselected=ABOUT;   //Intent跳转后,用这个字段传值进来,用来设置第一次进入时左边ImageViewy的高亮状态
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mWholeView = inflater.inflate(R.layout.common_left_fragment, container,
				false);
		findViews();
		initValue();
		setListener();
		return mWholeView;
	}

	public void findViews() {
		mTVUsername=(TextView) mWholeView.findViewById(R.id.tv_username);
		// The user name label shows the login ID that the TCSLSystem singleton holds at inflation
		// time; nothing in this class refreshes it later.
		mTVUsername.setText(TCSLSystem.getInstance().getLoginID());
		mLlLogout = (LinearLayout) mWholeView.findViewById(R.id.ll_logout);

		mIvAll = (ImageView) mWholeView.findViewById(R.id.ivAll);
		// Seeding the tracker here matters: every branch of initValue calls setVisibility on it,
		// so it must not be null when initValue runs.
		mIvSelected = mIvAll;
		mLlAll = (LinearLayout) mWholeView.findViewById(R.id.llAll);
		
		
		mIvBussinessDaily =(ImageView) mWholeView.findViewById(R.id.ivBussinessDaily);
		mLlBussinessDaily = (LinearLayout) mWholeView.findViewById(R.id.llBussinessDaily);
		mIvContrast = (ImageView) mWholeView.findViewById(R.id.ivContrast);
		mLlContrast = (LinearLayout) mWholeView.findViewById(R.id.llContrast);
		
		// The shop comparison row is made visible in code, whatever visibility the layout gives
		// it.
		mLlContrast.setVisibility(View.VISIBLE);
		
		mIvSellIndex = (ImageView) mWholeView.findViewById(R.id.ivSellIndex);
		mLlSellIndex = (LinearLayout) mWholeView.findViewById(R.id.llSellIndex);
		
		mIvSaleCategory =(ImageView) mWholeView.findViewById(R.id.ivSaleCategory);
		mLlSaleCategory=(LinearLayout) mWholeView.findViewById(R.id.llSaleCategory);
		mIvItemTop=(ImageView) mWholeView.findViewById(R.id.ivItemTop);
		mLlItemTop=(LinearLayout) mWholeView.findViewById(R.id.llItemTop);
		mIvCashStatus = (ImageView) mWholeView.findViewById(R.id.ivCashStatus);
		mLlCashStatus = (LinearLayout) mWholeView.findViewById(R.id.llCashStatus);
		mIvVipSale = (ImageView) mWholeView.findViewById(R.id.ivVipSale);
		mLlVipSale=(LinearLayout) mWholeView.findViewById(R.id.llVipSale);
		mIvVipDevelop = (ImageView) mWholeView.findViewById(R.id.ivVipDevelop);
		mLlVipDevelop=(LinearLayout) mWholeView.findViewById(R.id.llVipDevelop);
		mIvAbout=(ImageView) mWholeView.findViewById(R.id.ivAbout);
		mLlAbout=(LinearLayout) mWholeView.findViewById(R.id.llAbout);
		

	}

	public void initValue() {
		// Each branch hides the current indicator, shows the one for the code, and records that
		// one as current. Example: with whichselected left at ABOUT, mIvAll (the seeded tracker)
		// is hidden, and mIvAbout is shown and becomes the tracker.
		switch (whichselected) {
		case ABOUT:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvAbout.setVisibility(View.VISIBLE);
			mIvSelected=mIvAbout;
			break;
		case BUSSINESS_ALL:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvAll.setVisibility(View.VISIBLE);
			mIvSelected=mIvAll;
			break;
		case BUSSINESS_DAILY:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvBussinessDaily.setVisibility(View.VISIBLE);
			mIvSelected=mIvBussinessDaily;
			break;
		case BUSSINESS_SHOP_COMPARE:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvContrast.setVisibility(View.VISIBLE);
			mIvSelected=mIvContrast;
			break;
		case BUSSINESS_SELL_INDEX:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvSellIndex.setVisibility(View.VISIBLE);
			mIvSelected=mIvSellIndex;
			break;
		case BUSSINESS_SALE_CATEGORY:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvSaleCategory.setVisibility(View.VISIBLE);
			mIvSelected=mIvSaleCategory;
			break;
		case BUSSINESS_ITEM_TOP:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvItemTop.setVisibility(View.VISIBLE);
			mIvSelected=mIvItemTop;
			break;
		case BUSSINESS_CASH_STATUS:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvCashStatus.setVisibility(View.VISIBLE);
			mIvSelected=mIvCashStatus;
			break;
		case BUSSINESS_VIP_SALE:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvVipSale.setVisibility(View.VISIBLE);
			mIvSelected=mIvVipSale;
			break;
		case BUSSINESS_VIP_DEVELOP:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvVipDevelop.setVisibility(View.VISIBLE);
			mIvSelected=mIvVipDevelop;
			break;

		// Any code not listed above, including LOGOUT, falls back to highlighting the "all" row.
		default:
			mIvSelected.setVisibility(View.INVISIBLE);
			mIvAll.setVisibility(View.VISIBLE);
			mIvSelected=mIvAll;
			break;
		}
	}

	public void setListener() {
		// Each row sends its own fixed code and the host decides what happens; the indicator stays
		// where initValue put it.
		mLlLogout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Logout goes through the same callback as navigation and is told apart only by
				// the LOGOUT code.
				typeChangeInterface.Change(LOGOUT);
			}
		});
		mLlAll.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_ALL);
			}
		});
		
		
		mLlBussinessDaily.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_DAILY);
			}
		});
		
		mLlContrast.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_SHOP_COMPARE);
			}
		});
		mLlSellIndex.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_SELL_INDEX);
			}
		});
		mLlSaleCategory.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_SALE_CATEGORY);
			}
		});
		mLlItemTop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_ITEM_TOP);
			}
		});
		
		mLlCashStatus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_CASH_STATUS);
			}
		});
		mLlVipSale.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_VIP_SALE);
			}
		});
		mLlVipDevelop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				typeChangeInterface.Change(BUSSINESS_VIP_DEVELOP);
			}
		});
		mLlAbout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The about row sends ABOUT, which is also the code initValue highlights when
				// whichselected is never changed.
				typeChangeInterface.Change(ABOUT);
			}
		});
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}

}
