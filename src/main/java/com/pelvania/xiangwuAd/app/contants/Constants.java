/*
 * Holds app-wide values: a few mutable static fields for device, location and session data, a
 * nested login class of state codes and key names, and many final string and int codes for
 * statuses, request keys, event ids and request codes. Nothing here runs at startup apart from
 * field initialisers. Two static helpers do work: getUnitByCode turns a pricing-unit code into a
 * display suffix, and getAgentCertificationUrl builds the qualification-exam link from the active
 * URLManager environment, the logged-in user's customer id and the callback address.
 */
package com.pelvania.xiangwuAd.app.contants;

import com.pelvania.baselibrary.net.netapi.URLManager;
import com.pelvania.xiangwuAd.manager.LoginManager;

public class Constants {

    /**
     * The fields from here to STARTTIME are not final, so any class can overwrite them and every
     * reader sees the latest value. Nothing in this class synchronises them.
     */
    public static String ACTIVITY = "";

    public static String LAT = "";
    public static String LON = "";
    public static String UID = "";
    public static String IP = "";
    public static String UUID = "";
    public static String DEVICE_ID = "";
    /**
     * A static long with no initialiser, so it reads 0 until something assigns it.
     */
    public static long STARTTIME;

    /**
     * Nested holder for login values. The int fields are login state codes, and the string fields
     * hold literal key names such as "phone" and "uuid".
     */
    public static class login {

        public static final int NO_LOGIN = 0; //未登录
        public static final int REMOTE_LOGIN = 1; //远程登录
        public static final int NORMAL_LOGIN = 2;//正常登录
        public static final int LOGIN_SUCCESS = 3;//登录成功
        /**
         * Sits far outside the 0 to 3 range of the other login states, so it cannot be mistaken
         * for one of them.
         */
        public static final int LOGIN_OUT = 100001;//退出账号
        public static final String PHONE = "phone";  //手机
        public static final String TYPE = "type";  //类型 0账号密码登录 1验证码登录
        public static final String USERPASS = "userPass";  //密码
        public static final String UUIDID = "uuid";  //唯一表示
        public static final String EMAIL = "email"; //邮箱登录
        public static final String IS_SAVE_PASSWORD = "is_save_password"; //是否记住密码
        public static final String LOGIN_USER_ACCOUNT = "login_user_account";  //账号
        public static final String LOGIN_USER_NAME = "login_user_name";  //用户名
        public static final String LOGIN_USER_PASSWORD = "login_user_password";  //登录密码
        public static final String DEVICETYPE = "deviceType";
        public static final String LOGINTYPE = "loginType";
        public static final String CODEID = "code";
        /**
         * A request code with a value of its own. It does not follow the login state numbering
         * above.
         */
        public static final int REQUEST_PDF = 910;

    }


    /**
     * A zero amount written with two decimal places, as a string and not a number.
     */
    public static final String AMOUNT = "0.00";
    public static final String BANNER_ID = "11";     //轮播图

    public static final String FLWTYPE = "239000";  //关注商品店铺类型
    /**
     * FLWTYPE_FOLLOW and ATTENTION hold the same string, so comparing against either gives the
     * same result.
     */
    public static final String FLWTYPE_FOLLOW = "239001";
    public static final String ATTENTION = "239001";
    public static final String PROLAYOUT = "250002"; //商品详情页内容类型
    public static final String TEXTLAYOUT = "250001";  //文章详情页内容类型
    public static final String AGENCY_STATE_YES = "186000";  //已认证
    public static final String AGENCY_STATE_ING = "186002";  //审批中
    public static final String AGENCY_STATE_DISMISS = "186001";  //已驳回
    public static final String AGENCY_STATE_NO = "186003";  //未认证

    /**
     * The three ad unit ids are plain final strings. No code in this class reads them.
     */
    public static final String AD_INFOLIST_ID= "YOUR_AD_UNIT_ID";

    public static final String AD_BANNER_ID= "YOUR_AD_UNIT_ID";

    public static final String AD_SPLASH_ID= "YOUR_SPLASH_AD_UNIT_ID";


    /**
     * Order source, type and sale-type codes are strings, so they must be compared with equals,
     * not ==.
     */
    public static final String orderSrc = "207005";
    public static final String orderSrcAgentPerson = "207002"; //代理人推荐
    public static final String orderSrcRecommend = "207006"; //客户推荐订单
    public static final String orderType = "295000";
    public static final String orderTypeRepair = "295001"; //订单补录订单类型

