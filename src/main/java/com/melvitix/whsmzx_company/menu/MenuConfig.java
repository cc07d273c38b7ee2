/*
 * Builds the app's menu catalogue as lists of MenuItem objects, each with a fixed icon resource, a
 * target address and a label. getAllMenus joins three grouped sections, each a header item
 * followed by its children, while the public add methods append flat variants of the same entries,
 * with no headers, to a list the caller supplies. Headers and children are tied together only by
 * string keys passed to the MenuItem constructor: a header carries its group key as the seventh
 * and ninth arguments and "app_menu" as the eighth, and each child repeats that group key as its
 * eighth argument. Every call builds new item objects, and the only shared state is the public
 * static fields.
 */
package com.melvitix.whsmzx_company.menu;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.bean.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class is used through its name and holds no per-instance data.
 */
public class MenuConfig extends MenuConstants {

    /**
     * getMyMenus passes this as the eighth constructor argument of each of its entries. Grouped
     * children put their group key (such as "gover_menu") in that same position.
     */
    public static final String UNCHANGED_MENU_KEY = "unchanged_menu";
    /**
     * The key names match the version constants by name: ALL_MENU_VERSION_KEY goes with
     * ALL_MENU_VERSION, and CHECKED_MENU_VERSION_KEY goes with CHECKED_MENU_VERSION. Both numbers
     * are compile-time int constants, so any class compiled against them inlines the value 2 and
     * sees a new value only after it is recompiled.
     */
    public static final String ALL_MENU_VERSION_KEY = "all_menu_vesion";
    public static final String CHECKED_MENU_VERSION_KEY = "checked_menu_vesion";
    public static final int ALL_MENU_VERSION = 2;
    public static final int CHECKED_MENU_VERSION = 2;

    /**
     * This is a public, mutable static field. One flag is shared by every user of the class in the
     * process, and it starts false when the class loads.
     */
    public static boolean initialized = false;

    /**
     * Returns the full grouped catalogue, built fresh on each call. The caller may sort or edit
     * the list without affecting later calls.
     */
    public static List<MenuItem> getAllMenus() {
        List<MenuItem> allMenuList = new ArrayList<>();
        // The append order fixes where each header sits. With 11, 12 and 14 entries per section,
        // the headers land at indexes 0, 11 and 23.
        addGovernmentMenus(allMenuList);
        addBusinessMenus(allMenuList);
        addCloudMenus(allMenuList);

        // The result holds 37 items: 3 headers and 34 children. Within it, every ninth constructor
        // argument is distinct.
        return allMenuList;
    }

