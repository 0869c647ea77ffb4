/*
 * Runs a report viewer whose pages are switched by Change(type). Each switch swaps the layout,
 * binds views in findViews, resets the date bar with initDateSelector, loads that page's report
 * object through JsonAnalysis, draws it in initValue and wires buttons in setListener, in that
 * order, because each step reads fields the one before set. A sliding menu holds a left page
 * chooser and a right area/brand/shop filter, and both talk back through TypeChangeInterface.
 * Network callbacks only post a code to mHandler, which redraws on the activity's thread. One date
 * range in mCalendarFrom and mCalendarTo is moved by the filter, arrow and picker handlers and
 * copied into the current report by holdDateToObject.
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
import static com.pelribex.persistence.GlobalConstant.NETWORK_RESPONSE_ERROR;
import static com.pelribex.persistence.GlobalConstant.REFRESH_SHOP_COMPARE;
import static com.pelribex.persistence.GlobalConstant.SERVER_ERROR;
import static com.pelribex.persistence.GlobalConstant.SORT_TYPE_MONEY;
import static com.pelribex.persistence.GlobalConstant.SORT_TYPE_NUMBER;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelribex.bussiness.BusinessShopCompare;
import com.pelribex.bussiness.BussinessAll;
import com.pelribex.bussiness.BussinessCashStatus;
import com.pelribex.bussiness.BussinessDaily;
import com.pelribex.bussiness.BussinessItemTop;
import com.pelribex.bussiness.BussinessPublicData;
import com.pelribex.bussiness.BussinessSaleCategory;
import com.pelribex.bussiness.BussinessSellIndex;
import com.pelribex.bussiness.BussinessUtil;
import com.pelribex.bussiness.BussinessVipDevelop;
import com.pelribex.bussiness.BussinessVipSale;
import com.pelribex.bussiness.Category;
import com.pelribex.bussiness.CategoryProject;
import com.pelribex.bussiness.Dict;
import com.pelribex.bussiness.Group;
import com.pelribex.bussiness.Indicators;
import com.pelribex.bussiness.ItemsCategory;
import com.pelribex.bussiness.PayType;
import com.pelribex.factory.BarFactory;
import com.pelribex.factory.BarListFactory;
import com.pelribex.factory.BussinessDailyFactory;
import com.pelribex.factory.CashStatusTableFactory;
import com.pelribex.factory.CurveFactory;
import com.pelribex.factory.NewPieChartFactory;
import com.pelribex.factory.TopListFactory;
import com.pelribex.factory.VipSaleFactory;
import com.pelribex.network.CommonNetworkInterface;
import com.pelribex.network.HttpClientHelper;
import com.pelribex.network.NetWorkBussinessAll;
import com.pelribex.network.NetWorkBussinessCashStatus;
import com.pelribex.network.NetWorkBussinessDaily;
import com.pelribex.network.NetWorkBussinessItemTop;
import com.pelribex.network.NetWorkBussinessSaleCategory;
import com.pelribex.network.NetWorkBussinessSellIndex;
import com.pelribex.network.NetWorkBussinessShopCompare;
import com.pelribex.network.NetWorkBussinessVipDevelop;
import com.pelribex.network.NetWorkBussinessVipSale;
import com.pelribex.persistence.TCSLSystem;
import com.pelribex.slidemenu.BaseSlidingFragmentActivity;
import com.pelribex.slidemenu.SlidingMenu;
import com.pelribex.utils.Density;
import com.pelribex.utils.IsDoubleClick;
import com.pelribex.utils.JsonAnalysis;
import com.pelribex.utils.LogUtil;
import com.pelribex.utils.ServerManager;
import com.pelribex.utils.TCSLDialog;
import com.pelribex.utils.TCSLProgressDialog;
import com.pelribex.viewpagerindicator.ViewPagerFactory;
import com.pelribex.viewpagerindicator.ViewPagerFactoryItemTop;
import com.pelribex.viewpagerindicator.ViewPagerFactoryShopCompare;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Report objects persist per page, while widget fields always refer to the layout of the last page
 * opened by Change, so a widget field for another page is stale or null.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class MainActivity extends BaseSlidingFragmentActivity implements TypeChangeInterface, CommonNetworkInterface
{

	/** 所有数据共用问题 **/
	private int mScreenWidth;
	// Text of the login.json asset read in onCreate; it stays null if the read fails and is handed
	// to getBussinessPublicData either way.
	private String mJson;
	protected TCSLSystem tcSystem;
	// Holds yesterday's date, set in onCreate and refreshed by onRestart; the home page prints it
	// as its report day and onRestart compares against it to spot a day change.
	private Calendar mToday;
	private LayoutInflater mInflater;

	/** 左右fragment **/
	private LeftFragment mLeftFragment;
	private RightFragment mRightFragment;
	// Three filter lists (area, brand, shop) built once by initRightFragmentData and passed to the
	// right fragment together with the current page's report object on each draw or filter change.
	private List<Pair<String, ArrayList<HashMap<String, Object>>>> rightFragmentData = new ArrayList<Pair<String, ArrayList<HashMap<String, Object>>>>();

	/** 菜单 **/
	public SlidingMenu mSlidingMenu;
	// Page type last passed to Change; being static, every instance of this activity in the
	// process shares it. The handler, ConditionFilter, holdDateToObject, findViews and setListener
	// all branch on it.
	private static int mNowPageType;
	private ImageButton mImgLeft;
	private ImageButton mImgRight;
	private TextView mTitleName;

	/** mVisableHeight为可用高度，屏幕高度减去statusbar的高度 **/
	private int mVisableHeight;
	private TextView mTvVersion;

	/** 字体颜色及标识 **/
	private static final int BAR_FLAG = 0;
	private static final int PIE_FLAG = 1;
	private static final int NUMBER_FLAG = 1;
	private static final int MONEY_FLAG = 2;
	// Text colours for toggle and filter buttons; the matching backgrounds come from the selected
	// and notselected colour resources.
	private static final String SELECT_FONT_COLOR = "#fff9eb";
	private static final String NOT_SELECT_FONT_COLOR = "#838383";

	/** 日期滤镜 **/
	private LinearLayout mLlDateSelector;
	private RelativeLayout mRlDateDuration;
	private DatePickerDialog mDateSelector;
	// The five values mSelectedFillter takes; dateFormat, nextDate, lastDate, the filter buttons
	// and the picker listener branch on them, and holdDateToObject stores them on the report as
	// its date type.
	public final static int DAY_SELECTED = 1;
	public final static int WEEK_SELECTED = 2;
	public final static int MONTH_SELECTED = 3;
	public final static int SEASON_SELECTED = 4;
	public final static int YEAR_SELECTED = 5;
	// Reset to DAY_SELECTED by every Change, so each page opens on a single-day range of
	// yesterday.
	private int mSelectedFillter = DAY_SELECTED;
	private DatePickerDialog.OnDateSetListener mDateListener;
	// Label patterns used by dateFormat: month for the month and season filters, year for the year
	// filter, the full day pattern for day and week.
	private static final SimpleDateFormat sFormatGlobalMonth = new SimpleDateFormat("yyyy-MM");
	private static final SimpleDateFormat sFormatGlobalYear = new SimpleDateFormat("yyyy");
	public static final SimpleDateFormat sFormatGlobal = new SimpleDateFormat("yyyy-MM-dd");

	// Long-form pattern for the report-day label on the home page.
	private static final SimpleDateFormat sFormatChinese = new SimpleDateFormat("yyyy年MM月dd日");
	private Button mBtnDayFiltter;
	private Button mBtnWeekFiltter;
	private Button mBtnMonthFiltter;
	private Button mBtnSeasonFiltter;
	private Button mBtnYearFiltter;
	// Filter button currently highlighted. initDateSelector points it at a button before any
	// filter click can run, and each filter click un-highlights it before moving it to the tapped
	// button, so it must never be null once a date bar is shown.
	private Button chosedEffect = null;
	private ImageView mBtnDateLeft;
	private TextView mETDate;
	private ImageView mBtnDateRight;
	private Button mBtnConfirm;
	private ImageButton mBtnDateShow;

	// Inclusive start and end of the selected range. resetCalendar replaces both with new
	// instances set to yesterday; every other handler mutates them in place.
	private Calendar mCalendarFrom;
	private Calendar mCalendarTo;

	/** 向下滑动动画 **/
	private TranslateAnimation mTranslateAnimation;
	// Companion animation played on mLlBase so the content follows the date bar as it slides in or
	// out.
	private TranslateAnimation mTranslateAnimationSv;
	private LinearLayout mLlBase;

	/** 公共提示窗口 **/
	private TCSLProgressDialog mProgressDialog;
	// Message dialog the handler uses to report network timeouts and server errors.
	private TCSLDialog tcslDialog;

	/** 业务数据 **/
	private BussinessPublicData mBussinessPublicData;
	// One report object per page, each built by Change when its page opens and nulled by
	// clearBuffer; the filter, date and redraw code reads whichever one matches mNowPageType.
	private BussinessAll mBussinessAll;
	private BussinessDaily mBussinessDaily;
	private BusinessShopCompare mBusinessShopCompare;
	private BussinessSellIndex mBussinessSellIndex;
	private BussinessSaleCategory mBussinessSaleCategory;
	private BussinessItemTop mBussinessItemTop;
	// Money-sorted item ranking, loaded only when the money sort button is first pressed, and
	// dropped again when filters change or a number-sorted result arrives.
	private BussinessItemTop mBussinessItemTop_Money;
	private BussinessCashStatus mBussinessCashStatus;
	private BussinessVipSale mBussinessVipSales;
	private BussinessVipDevelop mBussinessVipDevelop;

	/** 网络请求 **/
	private NetWorkBussinessAll mNetWorkBussinessAll;
	private NetWorkBussinessDaily mNetWorkBussinessDaily;
	private NetWorkBussinessShopCompare mNetWorkBussinessShopCompare;
	private NetWorkBussinessSellIndex mNetWorkBussinessSellIndex;
	private NetWorkBussinessSaleCategory mNetWorkBussinessSaleCategory;
	private NetWorkBussinessItemTop mNetWorkBussinessItemTop;
	private NetWorkBussinessCashStatus mNetWorkBussinessCashStatus;
	private NetWorkBussinessVipSale mNetWorkBussinessVipSale;
	private NetWorkBussinessVipDevelop mNetWorkBussinessVipDevelop;

	/** 首页活跃部门的总览 **/
	private TextView mTvToday;
	private TopListFactory mBusinessBasicListView;
	private TextView mTvTotalValue;
	private LinearLayout llTopSaleList;
	private TextView tvTopSaleListTitle;

	/** 营业概况 **/
	private Button mBtnNetworkError;
	private BarListFactory mBarListFactory;
	private LinearLayout mLlMonthyMoneyCurve;
	private LinearLayout mLlMonthyGuestCurve;

	/** 营业日报 **/
	private BussinessDailyFactory mBussinessDailyFactory;

	/** 门店营业对比 **/
	private ViewPagerFactoryShopCompare mViewPagerFactoryShopCompare;

	/** 类别品类销售汇总 **/
	private Button mBtnBarTitleSaleCate;
	private Button mBtnPieTitleSaleCate;
	private LinearLayout mLlBarSaleCate;
	private LinearLayout mLlPieSaleCate;

	/** 品项销售排行 **/
	private int SortFlag = NUMBER_FLAG; // 1 is Num, 2 is Money
	// SortFlag picks which ranking initValue draws and FaceFlag whether each item page shows its
	// bar list or its pie; both survive redraws and go back to number and bar in ConditionFilter
	// and clearBuffer.
	private int FaceFlag = BAR_FLAG; // 0 is bar, 1 is pie
	// Tab of the item ranking pager that initValue reopens after each redraw; clearBuffer sets it
	// back to 0.
	public int indexFlag = 0;
	private Button mBtnNumber;
	private Button mBtnMoney;
	private Button mBtnBarItemTop;
	private Button mBtnPieItemTop;
	private TextView mTvTotalItemTop;

	// Title and page lists handed to the item ranking pager; initValue makes new lists on every
	// draw with one title and one page per category, in the same order.
	private ViewPagerFactoryItemTop mItemTopFactory;
	private List<View> mItemTopPages;
	private List<String> mItemTopTitles;

	/** 收银情况汇总 **/
	private Button mBtnTableTitleCashStatus;
	private Button mBtnBarTitleCashStatus;
	private Button mBtnPieTitleCashStatus;
	private LinearLayout mLlTableCashStatus;
	private LinearLayout mLlBarCashStatus;
	private LinearLayout mLlPieCashStatus;
	private CashStatusTableFactory mCashStatusTableFactory;

	/** 营业对比 **/
	private int indexPageFlag = 0;
	private int requestPageFlag = 0;
	private String target = "1";

	/** 会员销售\发展 **/
	private VipSaleFactory mVipSaleFactory;
	private VipSaleFactory mVipDevelopFactory;

	/** 网络连接统一异常处理 **/
	private boolean mNetWorkGood = true;
	// Created while the activity is constructed, so every message it receives is handled on that
	// thread even when a network callback posts from elsewhere. The what field carries either an
	// error code or a page type, so page type constants must differ from NETWORK_RESPONSE_ERROR,
	// SERVER_ERROR and REFRESH_SHOP_COMPARE.
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Every message ends the wait, so the progress dialog shown by a retry closes on
			// success and on failure alike.
			if (mProgressDialog != null)
				mProgressDialog.dismiss();
			// On a timeout or server error the home and VIP develop reports are flagged, then the
			// current page is redrawn from whatever its report object already holds.
			if (msg.what == NETWORK_RESPONSE_ERROR)
			{
				tcslDialog.ShowMessage("网络链接超时");
				if (mNowPageType == BUSSINESS_ALL)
					mBussinessAll.setIsNetError(true);
				if (mNowPageType == BUSSINESS_VIP_DEVELOP)
					mBussinessVipDevelop.setIsNetError(true);
				initValue(mNowPageType);
			} else if (msg.what == SERVER_ERROR)
			{
				tcslDialog.ShowMessage("服务器异常");
				if (mNowPageType == BUSSINESS_ALL)
					mBussinessAll.setIsNetError(true);
				if (mNowPageType == BUSSINESS_VIP_DEVELOP)
					mBussinessVipDevelop.setIsNetError(true);
				initValue(mNowPageType);
			} else if (msg.what == REFRESH_SHOP_COMPARE)
				;
			else
			{
				// Success path: what is the page type whose data arrived; the error flag is
				// cleared for the home and VIP develop reports before drawing.
				if (mNowPageType == BUSSINESS_ALL)
					mBussinessAll.setIsNetError(false);
				if (mNowPageType == BUSSINESS_VIP_DEVELOP)
					mBussinessVipDevelop.setIsNetError(false);
				initValue(msg.what);
			}
		}
	};

	/**
	 * 该页初始化方法
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_bussiness_all);

		// Keeps the display awake while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		tcSystem = TCSLSystem.getInstance();
		// mToday is yesterday relative to the device clock at start-up.
		mToday = Calendar.getInstance();
		mToday.setTime(new Date());
		mToday.add(Calendar.DAY_OF_MONTH, -1);
		mProgressDialog = new TCSLProgressDialog(this);
		tcslDialog = new TCSLDialog(this);

		// A failed read is only printed; mJson stays null and parsing continues with it.
		try
		{
			InputStream is = getAssets().open("login.json");
			byte[] data = JsonAnalysis.readStream(is);
			mJson = new String(data, "UTF-8");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		mBussinessPublicData = new BussinessPublicData();
		mBussinessPublicData = JsonAnalysis.getBussinessPublicData(mBussinessPublicData, mJson);
		// The left fragment's views are inflated and wired by hand because the fragment
		// transaction in initSlidingMenu commits asynchronously, while Change below already calls
		// mLeftFragment.initValue through initValue.
		mLeftFragment = new LeftFragment();
		mLeftFragment.typeChangeInterface = this;
		LayoutInflater inflater = LayoutInflater.from(this);
		mLeftFragment.mWholeView = inflater.inflate(R.layout.common_left_fragment, null);
		mLeftFragment.findViews();
		mLeftFragment.initValue();
		mLeftFragment.setListener();
		// The right fragment gets this activity as its TypeChangeInterface, whose Change and
		// ConditionFilter are implemented below.
		mRightFragment = new RightFragment();
		mRightFragment.typeChangeInterface = this;
		initSlidingMenu();
		// Order matters here: Change runs before mInflater and rightFragmentData are set, which
		// only the home page allows, since its initValue branch uses neither.
		Change(BUSSINESS_ALL);// 默认为营业首页
		mInflater = LayoutInflater.from(this);
		initRightFragmentData();
	}

	@Override
	protected void onRestart()
	{
		// Recomputes yesterday and compares it with mToday as yyyy-MM-dd strings; when they
		// differ, every cached report is dropped and the current page is reloaded. Example: with
		// the app left open overnight, the strings differ after midnight and the page redraws for
		// the new yesterday.
		Calendar tempday = Calendar.getInstance();
		tempday.setTime(new Date());
		tempday.add(Calendar.DAY_OF_MONTH, -1);
		if (!sFormatGlobal.format(tempday.getTime()).equals(sFormatGlobal.format(mToday.getTime())))
		{
			mToday = tempday;
			clearBuffer();
			Change(mNowPageType);
		}
		super.onRestart();
		ServerManager.startService(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// The service is started from both onStop and onRestart and stopped only in onDestroy.
		ServerManager.startService(this);
	}

	@Override
	protected void onDestroy()
	{
		ServerManager.stopService(this);
		super.onDestroy();
	}

	// Nulls each page's report object and resets the per-page view state (tab indexes, sort and
	// face) so the next Change starts fresh; widget fields and the date range are left as they
	// are.
	private void clearBuffer()
	{
		mBussinessAll = null;
		mBussinessDaily = null;
		mBusinessShopCompare = null;
		indexPageFlag = 0;
		requestPageFlag = 0;
		target = "1";

		mBussinessSellIndex = null;
		mBussinessSaleCategory = null;
		mBussinessItemTop = null;
		mBussinessItemTop_Money = null;
		SortFlag = NUMBER_FLAG;
		FaceFlag = BAR_FLAG;
		indexFlag = 0;
		mBussinessCashStatus = null;
		mBussinessVipSales = null;
		mBussinessVipDevelop = null;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Back key down is consumed here. With no menu showing, a press for which
		// IsDoubleClick.isFastDoubleClick(2000L) returns true finishes the activity, otherwise the
		// back_again toast appears. With a menu showing the press is swallowed as well, since flag
		// stays true and super is skipped. Every other event, back key up included, goes to super.
		boolean flag = true;

		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			if (!mSlidingMenu.isMenuShowing())
			{
				if (IsDoubleClick.isFastDoubleClick(2000L))
				{
					finish();
				} else
				{
					Toast.makeText(this, getResources().getString(R.string.back_again), Toast.LENGTH_SHORT).show();
				}
				flag = true;
			}
		} else
			flag = super.dispatchKeyEvent(event);
		return flag;
	}

	private void initRightFragmentData()
	{
		// Cleared first so a repeat call does not append duplicates; each list is converted with
		// its own int tag 1, 2 or 3.
		rightFragmentData.clear();
		rightFragmentData.add(new Pair<String, ArrayList<HashMap<String, Object>>>("区域", JsonAnalysis.convertToBarList(mBussinessPublicData.getArea(), new Dict(), 1)));
		rightFragmentData.add(new Pair<String, ArrayList<HashMap<String, Object>>>("品牌", JsonAnalysis.convertToBarList(mBussinessPublicData.getBrand(), new Dict(), 2)));
		rightFragmentData.add(new Pair<String, ArrayList<HashMap<String, Object>>>("门店", JsonAnalysis.convertToBarList(mBussinessPublicData.getMerchant(), new Dict(), 3)));
	}

	@Override
	public void ConditionFilter(List<String> areaIds, List<String> brandIds, List<String> merchantIds)
	{
		// Closes the menu, stores the chosen ids on the current page's report object and re-inits
		// the right fragment with it. The home and about pages have no case, so filters there are
		// ignored. The report object for the current page must already exist, which Change ensures
		// for the page it opened.
		mSlidingMenu.showContent();
		switch (mNowPageType)
		{
		case BUSSINESS_DAILY:
			mBussinessDaily.setAreaIds_value(areaIds);
			mBussinessDaily.setBrandIds_value(brandIds);
			mBussinessDaily.setMerchantIds_value(merchantIds);
			mRightFragment.initValue(mBussinessDaily, rightFragmentData);
			break;
		case BUSSINESS_SHOP_COMPARE:
			// A new filter sends the shop compare pager back to its first tab on the next draw.
			indexPageFlag = 0;
			mBusinessShopCompare.setAreaIds_value(areaIds);
			mBusinessShopCompare.setBrandIds_value(brandIds);
			mBusinessShopCompare.setMerchantIds_value(merchantIds);
			mRightFragment.initValue(mBusinessShopCompare, rightFragmentData);
			break;
		case BUSSINESS_SELL_INDEX:
			mBussinessSellIndex.setAreaIds_value(areaIds);
			mBussinessSellIndex.setBrandIds_value(brandIds);
			mBussinessSellIndex.setMerchantIds_value(merchantIds);
			mRightFragment.initValue(mBussinessSellIndex, rightFragmentData);
			break;
		case BUSSINESS_SALE_CATEGORY:
			mBussinessSaleCategory.setAreaIds_value(areaIds);
			mBussinessSaleCategory.setBrandIds_value(brandIds);
			mBussinessSaleCategory.setMerchantIds_value(merchantIds);
			mRightFragment.initValue(mBussinessSaleCategory, rightFragmentData);
			break;
		case BUSSINESS_ITEM_TOP:
			// The item ranking returns to number sort and bar view, its buttons are recoloured to
			// match, and the cached money ranking is dropped because it was built for the previous
			// filter.
			mBtnNumber.setBackgroundColor(getResources().getColor(R.color.selected));
			mBtnNumber.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			mBtnMoney.setBackgroundColor(getResources().getColor(R.color.notselected));
			mBtnMoney.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			mBtnBarItemTop.setBackgroundColor(getResources().getColor(R.color.selected));
			mBtnBarItemTop.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			mBtnPieItemTop.setBackgroundColor(getResources().getColor(R.color.notselected));
			mBtnPieItemTop.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			mBussinessItemTop_Money = null;
			SortFlag = NUMBER_FLAG;
			FaceFlag = BAR_FLAG;
			mBussinessItemTop.setSortType(SORT_TYPE_NUMBER);

			mBussinessItemTop.setAreaIds_value(areaIds);
			mBussinessItemTop.setBrandIds_value(brandIds);
			mBussinessItemTop.setMerchantIds_value(merchantIds);
			mRightFragment.initValue(mBussinessItemTop, rightFragmentData);
			break;
		case BUSSINESS_CASH_STATUS:
			mBussinessCashStatus.setAreaIds_value(areaIds);
			mBussinessCashStatus.setBrandIds_value(brandIds);
			mBussinessCashStatus.setMerchantIds_value(merchantIds);
			mRightFragment.initValue(mBussinessCashStatus, rightFragmentData);
			break;
		case BUSSINESS_VIP_SALE:
			mBussinessVipSales.setAreaIds_value(areaIds);
			mBussinessVipSales.setBrandIds_value(brandIds);
			mBussinessVipSales.setMerchantIds_value(merchantIds);
			mRightFragment.initValue(mBussinessVipSales, rightFragmentData);
			break;
		case BUSSINESS_VIP_DEVELOP:
			mBussinessVipDevelop.setAreaIds_value(areaIds);
			mBussinessVipDevelop.setBrandIds_value(brandIds);
			mBussinessVipDevelop.setMerchantIds_value(merchantIds);
			mRightFragment.initValue(mBussinessVipDevelop, rightFragmentData);
			break;
		}
	}

	@Override
	public void Change(int iType)
	{
		// The filter is reset to day before any branch runs, so the initDateSelector call in each
		// branch highlights the day button. Mode 2 is set for every page, and the home and about
		// branches replace it with 0.
		mNowPageType = iType;
		mSelectedFillter = DAY_SELECTED;

		mSlidingMenu.setMode(2);
		switch (iType)
		{
		// The about page draws without a date bar and wires only the left menu button.
		case ABOUT:
			mSlidingMenu.showContent();
			mSlidingMenu.setMode(0);
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_about);
			findViews(mNowPageType);
			initValue(mNowPageType);
			setListener();
			break;
		// Opens Login and finishes this activity; no layout or data work follows.
		case LOGOUT:
			Intent intent = new Intent();
			intent.setClass(this, Login.class);
			startActivity(intent);
			finish();
			break;
		case BUSSINESS_ALL:
			mSlidingMenu.showContent();
			mSlidingMenu.setMode(0);
			mSlidingMenu.setTouchModeAbove(1);
			// Home page: views first, then the report from getBusinessSurveyData; its date bar is
			// reset inside initValue rather than here.
			setContentView(R.layout.layout_bussiness_all);
			findViews(mNowPageType);
			mBussinessAll = JsonAnalysis.getBusinessSurveyData(this);
			initValue(mNowPageType);
			setListener();
			break;
		// Every report page below keeps the same order: layout, findViews, initDateSelector (it
		// needs mETDate and the filter buttons found), a new report object, initValue,
		// setListener. Reopening a page always rebuilds its report, so earlier filters and dates
		// are not carried over.
		case BUSSINESS_DAILY:
			mSlidingMenu.showContent();
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_bussiness_daily);
			findViews(mNowPageType);
			initDateSelector(false, null, null);
			mBussinessDaily = new BussinessDaily();
			mBussinessDaily.setGroup(JsonAnalysis.getDailyData(this));
			initValue(mNowPageType);
			setListener();
			break;
		case BUSSINESS_SHOP_COMPARE:
			mSlidingMenu.showContent();
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_bussiness_shop_compare);
			findViews(mNowPageType);

			initDateSelector(false, null, null);
			mBusinessShopCompare = new BusinessShopCompare();
			mBusinessShopCompare.setCategory(JsonAnalysis.getBusinessShopCompare(this));
			initValue(mNowPageType);
			setListener();
			break;
		case BUSSINESS_SELL_INDEX:
			mSlidingMenu.showContent();
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_bussiness_sell_index);
			findViews(mNowPageType);
			initDateSelector(false, null, null);
			mBussinessSellIndex = JsonAnalysis.getBusinessIndicatorsData(this);

			initValue(mNowPageType);
			setListener();
			break;
		case BUSSINESS_SALE_CATEGORY:
			mSlidingMenu.showContent();
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_bussiness_sale_category);
			findViews(mNowPageType);
			initDateSelector(false, null, null);
			mBussinessSaleCategory = JsonAnalysis.getCategoryProjectData(this);
			initValue(mNowPageType);
			setListener();
			break;
		case BUSSINESS_ITEM_TOP:
			mSlidingMenu.showContent();
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_bussiness_item_top);
			findViews(mNowPageType);
			initDateSelector(false, null, null);
			// The ranking opens sorted by number; the money ranking is loaded only when the money
			// button asks for it.
			mBussinessItemTop = JsonAnalysis.getItemCategoryData(this, SORT_TYPE_NUMBER);
			initValue(mNowPageType);
			setListener();
			break;
		case BUSSINESS_CASH_STATUS:
			mSlidingMenu.showContent();
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_bussiness_cash_status);
			findViews(mNowPageType);
			initDateSelector(false, null, null);
			mBussinessCashStatus = new BussinessCashStatus();
			mBussinessCashStatus.setPayTypes(JsonAnalysis.getPayTypeData(this));
			initValue(mNowPageType);
			setListener();
			break;
		case BUSSINESS_VIP_SALE:
			mSlidingMenu.showContent();
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_bussiness_vip_sale);
			findViews(mNowPageType);

			initDateSelector(false, null, null);
			mBussinessVipSales = new BussinessVipSale();
			mBussinessVipSales.setGroup(JsonAnalysis.getMemberSaleData(this));
			initValue(mNowPageType);
			setListener();
			break;
		case BUSSINESS_VIP_DEVELOP:
			mSlidingMenu.showContent();
			mSlidingMenu.setTouchModeAbove(1);
			setContentView(R.layout.layout_bussiness_vip_develop);
			findViews(mNowPageType);

			initDateSelector(false, null, null);
			mBussinessVipDevelop = new BussinessVipDevelop();
			mBussinessVipDevelop.setGroup(JsonAnalysis.getMemberDevelopData(this));
			initValue(mNowPageType);
			setListener();
			break;
		default:
			break;
		}
	}

	// Sizes follow screen width: on a 1080 px wide screen the shadow is 1080/40 = 27 px and the
	// behind offset 1080/3 = 360 px.
	private void initSlidingMenu()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;

		mSlidingMenu = getSlidingMenu();
		mSlidingMenu.setMode(2);
		mSlidingMenu.setShadowWidth(mScreenWidth / 40);
		mSlidingMenu.setBehindOffset(mScreenWidth / 3);// 显示内容的宽度
		mSlidingMenu.setFadeDegree(0.35f);
		mSlidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow);
		mSlidingMenu.setSecondaryShadowDrawable(R.drawable.right_shadow);
		mSlidingMenu.setFadeEnabled(true);

		// 设置实现渐进效果的计算因子
		mSlidingMenu.setBehindScrollScale(0.333f);
		// 触摸方式
		mSlidingMenu.setTouchModeAbove(1);

		// The left menu hosts mLeftFragment and the secondary right menu hosts mRightFragment,
		// each placed in its container by its own transaction.
		setBehindContentView(R.layout.common_left_layout);
		FragmentTransaction leftTransaction = getSupportFragmentManager().beginTransaction();
		leftTransaction.replace(R.id.main_left_fragment, mLeftFragment);
		leftTransaction.commit();

		// 添加右侧的侧滑菜单
		mSlidingMenu.setSecondaryMenu(R.layout.common_right_layout);
		FragmentTransaction rightTransaction = getSupportFragmentManager().beginTransaction();
		rightTransaction.replace(R.id.main_right_fragment, mRightFragment);
		rightTransaction.commit();

	}

	/** 初始化View **/
	private void findViews(int Type)
	{
		// Title bar and date bar ids are looked up on every layout; on a layout without one of
		// them, findViewById yields null for that field.
		this.mLlBase = (LinearLayout) findViewById(R.id.ll_main_base);
		this.mImgLeft = (ImageButton) findViewById(R.id.ivTitleBtnLeft);
		this.mImgRight = (ImageButton) findViewById(R.id.ivTitleBtnRigh);
		// Tests mNowPageType rather than Type, which Change has already set to the same value;
		// every page but the home page gets a 40 dp wide right button.
		if (mNowPageType != BUSSINESS_ALL)
		{
			RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mImgRight.getLayoutParams();
			rp.width = Density.getInstance().dpTOpx(40.0f);
			mImgRight.setLayoutParams(rp);
		}
		this.mBtnDateShow = (ImageButton) findViewById(R.id.ivDateShow);
		this.mTitleName = (TextView) findViewById(R.id.ivTitleName);

		this.mLlDateSelector = (LinearLayout) findViewById(R.id.ll_selector);
		this.mRlDateDuration = (RelativeLayout) findViewById(R.id.rl_date_duration);
		this.mLlMonthyMoneyCurve = (LinearLayout) findViewById(R.id.ll_monthy_money_curve);
		this.mLlMonthyGuestCurve = (LinearLayout) findViewById(R.id.ll_monthy_guest_curve);
		this.mBtnDateLeft = (ImageView) findViewById(R.id.btn_pre);
		this.mBtnDateRight = (ImageView) findViewById(R.id.btn_next);
		this.mETDate = (TextView) findViewById(R.id.et_from_date);
		this.mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
		this.mBtnDayFiltter = (Button) findViewById(R.id.btn_day_filtter);
		this.mBtnWeekFiltter = (Button) findViewById(R.id.btn_week_filtter);
		this.mBtnMonthFiltter = (Button) findViewById(R.id.btn_month_filtter);
		this.mBtnSeasonFiltter = (Button) findViewById(R.id.btn_season_filtter);
		this.mBtnYearFiltter = (Button) findViewById(R.id.btn_year_filtter);
		switch (Type)
		{
		case ABOUT:
			mTvVersion = (TextView) findViewById(R.id.tv_version);
			break;
		case BUSSINESS_ALL:
			mTvToday = (TextView) findViewById(R.id.tv_today);

			mBtnNetworkError = (Button) findViewById(R.id.btn_network_error);
			llTopSaleList = (LinearLayout) findViewById(R.id.ll_top_sale_list);
			tvTopSaleListTitle = (TextView) findViewById(R.id.tv_top_sale_list_title);
			// The ranking title depends on shop count: with 6 shops the plain title is used, from
			// 7 shops on the variant marking top 3 plus bottom 3.
			if (tcSystem.getShopCount() < 7) tvTopSaleListTitle.setText("30日内营业额排名");
			else tvTopSaleListTitle.setText("30日内营业额排名（前3+后3）");
			llTopSaleList.setVisibility(View.VISIBLE);
			break;
		case BUSSINESS_SALE_CATEGORY:
			mTvTotalValue = (TextView) findViewById(R.id.tv_total_money);
			mBtnBarTitleSaleCate = (Button) findViewById(R.id.btn_bar_salecate);
			mBtnBarTitleSaleCate.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			mBtnPieTitleSaleCate = (Button) findViewById(R.id.btn_pie_salecate);
			mBtnPieTitleSaleCate.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			mLlBarSaleCate = (LinearLayout) findViewById(R.id.ll_list_bar_salecate);
			mLlPieSaleCate = (LinearLayout) findViewById(R.id.ll_pie_salecate);
			break;
		case BUSSINESS_ITEM_TOP:
			// Each toggle row starts with its first option in the selected text colour, matching
			// the defaults initValue draws (number sort, bar view, table view).
			mBtnNumber = (Button) findViewById(R.id.btn_num_sort);
			mBtnNumber.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			mBtnMoney = (Button) findViewById(R.id.btn_money_sort);
			mBtnMoney.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			mBtnBarItemTop = (Button) findViewById(R.id.btn_bar_item_top);
			mBtnBarItemTop.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			mBtnPieItemTop = (Button) findViewById(R.id.btn_pie_item_top);
			mBtnPieItemTop.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			mTvTotalItemTop = (TextView) findViewById(R.id.tv_total_money_item_top);
			break;
		case BUSSINESS_CASH_STATUS:
			mLlBarCashStatus = (LinearLayout) findViewById(R.id.ll_list_bar);
			mLlPieCashStatus = (LinearLayout) findViewById(R.id.ll_pie);
			mLlTableCashStatus = (LinearLayout) findViewById(R.id.ll_list_table);
			mBtnTableTitleCashStatus = (Button) findViewById(R.id.btn_table_cashstatus);
			mBtnTableTitleCashStatus.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			mBtnBarTitleCashStatus = (Button) findViewById(R.id.btn_bar_cashstatus);
			mBtnBarTitleCashStatus.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			mBtnPieTitleCashStatus = (Button) findViewById(R.id.btn_pie_cashstatus);
			mBtnPieTitleCashStatus.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			break;
		case BUSSINESS_VIP_DEVELOP:
			mBtnNetworkError = (Button) findViewById(R.id.btn_network_error);
			break;
		}
	}

	/** 初始化数据 **/
	private void initValue(int type)
	{
		// Tells the left menu which page is current before drawing. Density is set up the first
		// time its width reads 0, passing the top of the decor view's visible frame, which sits
		// below the status bar.
		mLeftFragment.whichselected = type;
		mLeftFragment.initValue();
		if (Density.getWidthPixels() == 0)
		{
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			Density.getInstance().setContext(getApplicationContext(), frame.top);
		}
		mVisableHeight = Density.getHeightPixelsRemoveStatusbar();
		switch (type)
		{
		case ABOUT:
			mTitleName.setText("关于");
			mTvVersion.setText("V " + TCSLSystem.getInstance().getProgramVersion());
			break;
		case BUSSINESS_ALL:
			mTitleName.setText("营业概况");

			// The home page resets the date bar on every draw, including handler redraws after a
			// retry.
			initDateSelector(false, null, null);

			mTvToday.setText(sFormatChinese.format(mToday.getTime()));

			// Each section is drawn only when its list is present; the ranking and both curve
			// lists must also be non-empty because their first element is passed to the converter.
			if (mBussinessAll.getInfo() != null)
			{
				mBusinessBasicListView = new TopListFactory(this, mBussinessAll.getInfo());
				mBusinessBasicListView.createList();
			}
			if (mBussinessAll.getRanking() != null && mBussinessAll.getRanking().size() != 0)
			{
				mBarListFactory = new BarListFactory(this, JsonAnalysis.convertToBarList(mBussinessAll.getRanking(), mBussinessAll.getRanking().get(0)), 0);
				mBarListFactory.setRect(mScreenWidth, 50);
				mBarListFactory.makeTable();
			}
			if (mBussinessAll.getTurnoverTrend() != null && mBussinessAll.getTurnoverTrend().size() != 0)
			{
				// Containers are emptied before adding, so a redraw replaces the curve rather than
				// stacking a second one below it.
				mLlMonthyMoneyCurve.removeAllViews();
				mLlMonthyMoneyCurve.addView(new CurveFactory(this, JsonAnalysis.convertToCurve(mBussinessAll.getTurnoverTrend(), mBussinessAll.getTurnoverTrend().get(0)), "营业额（元）", "会计月").makeCurve());
			}
			if (mBussinessAll.getFlowTrend() != null && mBussinessAll.getFlowTrend().size() != 0)
			{
				mLlMonthyGuestCurve.removeAllViews();
				mLlMonthyGuestCurve.addView(new CurveFactory(this, JsonAnalysis.convertToCurve(mBussinessAll.getFlowTrend(), mBussinessAll.getFlowTrend().get(0)), "客流量（人）", "会计月").makeCurve());
			}
			break;
		case BUSSINESS_DAILY:
			mTitleName.setText("营业日报");
			mRightFragment.initValue(mBussinessDaily, rightFragmentData);
			if (mBussinessDaily.getGroup() != null)
			{
				mBussinessDailyFactory = new BussinessDailyFactory(this, JsonAnalysis.convertToScrollList(mBussinessDaily.getGroup()));
				mBussinessDailyFactory.makeTable();
			}
			break;
		case BUSSINESS_SHOP_COMPARE:
			mRightFragment.initValue(mBusinessShopCompare, rightFragmentData);
			mTitleName.setText("门店营业对比");
			// One pager tab per category, in category order; a category without items still gets
			// its empty page, keeping titles and pages aligned by index. mBarListFactory ends up
			// holding the last factory built.
			List<Category> categorys = mBusinessShopCompare.getCategory();
			List<String> titles = new ArrayList<String>();
			List<View> pages = new ArrayList<View>();

			for (Category i : categorys)
			{
				titles.add(i.getCategoryName());
				View page = mInflater.inflate(R.layout.sub_layout_shop_compare_page, null);
				ListView lvView = (ListView) page.findViewById(R.id.lv_bar);
				List<ItemsCategory> itemsCategory = i.getItems();
				if (itemsCategory != null && itemsCategory.size() != 0)
				{
					ArrayList<HashMap<String, Object>> result = JsonAnalysis.convertToShopCompare(itemsCategory, itemsCategory.get(0));
					mBarListFactory = new BarListFactory(this, lvView, result, 1);
					mBarListFactory.setRect(mScreenWidth, 50);
					mBarListFactory.makeTable();
				}
				pages.add(page);
			}
			// indexPageFlag, which ViewPagerFactorySlither sets through this activity, picks the
			// tab after a redraw: with indexPageFlag 2 both the pager and its indicator open on
			// the third tab.
			mViewPagerFactoryShopCompare = new ViewPagerFactoryShopCompare(this, titles, pages);
			mViewPagerFactoryShopCompare.typeChangeInterface = this;
			mViewPagerFactoryShopCompare.mPager.setCurrentItem(indexPageFlag);
			mViewPagerFactoryShopCompare.indicators.setCurrentItem(indexPageFlag);
			break;
		case BUSSINESS_SELL_INDEX:
			mRightFragment.initValue(mBussinessSellIndex, rightFragmentData);
			mTitleName.setText("经营指标对比");
			/** 新建集合及obj来遍历得到列表树形结构 **/
			List<Indicators> BusinessIndictorsList = mBussinessSellIndex.getBusinessIndictorsList();
			if (BusinessIndictorsList != null)
			{
				List<String> sellIndexTitles = new ArrayList<String>();
				List<View> sellIndexTPages = new ArrayList<View>();
				// Each indicator becomes one page with three rows: the day against yesterday and
				// the same day last month, the month against last month and the same month last
				// year, the year against last year and the year before. convertToHorizontalBar is
				// read at index 0, 1 and 2 for those rows, and get_Link_SamePeriod's result[0]
				// fills the link label, result[1] the same-period label.
				for (Indicators indicator : BusinessIndictorsList)
				{
					sellIndexTitles.add(indicator.getName());
					View page = mInflater.inflate(R.layout.sub_layout_sell_index_page, null);

					LinearLayout dayView = (LinearLayout) page.findViewById(R.id.ll_day_view);
					new BarFactory(this, dayView, JsonAnalysis.convertToHorizontalBar(indicator).get(0)).makeTable();
					TextView tvLink = (TextView) page.findViewById(R.id.tv_Link_day);
					TextView tvSamePeriod = (TextView) page.findViewById(R.id.tv_same_period_day);
					double currentValue = BussinessUtil.ParseMeDouble(indicator.getDay());
					double linkReference = BussinessUtil.ParseMeDouble(indicator.getYesterday());
					double samePeriodReference = BussinessUtil.ParseMeDouble(indicator.getLastMonthDay());
					String[] result = BussinessUtil.get_Link_SamePeriod(currentValue, linkReference, samePeriodReference);
					tvLink.setText(result[0]);
					tvSamePeriod.setText(result[1]);

					LinearLayout monthView = (LinearLayout) page.findViewById(R.id.ll_month_view);
					new BarFactory(this, monthView, JsonAnalysis.convertToHorizontalBar(indicator).get(1)).makeTable();
					TextView tvLink1 = (TextView) page.findViewById(R.id.tv_Link_month);
					TextView tvSamePeriod1 = (TextView) page.findViewById(R.id.tv_same_period_month);
					currentValue = BussinessUtil.ParseMeDouble(indicator.getMonth());
					linkReference = BussinessUtil.ParseMeDouble(indicator.getLastMonth());
					samePeriodReference = BussinessUtil.ParseMeDouble(indicator.getLastYearMonth());
					result = BussinessUtil.get_Link_SamePeriod(currentValue, linkReference, samePeriodReference);
					tvLink1.setText(result[0]);
					tvSamePeriod1.setText(result[1]);

					LinearLayout yearView = (LinearLayout) page.findViewById(R.id.ll_year_view);
					new BarFactory(this, yearView, JsonAnalysis.convertToHorizontalBar(indicator).get(2)).makeTable();
					// The page is added before its year labels are filled; the list holds the same
					// view object, so those labels still show.
					sellIndexTPages.add(page);
					TextView tvLink2 = (TextView) page.findViewById(R.id.tv_Link_year);
					TextView tvSamePeriod2 = (TextView) page.findViewById(R.id.tv_same_period_year);
					currentValue = BussinessUtil.ParseMeDouble(indicator.getYear());
					linkReference = BussinessUtil.ParseMeDouble(indicator.getLastYear());
					samePeriodReference = BussinessUtil.ParseMeDouble(indicator.getBeforeYear());
					result = BussinessUtil.get_Link_SamePeriod(currentValue, linkReference, samePeriodReference);
					tvLink2.setText(result[0]);
					tvSamePeriod2.setText(result[1]);
				}
				// The pager instance is not stored.
				new ViewPagerFactory(this, sellIndexTitles, sellIndexTPages);
			}
			break;
		case BUSSINESS_SALE_CATEGORY:
			mRightFragment.initValue(mBussinessSaleCategory, rightFragmentData);
			mTitleName.setText("类别销售汇总");
			// The discounted total is shown with thousands grouping by thousandthFormat.
			mTvTotalValue.setText("折后金额：¥" + BussinessUtil.thousandthFormat(mBussinessSaleCategory.getTotal()));
			if (mBussinessSaleCategory.getProject() != null)
			{
				// The bar list and the pie are fed by two separate conversions of the same project
				// list; the pie container is emptied first so redraws do not stack pies.
				mBarListFactory = new BarListFactory(this, JsonAnalysis.convertToBarList(mBussinessSaleCategory.getProject(), new CategoryProject()), 0);
				mBarListFactory.setRect(mScreenWidth, 50);
				mBarListFactory.makeTable();
				mLlPieSaleCate.removeAllViews();
				NewPieChartFactory pie = new NewPieChartFactory(this, JsonAnalysis.convertToBarList(mBussinessSaleCategory.getProject(), new CategoryProject()));
				mLlPieSaleCate.addView(pie.makePie());
			}
			break;
		case BUSSINESS_ITEM_TOP:
			mRightFragment.initValue(mBussinessItemTop, rightFragmentData);
			mTitleName.setText("品项销售排行");
			String total;
			List<Category> category;
			// The money branch needs mBussinessItemTop_Money loaded; the money button loads it
			// before drawing whenever SortFlag becomes MONEY_FLAG with no cache.
			if (SortFlag == NUMBER_FLAG)
			{
				total = mBussinessItemTop.getTotal();
				category = mBussinessItemTop.getCategory();
			} else
			{
				total = mBussinessItemTop_Money.getTotal();
				category = mBussinessItemTop_Money.getCategory();
			}
			mTvTotalItemTop.setText("折后金额：¥" + BussinessUtil.thousandthFormat(total));

			// Each draw starts from new title and page lists.
			if (mItemTopTitles != null) mItemTopTitles.clear();
			mItemTopTitles = new ArrayList<String>();
			if (mItemTopPages != null) mItemTopPages.clear();
			mItemTopPages = new ArrayList<View>();
			LogUtil.LogD("mItemTopTitles[clear]", mItemTopTitles.size());
			LogUtil.LogD("mItemTopPages[clear]", mItemTopPages.size());
			if (category != null)
			{
				for (Category i : category)
				{
					mItemTopTitles.add(i.getCategoryName());
					View page = mInflater.inflate(R.layout.sub_layout_item_top_page, null);
					List<ItemsCategory> itemsCategory = i.getItems();
					// Number sort builds the bar list with third argument 1, money sort with 0;
					// each page gets both a bar list and a pie from the same converted items, and
					// FaceFlag then hides one of them.
					if (itemsCategory != null && itemsCategory.size() != 0)
					{
						ArrayList<HashMap<String, Object>> result = JsonAnalysis.convertToBarList(itemsCategory, itemsCategory.get(0));
						if (SortFlag == NUMBER_FLAG) mBarListFactory = new BarListFactory(this, page, result, 1);
						else mBarListFactory = new BarListFactory(this, page, result, 0);
						mBarListFactory.setRect(mScreenWidth, 50);
						mBarListFactory.makeTable();
						LinearLayout ll = (LinearLayout) page.findViewById(R.id.ll_pie);
						ll.removeAllViews();
						ll.addView(new NewPieChartFactory(this, result).makePie());
					}
					mItemTopPages.add(page);
				}
			}
			// Applies the remembered face, so a redraw after a sort change keeps bar or pie as the
			// user left it.
			if (mItemTopPages != null)
			{
				if (FaceFlag == BAR_FLAG)
					for (View v : mItemTopPages)
					{
						LinearLayout llPie = (LinearLayout) v.findViewById(R.id.ll_pie);
						llPie.setVisibility(View.GONE);
						LinearLayout llBar = (LinearLayout) v.findViewById(R.id.ll_list_bar);
						llBar.setVisibility(View.VISIBLE);
					}
				else for (View v : mItemTopPages)
				{
					LinearLayout llPie = (LinearLayout) v.findViewById(R.id.ll_pie);
					llPie.setVisibility(View.VISIBLE);
					LinearLayout llBar = (LinearLayout) v.findViewById(R.id.ll_list_bar);
					llBar.setVisibility(View.GONE);
				}
			}
			LogUtil.LogD("mItemTopTitles[inited]", mItemTopTitles.size());
			LogUtil.LogD("mItemTopPages[inited]", mItemTopPages.size());
			mItemTopFactory = new ViewPagerFactoryItemTop(this, mItemTopTitles, mItemTopPages);
			// indexFlag reopens the category tab that was showing.
			mItemTopFactory.mPager.setCurrentItem(indexFlag);
			break;
		case BUSSINESS_CASH_STATUS:
			mRightFragment.initValue(mBussinessCashStatus, rightFragmentData);
			mTitleName.setText("收银情况汇总");
			List<PayType> payTypes = mBussinessCashStatus.getPayTypes();
			if (payTypes != null)
			{
				// Table, bar list and pie each get their own conversion of the pay type list;
				// setListener's three buttons switch between their containers.
				mCashStatusTableFactory = new CashStatusTableFactory(this, JsonAnalysis.convertToBarList(payTypes, new PayType()));
				mCashStatusTableFactory.setRect();
				mCashStatusTableFactory.makeTable();
				mBarListFactory = new BarListFactory(this, JsonAnalysis.convertToBarList(payTypes, new PayType()), 0);
				mBarListFactory.setRect(mScreenWidth, 50);
				mBarListFactory.makeTable();
				mLlPieCashStatus.removeAllViews();
				NewPieChartFactory pie = new NewPieChartFactory(this, JsonAnalysis.convertToBarList(payTypes, new PayType()));
				mLlPieCashStatus.addView(pie.makePie());
			}
			break;
		case BUSSINESS_VIP_SALE:
			mRightFragment.initValue(mBussinessVipSales, rightFragmentData);
			mTitleName.setText("会员经营情况");
			// The VIP sale and VIP develop pages draw their groups the same way, through a
			// VipSaleFactory over convertToScrollList.
			List<Group> vipGroup = mBussinessVipSales.getGroup();
			if (vipGroup != null)
			{
				mVipSaleFactory = new VipSaleFactory(this, JsonAnalysis.convertToScrollList(vipGroup));
				mVipSaleFactory.makeTable();
			}
			break;
		case BUSSINESS_VIP_DEVELOP:
			mRightFragment.initValue(mBussinessVipDevelop, rightFragmentData);
			mTitleName.setText("会员发展情况");
			List<Group> vipDevelopGroup = mBussinessVipDevelop.getGroup();
			if (vipDevelopGroup != null)
			{
				mVipDevelopFactory = new VipSaleFactory(this, JsonAnalysis.convertToScrollList(vipDevelopGroup));
				mVipDevelopFactory.makeTable();
			}
			break;
		}
	}

	/** 设置监听器 **/
	private void setListener()
	{
		// Runs after initValue on each page switch, so every freshly inflated layout gets its own
		// listeners.
		switch (mNowPageType)
		{
		case ABOUT:
			this.mImgLeft.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					mSlidingMenu.showMenu(true);
				}
			});
			break;
		case BUSSINESS_ALL:
			setGeneralListener();
			setCalendarListener();
			// Retry on the home page: builds a new request around the current home report,
			// registers this activity for its callbacks and shows the progress dialog, which
			// mHandler closes when a callback posts back.
			this.mBtnNetworkError.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					switch (mNowPageType)
					{
					case BUSSINESS_ALL:
						mNetWorkBussinessAll = new NetWorkBussinessAll(mBussinessAll);
						mNetWorkBussinessAll.commonNetworkInterface = MainActivity.this;
						HttpClientHelper.DoHttpGet(mNetWorkBussinessAll, 1);
						mProgressDialog.show();
						break;
					case BUSSINESS_VIP_DEVELOP:
						HttpClientHelper.DoHttpGet(mNetWorkBussinessVipDevelop, 1);
						mProgressDialog.show();
						break;
					}
				}
			});
			break;

		case BUSSINESS_DAILY:
			setGeneralListener();
			setCalendarListener();
			break;
		case BUSSINESS_SHOP_COMPARE:
			setGeneralListener();
			setCalendarListener();
			break;
		case BUSSINESS_SELL_INDEX:
			setGeneralListener();
			setCalendarListener();

			break;
		case BUSSINESS_SALE_CATEGORY:
			setGeneralListener();
			setCalendarListener();

			// Both buttons recolour on each tap, but the containers swap only when the target is
			// hidden, so tapping the active option changes nothing visible.
			this.mBtnBarTitleSaleCate.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					mBtnBarTitleSaleCate.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnBarTitleSaleCate.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					mBtnPieTitleSaleCate.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnPieTitleSaleCate.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					if (mLlBarSaleCate.getVisibility() == View.GONE)
					{
						mLlBarSaleCate.setVisibility(View.VISIBLE);
						mLlPieSaleCate.setVisibility(View.GONE);
					}
				}
			});
			this.mBtnPieTitleSaleCate.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					mBtnBarTitleSaleCate.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnBarTitleSaleCate.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					mBtnPieTitleSaleCate.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnPieTitleSaleCate.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					if (mLlPieSaleCate.getVisibility() == View.GONE)
					{
						mLlPieSaleCate.setVisibility(View.VISIBLE);
						mLlBarSaleCate.setVisibility(View.GONE);
					}
				}
			});
			break;
		case BUSSINESS_ITEM_TOP:
			setGeneralListener();
			setCalendarListener();

			// Returns to the number ranking already held; the redraw goes through mHandler rather
			// than calling initValue directly.
			this.mBtnNumber.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SortFlag = NUMBER_FLAG;
					mBussinessItemTop.setSortType(SORT_TYPE_NUMBER);
					mBtnNumber.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnNumber.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					mBtnMoney.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnMoney.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					mHandler.sendEmptyMessage(mNowPageType);
				}
			});
			this.mBtnMoney.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SortFlag = MONEY_FLAG;
					mBtnNumber.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnNumber.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					mBtnMoney.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnMoney.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					// The first money tap loads the money ranking and draws at once; its
					// initDateSelector call also resets the range to yesterday and relabels it.
					// Later taps reuse the cached ranking through the handler.
					if (mBussinessItemTop_Money == null)
					{
						initDateSelector(false, null, null);
						mBussinessItemTop_Money = JsonAnalysis.getItemCategoryData(MainActivity.this, SORT_TYPE_MONEY);
						initValue(mNowPageType);
					} else
					{
						mHandler.sendEmptyMessage(mNowPageType);
					}
				}
			});
			// Bar and pie taps only toggle visibility on the pages already built and record
			// FaceFlag for the next redraw; nothing is rebuilt or reloaded.
			this.mBtnBarItemTop.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					mBtnBarItemTop.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnBarItemTop.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					mBtnPieItemTop.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnPieItemTop.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					FaceFlag = BAR_FLAG;
					for (View v : mItemTopPages)
					{
						LinearLayout llPie = (LinearLayout) v.findViewById(R.id.ll_pie);
						llPie.setVisibility(View.GONE);
						LinearLayout llBar = (LinearLayout) v.findViewById(R.id.ll_list_bar);
						llBar.setVisibility(View.VISIBLE);
					}
				}
			});
			this.mBtnPieItemTop.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{

					mBtnBarItemTop.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnBarItemTop.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					mBtnPieItemTop.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnPieItemTop.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					FaceFlag = PIE_FLAG;
					for (View v : mItemTopPages)
					{
						LinearLayout llPie = (LinearLayout) v.findViewById(R.id.ll_pie);
						llPie.setVisibility(View.VISIBLE);
						LinearLayout llBar = (LinearLayout) v.findViewById(R.id.ll_list_bar);
						llBar.setVisibility(View.GONE);
					}
				}
			});
			break;
		case BUSSINESS_CASH_STATUS:
			setGeneralListener();
			setCalendarListener();

			// Same pattern as the sale category toggles, over three views: recolour all three
			// buttons, then show the target and hide the other two only when the target is hidden.
			this.mBtnTableTitleCashStatus.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					mBtnTableTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnTableTitleCashStatus.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					mBtnBarTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnBarTitleCashStatus.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					mBtnPieTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnPieTitleCashStatus.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					if (mLlTableCashStatus.getVisibility() == View.GONE)
					{
						mLlTableCashStatus.setVisibility(View.VISIBLE);
						mLlBarCashStatus.setVisibility(View.GONE);
						mLlPieCashStatus.setVisibility(View.GONE);
					}
				}
			});
			this.mBtnBarTitleCashStatus.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					mBtnTableTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnTableTitleCashStatus.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					mBtnBarTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnBarTitleCashStatus.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					mBtnPieTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnPieTitleCashStatus.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					if (mLlBarCashStatus.getVisibility() == View.GONE)
					{
						mLlBarCashStatus.setVisibility(View.VISIBLE);
						mLlPieCashStatus.setVisibility(View.GONE);
						mLlTableCashStatus.setVisibility(View.GONE);
					}
				}
			});
			this.mBtnPieTitleCashStatus.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					mBtnTableTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnTableTitleCashStatus.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					mBtnBarTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.notselected));
					mBtnBarTitleCashStatus.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
					mBtnPieTitleCashStatus.setBackgroundColor(getResources().getColor(R.color.selected));
					mBtnPieTitleCashStatus.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
					if (mLlPieCashStatus.getVisibility() == View.GONE)
					{
						mLlPieCashStatus.setVisibility(View.VISIBLE);
						mLlBarCashStatus.setVisibility(View.GONE);
						mLlTableCashStatus.setVisibility(View.GONE);
					}
				}
			});
			break;
		case BUSSINESS_VIP_SALE:
			setGeneralListener();
			setCalendarListener();
			break;
		case BUSSINESS_VIP_DEVELOP:
			setGeneralListener();
			setCalendarListener();
			break;
		}
	}

	/** 滤镜按钮及设置监听器 **/
	private void setGeneralListener()
	{
		// Left and right title buttons open the page menu and the filter menu; confirm and the
		// date button slide the date bar.
		this.mImgLeft.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				mSlidingMenu.showMenu(true);
			}
		});
		this.mImgRight.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				mSlidingMenu.showSecondaryMenu(true);
			}
		});
		this.mBtnConfirm.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The selected range is stored on the current report before the date bar slides
				// away.
				holdDateToObject();
				// The bar slides up 95 dp over 125 ms while mLlBase slides from 95 dp below back
				// into place; at the end the content height becomes the visible height minus 45
				// dp.
				mTranslateAnimation = new TranslateAnimation(0, 0, 0, -Density.getInstance().dpTOpx(95.0f));
				mTranslateAnimation.setDuration(125L);
				mTranslateAnimation.setAnimationListener(new AnimationListener()
				{
					@Override
					public void onAnimationStart(Animation animation)
					{
						mLlDateSelector.setVisibility(View.GONE);
						mTranslateAnimationSv = new TranslateAnimation(0, 0, Density.getInstance().dpTOpx(95.0f), 0);
						mTranslateAnimationSv.setDuration(125L);
						mLlBase.startAnimation(mTranslateAnimationSv);
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mLlBase.getLayoutParams();
						param.height = mVisableHeight - Density.getInstance().dpTOpx(45.0f);
						mLlBase.setLayoutParams(param);
					}
				});
				mLlDateSelector.startAnimation(mTranslateAnimation);
			}
		});

		this.mBtnDateShow.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opening: the bar slides down 95 dp, the content takes the full visible height
				// while animating and ends at visible height minus 140 dp. The closed (minus 45
				// dp) and open (minus 140 dp) heights differ by the 95 dp slide; if dpTOpx gives
				// 135, 285 and 420 px, an 1800 px height ends at 1665 px closed and 1380 px open.
				if (mLlDateSelector.getVisibility() == View.GONE)
				{
					mTranslateAnimation = new TranslateAnimation(0, 0, -Density.getInstance().dpTOpx(95.0f), 0);
					mTranslateAnimation.setDuration(125L);
					mTranslateAnimation.setAnimationListener(new AnimationListener()
					{

						@Override
						public void onAnimationStart(Animation animation)
						{

							mLlDateSelector.setVisibility(View.VISIBLE);
							mTranslateAnimationSv = new TranslateAnimation(0, 0, -Density.getInstance().dpTOpx(95.0f), 0);
							mTranslateAnimationSv.setDuration(125L);

							LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mLlBase.getLayoutParams();
							param.height = mVisableHeight;
							mLlBase.setLayoutParams(param);
							mLlBase.startAnimation(mTranslateAnimationSv);
						}

						@Override
						public void onAnimationRepeat(Animation animation)
						{}

						@Override
						public void onAnimationEnd(Animation animation)
						{
							LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mLlBase.getLayoutParams();
							param.height = mVisableHeight - Density.getInstance().dpTOpx(140.0f);
							mLlBase.setLayoutParams(param);
						}
					});
					mLlDateSelector.startAnimation(mTranslateAnimation);
					mLlBase.invalidate();
				} else
				{
					// Closing from this button plays the same animation as confirm but stores no
					// range.
					mTranslateAnimation = new TranslateAnimation(0, 0, 0, -Density.getInstance().dpTOpx(95.0f));
					mTranslateAnimation.setDuration(125L);
					mTranslateAnimation.setAnimationListener(new AnimationListener()
					{
						@Override
						public void onAnimationStart(Animation animation)
						{
							mLlDateSelector.setVisibility(View.GONE);
							mTranslateAnimationSv = new TranslateAnimation(0, 0, Density.getInstance().dpTOpx(95.0f), 0);
							mTranslateAnimationSv.setDuration(125L);
							mLlBase.startAnimation(mTranslateAnimationSv);
						}

						@Override
						public void onAnimationRepeat(Animation animation)
						{}

						@Override
						public void onAnimationEnd(Animation animation)
						{
							LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mLlBase.getLayoutParams();
							param.height = mVisableHeight - Density.getInstance().dpTOpx(45.0f);
							mLlBase.setLayoutParams(param);
						}
					});
					mLlDateSelector.startAnimation(mTranslateAnimation);
				}
			}
		});
	}

	private void setCalendarListener()
	{
		// The arrows step the range by one unit of the current filter through lastDate and
		// nextDate, then relabel it.
		mBtnDateLeft.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				lastDate(mCalendarFrom, mCalendarTo);
				mETDate.setText(dateFormat());
			}
		});

		mBtnDateRight.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				nextDate(mCalendarFrom, mCalendarTo);
				mETDate.setText(dateFormat());
			}
		});

		mBtnDayFiltter.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each filter button restarts from yesterday through resetCalendar and then widens
				// the range; chosedEffect must already point at a button, which initDateSelector
				// ensures.
				mETDate.setTextColor(Color.parseColor("#3477ac"));
				mETDate.setBackgroundResource(R.drawable.date_input_selector);
				chosedEffect.setBackgroundResource(R.color.notselected);
				chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
				chosedEffect = mBtnDayFiltter;
				chosedEffect.setBackgroundResource(R.color.selected);
				chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
				mSelectedFillter = DAY_SELECTED;
				resetCalendar();
				mETDate.setText(dateFormat());

			}
		});

		mBtnWeekFiltter.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The week filter styles the date label the other way round, SELECT_FONT_COLOR
				// text on a solid background, while the other filters restore the
				// date_input_selector drawable.
				mETDate.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
				mETDate.setBackgroundColor(Color.parseColor("#3477ac"));
				chosedEffect.setBackgroundResource(R.color.notselected);
				chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
				chosedEffect = mBtnWeekFiltter;
				chosedEffect.setBackgroundResource(R.color.selected);
				chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
				mSelectedFillter = WEEK_SELECTED;
				resetCalendar();
				// Calendar numbers Sunday 1 and Monday 2; mapping Sunday to 8 makes a week run
				// Monday to Sunday. From moves back dayOfWeek-2 days and To forward
				// 6-(dayOfWeek-2). A Wednesday (4) gives -2 and +4, a Sunday (8) gives -6 and +0.
				// Calendar is lenient by default, so a day-of-month below 1 rolls into the
				// previous month.
				int dayOfWeek = mCalendarFrom.get(Calendar.DAY_OF_WEEK);
				if (dayOfWeek == Calendar.SUNDAY) dayOfWeek = 8;
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, mCalendarFrom.get(Calendar.DAY_OF_MONTH) - (dayOfWeek - 1 - 1));
				mCalendarTo.set(Calendar.DAY_OF_MONTH, mCalendarTo.get(Calendar.DAY_OF_MONTH) + (7 - 1 - (dayOfWeek - 1 - 1)));

				mETDate.setText(dateFormat());
			}
		});

		mBtnMonthFiltter.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mETDate.setTextColor(Color.parseColor("#3477ac"));
				mETDate.setBackgroundResource(R.drawable.date_input_selector);
				chosedEffect.setBackgroundResource(R.color.notselected);
				chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
				chosedEffect = mBtnMonthFiltter;
				chosedEffect.setBackgroundResource(R.color.selected);
				chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
				mSelectedFillter = MONTH_SELECTED;
				resetCalendar();
				// To takes From's year and month, both yesterday's, then the range spans day 1 to
				// the month's actual last day, such as 29 for February in a leap year.
				mCalendarTo.set(Calendar.YEAR, mCalendarFrom.get(Calendar.YEAR));
				mCalendarTo.set(Calendar.MONTH, mCalendarFrom.get(Calendar.MONTH));
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, mCalendarTo.getActualMaximum(Calendar.DATE));

				mETDate.setText(dateFormat());
			}
		});

		mBtnSeasonFiltter.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mETDate.setTextColor(Color.parseColor("#3477ac"));
				mETDate.setBackgroundResource(R.drawable.date_input_selector);
				chosedEffect.setBackgroundResource(R.color.notselected);
				chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
				chosedEffect = mBtnSeasonFiltter;
				chosedEffect.setBackgroundResource(R.color.selected);
				chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
				mSelectedFillter = SEASON_SELECTED;
				resetCalendar();
				// Quarter bounds come from From's month; the fixed end days 31, 30, 30 and 31 are
				// the last days of March, June, September and December.
				switch (mCalendarFrom.get(Calendar.MONTH))
				{
				case Calendar.JANUARY:
				case Calendar.FEBRUARY:
				case Calendar.MARCH:
					mCalendarFrom.set(Calendar.MONTH, Calendar.JANUARY);
					mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
					mCalendarTo.set(Calendar.MONTH, Calendar.MARCH);
					mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);
					break;
				case Calendar.APRIL:
				case Calendar.MAY:
				case Calendar.JUNE:
					mCalendarFrom.set(Calendar.MONTH, Calendar.APRIL);
					mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
					mCalendarTo.set(Calendar.MONTH, Calendar.JUNE);
					mCalendarTo.set(Calendar.DAY_OF_MONTH, 30);
					break;
				case Calendar.JULY:
				case Calendar.AUGUST:
				case Calendar.SEPTEMBER:
					mCalendarFrom.set(Calendar.MONTH, Calendar.JULY);
					mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
					mCalendarTo.set(Calendar.MONTH, Calendar.SEPTEMBER);
					mCalendarTo.set(Calendar.DAY_OF_MONTH, 30);
					break;
				case Calendar.OCTOBER:
				case Calendar.NOVEMBER:
				case Calendar.DECEMBER:
					mCalendarFrom.set(Calendar.MONTH, Calendar.OCTOBER);
					mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
					mCalendarTo.set(Calendar.MONTH, Calendar.DECEMBER);
					mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);
					break;
				default:
					break;
				}

				mETDate.setText(dateFormat());
			}
		});

		mBtnYearFiltter.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mETDate.setTextColor(Color.parseColor("#3477ac"));
				mETDate.setBackgroundResource(R.drawable.date_input_selector);
				chosedEffect.setBackgroundResource(R.color.notselected);
				chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
				chosedEffect = mBtnYearFiltter;
				chosedEffect.setBackgroundResource(R.color.selected);
				chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
				mSelectedFillter = YEAR_SELECTED;
				resetCalendar();
				// The range covers the whole calendar year that yesterday falls in.
				mCalendarTo.set(Calendar.YEAR, mCalendarFrom.get(Calendar.YEAR));
				mCalendarFrom.set(Calendar.MONTH, Calendar.JANUARY);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.DECEMBER);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);

				mETDate.setText(dateFormat());
			}
		});

		mETDate.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// On the week filter the label opens no picker, so weeks change only through the
				// arrows and the week button. The picker starts on From and reports back through
				// mDateListener, created by resetCalendar.
				if (mSelectedFillter != WEEK_SELECTED)
				{
					mDateSelector = new DatePickerDialog(MainActivity.this, mDateListener, mCalendarFrom.get(Calendar.YEAR), mCalendarFrom.get(Calendar.MONTH), mCalendarFrom.get(Calendar.DAY_OF_MONTH));
					mDateSelector.setTitle("请选择日期");
					mDateSelector.show();
					DatePicker dp = findDatePicker((ViewGroup) mDateSelector.getWindow().getDecorView());
					// 按月/季/年选择时隐藏日期选择器中多余的列
					switch (mSelectedFillter)
					{
					case DAY_SELECTED:
						break;
					case MONTH_SELECTED:
					case SEASON_SELECTED:
						// The column path, child 0 then child 0 of the DatePicker, depends on the
						// platform picker layout; child 2 is hidden for month and season, children
						// 2 and 1 for year, and when no DatePicker is found every column stays.
						if (dp != null)
						{
							((ViewGroup) ((ViewGroup) (dp.getChildAt(0))).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
						}
						break;
					case YEAR_SELECTED:
						if (dp != null)
						{
							((ViewGroup) ((ViewGroup) (dp.getChildAt(0))).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
							((ViewGroup) ((ViewGroup) (dp.getChildAt(0))).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
						}
						break;
					default:
						break;
					}
				}
			}
		});
	}

	// Depth-first search of the view tree that returns the first DatePicker met, or null when
	// group is null or holds none.
	private DatePicker findDatePicker(ViewGroup group)
	{
		if (group != null)
		{
			for (int i = 0, j = group.getChildCount(); i < j; i++)
			{
				View child = group.getChildAt(i);
				if (child instanceof DatePicker)
				{
					return (DatePicker) child;
				} else if (child instanceof ViewGroup)
				{
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null) return result;
				}
			}
		}
		return null;
	}

	// Each call in this class passes hasInit false, so the range is reset to yesterday every time.
	// The day button is un-highlighted first and the button for mSelectedFillter then highlighted,
	// which for DAY_SELECTED re-highlights the same button. It must run after findViews, since it
	// writes mETDate and the filter buttons.
	private void initDateSelector(boolean hasInit, Calendar from, Calendar to)
	{
		if (hasInit)
		{
			mCalendarFrom = from;
			mCalendarTo = to;
		} else resetCalendar();
		mETDate.setText(dateFormat());
		chosedEffect = mBtnDayFiltter;
		switch (mSelectedFillter)
		{
		case DAY_SELECTED:
			chosedEffect.setBackgroundResource(R.color.notselected);
			chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			chosedEffect = mBtnDayFiltter;
			chosedEffect.setBackgroundResource(R.color.selected);
			chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			break;
		case WEEK_SELECTED:
			chosedEffect.setBackgroundResource(R.color.notselected);
			chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			chosedEffect = mBtnWeekFiltter;
			chosedEffect.setBackgroundResource(R.color.selected);
			chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			break;
		case MONTH_SELECTED:
			chosedEffect.setBackgroundResource(R.color.notselected);
			chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			chosedEffect = mBtnMonthFiltter;
			chosedEffect.setBackgroundResource(R.color.selected);
			chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			break;
		case SEASON_SELECTED:
			chosedEffect.setBackgroundResource(R.color.notselected);
			chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			chosedEffect = mBtnSeasonFiltter;
			chosedEffect.setBackgroundResource(R.color.selected);
			chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			break;
		case YEAR_SELECTED:
			chosedEffect.setBackgroundResource(R.color.notselected);
			chosedEffect.setTextColor(Color.parseColor(NOT_SELECT_FONT_COLOR));
			chosedEffect = mBtnYearFiltter;
			chosedEffect.setBackgroundResource(R.color.selected);
			chosedEffect.setTextColor(Color.parseColor(SELECT_FONT_COLOR));
			break;
		}
	}

	// Copies the filter type and the two calendars onto the current page's report; pages without a
	// case here receive nothing.
	private void holdDateToObject()
	{
		switch (mNowPageType)
		{
		case BUSSINESS_DAILY:
			mBussinessDaily.setDateType(mSelectedFillter);
			mBussinessDaily.setDateForm(mCalendarFrom);
			mBussinessDaily.setDateTo(mCalendarTo);
			break;
		case BUSSINESS_SHOP_COMPARE:
			mBusinessShopCompare.setDateType(mSelectedFillter);
			mBusinessShopCompare.setDateForm(mCalendarFrom);
			mBusinessShopCompare.setDateTo(mCalendarTo);
			break;

		case BUSSINESS_SELL_INDEX:
			mBussinessSellIndex.setDateType(mSelectedFillter);
			mBussinessSellIndex.setDateForm(mCalendarFrom);
			mBussinessSellIndex.setDateTo(mCalendarTo);
			break;
		case BUSSINESS_SALE_CATEGORY:
			mBussinessSaleCategory.setDateType(mSelectedFillter);
			mBussinessSaleCategory.setDateForm(mCalendarFrom);
			mBussinessSaleCategory.setDateTo(mCalendarTo);
			break;
		case BUSSINESS_ITEM_TOP:
			mBussinessItemTop.setDateType(mSelectedFillter);
			mBussinessItemTop.setDateForm(mCalendarFrom);
			mBussinessItemTop.setDateTo(mCalendarTo);
			break;
		case BUSSINESS_CASH_STATUS:
			mBussinessCashStatus.setDateType(mSelectedFillter);
			mBussinessCashStatus.setDateForm(mCalendarFrom);
			mBussinessCashStatus.setDateTo(mCalendarTo);
			break;
		case BUSSINESS_VIP_SALE:
			mBussinessVipSales.setDateType(mSelectedFillter);
			mBussinessVipSales.setDateForm(mCalendarFrom);
			mBussinessVipSales.setDateTo(mCalendarTo);
			break;
		default:
			break;
		}
	}

	// Both ends become separate new instances set to yesterday, and a new picker listener is made;
	// the listener reads the fields when it fires, so it works on whichever calendars are current
	// at that moment.
	private void resetCalendar()
	{
		mCalendarFrom = Calendar.getInstance();
		mCalendarFrom.setTime(new Date());
		mCalendarTo = Calendar.getInstance();
		mCalendarTo.setTime(new Date());
		mCalendarFrom.add(Calendar.DAY_OF_MONTH, -1);
		mCalendarTo.add(Calendar.DAY_OF_MONTH, -1);
		mDateListener = new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
			{
				// The picked date becomes From; the day filter makes it To as well, the month and
				// year filters widen it to the whole month or year.
				mCalendarFrom.set(Calendar.YEAR, year);
				mCalendarFrom.set(Calendar.MONTH, month);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				switch (mSelectedFillter)
				{
				// Picking any day in April gives From on the 1st and To on the 30th, the copy
				// taking From's year and month.
				case MONTH_SELECTED:
					mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
					mCalendarTo.setTime(mCalendarFrom.getTime());
					mCalendarTo.set(Calendar.DAY_OF_MONTH, mCalendarTo.getActualMaximum(Calendar.DATE));
					mETDate.setText(dateFormat());
					break;
				case YEAR_SELECTED:
					mCalendarTo.set(Calendar.YEAR, year);
					mETDate.setText(dateFormat());
					break;
				case DAY_SELECTED:
				default:
					mCalendarTo.setTime(mCalendarFrom.getTime());
					mETDate.setText(dateFormat());
					break;
				// Example: picking Thursday the 10th (dayOfWeek 5) moves From back 3 days to the
				// 7th and sets To's day-of-month to 7 + 6 = 13.
				case WEEK_SELECTED:
					int dayOfWeek = mCalendarFrom.get(Calendar.DAY_OF_WEEK);
					if (dayOfWeek == Calendar.SUNDAY) dayOfWeek = 8;
					mCalendarFrom.set(Calendar.DAY_OF_MONTH, mCalendarFrom.get(Calendar.DAY_OF_MONTH) - (dayOfWeek - 1 - 1));
					mCalendarTo.set(Calendar.DAY_OF_MONTH, mCalendarFrom.get(Calendar.DAY_OF_MONTH) + (7 - 1));
					mETDate.setText(dateFormat());
					break;
				// To takes the picked year before the quarter bounds are written into both ends.
				case SEASON_SELECTED:
					mCalendarTo.set(Calendar.YEAR, year);
					switch (mCalendarFrom.get(Calendar.MONTH))
					{
					case Calendar.JANUARY:
					case Calendar.FEBRUARY:
					case Calendar.MARCH:
						mCalendarFrom.set(Calendar.MONTH, Calendar.JANUARY);
						mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
						mCalendarTo.set(Calendar.MONTH, Calendar.MARCH);
						mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);
						break;
					case Calendar.APRIL:
					case Calendar.MAY:
					case Calendar.JUNE:
						mCalendarFrom.set(Calendar.MONTH, Calendar.APRIL);
						mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
						mCalendarTo.set(Calendar.MONTH, Calendar.JUNE);
						mCalendarTo.set(Calendar.DAY_OF_MONTH, 30);
						break;
					case Calendar.JULY:
					case Calendar.AUGUST:
					case Calendar.SEPTEMBER:
						mCalendarFrom.set(Calendar.MONTH, Calendar.JULY);
						mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
						mCalendarTo.set(Calendar.MONTH, Calendar.SEPTEMBER);
						mCalendarTo.set(Calendar.DAY_OF_MONTH, 30);
						break;
					case Calendar.OCTOBER:
					case Calendar.NOVEMBER:
					case Calendar.DECEMBER:
						mCalendarFrom.set(Calendar.MONTH, Calendar.OCTOBER);
						mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
						mCalendarTo.set(Calendar.MONTH, Calendar.DECEMBER);
						mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);
						break;
					default:
						break;
					}
					mETDate.setText(dateFormat());
					break;
				}
			}
		};
	}

	// Builds the range label: one yyyy-MM-dd date for day, both dates for week, one yyyy-MM for
	// month, the first and last month of the quarter for season, yyyy for year; an unknown filter
	// gives an empty string.
	private String dateFormat()
	{
		String s = "";
		switch (mSelectedFillter)
		{
		case DAY_SELECTED:
			s = sFormatGlobal.format(mCalendarFrom.getTime());
			break;
		case WEEK_SELECTED:
			s = sFormatGlobal.format(mCalendarFrom.getTime()) + "  —  " + sFormatGlobal.format(mCalendarTo.getTime());
			break;
		case MONTH_SELECTED:
			s = sFormatGlobalMonth.format(mCalendarFrom.getTime());
			break;
		case SEASON_SELECTED:
			s = sFormatGlobalMonth.format(mCalendarFrom.getTime()) + "  —  " + sFormatGlobalMonth.format(mCalendarTo.getTime());
			break;
		case YEAR_SELECTED:
			s = sFormatGlobalYear.format(mCalendarFrom.getTime());
			break;
		}
		return s;
	}

	// Steps both ends forward by one filter unit; lastDate mirrors it backwards. Callers pass
	// mCalendarFrom and mCalendarTo, so the season branch, which uses the fields directly, moves
	// the same objects.
	private void nextDate(Calendar calendarFrom, Calendar calendarTo)
	{
		switch (mSelectedFillter)
		{
		case DAY_SELECTED:
			calendarFrom.add(Calendar.DATE, 1);
			calendarTo.add(Calendar.DATE, 1);
			break;
		case WEEK_SELECTED:
			calendarFrom.add(Calendar.DATE, 7);
			calendarTo.add(Calendar.DATE, 7);
			break;
		// Adding a month clamps to the shorter month, so To is re-snapped to the month's last day:
		// To on April 30 plus one month is May 30, then set to 31.
		case MONTH_SELECTED:
			calendarFrom.add(Calendar.MONTH, 1);
			calendarTo.add(Calendar.MONTH, 1);
			calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DATE));
			break;
		case SEASON_SELECTED:
			// Three months on, then snapped to the quarter: From on January 1 and To on March 31
			// become April 1 and June 30, and from October the add carries both ends into the next
			// year.
			mCalendarFrom.add(Calendar.MONTH, 3);
			mCalendarTo.add(Calendar.MONTH, 3);
			switch (mCalendarFrom.get(Calendar.MONTH))
			{
			case Calendar.JANUARY:
			case Calendar.FEBRUARY:
			case Calendar.MARCH:
				mCalendarFrom.set(Calendar.MONTH, Calendar.JANUARY);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.MARCH);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);
				break;
			case Calendar.APRIL:
			case Calendar.MAY:
			case Calendar.JUNE:
				mCalendarFrom.set(Calendar.MONTH, Calendar.APRIL);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.JUNE);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 30);
				break;
			case Calendar.JULY:
			case Calendar.AUGUST:
			case Calendar.SEPTEMBER:
				mCalendarFrom.set(Calendar.MONTH, Calendar.JULY);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.SEPTEMBER);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 30);
				break;
			case Calendar.OCTOBER:
			case Calendar.NOVEMBER:
			case Calendar.DECEMBER:
				mCalendarFrom.set(Calendar.MONTH, Calendar.OCTOBER);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.DECEMBER);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);
				break;
			default:
				break;
			}
			break;
		case YEAR_SELECTED:
			calendarFrom.add(Calendar.YEAR, 1);
			calendarTo.add(Calendar.YEAR, 1);
			break;
		}
	}

	private void lastDate(Calendar calendarFrom, Calendar calendarTo)
	{
		switch (mSelectedFillter)
		{
		case DAY_SELECTED:
			calendarFrom.add(Calendar.DATE, -1);
			calendarTo.add(Calendar.DATE, -1);
			break;
		case WEEK_SELECTED:
			calendarFrom.add(Calendar.DATE, -7);
			calendarTo.add(Calendar.DATE, -7);
			break;
		// Going back clamps the same way: To on March 31 minus one month lands on the last day of
		// February, and the snap keeps it there.
		case MONTH_SELECTED:
			calendarFrom.add(Calendar.MONTH, -1);
			calendarTo.add(Calendar.MONTH, -1);
			calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DATE));
			break;
		case SEASON_SELECTED:
			mCalendarFrom.add(Calendar.MONTH, -3);
			mCalendarTo.add(Calendar.MONTH, -3);
			switch (mCalendarFrom.get(Calendar.MONTH))
			{
			case Calendar.JANUARY:
			case Calendar.FEBRUARY:
			case Calendar.MARCH:
				mCalendarFrom.set(Calendar.MONTH, Calendar.JANUARY);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.MARCH);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);
				break;
			case Calendar.APRIL:
			case Calendar.MAY:
			case Calendar.JUNE:
				mCalendarFrom.set(Calendar.MONTH, Calendar.APRIL);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.JUNE);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 30);
				break;
			case Calendar.JULY:
			case Calendar.AUGUST:
			case Calendar.SEPTEMBER:
				mCalendarFrom.set(Calendar.MONTH, Calendar.JULY);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.SEPTEMBER);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 30);
				break;
			case Calendar.OCTOBER:
			case Calendar.NOVEMBER:
			case Calendar.DECEMBER:
				mCalendarFrom.set(Calendar.MONTH, Calendar.OCTOBER);
				mCalendarFrom.set(Calendar.DAY_OF_MONTH, 1);
				mCalendarTo.set(Calendar.MONTH, Calendar.DECEMBER);
				mCalendarTo.set(Calendar.DAY_OF_MONTH, 31);
				break;
			default:
				break;
			}
			break;
		case YEAR_SELECTED:
			calendarFrom.add(Calendar.YEAR, -1);
			calendarTo.add(Calendar.YEAR, -1);
			break;
		}
	}

	// Error callbacks only post a code; all dialog and drawing work happens in mHandler.
	@Override
	public void HttpResponseError()
	{
		mHandler.sendEmptyMessage(NETWORK_RESPONSE_ERROR);
	}

	@Override
	public void ServerError()
	{
		mHandler.sendEmptyMessage(SERVER_ERROR);
	}

	@Override
	public void BussinessAllGetComplete(BussinessAll bs)
	{
		// The received home report replaces the cached one before the message is posted, so the
		// redraw reads the new data.
		mBussinessAll = bs;
		mHandler.sendEmptyMessage(BUSSINESS_ALL);
	}

	@Override
	public void BussinessDailyGetComplete()
	{
		// The other completion callbacks post only their page type and receive no data, so
		// initValue draws from the report objects this activity already holds.
		mHandler.sendEmptyMessage(BUSSINESS_DAILY);
	}

	@Override
	public void BussinessShopCompareGetComplete()
	{
		mHandler.sendEmptyMessage(BUSSINESS_SHOP_COMPARE);
	}

	@Override
	public void BussinessSellIndexGetComplete()
	{
		mHandler.sendEmptyMessage(BUSSINESS_SELL_INDEX);

	}

	@Override
	public void BussinessSaleCategoryGetComplete()
	{

		mHandler.sendEmptyMessage(BUSSINESS_SALE_CATEGORY);
	}

	@Override
	public void BussinessItemTopGetComplete()
	{
		// With number sort the sort type is set again on the number ranking and the money cache
		// dropped; with money sort the redraw is posted with no changes.
		if (SortFlag == NUMBER_FLAG)
		{
			LogUtil.LogD("number request");
			mBussinessItemTop.setSortType(SORT_TYPE_NUMBER);
			mBussinessItemTop_Money = null;
			mHandler.sendEmptyMessage(BUSSINESS_ITEM_TOP);
		} else
		{
			LogUtil.LogD("money request");
			mHandler.sendEmptyMessage(BUSSINESS_ITEM_TOP);
		}
	}

	@Override
	public void BussinessCashStatusGetComplete()
	{

		mHandler.sendEmptyMessage(BUSSINESS_CASH_STATUS);
	}

	@Override
	public void BussinessVIPSaleGetComplete()
	{

		mHandler.sendEmptyMessage(BUSSINESS_VIP_SALE);
	}

	@Override
	public void BussinessVIPDevelopGetComplete()
	{

		mHandler.sendEmptyMessage(BUSSINESS_VIP_DEVELOP);
	}

	@Override
	public void ViewPagerFactorySlither(int i)
	{
		// Stores the tab index it is given, so initValue reopens that shop compare tab after the
		// next redraw.
		indexPageFlag = i;
	}
}