    public static final String orderSaleTyp = "290001"; //销售类型-直营

    /**
     * 媒介类型
     */

    public static final String TV_MEDIA = "1";  //电视媒介
    public static final String NEW_MEDIA = "2";  //新媒体媒介
    public static final String BROAD_MEDIA="3";//跨屏

    public static final String SINGLE_PRODUCT = "1";
    public static final String COMBINATION_PRODUCT = "2";

    /**
     * 代理资格证考试url
     */
    public static final String EXAM_URL ="https://h5exam.adplatform.example/#/Guidance?userID="; //生产环境
    public static final String EXAM_TEST_URL ="https://testh5exam.adplatform.example/#/Guidance?userID="; //测试环境


    /**
     * 触发状态
     */
    public static final String TV_AD_MIRL = "309000";//电梯-微信语音播报
    public static final String NEW_MEDIA_AD_MIRL = "309001";//电梯-电梯-微信框
    /**
     * 售卖范围
     */
    public static final int ADVERTISERS = 213002; //广告主
    public static final int AGENT = 213003; //代理公司
    public static final int AGENT_PERSON = 213001; //代理人

    public static final String DEFAULT_TAG = "DEFAULT_TAG";

    public static final String TITLE_NAME = "title";

    /**
     * ATTENDETAIL, ATTENDWEB, TEXTDETAIL and PRODETAIL are small ints (5, 7, 8, 9) with different
     * values, so one switch can tell them apart.
     */
    public static final int ATTENDETAIL = 8;
    public static final int ATTENDWEB = 9;
    public static final String NO_PAY_PROVE_MONEY = "342001";//未垫款
    public static final String PAY_PROVE_MONEY_WAITING = "342002";//待垫款
    public static final String IS_PAY_PROVE_MONEY = "342000";//已垫款
    /**
     * The order-finish code is the string "10003", while SUBMIT_ORDER below is the int 10003.
     * "10003".equals(10003) is false, so the two cannot be mixed.
     */
    public static final String ORDER_IS_FINISH = "10003";//已完成订单
    public static final String ORDER_IS_PUT = "10002";//已上刊订单
    public static final String ORDER_NO_PUT = "10001";//未上刊订单

    /**
     * The ints from here to PRODUCT_HOME_MUTUAL are event or refresh ids. Within this run each
     * value is distinct.
     */
    public static final int SUBMIT_ORDER = 10003;//提交成功
    public static final String SUBMIT_ORDER_TYPE = "1001";//比选
    public static final String SUBMIT_ORDER_TYPE2 = "1002";//方案
    public static final String SUBMIT_ORDER_TYPE3 = "1003";//订单
    public static final int SUBMIT_ORDER_SUCCESS = 10004;//比选-提交订单

    public static final int SUBMIT_PROVE_SUCCESS = 10005;//比选-提交垫款

    public static final int SUBMIT_REPEAT_REFRESH =10006;//提交订单成功-跳转刷新界面

    public static final int REFRESH_PRODUCT_TAB =10007;//比选tab刷新

    public static final int REFRESH_MESSAGE_TAB =10008;//消息tab刷新

    public static final int REFRESH_ORDER_TAB =10009;//订单tab刷新

    public static final int REFRESH_PRODUCT_LIST =30009;//刷新商品列表数据

    public static final int REFRESH_PER_SECOND=10086;
    public static final int REFRESH_MESSAGE=111;
    public static final int REFRESH_MINE=112;
    public static final int REFRESH_MESSAGE_MAIN=113;

    public static final int REFRESH_MESSAGE_NUM=30007;
    public static final int REFRESH_PRODUCT_DETAIL=30008;
    public static final int CANCEL_ORDER_SUCCESS = 30010;//取消订单成功
    public static final int REFRESH_DAILIREN = 30012;//代理人状态
    public static final int PRODUCT_HOME_MUTUAL = 30011;//比选-合作意向提交订单

    public static final int RESRESH_MY_ATTENTION = 30003;//刷新收藏列表-消息
    public static final int REFRESH_PRODUCT =30013;//刷新产品列表-我的
    /**
     * An int with the same digits as the string FLWTYPE. As with the order codes, a string and an
     * int never compare equal.
     */
    public static final int PRODUCT_ON_SHOP_LIST =239000;//刷新商品列表数据
    public static final String INTENT_TYPE = "intenttype";
    public static final String CUSTID="custLinkId";