    /**
     * Builds a separate list of five entries outside the grouped catalogue. Their seventh argument
     * is empty, and their eighth is UNCHANGED_MENU_KEY instead of a group key. Several of them
     * reuse target addresses that also appear among the cloud entries.
     */
    public static List<MenuItem> getMyMenus() {
        List<MenuItem> myMenuList = new ArrayList<>();
        // The argument pattern (icon, 0, 0, "", address, label, "", group, id) matches the child
        // entries elsewhere in this class. Only the group value differs.
        MenuItem myWorkItem = new MenuItem(R.drawable.wdbs_com, 0, 0, "", "http://wsbs.whhome.gov.cn:8080/", "我的办事", "", UNCHANGED_MENU_KEY, "my_work_menu");
        MenuItem myOfficeItem = new MenuItem(R.drawable.wdbg_com, 0, 0, "", "http://www.ctyun.cn/product/desktop_cloud", "我的办公", "", UNCHANGED_MENU_KEY, "mybg_menu");
        MenuItem myFinanceItem = new MenuItem(R.drawable.wdjr_com, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/index.html", "我的金融", "", UNCHANGED_MENU_KEY, "my_finance_menu");
        MenuItem myCloudItem = new MenuItem(R.drawable.wdy_com, 0, 0, "", "http://www.ctyun.cn/product/vpc", "我的云", "", UNCHANGED_MENU_KEY, "my_cloud_menu");
        MenuItem myEmailItem = new MenuItem(R.drawable.wdyx_com, 0, 0, "", "http://www.ctyun.cn/product/enterprise_mail", "我的邮箱", "", UNCHANGED_MENU_KEY, "my_email_menu");
        // The list order comes from these add calls, not from the declaration order above.
        // Reordering the adds reorders the result.
        myMenuList.add(myWorkItem);
        myMenuList.add(myOfficeItem);
        myMenuList.add(myFinanceItem);
        myMenuList.add(myCloudItem);
        myMenuList.add(myEmailItem);
        return myMenuList;
    }

    /**
     * This method is private, so within this class it is reached only through getAllMenus. It
     * appends in place and never clears dataList, so calling it twice on one list duplicates all
     * 11 entries. A null list fails with NullPointerException at the first add.
     */
    private static void addGovernmentMenus(List<MenuItem> dataList) {
        // A header has an empty address, and its own group key appears as both the seventh and
        // ninth arguments. Its eighth argument, "app_menu", is the value all three section headers
        // share.
        MenuItem parentMenu = new MenuItem(R.drawable.menu_goverment, 0, 0, "", "", "办事", "gover_menu", "app_menu", "gover_menu");
        // Each child's eighth argument must equal the header's group key exactly. Its ninth
        // argument is the group key followed by an item-specific suffix, for example
        // "gover_gjjbs_com".
        MenuItem housingFundItem = new MenuItem(R.drawable.gjjbs_com, 0, 0, "", "https://ebank.sdb.com.cn/whgjj/logon_pro.jsp", "公积金办事", "", "gover_menu", "gover_gjjbs_com");
        MenuItem socialSecurityItem = new MenuItem(R.drawable.sbbs_com, 0, 0, "", "https://221.232.64.242:7022/grws/login.jsp", "社保办事", "", "gover_menu", "gover_sbbs_com");
        MenuItem commerceItem = new MenuItem(R.drawable.gsbs_com, 0, 0, "", "http://www.whhd.gov.cn/dhb/index.html", "工商办事", "", "gover_menu", "gover_gsbs_com");
        MenuItem localTaxItem = new MenuItem(R.drawable.dsbs_com, 0, 0, "", "http://www.hb-l-tax.gov.cn/nsfw/", "地税办事", "", "gover_menu", "gover_dsbs_com");
        MenuItem nationalTaxItem = new MenuItem(R.drawable.guosbs_com, 0, 0, "", "https://wsbs.hb-n-tax.gov.cn/hbgs/tax/gov", "国税办事", "", "gover_menu", "gover_guosbs_com");
        MenuItem transportItem = new MenuItem(R.drawable.jwbs_com, 0, 0, "", "http://www.whjtcx.com/", "交委办事", "", "gover_menu", "gover_jwbs_com");
        MenuItem environmentItem = new MenuItem(R.drawable.hbjbs_com, 0, 0, "", "http://www.whepb.gov.cn/zxfw/index.jhtml", "环保局办事", "", "gover_menu", "gover_hbjbs_com");
        MenuItem landPlanningItem = new MenuItem(R.drawable.gtghbs_com, 0, 0, "", "http://www.wpl.gov.cn/wsbs.html", "国土规划办事", "", "gover_menu", "gover_gtghbs_com");
        MenuItem foodDrugItem = new MenuItem(R.drawable.syjbs_com, 0, 0, "", "http://www.whfda.gov.cn/CL0290/", "食药监办事", "", "gover_menu", "gover_syjbs_com");
        MenuItem housingItem = new MenuItem(R.drawable.fgjbs_com, 0, 0, "", "http://www.whfg.gov.cn/bsdt/topdesk.html", "房管局办事", "", "gover_menu", "gover_fgjbs_com");

        // The header is added before its ten children, so this section is one contiguous run in
        // the list with the header first.
        dataList.add(parentMenu);
        dataList.add(housingFundItem);
        dataList.add(socialSecurityItem);
        dataList.add(commerceItem);
        dataList.add(localTaxItem);
        dataList.add(nationalTaxItem);
        dataList.add(transportItem);
        dataList.add(environmentItem);
        dataList.add(landPlanningItem);
        dataList.add(foodDrugItem);
        dataList.add(housingItem);
    }


    /**
     * Appends the business header and its 11 children, 12 entries in all, to the end of dataList.
     * Like the other add methods it neither clears nor checks the list, so repeated calls append
     * repeated copies.
     */
    public static void addBusinessMenus(List<MenuItem> dataList) {
        // Children are linked to this header only by the exact string "bussiness_menu". A child
        // whose eighth argument is spelled differently would not match it.
        MenuItem parentMenu = new MenuItem(R.drawable.menu_life, 0, 0, "", "", "商务", "bussiness_menu", "app_menu", "bussiness_menu");
        // Business children get ninth-argument values ending in "_tzgg_com". Their prefixes differ
        // from the "gover_" pattern used in the government section.
        MenuItem smallBusinessLoanItem = new MenuItem(R.drawable.xwqydkzx_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/5675.html", "小微企业贷款在线申请", "", "bussiness_menu", "xwqydk_tzgg_com");
        MenuItem smallBusinessServiceCenterItem = new MenuItem(R.drawable.xwqyjrfwzx_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/6750.html", "小微企业金融服务中心", "", "bussiness_menu", "xwqyjrfw_tzgg_com");
        MenuItem techFinancingItem = new MenuItem(R.drawable.kjxqyyz_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/3230.html", "科技型企业融资申请", "", "bussiness_menu", "kjxqyrz_tzgg_com");
        MenuItem financingHelpItem = new MenuItem(R.drawable.rzxxybz_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/966.html", "融资信息与帮助", "", "bussiness_menu", "rzxxybz_tzgg_com");
        MenuItem enterpriseMallItem = new MenuItem(R.drawable.qysc_bus, 0, 0, "", "http://mall.hkbchina.com/", "企业商城", "", "bussiness_menu", "qysc_tzgg_com");
        MenuItem cashManagementItem = new MenuItem(R.drawable.xjgljzf_bus, 0, 0, "", "https://www.hkbchina.com/eweb/prelogin.do?LoginType=Q&_locale=zh_CN&BankId=9999", "现金管理及支付", "", "bussiness_menu", "xjgljzf_tzgg_com");
        MenuItem enterpriseCreditItem = new MenuItem(R.drawable.qyxyxx_bus, 0, 0, "", "http://www.creditchina.gov.cn/search", "企业信用信息", "", "bussiness_menu", "qyxyxx_tzgg_com");
        MenuItem wangyeCreditItem = new MenuItem(R.drawable.pos_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/hxjbcp/6744.html", "九通旺业信用'1+1'", "", "bussiness_menu", "poslsh_tzgg_com");
        MenuItem zhengrongtongItem = new MenuItem(R.drawable.zrtyw_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/hxjbcp/6742.html", "政融通业务", "", "bussiness_menu", "swd1_tzgg_com");
        MenuItem huirongtongCardItem = new MenuItem(R.drawable.jthrtk_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/hxjbcp/6743.html", "九通汇融通卡", "", "bussiness_menu", "jthrtk_tzgg_com");
        MenuItem freeBusinessCallItem = new MenuItem(R.drawable.mfswdh_bus, 0, 0, "", "http://www.dingtalk.com/?lwfrom=20150121173150941&spm=a1z15.419.3219.9079&ad_id=10013094037c3033eda2&jlogid=a16133047b8529", "免费商务电话", "", "bussiness_menu", "mfswdh_tzgg_com");

        // The order is header first, then the children in declaration order. This layout is what
        // puts the next section's header at index 23 when called from getAllMenus.
        dataList.add(parentMenu);
        dataList.add(smallBusinessLoanItem);
        dataList.add(smallBusinessServiceCenterItem);
        dataList.add(techFinancingItem);
        dataList.add(financingHelpItem);
        dataList.add(enterpriseMallItem);
        dataList.add(cashManagementItem);
        dataList.add(enterpriseCreditItem);
        dataList.add(wangyeCreditItem);
        dataList.add(zhengrongtongItem);
        dataList.add(huirongtongCardItem);
        dataList.add(freeBusinessCallItem);
    }

    /**
     * Appends the cloud header and 13 children, 14 entries, to the end of dataList. This is the
     * last section getAllMenus adds, so its header ends up at index 23 there.
     */
    public static void addCloudMenus(List<MenuItem> dataList) {
        // Same header layout as the other two sections, using "cloud_menu" as the group key. The
        // icon resource is the same one the business header uses.
        MenuItem parentMenu = new MenuItem(R.drawable.menu_life, 0, 0, "", "", "云服务", "cloud_menu", "app_menu", "cloud_menu");
        // Each child carries "cloud_menu" as its eighth argument. The ninth-argument values are
        // all different within this section.
        MenuItem cloudHostItem = new MenuItem(R.drawable.dxyzj_yun, 0, 0, "", "http://www.ctyun.cn/product/cloud", "电信云主机", "", "cloud_menu", "dxyzj_tzgg_com");
        MenuItem loadBalancingItem = new MenuItem(R.drawable.fzjh_yun, 0, 0, "", "http://www.ctyun.cn/product/balance", "负载均衡", "", "cloud_menu", "fzjh_tzgg_com");
        MenuItem objectStorageItem = new MenuItem(R.drawable.dxcc_yun, 0, 0, "", "http://www.ctyun.cn/product/oos", "对象储存", "", "cloud_menu", "dxcc_tzgg_com");
        MenuItem storageGatewayItem = new MenuItem(R.drawable.yccwg_yun, 0, 0, "", "http://www.ctyun.cn/product/gateway", "云储存网关", "", "cloud_menu", "yccwg_tzgg_com");
        MenuItem cdnItem = new MenuItem(R.drawable.cdnnrfb_yun, 0, 0, "", "http://www.ctyun.cn/product/cdn", "CDN内容分发", "", "cloud_menu", "cdnnrff_tzgg_com");
        MenuItem hybridCloudItem = new MenuItem(R.drawable.hky_yun, 0, 0, "", "http://www.ctyun.cn/product/fusion", "混合云", "", "cloud_menu", "hhy_tzgg_com");
        MenuItem desktopCloudItem = new MenuItem(R.drawable.cmy_yun, 0, 0, "", "http://www.ctyun.cn/product/desktop_cloud", "桌面云", "", "cloud_menu", "zmy_tzgg_com");
        MenuItem domainNameItem = new MenuItem(R.drawable.ym_yun, 0, 0, "", "http://www.ctyun.cn/product/domain_inquiry", "域名", "", "cloud_menu", "ym_tzgg_com");
        MenuItem enterpriseEmailItem = new MenuItem(R.drawable.qyyx_yun, 0, 0, "", "http://www.ctyun.cn/product/enterprise_mail", "企业邮箱", "", "cloud_menu", "qyyx_tzgg_com");
        MenuItem callCenterItem = new MenuItem(R.drawable.yfjzx_yun, 0, 0, "", "http://www.ctyun.cn/product/call_center", "云呼叫中心", "", "cloud_menu", "yhjzx_tzgg_com");
        MenuItem yianbeiItem = new MenuItem(R.drawable.yab_yun, 0, 0, "", "http://www.ctyun.cn/product/ecbs", "翼安备", "", "cloud_menu", "yab_tzgg_com");
        MenuItem cloudBackupItem = new MenuItem(R.drawable.ybf_yun, 0, 0, "", "http://www.ctyun.cn/product/csb", "云备份", "", "cloud_menu", "ybf_tzgg_com");
        MenuItem cloudStorageItem = new MenuItem(R.drawable.ycc_yun, 0, 0, "", "http://www.ctyun.cn/product/enterprise_cloud", "云存储", "", "cloud_menu", "ycc_tzgg_com");

        // Appending the header before its children keeps the same header-then-children order as
        // the other sections.
        dataList.add(parentMenu);
        dataList.add(cloudHostItem);
        dataList.add(loadBalancingItem);
        dataList.add(objectStorageItem);
        dataList.add(storageGatewayItem);
        dataList.add(cdnItem);
        dataList.add(hybridCloudItem);
        dataList.add(desktopCloudItem);
        dataList.add(domainNameItem);
        dataList.add(enterpriseEmailItem);
        dataList.add(callCenterItem);
        dataList.add(yianbeiItem);
        dataList.add(cloudBackupItem);
        dataList.add(cloudStorageItem);
    }

    /**
     * Builds a flat list with no header item: four stand-alone entries followed by copies of the
     * ten government children. It appends to the caller's list and adds 14 entries per call.
     */
    public static void addPortalMenus(List<MenuItem> dataList) {
        // These four entries leave the seventh, eighth and ninth arguments empty, so they carry no
        // group key. The ninth argument is the same for all four, so it cannot tell them apart.
        MenuItem noticeItem = new MenuItem(R.drawable.tzgg_com, 0, 0, "", "http://www.wuhan.gov.cn/whszfwz/xwxx/tzgg/", "通知公告", "", "", "");
        MenuItem policyItem = new MenuItem(R.drawable.zcfb_com, 0, 0, "", "http://www.wuhan.gov.cn/whszfwz/xwxx/zcfg/", "政策发布", "", "", "");
        MenuItem guideItem = new MenuItem(R.drawable.bszn_com, 0, 0, "", "http://www.wuhan.gov.cn/whszfwz/zxbs/qybs/slbg/", "办事指南", "", "", "");
        MenuItem enterpriseItem = new MenuItem(R.drawable.qybs_com, 0, 0, "", "http://wsbs.whhome.gov.cn:8080/", "企业办事", "", "", "");
        // From here on, the arguments are identical to the children in addGovernmentMenus,
        // including their "gover_menu" group key and ninth-argument values. Using this list
        // together with getAllMenus therefore yields pairs of equal ninth arguments.
        MenuItem housingFundItem = new MenuItem(R.drawable.gjjbs_com, 0, 0, "", "https://ebank.sdb.com.cn/whgjj/logon_pro.jsp", "公积金办事", "", "gover_menu", "gover_gjjbs_com");
        MenuItem socialSecurityItem = new MenuItem(R.drawable.sbbs_com, 0, 0, "", "https://221.232.64.242:7022/grws/login.jsp", "社保办事", "", "gover_menu", "gover_sbbs_com");
        MenuItem commerceItem = new MenuItem(R.drawable.gsbs_com, 0, 0, "", "http://www.whhd.gov.cn/dhb/index.html", "工商办事", "", "gover_menu", "gover_gsbs_com");
        MenuItem localTaxItem = new MenuItem(R.drawable.dsbs_com, 0, 0, "", "http://www.hb-l-tax.gov.cn/nsfw/", "地税办事", "", "gover_menu", "gover_dsbs_com");
        MenuItem nationalTaxItem = new MenuItem(R.drawable.guosbs_com, 0, 0, "", "https://wsbs.hb-n-tax.gov.cn/hbgs/tax/gov", "国税办事", "", "gover_menu", "gover_guosbs_com");
        MenuItem transportItem = new MenuItem(R.drawable.jwbs_com, 0, 0, "", "http://www.whjtcx.com/", "交委办事", "", "gover_menu", "gover_jwbs_com");
        MenuItem environmentItem = new MenuItem(R.drawable.hbjbs_com, 0, 0, "", "http://www.whepb.gov.cn/zxfw/index.jhtml", "环保局办事", "", "gover_menu", "gover_hbjbs_com");
        MenuItem landPlanningItem = new MenuItem(R.drawable.gtghbs_com, 0, 0, "", "http://www.wpl.gov.cn/wsbs.html", "国土规划办事", "", "gover_menu", "gover_gtghbs_com");
        MenuItem foodDrugItem = new MenuItem(R.drawable.syjbs_com, 0, 0, "", "http://www.whfda.gov.cn/CL0290/", "食药监办事", "", "gover_menu", "gover_syjbs_com");
        MenuItem housingItem = new MenuItem(R.drawable.fgjbs_com, 0, 0, "", "http://www.whfg.gov.cn/bsdt/topdesk.html", "房管局办事", "", "gover_menu", "gover_fgjbs_com");


        // The four ungrouped entries go first, then the ten government entries, in the same order
        // as in addGovernmentMenus.
        dataList.add(noticeItem);
        dataList.add(policyItem);
        dataList.add(guideItem);
        dataList.add(enterpriseItem);
        dataList.add(housingFundItem);
        dataList.add(socialSecurityItem);
        dataList.add(commerceItem);
        dataList.add(localTaxItem);
        dataList.add(nationalTaxItem);
        dataList.add(transportItem);
        dataList.add(environmentItem);
        dataList.add(landPlanningItem);
        dataList.add(foodDrugItem);
        dataList.add(housingItem);
    }

    /**
     * Appends the same 11 business children as addBusinessMenus, but without the header. Each
     * child still names "bussiness_menu" as its group, even though no header is added to this
     * list.
     */
    public static void addCompactBusinessMenus(List<MenuItem> dataList) {
        // The arguments match the corresponding children of addBusinessMenus value for value.
        // Editing one copy leaves the other unchanged, so the two can drift apart.
        MenuItem smallBusinessLoanItem = new MenuItem(R.drawable.xwqydkzx_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/5675.html", "小微企业贷款在线申请", "", "bussiness_menu", "xwqydk_tzgg_com");
        MenuItem smallBusinessServiceCenterItem = new MenuItem(R.drawable.xwqyjrfwzx_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/6750.html", "小微企业金融服务中心", "", "bussiness_menu", "xwqyjrfw_tzgg_com");
        MenuItem techFinancingItem = new MenuItem(R.drawable.kjxqyyz_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/3230.html", "科技型企业融资申请", "", "bussiness_menu", "kjxqyrz_tzgg_com");
        MenuItem financingHelpItem = new MenuItem(R.drawable.rzxxybz_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/966.html", "融资信息与帮助", "", "bussiness_menu", "rzxxybz_tzgg_com");
        MenuItem enterpriseMallItem = new MenuItem(R.drawable.qysc_bus, 0, 0, "", "http://mall.hkbchina.com/", "企业商城", "", "bussiness_menu", "qysc_tzgg_com");
        MenuItem cashManagementItem = new MenuItem(R.drawable.xjgljzf_bus, 0, 0, "", "https://www.hkbchina.com/eweb/prelogin.do?LoginType=Q&_locale=zh_CN&BankId=9999", "现金管理及支付", "", "bussiness_menu", "xjgljzf_tzgg_com");
        MenuItem enterpriseCreditItem = new MenuItem(R.drawable.qyxyxx_bus, 0, 0, "", "http://www.creditchina.gov.cn/search", "企业信用信息", "", "bussiness_menu", "qyxyxx_tzgg_com");
        MenuItem wangyeCreditItem = new MenuItem(R.drawable.pos_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/hxjbcp/6744.html", "九通旺业信用'1+1'", "", "bussiness_menu", "poslsh_tzgg_com");
        MenuItem zhengrongtongItem = new MenuItem(R.drawable.zrtyw_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/hxjbcp/6742.html", "政融通业务", "", "bussiness_menu", "swd1_tzgg_com");
        MenuItem huirongtongCardItem = new MenuItem(R.drawable.jthrtk_bus, 0, 0, "", "http://www.hkbchina.com/portal/zh_CN/gsyw/xqyjr/hxjbcp/6743.html", "九通汇融通卡", "", "bussiness_menu", "jthrtk_tzgg_com");
        MenuItem freeBusinessCallItem = new MenuItem(R.drawable.mfswdh_bus, 0, 0, "", "http://www.dingtalk.com/?lwfrom=20150121173150941&spm=a1z15.419.3219.9079&ad_id=10013094037c3033eda2&jlogid=a16133047b8529", "免费商务电话", "", "bussiness_menu", "mfswdh_tzgg_com");

        // The insertion order matches the child order in addBusinessMenus, so both lists order
        // these 11 items the same way.
        dataList.add(smallBusinessLoanItem);
        dataList.add(smallBusinessServiceCenterItem);
        dataList.add(techFinancingItem);
        dataList.add(financingHelpItem);
        dataList.add(enterpriseMallItem);
        dataList.add(cashManagementItem);
        dataList.add(enterpriseCreditItem);
        dataList.add(wangyeCreditItem);
        dataList.add(zhengrongtongItem);
        dataList.add(huirongtongCardItem);
        dataList.add(freeBusinessCallItem);
    }


    /**
     * Appends 14 entries: the 13 cloud children from addCloudMenus plus one extra entry, with no
     * header. Each call adds all 14 to the end of the caller's list.
     */
    public static void addPrivateCloudMenus(List<MenuItem> dataList) {
        MenuItem cloudHostItem = new MenuItem(R.drawable.dxyzj_yun, 0, 0, "", "http://www.ctyun.cn/product/cloud", "电信云主机", "", "cloud_menu", "dxyzj_tzgg_com");
        // This entry exists only in this list. It is ungrouped, with empty seventh, eighth and
        // ninth arguments, unlike the cloud_menu children around it.
        MenuItem privateCloudItem = new MenuItem(R.drawable.syy_yun, 0, 0, "", "http://www.ctyun.cn/product/vpc", "私有云", "", "", "");
        MenuItem loadBalancingItem = new MenuItem(R.drawable.fzjh_yun, 0, 0, "", "http://www.ctyun.cn/product/balance", "负载均衡", "", "cloud_menu", "fzjh_tzgg_com");
        MenuItem objectStorageItem = new MenuItem(R.drawable.dxcc_yun, 0, 0, "", "http://www.ctyun.cn/product/oos", "对象储存", "", "cloud_menu", "dxcc_tzgg_com");
        MenuItem storageGatewayItem = new MenuItem(R.drawable.yccwg_yun, 0, 0, "", "http://www.ctyun.cn/product/gateway", "云储存网关", "", "cloud_menu", "yccwg_tzgg_com");
        MenuItem cdnItem = new MenuItem(R.drawable.cdnnrfb_yun, 0, 0, "", "http://www.ctyun.cn/product/cdn", "CDN内容分发", "", "cloud_menu", "cdnnrff_tzgg_com");
        MenuItem hybridCloudItem = new MenuItem(R.drawable.hky_yun, 0, 0, "", "http://www.ctyun.cn/product/fusion", "混合云", "", "cloud_menu", "hhy_tzgg_com");
        MenuItem desktopCloudItem = new MenuItem(R.drawable.cmy_yun, 0, 0, "", "http://www.ctyun.cn/product/desktop_cloud", "桌面云", "", "cloud_menu", "zmy_tzgg_com");
        MenuItem domainNameItem = new MenuItem(R.drawable.ym_yun, 0, 0, "", "http://www.ctyun.cn/product/domain_inquiry", "域名", "", "cloud_menu", "ym_tzgg_com");
        MenuItem enterpriseEmailItem = new MenuItem(R.drawable.qyyx_yun, 0, 0, "", "http://www.ctyun.cn/product/enterprise_mail", "企业邮箱", "", "cloud_menu", "qyyx_tzgg_com");
        MenuItem callCenterItem = new MenuItem(R.drawable.yfjzx_yun, 0, 0, "", "http://www.ctyun.cn/product/call_center", "云呼叫中心", "", "cloud_menu", "yhjzx_tzgg_com");
        MenuItem yianbeiItem = new MenuItem(R.drawable.yab_yun, 0, 0, "", "http://www.ctyun.cn/product/ecbs", "翼安备", "", "cloud_menu", "yab_tzgg_com");
        MenuItem cloudBackupItem = new MenuItem(R.drawable.ybf_yun, 0, 0, "", "http://www.ctyun.cn/product/csb", "云备份", "", "cloud_menu", "ybf_tzgg_com");
        MenuItem cloudStorageItem = new MenuItem(R.drawable.ycc_yun, 0, 0, "", "http://www.ctyun.cn/product/enterprise_cloud", "云存储", "", "cloud_menu", "ycc_tzgg_com");

        // The extra ungrouped entry is inserted second, right after the first cloud child. Every
        // later cloud child is therefore one index further than its position among the children of
        // addCloudMenus.
        dataList.add(cloudHostItem);
        dataList.add(privateCloudItem);
        dataList.add(loadBalancingItem);
        dataList.add(objectStorageItem);
        dataList.add(storageGatewayItem);
        dataList.add(cdnItem);
        dataList.add(hybridCloudItem);
        dataList.add(desktopCloudItem);
        dataList.add(domainNameItem);
        dataList.add(enterpriseEmailItem);
        dataList.add(callCenterItem);
        dataList.add(yianbeiItem);
        dataList.add(cloudBackupItem);
        dataList.add(cloudStorageItem);
    }
}
