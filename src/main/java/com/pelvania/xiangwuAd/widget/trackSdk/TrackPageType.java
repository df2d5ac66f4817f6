/*
 * Maps a page identifier string to numeric tracking codes and a Chinese display name, and reads
 * login state to produce user and registration codes. Each page lookup is a chain of substring
 * tests using contains, so the key may sit anywhere in the input, such as inside a fully qualified
 * class name, and the first test that matches decides the result. The page lookups return 0 or an
 * empty string on empty input, but getPageType and getitemType fall back to a nonzero default for
 * names they don't recognise. getLastPage returns the string form of the activity before the last
 * one in the application's activity list. The user-type methods read the shared LoginManager
 * singleton at call time.
 */
package com.pelvania.xiangwuAd.widget.trackSdk;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.manager.LoginManager;

import java.util.List;

/**
 * Every member is static and keeps no state, so calls may come in any order; each result depends
 * only on the argument or on the current login state.
 */
public class TrackPageType {

    /**
     * 获取页面内容类型
     *
     * @param mPageName
     * @return
     */
    public static int getCtType(String mPageName) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches contains, which would
        // throw on null.
        if (TextUtils.isEmpty(mPageName)) {
            return 0;
        }
        // Only the listed pages get a content type. MainActivity, ShoppingActivity,
        // ProductMoreListActivity, ProductFragment, MyConcernedProductActivity,
        // ProductDetailActivity and both order pages get 632002, while AcrticleMoreListActivity,
        // AppHomeFragment and HomeWebViewActivity get 632001.
        if (mPageName.contains("MainActivity")) {
            return 632002;
        }
        if (mPageName.contains("ShoppingActivity")) {
            return 632002;
        }
        if (mPageName.contains("AcrticleMoreListActivity")) {
            return 632001;
        }
        if (mPageName.contains("AppHomeFragment")) {
            return 632001;
        }
        if (mPageName.contains("ProductMoreListActivity")) {
            return 632002;
        }
        if (mPageName.contains("ProductFragment")) {
            return 632002;
        }
        if (mPageName.contains("MyConcernedProductActivity")) {
            return 632002;
        }
        if (mPageName.contains("HomeWebViewActivity")) {
            return 632001;
        }
        if (mPageName.contains("ProductDetailActivity")) {
            return 632002;
        }
        if (mPageName.contains("OrderManageDetailActivity")) {
            return 632002;
        }
        if (mPageName.contains("OrderAllStatusFragment")) {
            return 632002;
        }
        // Any other page, such as LoginActivity, yields 0, the same value as empty input, so
        // callers cannot tell the two apart.
        return 0;
    }

    /**
     * 获取页面ID
     *
     * @param mPageType
     * @return
     */
    public static int getPageId(String mPageType) {
        // Null and empty input both give 0, the same value as an unknown page.
        if (TextUtils.isEmpty(mPageType)) {
            return 0;
        } else {

            // Tests run top to bottom and return on the first hit, so for "com.x.ProductFragment"
            // the second test matches and 630003 is returned. Several keys share an ID:
            // MainActivity and AppHomeFragment both give 630002, and AdProductActivity,
            // ProductFragment and ProductMoreListActivity all give 630003.
            if (mPageType.contains("MineFragment")) {
                return 630011;
            }
            if (mPageType.contains("ProductFragment")) {
                return 630003;
            }
            if (mPageType.contains("MainActivity")) {
                return 630002;
            }
            if (mPageType.contains("AppHomeFragment")) {
                return 630002;
            }
            if (mPageType.contains("SplashActivity")) {
                return 630001;
            }
            if (mPageType.contains("LoginActivity")) {
                return 630013;
            }
            if (mPageType.contains("AdProductActivity")) {
                return 630003;
            }
            if (mPageType.contains("ResetPasswordActivity")) {
                return 630014;
            }
            if (mPageType.contains("RegisterActivity")) {
                return 630015;
            }
            // Both advertiser pages return 630016, matching getPageName, where both are named
            // 广告主认证.
            if (mPageType.contains("AdvertiserInformationActivity")) {//AdvertiserInformationActivity
                return 630016;
            }
            if (mPageType.contains("AdvertiserCertificationActivity")) {//AdvertiserCertificationActivity
                return 630016;
            }
            if (mPageType.contains("AgentQualificationActivity")) {//AgentQualificationActivity
                return 630018;
            }
            if (mPageType.contains("AgentCertificationActivity")) {//AgentCertificationActivity
                return 630020;
            }
            if (mPageType.contains("OrderManageDetailActivity")) {
                return 630008;
            }
            if (mPageType.contains("ResourceDetailActivity")) {//ResourceDetailActivity
                return 630024;
            }
            if (mPageType.contains("ActionRecordActivity")) {//ActionRecordActivity
                return 630023;
            }
            if (mPageType.contains("ProductDetailActivity")) {
                return 630004;
            }
            if (mPageType.contains("ShoppingActivity")) {
                return 630044;
            }
            if (mPageType.contains("WebsViewActivity")) {
                return 630012;
            }
            if (mPageType.contains("HomeWebViewActivity")) {
                return 630006;
            }
            if (mPageType.contains("MessageSettingActivity")) {
                return 630009;
            }
            if (mPageType.contains("MessageFragment")) {
                return 630009;
            }
            if (mPageType.contains("WithdrawalsListActivity")) {
                return 630046;
            }

            // HelpDetailActivity does not contain the text HelpActivity, so the detail page is not
            // caught here. It reaches its own test below and gets 630039.
            if (mPageType.contains("HelpActivity")) {
                return 630035;
            }
            if (mPageType.contains("AboutUsActivity")) {//AboutUsActivity
                return 630028;
            }
            if (mPageType.contains("PlatformIntroductionActivity")) {//PlatformIntroductionActivity
                return 630029;
            }
            if (mPageType.contains("HelpDetailActivity")) {//HelpDetailActivity
                return 630039;
            }
            if (mPageType.contains("CustomerManagementActivity")) {//CustomerManagementActivity
                return 630047;
            }
            if (mPageType.contains("AccountSettingsActivity")) {//AccountSettingsActivity
                return 630034;
            }
            if (mPageType.contains("MyConcernedProductActivity")) {//MyConcernedProductActivity
                return 630033;
            }
            if (mPageType.contains("ProvePayDetailActivity")) {//ProvePayDetailActivity
                return 630048;
            }
            if (mPageType.contains("RemainingSumPayActivity")) {//RemainingSumPayActivity
                return 630049;
            }
            // Likewise, RemainingSumPayConfirmActivity does not contain RemainingSumPayActivity,
            // so each name reaches its own test, and both yield 630049.
            if (mPageType.contains("RemainingSumPayConfirmActivity")) {//RemainingSumPayConfirmActivity
                return 630049;
            }
            if (mPageType.contains("AcrticleMoreListActivity")) {//跳转查看动态列表
                return 630005;
            }
            if (mPageType.contains("ProductMoreListActivity")) {//跳转查看产品列表
                return 630003;
            }
            if (mPageType.contains("AddShoppingCartActivity")) {
                return 630043;
            }
            if (mPageType.contains("UpLoadPayProveActivity")) {
                return 630026;
            }
            if (mPageType.contains("CheckPayProveListActivity")) {
                return 630027;
            }
            if (mPageType.contains("MessageDatailActivity")) {
                return 630010;
            }
            // The four order-list pages share 630007; getPageName labels the same four pages 订单列表.
            if (mPageType.contains("BeingOrderActivity")) {
                return 630007;
            }
            if (mPageType.contains("HomeTabDetailActivity")) {
                return 630007;
            }
            if (mPageType.contains("BannerDetailActivity")) {
                return 630007;
            }
            if (mPageType.contains("OrderAllStatusFragment")) {
                return 630007;
            }
            if (mPageType.contains("WebH5ViewActivity")) {//代理人考试
                return 630056;
            }


        }
        // Reached by any non-empty name that matches none of the keys above.
        return 0;
    }


    /**
     * 获取页面名称
     *
     * @param mPageType
     * @return
     */
    public static String getPageName(String mPageType) {
        // This value is never reassigned; it is only the fallback returned when nothing matches,
        // so unknown and empty input both yield "".
        String pageType = "";
        if (TextUtils.isEmpty(mPageType)) {
            return "";
        } else {
            // Covers the same keys as getPageId in a slightly different order. No key here is a
            // substring of another key, so for a name holding one key the order changes no result.
            if (mPageType.contains("MainActivity")) {
                return "首页";
            }
            if (mPageType.contains("AppHomeFragment")) {
                return "首页";
            }
            if (mPageType.contains("SplashActivity")) {
                return "启动";
            }
            if (mPageType.contains("LoginActivity")) {
                return "登录";
            }
            if (mPageType.contains("MineFragment")) {
                return "我的";
            }
            if (mPageType.contains("AdProductActivity")) {
                return "产品列表";
            }
            if (mPageType.contains("ProductFragment")) {
                return "产品列表";
            }
            if (mPageType.contains("ResetPasswordActivity")) {
                return "忘记密码";
            }

            // MessageFragment and MessageSettingActivity both give 消息中心, just as both give 630009
            // in getPageId.
            if (mPageType.contains("MessageFragment")) {

                return "消息中心";
            }
            if (mPageType.contains("RegisterActivity")) {
                return "广告主注册";
            }
            if (mPageType.contains("AdvertiserInformationActivity")) {//AdvertiserInformationActivity
                return "广告主认证";
            }
            if (mPageType.contains("AdvertiserCertificationActivity")) {//AdvertiserCertificationActivity
                return "广告主认证";
            }
            if (mPageType.contains("AgentQualificationActivity")) {//AgentQualificationActivity
                return "代理商认证";
            }
            if (mPageType.contains("AgentCertificationActivity")) {//AgentCertificationActivity
                return "代理人认证";
            }
            if (mPageType.contains("OrderManageDetailActivity")) {
                return "订单详情";
            }
            if (mPageType.contains("ResourceDetailActivity")) {//ResourceDetailActivity
                return "订单资源明细";
            }
            if (mPageType.contains("ActionRecordActivity")) {//ActionRecordActivity
                return "订单操作记录";
            }
            if (mPageType.contains("ProductDetailActivity")) {
                return "产品详情";
            }
            if (mPageType.contains("ShoppingActivity")) {
                return "我的购物车";
            }
            if (mPageType.contains("WebsViewActivity")) {
                return "客服对话";
            }
            if (mPageType.contains("HomeWebViewActivity")) {
                return "文章详情";
            }
            if (mPageType.contains("MessageSettingActivity")) {
                return "消息中心";
            }
            if (mPageType.contains("WithdrawalsListActivity")) {//WithdrawalsListActivity
                return "提现记录";
            }

            if (mPageType.contains("HelpActivity")) {
                return "帮助中心";
            }
            if (mPageType.contains("AboutUsActivity")) {//AboutUsActivity
                return "关于我们";
            }
            if (mPageType.contains("PlatformIntroductionActivity")) {//PlatformIntroductionActivity
                return "平台介绍";
            }
            if (mPageType.contains("HelpDetailActivity")) {//HelpDetailActivity
                return "帮助中心详情";
            }
            if (mPageType.contains("CustomerManagementActivity")) {//CustomerManagementActivity
                return "客户管理";
            }
            if (mPageType.contains("AccountSettingsActivity")) {//AccountSettingsActivity
                return "账户管理";
            }
            if (mPageType.contains("MyConcernedProductActivity")) {//MyConcernedProductActivity
                return "我的关注";
            }
            if (mPageType.contains("ProvePayDetailActivity")) {//ProvePayDetailActivity
                return "保证金支付详情";
            }
            if (mPageType.contains("RemainingSumPayActivity")) {//RemainingSumPayActivity
                return "余额支付";
            }
            if (mPageType.contains("RemainingSumPayConfirmActivity")) {//RemainingSumPayConfirmActivity
                return "余额支付";
            }
            if (mPageType.contains("AcrticleMoreListActivity")) {//跳转查看动态列表
                return "总台动态列表";
            }
            if (mPageType.contains("ProductMoreListActivity")) {//跳转查看产品列表
                return "产品列表";
            }
            if (mPageType.contains("AddShoppingCartActivity")) {
                return "加入购物车";
            }
            if (mPageType.contains("UpLoadPayProveActivity")) {
                return "订单添加支付凭证";
            }
            if (mPageType.contains("CheckPayProveListActivity")) {
                return "订单查看支付凭证";
            }
            if (mPageType.contains("MessageDatailActivity")) {
                return "消息详情";
            }
            if (mPageType.contains("BeingOrderActivity")) {
                return "订单列表";
            }
            if (mPageType.contains("HomeTabDetailActivity")) {
                return "订单列表";
            }
            if (mPageType.contains("BannerDetailActivity")) {
                return "订单列表";
            }
            if (mPageType.contains("OrderAllStatusFragment")) {
                return "订单列表";
            }
            if (mPageType.contains("WebH5ViewActivity")) {//代理人考试
                return "代理人考试";
            }

        }
        return pageType;
    }


    /**
     * 获取页面种类
     * <p>
     * 页面种类ID	    页面种类
     * 631001	    启动页
     * 631002	    Tab页
     * 631003	    列表
     * 631004	    详情
     *
     * @param mPageName
     * @return
     */
    public static int getPageType(String mPageName) {
        if (TextUtils.isEmpty(mPageName)) {
            return 0;
        }
        // Tab pages get 631002, the splash page 631001, list pages 631003 and the four detail
        // pages 631004, following the table above.
        if (mPageName.contains("MainActivity")) { // MainActivity
            return 631002;
        }
        if (mPageName.contains("AppHomeFragment")) {
            return 631002;
        }
        if (mPageName.contains("SplashActivity")) {
            return 631001;
        }
        if (mPageName.contains("ShoppingActivity")) {
            return 631003;
        }
        if (mPageName.contains("AcrticleMoreListActivity")) {
            return 631003;
        }
        if (mPageName.contains("ProductMoreListActivity")) {
            return 631003;
        }
        if (mPageName.contains("MyConcernedProductActivity")) {
            return 631003;
        }
        if (mPageName.contains("CustomerManagementActivity")) {
            return 631003;
        }

        if (mPageName.contains("ProductFragment")) {
            return 631003;
        }
        if (mPageName.contains("MessageFragment")) {
            return 631003;
        }
        if (mPageName.contains("OrderAllStatusFragment")) {
            return 631003;
        }
        if (mPageName.contains("HomeWebViewActivity")) {//HomeWebViewActivity
            return 631004;
        }
        if (mPageName.contains("ProductDetailActivity")) {//ProductDetailActivity
            return 631004;
        }

        if (mPageName.contains("MessageDatailActivity")) {//MessageDatailActivity
            return 631004;
        }

        if (mPageName.contains("OrderManageDetailActivity")) {//OrderManageDetailActivity
            return 631004;
        }

        // Unlike the other page lookups, an unrecognised non-empty name is classed as 631003 (列表)
        // rather than 0, so LoginActivity, for example, counts as a list page. Only empty input
        // gives 0.
        return 631003;
    }


    /**
     * 获取上个页面
     *
     * @return
     */
    public static String getLastPage() {
        String string = "";
        try {
            // The list comes from the application object; a null context or null list throws a
            // NullPointerException, which ends in the catch below.
            List<Activity> activities = ZDADApplication.getContext().getAllActivities();
            int size = activities.size();
            // Takes the entry before the last one: with three activities, size 3 gives index 1,
            // the middle entry. Concatenating with "" turns the Activity into its toString text,
            // and a null entry becomes "null".
            string = string + activities.get(size - 2);
        } catch (Exception ex) {

        }
        // With fewer than two activities, size - 2 is negative and get throws; the empty catch
        // swallows this, and "" is returned.
        return string;
    }


    /**
     * 获取注册类型
     *
     * @return
     */
    public static int getRegistType() {
        //613001	注册且登录（广告主）      213002	广告主
        //613002	注册且登录（代理商）      213003	代理商
        //613003	注册且登录（代理人）      213001	代理人
        if (LoginManager.getInstance().getLoginType() == 0) {
            // Login type 0 is handled as logged out and returns 0 without calling getCurrentUser.
            return 0;
        } else {
            // The user type is read again for each comparison, and the first matching constant
            // wins. AGENT_PERSON gives 613003, ADVERTISERS 613001 and AGENT 613002; a type
            // matching none of the three falls through to 0.
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT_PERSON) {
                return 613003;
            }
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                return 613001;
            }
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                return 613002;
            }

        }

        return 0;
    }


    /**
     * 获取注册类型(传入用户类型)
     *
     * @return
     */
    public static int getRegistType2(int userType) {

        // Same mapping as getRegistType, but from a passed-in type, so it needs no login state. A
        // type of 0 returns at once, and any type outside the three constants also gives 0.
        if (userType == 0) {
            return 0;
        } else {
            if (userType == Constants.AGENT_PERSON) {
                return 613003;
            }
            if (userType == Constants.ADVERTISERS) {
                return 613001;
            }
            if (userType == Constants.AGENT) {
                return 613002;
            }
        }

        return 0;

    }

    /**
     * 获取用户类型
     *
     * @return
     */
    public static int getuserType() {
        // 用户类型ID	用户类型
        //610001	未登录
        //610002	未开户
        //610003	已开户
        if (LoginManager.getInstance().getLoginType() == 0) {
            // Login type 0 gives 610001 (未登录) before getCurrentUser is read.
            return 610001;
        } else {
            // Logged-in users are split on getCustInfo: null gives 610002 (未开户), and anything else
            // gives 610003 (已开户).
            if (LoginManager.getInstance().getCurrentUser().getCustInfo() == null) {
                return 610002;

            } else {
                return 610003;
            }

        }

    }


    /**
     * 获取点击类型
     * <p>
     * 641001	    Tab
     * 641002	    商品
     * 641003	    文章
     * 641005	    按钮
     *
     * @param mPageName
     * @return
     */
    public static int getitemType(String mPageName) {

        if (TextUtils.isEmpty(mPageName)) {
            return 0;
        }
        // Tab-like pages give 641001, HomeWebViewActivity gives 641003 (文章), and the product and
        // order detail pages give 641002 (商品).
        if (mPageName.contains("MainActivity")) { // MainActivity Tab
            return 641001;
        }
        if (mPageName.contains("AppHomeFragment")) {//Tab
            return 641001;
        }
        if (mPageName.contains("ShoppingActivity")) {//Tab
            return 641001;
        }
        if (mPageName.contains("AcrticleMoreListActivity")) {//Tab
            return 641001;
        }
        if (mPageName.contains("ProductMoreListActivity")) {//Tab
            return 641001;
        }
        if (mPageName.contains("MyConcernedProductActivity")) {//Tab
            return 641001;
        }

        if (mPageName.contains("ProductFragment")) {//Tab
            return 641001;
        }
        if (mPageName.contains("MessageFragment")) {//Tab
            return 641001;
        }
        if (mPageName.contains("OrderAllStatusFragment")) {//Tab
            return 641001;
        }
        if (mPageName.contains("HomeWebViewActivity")) {//HomeWebViewActivity 文章
            return 641003;
        }
        if (mPageName.contains("ProductDetailActivity")) {//ProductDetailActivity 商品
            return 641002;
        }

        if (mPageName.contains("OrderManageDetailActivity")) {//OrderManageDetailActivity 商品
            return 641002;
        }

        // Every other non-empty name, including unrecognised ones, counts as a button click,
        // 641005; only empty input gives 0.
        return 641005;


    }


}