    /**
     * Numeric ids for the nationwide region and the tobacco industry, per their comments.
     */
    public static final int COUNTRY_ID=292;//全国
    public static final int INDUSTRY_ID=291;//卷烟

    //广告法筛选
    public static final int AD_PRODUCT_FILTER =48;//广告法筛选

    /**
     * CUSTLINKID and CUSTLINKNAME are final. Unlike the mutable fields at the top, they cannot be
     * reassigned at runtime.
     */
    public static final String CUSTLINKID = "";
    public static final String CUSTLINKNAME = "";


    /**
     * Contract states run from 393000 to 393007, one code each. Payment states run from 296000 to
     * 296003.
     */
    public static final String CONTRACT_WAIT_SIGN = "393000";//客户待签
    public static final String CONTRACT_IS_AVAILABLE = "393001";//生效
    public static final String CONTRACT_SIGN_STOP = "393002"; //作废
    public static final String CONTRACT_SIGN_CHECKING = "393003";//审核中
    public static final String CONTRACT_SIGN_REJECT = "393004";//驳回
    public static final String CONTRACT_IS_FINISH = "393005";//完成
    public static final String CONTRACT_GUEST_WAIT_SIGN = "393006";//广告主待签
    public static final String CONTRACT_GUEST_SIGNED="393007";//客户已签
    public static final String PAY_PROVE_WAIT_PAY = "296000";//待支付
    public static final String PAY_PROVE_IS_PAY = "296001";//已支付
    public static final String PAY_PROVE_PAY_FAILURE = "296002";//支付失败
    public static final String PAY_PROVE_WAIT_CONFIRM = "296003";//确认中
    /**
     * FENQI_ORDER and NO_FENQI_ORDER are the yes and no codes for the same instalment flag.
     */
    public static final String FENQI_ORDER = "137000";//是否分期
    public static final String TESTURL = "https://www.adplatform.example";
    public static final String NO_FENQI_ORDER = "137001";//否
    /**
     * Version states 146000 to 146004 cover the signing, putting, ending and locking stages, per
     * their comments.
     */
    public static final String VERSION_STA_SIGNED = "146000";//已签约
    public static final String VERSION_STA_PUTTING = "146001";//上刊中
    public static final String VERSION_STA_FINISHED = "146002";//已终止
    public static final String VERSION_STA_ISLOCKED = "146003";//已锁版
    public static final String VERSION_STA_UNLOCK = "146004";//未锁版


    public static final String ORDER_IS_CHANGED = "210018";//订单已变更
    public static final String ORDER_CONTRACT_WAIT_SIGN = "210011";//合同待签约

    /**
     * User qualification codes share the 178 prefix but are not in step order: 178004 is final
     * approval, while 178010 is exam passed.
     */
    public static final String USER_IS_NO_BY = "178007";//未购买过代理人资格认证
    public static final String USER_IS_NO = "178006";//未同意代理人资格认证
    public static final String USER_IS_NO_ACCOUNT = "178003";//未注册
    public static final String USER_IS_PROVE = "178001";//已认证

    public static final String USER_NOT_PROVE = "178008";//代理人资格认证已审批通过,未通过考试(已注册)
    public static final String USER_IS_REGIS = "178000";//注册未认证
    public static final String USER_NOT_EXAM = "178009";//未考试
    public static final String USER_EXAM_SUCCESS = "178010";//考试通过
    public static final String USER_IS_EXAM_SUCCESS = "178004";//终审通过
    public static final String ORDER_WAIT_EXECUTE = "210013";//待执行
    public static final String ORDER_PAY_APPLY_FOR = "210012";//垫款申请
    public static final String ORDER_EXECUTING = "210014";//执行中
    public static final String ORDER_IS_SHUT_DOWN = "210015";//已暂停
    public static final String ORDER_FINISHED = "210016";//已完成
    public static final String ORDER_STA_ORDER_TIME_OUT_ISCANCEL = "210017";//订单超时取消


    //订单状态
    public static final String ORDER_STA_WAITING_CONTRACT = "210000"; //待签合同
    public static final String ORDER_STA_WAITING_PAY = "210001"; //待支付
    public static final String ORDER_STA_HALF_PAY = "210002"; //半付款
    public static final String ORDER_STA_IS_PAY = "210003"; //已付款
    public static final String ORDER_STA_ORDER_WAIT_CHECK = "210004"; //广告法待审核
    public static final String ORDER_STA_ORDER_CHECKING = "210005"; //广告法审核中
    public static final String ORDER_STA_CONTRACT_CHECKING = "210006"; //合同法审核中
    public static final String ORDER_STA_ORDER_CHECK_NOPASS = "210007"; //审核未通过
    public static final String ORDER_STA_ORDER_ISCANCEL = "210008"; //已取消
    public static final String ORDER_STA_PAY_ISCONFIRMING = "210009"; //支付中
    public static final String ORDER_STA_PAY_FAILURE = "210010"; //支付失败


    /**
     * Generic key names. TITLE and TITLE_NAME hold the same string "title".
     */
    public static final String CONTENT = "content";
    public static final String DATA = "data";
    public static final int DATA_POSITION = 0;
    public static final String ID = "id";
    public static final String TIME = "time";

    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String IS_CHECK = "is_check";


    public static final String TITLE_CODE = "title_code";
    public static final String CONTROLLER_LIST = "controller_list";

    public static final String CONTROLLER_TITLE = "controller_title";


    /**
     * Paging and query key names. The values match common request parameter names such as
     * "pageIndex".
     */
    public static final String FTYPE="flwType";
    public static final String PRODUCTID = "productId";
    public static final String USERID = "userId";
    public static final String TYPE = "type";
    public static final String PAGEINDEX = "pageIndex";
    public static final String PAGESIZE = "pageSize";


    public static final String AUTHSTA = "authSta";


    public static final int ORDER_SEARCH_KEY = 200;


    public static final int GOTO_ORDER_PAGE = 10000;//进入订单页面
    public static final int GOTO_ORDERMESSAGE_PAGE = 11000;//进入消息页面
    public static final int GOTO_PRODUCT_PAGE = 12000;//进入比选页面
    public static final int GOTO_MINE_PAGE = 13000;//进入我的页面
    public static final int GOTO_HOME_PAGE = 14000;//进入首页页面

    /**
     * The three filter events are single bits (0x10, 0x20, 0x40), so they can be ORed into one
     * mask and tested one by one with AND.
     */
    public static final int EVENT_RESET = 0x10;//筛选重置
    public static final int EVENT_CONFIRM = 0x20;//筛选确定
    public static final int EVENT_ITEMCLICK = 0x40;//筛选item点击


    //次分钟刷新
    public static final int MESSAGE_DATA_REFRESH = 110;

    /**
     * The patterns use SimpleDateFormat letters: yyyy is year, MM month, dd day, HH the 0 to 23
     * hour, mm minutes, ss seconds. TIME_FORMAT puts literal Chinese characters between the
     * fields.
     */
    public static final String TFORMATE_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String TFORMATE_YMD2 = "yyyy.MM.dd";
    public static final String TFORMATE_YMD = "yyyy-MM-dd";
    public static final String TFORMATE_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "yyyy年MM月dd日";
    public static final int TEXTDETAIL = 5;//文章详情

    public static final int PRODETAIL = 7;

    //是否显示广告
    public static final boolean SHOW_AD = false;

    /**
     * Each branch calls equals on the literal, not on behaviorCode, so a null code takes no branch
     * and returns the empty unit, as does any code outside 431000 to 431008. For example, "431003"
     * matches the fourth test and returns "万 10秒/次".
     */
    public static String getUnitByCode(String behaviorCode) {
        String unit = "";
        if ("431000".equals(behaviorCode)) {
            unit = "万";
        } else if ("431001".equals(behaviorCode)) {
            unit = "万起";
        } else if ("431002".equals(behaviorCode)) {
            unit = "万 5秒/次";
        } else if ("431003".equals(behaviorCode)) {
            unit = "万 10秒/次";
        } else if ("431004".equals(behaviorCode)) {
            unit = "万 15秒/次";
        } else if ("431005".equals(behaviorCode)) {
            unit = "万 20秒/次";
        } else if ("431006".equals(behaviorCode)) {
            unit = "万 25秒/次";
        } else if ("431007".equals(behaviorCode)) {
            unit = "万 30秒/次";
        } else if ("431008".equals(behaviorCode)) {
            unit = "万 15秒/日";
        }
        return unit;
    }

    /**
     * Reads the callback address and, at call time, the current user's customer id, so the link
     * always reflects whoever is logged in when it is called. Neither value is URL-encoded before
     * it is concatenated.
     */
    public static String getAgentCertificationUrl() {
        String callbackAddress=  URLManager.getInstance().getCallbackAddress();
        // DEV, TEST and PRE_PROD fall through to the same test-exam branch. Only PROD uses the
        // production base, and any other environment value returns an empty string. For example,
        // with PROD and custId 42 the result is EXAM_URL + "42&callbackAddress=" + the address.
        switch (URLManager.active) {
            case DEV:
            case TEST:
            case PRE_PROD:
                return EXAM_TEST_URL  + LoginManager.getInstance().getCurrentUser().getCustId()+"&callbackAddress="+callbackAddress;
            case PROD:
                return EXAM_URL  + LoginManager.getInstance().getCurrentUser().getCustId()+"&callbackAddress="+callbackAddress;
            default:
                return "";
        }
    }


    /**
     * The three customer-service URLs are for production, pre-release and test. Unlike the exam
     * link, no method in this class chooses among them by environment.
     */
    public static final String CUSTOMER_SERVICE ="https://kf.adplatform.example/webchat/chat.html?c=1&jId=1";//正式环境

    public static final String CUSTOMER_SERVICE2 ="http://203.0.113.19/webchat/chat.html?c=1&jId=1";//预发环境

    public static final String CUSTOMER_SERVICE3 ="http://chat-test.example/webchat/chat.html?c=1&jId=1";//测试环境


    /**
     * Shares the value 200 with ORDER_SEARCH_KEY. They are only distinguishable when used in
     * separate request or result channels.
     */
    public static final int PERMISSION_APP_SETTING_REQUEST = 200;//系统设置跳转

    public static final String SEARCH_KEYWORD = "keywords";

    public static final int SHOPPING_CART_OFFER_CHANGE = 300;//购物车修改offer

    public static final int SWITCH_TV_MEDIA = 30001;//切换电视媒介

    public static final int SWITCH_NEW_MEDIA = 30002;//切换新媒介

    public static final int SWITCH_BROAD_CAST_MEDIA = 30004;//切换跨屏媒介

    public static final int PRODUCT_CHANGE_MEDIA_TYPE2=1007;//跨屏-修改媒体分类


    /**
     * Sale-rule period codes run from 430000 for a day to 430004 for a year, one per step.
     */
    public static final String PLAY_RULE_DAY = "430000";//售卖规则-天

    public static final String PLAY_RULE_WEEK = "430001";//售卖规则-周

    public static final String PLAY_RULE_MONTH = "430002";//售卖规则-月

    public static final String PLAY_RULE_SEASON = "430003";//售卖规则-季

    public static final String PLAY_RULE_YEAR = "430004";//售卖规则-年


    /**
     * TYPE_DIR to TYPE_DOCUMENT and TYPE_VIDEO to TYPE_IMAGE reuse the values 1 and 2, so each
     * group is only meaningful on its own.
     */
    public static final int TYPE_DIR = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_DOCUMENT = 3;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_MUSIC = 2;
    public static final int TYPE_IMAGE = 4;
    /**
     * A boxed Integer, so it can be passed where an object is required and unboxes to 1 in
     * comparisons with an int.
     */
    public static final Integer CURRENT_IS_APP = 1;

    /**
     * Contract form codes: 402000 is paper and 402001 is electronic.
     */
    public static final String TYPE_PAPER_CONTRACT = "402000";//纸质合同

    public static final String TYPE_ELE_CONTRACT = "402001";//电子合同

    public static final int PRODUCT_CHANGE_MEDIA_TYPE=1004;//修改媒体分类

    /**
     * The product-filter ids from here on (100, 101, 1001 to 1007) do not overlap with each other.
     * The two voucher codes use 30005 and 30006, next to the other 300xx event ids.
     */
    public static final int PRODUCT_FILTER_CODE = 100;//产品筛选code

    public static final int PRODUCT_FILTER_POS = 101;

    public static final int PRODUCT_FILTER_EVENT = 1001;
    public static final int PRODUCT_SECOND_ISCONFIRM = 1006;
    public static final int PRODUCT_FILTER_EVENT_KEY = 1002;
    public static final int PAY_PROVE_UPLOAD_CODE = 30005;//垫款上传凭证返回标签
    public static final int PAY_PROVE_CHECK_CODE = 30006;//垫款抵扣保证金
    public static final int PRODUCT_FILTER_ITEM_CLICK = 1005;//item 点击事件


}
