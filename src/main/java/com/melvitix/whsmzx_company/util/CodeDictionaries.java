/*
 * Holds static lookup tables that turn short business code strings into Chinese display text, and
 * in a few tables turn text into codes, for accounts, cards, deposits, loans, funds, payments,
 * documents and weather. Every table is a public static final HashMap filled once by the static
 * initializer when the class is first loaded, so callers read them directly with get or
 * containsKey and receive null for any code not listed. The initializer calls one private fill
 * method per group, and several fill methods write two tables. The method that builds the six
 * reverse tables runs last because it copies entries out of forward tables that must already be
 * full. The maps are plain mutable HashMaps, so a later put or remove by any code changes what
 * every caller sees.
 */
package com.melvitix.whsmzx_company.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 代码字典映射工具类
 * 
 * 该类包含各种业务代码与描述之间的映射关系，采用HashMap存储
 */
public class CodeDictionaries {

    /**
     * 期限单位映射
     */
    public static final HashMap<String, String> periodUnits = new HashMap<>();

    /**
     * 账户状态映射
     */
    public static final HashMap<String, String> accountStatuses = new HashMap<>();

    /**
     * 卡种映射
     */
    public static final HashMap<String, String> cardTypes = new HashMap<>();

    /**
     * 产品类型映射
     */
    public static final HashMap<String, String> productTypes = new HashMap<>();

    /**
     * 货币数字代码映射
     */
    public static final HashMap<String, String> currencyNumericCodes = new HashMap<>();

    /**
     * 货币字母代码映射
     */
    public static final HashMap<String, String> currencyAlphaCodes = new HashMap<>();

    /**
     * 交易结果映射
     */
    public static final HashMap<String, String> transactionResults = new HashMap<>();

    /**
     * 账户子类型映射
     */
    public static final HashMap<String, String> accountSubTypes = new HashMap<>();

    /**
     * 期限代码映射
     */
    public static final HashMap<String, String> termCodes = new HashMap<>();

    /**
     * 预约状态映射
     */
    public static final HashMap<String, String> reservationStatuses = new HashMap<>();

    /**
     * 审批状态映射
     */
    public static final HashMap<String, String> approvalStatuses = new HashMap<>();

    /**
     * 贷款账户状态映射
     */
    public static final HashMap<String, String> loanAccountStatuses = new HashMap<>();

    /**
     * 结清状态映射
     */
    public static final HashMap<String, String> settlementStatuses = new HashMap<>();

    /**
     * 逾期状态映射
     */
    public static final HashMap<String, String> overdueStatuses = new HashMap<>();

    /**
     * 基金类型映射
     */
    public static final HashMap<String, String> fundTypes = new HashMap<>();

    /**
     * 送达方式映射
     */
    public static final HashMap<String, String> deliveryMethods = new HashMap<>();

    /**
     * 对账频率映射
     */
    public static final HashMap<String, String> statementFrequencies = new HashMap<>();

    /**
     * 交易渠道映射
     */
    public static final HashMap<String, String> transactionChannels = new HashMap<>();

    /**
     * 风险等级映射
     */
    public static final HashMap<String, String> riskLevels = new HashMap<>();

    /**
     * 个人证件类型映射
     */
    public static final HashMap<String, String> personalDocumentTypes = new HashMap<>();

    /**
     * 证件类型映射
     */
    public static final HashMap<String, String> documentTypes = new HashMap<>();

    /**
     * 风险等级索引映射
     */
    public static final HashMap<String, String> riskLevelIndexes = new HashMap<>();

    /**
     * 收益类别映射
     */
    public static final HashMap<String, String> incomeCategories = new HashMap<>();

    /**
     * 产品类别映射
     */
    public static final HashMap<String, String> productCategories = new HashMap<>();

    /**
     * 银行名称映射
     */
    public static final HashMap<String, String> bankNames = new HashMap<>();

    /**
     * 基金状态映射
     */
    public static final HashMap<String, String> fundStatuses = new HashMap<>();

    /**
     * 风险等级映射
     */
    public static final HashMap<String, String> riskRatings = new HashMap<>();

    /**
     * 颜色代码映射
     */
    public static final HashMap<String, String> colorCodes = new HashMap<>();

    /**
     * 交易金额类型映射
     */
    public static final HashMap<String, String> tradeAmountTypes = new HashMap<>();

    /**
     * 赎回金额类型映射
     */
    public static final HashMap<String, String> redemptionAmountTypes = new HashMap<>();

    /**
     * 周期单位映射
     */
    public static final HashMap<String, String> cycleUnits = new HashMap<>();

    /**
     * 日期单位映射
     */
    public static final HashMap<String, String> dateUnitCodes = new HashMap<>();

    /**
     * 缴费类型映射
     */
    public static final HashMap<String, String> utilityPaymentTypes = new HashMap<>();

    /**
     * 证件类型名称映射
     */
    public static final HashMap<String, String> idTypeNames = new HashMap<>();

    /**
     * 支付渠道映射
     */
    public static final HashMap<String, String> payChannels = new HashMap<>();

    /**
     * 协议状态映射
     */
    public static final HashMap<String, String> contractStatuses = new HashMap<>();

    /**
     * 证件类型代码映射
     */
    public static final HashMap<String, String> idTypeCodesByName = new HashMap<>();

    /**
     * 月份数字映射
     */
    public static final HashMap<String, String> monthNumerals = new HashMap<>();

    /**
     * 批次状态映射
     */
    public static final HashMap<String, String> batchStatuses = new HashMap<>();

    /**
     * 订单状态映射
     */
    public static final HashMap<String, String> orderStatuses = new HashMap<>();

    /**
     * 交易状态映射
     */
    public static final HashMap<String, String> transactionStatuses = new HashMap<>();

    /**
     * 文档操作映射
     */
    public static final HashMap<String, String> documentOperations = new HashMap<>();

    /**
     * 充值状态映射
     */
    public static final HashMap<String, String> rechargeStatuses = new HashMap<>();

    /**
     * 债券代码映射
     */
    public static final HashMap<String, String> bondCodes = new HashMap<>();

    /**
     * 投资风格映射
     */
    public static final HashMap<String, String> investmentStyles = new HashMap<>();

    /**
     * 活动类名映射
     */
    public static final HashMap<String, String> activityClassNames = new HashMap<>();

    /**
     * 申请状态映射
     */
    public static final HashMap<String, String> applicationStatuses = new HashMap<>();

    /**
     * 基金期限映射
     */
    public static final HashMap<String, String> fundDurations = new HashMap<>();

    /**
     * 投资类别映射
     */
    public static final HashMap<String, String> investmentCategories = new HashMap<>();

    /**
     * 交易结果代码映射
     */
    public static final HashMap<String, String> transactionResultCodes = new HashMap<>();

    /**
     * 支付类型映射
     */
    public static final HashMap<String, String> paymentTypes = new HashMap<>();

    /**
     * 天气代码映射
     */
    public static final HashMap<String, String> weatherCodes = new HashMap<>();

    /**
     * 空代码映射
     */
    public static final HashMap<String, String> emptyCodeMap = new HashMap<>();

    /**
     * 反向映射：送达方式
     */
    public static final HashMap<String, String> reverseDeliveryMethods = new HashMap<>();

    /**
     * 反向映射：对账频率
     */
    public static final HashMap<String, String> reverseStatementFrequencies = new HashMap<>();

    /**
     * 反向映射：证件类型
     */
    public static final HashMap<String, String> reverseDocumentTypes = new HashMap<>();

    /**
     * 反向映射：周期单位
     */
    public static final HashMap<String, String> reverseCycleUnits = new HashMap<>();

    /**
     * 反向映射：日期单位
     */
    public static final HashMap<String, String> reverseDateUnitCodes = new HashMap<>();

    /**
     * 反向映射：基金期限
     */
    public static final HashMap<String, String> reverseFundDurations = new HashMap<>();

    static {
        // 初始化所有映射
        initializePeriodUnits();
        // The field initializers above run before this block because they appear earlier in the
        // class text, so every map already exists when these fill methods write into it; moving
        // the static block above the field declarations would make these calls hit null fields.
        initializeAccountStatuses();
        initializeCardTypes();
        initializeProductTypes();
        // One call fills two separate tables, currencyNumericCodes and currencyAlphaCodes, so
        // there is no second currency call further down.
        initializeCurrencyCodes();
        initializeTransactionResults();
        initializeAccountSubTypes();
        initializeTermCodes();
        initializeReservationStatuses();
        initializeApprovalStatuses();
        initializeLoanAccountStatuses();
        initializeSettlementStatuses();
        initializeOverdueStatuses();
        initializeFundTypes();
        initializeDeliveryMethods();
        // This call is placed before the reverse-mapping step even though its method body appears
        // later in the class; only the call order here matters, not where the methods sit in the
        // file.
        initializeStatementFrequencies();
        initializeTransactionChannels();
        initializeRiskLevels();
        // Fills both personalDocumentTypes and documentTypes; only documentTypes is later
        // reversed, so this call has to stay ahead of the final reverse-mapping call.
        initializeDocumentTypes();
        initializeRiskLevelIndexes();
        initializeIncomeCategories();
        initializeProductCategories();
        initializeBankNames();
        initializeFundStatuses();
        initializeRiskRatings();
        initializeColorCodes();
        // Fills tradeAmountTypes and redemptionAmountTypes together; the two tables share keys "1"
        // to "4" but assign them different texts, so the caller must pick the right table.
        initializeAmountTypes();
        // Fills cycleUnits and dateUnitCodes; both are read again by the reverse-mapping step, so
        // this call must come before it.
        initializeCycleUnits();
        initializeUtilityPaymentTypes();
        // Fills idTypeNames and idTypeCodesByName, both of which map a name to a code rather than
        // a code to a name.
        initializeIdTypes();
        initializePayChannels();
        initializeContractStatuses();
        initializeRechargeStatuses();
        initializeBondCodes();
        initializeMonthNumerals();
        initializeBatchStatuses();
        initializeOrderStatuses();
        initializeTransactionStatuses();
        initializeDocumentOperations();
        initializeInvestmentStyles();
        initializeActivityNames();
        initializeApplicationStatuses();
        // fundDurations is the last forward table that the reverse step reads, so it must be
        // filled before the next-to-last call.
        initializeFundDurations();
        initializeInvestmentCategories();
        initializeTransactionResultCodes();
        initializePaymentTypes();
        initializeWeatherCodes();
        // Must stay the final call: it iterates deliveryMethods, statementFrequencies,
        // documentTypes, cycleUnits, dateUnitCodes and fundDurations, and any table still empty at
        // this point would leave its reverse table empty with no error.
        initializeReverseMappings();
    }

    /**
     * 初始化期限单位映射
     */
    private static void initializePeriodUnits() {
        // This table runs the opposite way to most others: the key is the unit text and the value
        // is the code, so get("月") returns "1". Note that cycleUnits uses a different numbering
        // for the same words, where "月" is "0" and "周" is "1".
        periodUnits.put("周", "0");
        periodUnits.put("月", "1");
        periodUnits.put("季", "2");
    }

    /**
     * 初始化账户状态映射
     */
    private static void initializeAccountStatuses() {
        // Keys are decimal strings "0" to "16" matched exactly, so a padded code such as "01" or
        // "016" finds nothing and get returns null.
        accountStatuses.put("0", "正常");
        accountStatuses.put("1", "销户");
        accountStatuses.put("2", "挂失结清");
        accountStatuses.put("3", "冻结");
        accountStatuses.put("4", "挂失");
        accountStatuses.put("5", "止付");
        accountStatuses.put("6", "关闭");
        accountStatuses.put("7", "临时挂失");
        accountStatuses.put("8", "正式挂失");
        accountStatuses.put("9", "冲正核销");
        accountStatuses.put("10", "作废核销");
        accountStatuses.put("11", "密码挂失");
        accountStatuses.put("12", "睡眠户");
        accountStatuses.put("13", "密码锁定");
        accountStatuses.put("14", "质押");
        accountStatuses.put("15", "存款证明");
        accountStatuses.put("16", "其他");
    }

    /**
     * 初始化卡种映射
     */
    private static void initializeCardTypes() {
        // Keys are three-digit strings; "310" and "311" are not listed, so they, like any other
        // unlisted code, return null.
        cardTypes.put("301", "九通借记卡");
        cardTypes.put("302", "九通至尊钻石卡");
        cardTypes.put("303", "九通至尊白金卡");
        cardTypes.put("304", "九通至尊金卡");
        cardTypes.put("305", "秀卡（红）");
        cardTypes.put("306", "秀卡（黑）");
        cardTypes.put("307", "商通卡");
        cardTypes.put("308", "房贴卡");
        cardTypes.put("309", "医保卡");
        cardTypes.put("312", "单位普卡成品卡");
    }

    /**
     * 初始化产品类型映射
     */
    private static void initializeProductTypes() {
        // 复杂产品代码
        productTypes.put("2101010", "房帖分户");
        // The seven-digit codes here hold the same texts as accountSubTypes, so either table
        // resolves them; only productTypes also knows "2109005", which is added in the additional
        // method below.
        productTypes.put("2101001", "活期储蓄");
        productTypes.put("2101002", "活期结算");
        productTypes.put("2101004", "外币活期储蓄");
        productTypes.put("2102001", "整存整取");
        productTypes.put("2103001", "定活两便");
        productTypes.put("2104001", "零存整取");
        productTypes.put("2106001", "存本取息");
        productTypes.put("2108001", "一天通知");
        productTypes.put("2108002", "七天通知");

        // 简单产品代码
        productTypes.put("01", "活期一本通");
        // Two-character codes share this one map with the seven-digit codes above; since keys are
        // compared as whole strings, "01" and "2101001" never collide. "51" and "52" both give the
        // same text.
        productTypes.put("02", "折");
        productTypes.put("03", "卡");
        productTypes.put("04", "信用卡");
        productTypes.put("05", "准贷记卡");
        productTypes.put("06", "一本通");
        productTypes.put("07", "活期存单");
        productTypes.put("09", "个贷一本通");
        productTypes.put("21", "定期");
        productTypes.put("22", "协定存款");
        productTypes.put("32", "个人通知存款");
        productTypes.put("40", "按揭贷款");
        productTypes.put("41", "普通贷款");
        productTypes.put("50", "存折");
        productTypes.put("51", "锦程卡.普卡");
        productTypes.put("52", "锦程卡.普卡");
        productTypes.put("53", "锦程卡.金卡");
        productTypes.put("54", "锦程卡.定活一卡通.金卡");
        productTypes.put("55", "锦程卡.定活一卡通.普卡");
        productTypes.put("56", "力诚联名卡.金卡");
        productTypes.put("57", "力诚联名卡.普卡");
        productTypes.put("58", "公积金锦程卡.金卡");
        productTypes.put("59", "锦程信用卡.金卡");
        productTypes.put("60", "锦程信用卡.普卡");
        productTypes.put("80", "国债");
        productTypes.put("90", "理财产品");

        // 其他产品代码
        initializeAdditionalProductTypes();
    }

    /**
     * 初始化额外产品类型
     */
    private static void initializeAdditionalProductTypes() {
        // Letter codes are case sensitive, so "JA" is found but "ja" is not. Some texts repeat
        // under different keys, such as "J4" and "JB", and "T1" carries the same text as
        // "2102001".
        productTypes.put("BB", "个人结算户");
        productTypes.put("C1", "圆鼎卡");
        productTypes.put("C2", "存折");
        productTypes.put("C3", "一证通");
        productTypes.put("C4", "圆鼎信用卡");
        productTypes.put("E1", "合作卡");
        productTypes.put("E2", "市民卡");
        productTypes.put("E3", "活期存折");
        productTypes.put("F3", "榆城卡");
        productTypes.put("G1", "南珠卡");
        productTypes.put("J0", "长白山卡");
        productTypes.put("J1", "社区一卡通");
        productTypes.put("J2", "君子兰卡");
        productTypes.put("J3", "社保联名卡");
        productTypes.put("J4", "新华书店联名卡");
        productTypes.put("J5", "方位运动城联名卡");
        productTypes.put("J6", "钻石卡");
        productTypes.put("J7", "雾凇卡");
        productTypes.put("J8", "出租车卡");
        productTypes.put("J9", "香味感温卡");
        productTypes.put("JA", "金属卡");
        productTypes.put("JB", "新华书店联名卡");
        productTypes.put("JC", "东方商厦联名卡");
        productTypes.put("JD", "彩照卡");
        productTypes.put("JE", "大商联名卡");
        productTypes.put("JF", "透明卡");
        productTypes.put("JG", "烟草卡");
        productTypes.put("K1", "支票户");
        productTypes.put("K2", "网上支付专户");
        productTypes.put("K3", "理财专户");
        productTypes.put("T0", "个人委托存款");
        productTypes.put("T1", "整存整取");
        productTypes.put("T2", "零存整取");
        productTypes.put("T3", "教育储蓄");
        productTypes.put("T4", "整存零取");
        productTypes.put("T5", "存本取息");
        productTypes.put("T6", "定活两便");
        productTypes.put("T7", "华侨存款");
        productTypes.put("T8", "大额定期");
        productTypes.put("T9", "保值储蓄");
        productTypes.put("Y0", "个人结算账户");
        productTypes.put("Y1", "记名式定活两便");
        productTypes.put("Y2", "居民活期存折户");
        productTypes.put("Y3", "非居民活期存折户");
        productTypes.put("Y4", "通知存款");
        productTypes.put("Y5", "非居民通知存款");
        productTypes.put("Y6", "居民整存整取");
        productTypes.put("Y7", "非居民整存整取");
        productTypes.put("Y8", "一年期大额定期储蓄存款");
        // These numeric codes do not appear in the block above, so nothing earlier is replaced.
        // The same "20" text also lives in bondCodes.
        productTypes.put("20", "凭证式国债");
        productTypes.put("30", "理财产品");
        productTypes.put("31", "理财产品");
        // "2109001" is also in accountSubTypes, but "2109005" exists only in this table.
        productTypes.put("2109001", "惠鑫存（一年期）");
        productTypes.put("2109005", "惠鑫存（五年期）");

    }

    /**
     * 初始化货币代码映射
     */
    private static void initializeCurrencyCodes() {
        // 数字货币代码
        currencyNumericCodes.put("01", "人民币");
        // The table mixes two numbering schemes: two-digit codes such as "01" and "14", and
        // three-digit codes "156" and "840". As a result, "01" and "156" both give 人民币, and "14"
        // and "840" both give 美元.
        currencyNumericCodes.put("12", "英镑");
        currencyNumericCodes.put("13", "港币");
        currencyNumericCodes.put("14", "美元");
        currencyNumericCodes.put("15", "瑞士法郎");
        currencyNumericCodes.put("27", "日元");
        currencyNumericCodes.put("28", "加拿大元");
        currencyNumericCodes.put("29", "澳大利亚元");
        currencyNumericCodes.put("38", "欧元");
        // Only these two three-digit numeric codes are listed here; any other three-digit code
        // returns null from this table.
        currencyNumericCodes.put("156", "人民币");
        currencyNumericCodes.put("840", "美元");

        // 字母货币代码
        currencyAlphaCodes.put("156", "人民币");
        // Besides the three-letter keys, this table also holds the numeric key "156" put just
        // above, so both "CNY" and "156" resolve to 人民币. Letter keys are case sensitive, so a
        // lowercase code such as "usd" misses.
        currencyAlphaCodes.put("CNY", "人民币");
        currencyAlphaCodes.put("EUR", "欧元");
        currencyAlphaCodes.put("USD", "美元");
        currencyAlphaCodes.put("GBP", "英镑");
        currencyAlphaCodes.put("HKD", "港元");
        currencyAlphaCodes.put("JPY", "日元");
        currencyAlphaCodes.put("AUD", "澳元");
        currencyAlphaCodes.put("SGD", "新加坡元");
        currencyAlphaCodes.put("MOP", "澳门元");
        currencyAlphaCodes.put("CAD", "加拿大元");
    }

    /**
     * 初始化交易结果映射
     */
    private static void initializeTransactionResults() {
        // The codes "4", "7" and "8" are not listed and return null, so a caller must handle an
        // absent result as well as the "9" entry.
        transactionResults.put("0", "成功");
        transactionResults.put("1", "通讯失败");
        transactionResults.put("2", "失败");
        transactionResults.put("3", "交易异常");
        transactionResults.put("5", "正在发送");
        transactionResults.put("6", "预约成功");
        transactionResults.put("9", "状态未明");
    }

    /**
     * 初始化账户子类型映射
     */
    private static void initializeAccountSubTypes() {
        // Holds only seven-digit sub-type codes, all of which are also in productTypes with the
        // same text; "2109005" is missing here, so it resolves only through productTypes.
        accountSubTypes.put("2101010", "房帖分户");
        accountSubTypes.put("2101001", "活期储蓄");
        accountSubTypes.put("2101002", "活期结算");
        accountSubTypes.put("2101004", "外币活期储蓄");
        accountSubTypes.put("2102001", "整存整取");
        accountSubTypes.put("2103001", "定活两便");
        accountSubTypes.put("2104001", "零存整取");
        accountSubTypes.put("2106001", "存本取息");
        accountSubTypes.put("2108001", "一天通知");
        accountSubTypes.put("2108002", "七天通知");
        accountSubTypes.put("2109001", "惠鑫存（一年期）");
    }

    /**
     * 初始化期限代码映射
     */
    private static void initializeTermCodes() {
        // Keys combine a letter prefix with a number. Different prefixes can give the same text:
        // "D1" and "N1" both give 一天, and "D7" and "N7" both give 七天. Because of this, the text
        // cannot be turned back into a single code.
        termCodes.put("D0", "活期");
        termCodes.put("D1", "一天");
        termCodes.put("D7", "七天");
        termCodes.put("M0", "定活两便");
        termCodes.put("M1", "一个月");
        termCodes.put("M3", "三个月");
        termCodes.put("M6", "六个月");
        // These N-prefixed keys repeat the texts of "D1" and "D7" above under separate keys, so
        // both prefixes resolve.
        termCodes.put("N1", "一天");
        termCodes.put("N7", "七天");
        termCodes.put("Y1", "一年");
        termCodes.put("Y2", "二年");
        termCodes.put("Y3", "三年");
        termCodes.put("Y5", "五年");
        termCodes.put("Y6", "六年");
        termCodes.put("Y8", "八年");
    }

    /**
     * 初始化预约状态映射
     */
    private static void initializeReservationStatuses() {
        // Keys are single digits "0" to "2", and any other value returns null.
        reservationStatuses.put("0", "已预约");
        reservationStatuses.put("1", "已撤销");
        reservationStatuses.put("2", "已取款");
    }

    /**
     * 初始化审批状态映射
     */
    private static void initializeApprovalStatuses() {
        // Keys are two-digit zero-padded strings, so "7" misses while "07" is found. Codes "07"
        // and "03" share one text, as do "04" and "05". Codes "01" and "02" are not listed.
        approvalStatuses.put("00", "已受理");
        approvalStatuses.put("07", "审批中");
        approvalStatuses.put("03", "审批中");
        approvalStatuses.put("04", "放款审核中");
        approvalStatuses.put("05", "放款审核中");
        approvalStatuses.put("06", "待放款");
        approvalStatuses.put("08", "审批拒绝");
        approvalStatuses.put("09", "申请取消");
        approvalStatuses.put("10", "贷款已发放");
    }

    /**
     * 初始化贷款账户状态映射
     */
    private static void initializeLoanAccountStatuses() {
        // Keys are single lowercase letters; an uppercase "A" or "E" returns null.
        loanAccountStatuses.put("a", "正常");
        loanAccountStatuses.put("e", "逾期");
        loanAccountStatuses.put("f", "利息转表外");
        loanAccountStatuses.put("h", "核销");
        loanAccountStatuses.put("o", "结清");
    }

    /**
     * 初始化结清状态映射
     */
    private static void initializeSettlementStatuses() {
        // Keys step by ten as two-digit strings ("00", "10", "20", "30"), matched exactly; "0" or
        // "1" find nothing.
        settlementStatuses.put("00", "未结清");
        settlementStatuses.put("10", "结清");
        settlementStatuses.put("20", "提前结清");
        settlementStatuses.put("30", "逾期还清");
    }

    /**
     * 初始化逾期状态映射
     */
    private static void initializeOverdueStatuses() {
        // Keys are "0" to "2"; anything else returns null.
        overdueStatuses.put("0", "未逾期");
        overdueStatuses.put("1", "逾期");
        overdueStatuses.put("2", "待转逾期");
    }

    /**
     * 初始化基金类型映射
     */
    private static void initializeFundTypes() {
        // Keys are "0" to "5"; any other value returns null.
        fundTypes.put("0", "普通基金");
        fundTypes.put("1", "货币基金");
        fundTypes.put("2", "股票型基金");
        fundTypes.put("3", "债券型基金");
        fundTypes.put("4", "指数型");
        fundTypes.put("5", "混合型");
    }

    /**
     * 初始化送达方式映射
     */
    private static void initializeDeliveryMethods() {
        // Each key is an eight-character string with a single "1" at a different position. Lookup
        // is an exact string match, so a value with two positions set, such as "11000000", finds
        // nothing. This table is reversed later, giving reverseDeliveryMethods.get("传真") =
        // "01000000".
        deliveryMethods.put("10000000", "邮寄");
        deliveryMethods.put("01000000", "传真");
        deliveryMethods.put("00100000", "E-mail");
        deliveryMethods.put("00010000", "短消息");
    }

    /**
     * 初始化风险等级映射
     */
    private static void initializeRiskLevels() {
        // Same keys and texts as riskRatings; the two tables are filled separately, so editing one
        // does not change the other.
        riskLevels.put("0", "未评级");
        riskLevels.put("1", "A1");
        riskLevels.put("2", "A2");
        riskLevels.put("3", "A3");
        riskLevels.put("4", "A4");
        riskLevels.put("5", "A5");
    }

    /**
     * 初始化证件类型映射
     */
    private static void initializeDocumentTypes() {
        // 个人证件类型
        personalDocumentTypes.put("B1", "身份证");
        // Keys are case sensitive: uppercase digits "B1" to "B6", then lowercase letters "Ba" to
        // "Bz". Several keys share a text, with "B3" to "B6" all giving 护照, so this table is never
        // reversed.
        personalDocumentTypes.put("B2", "户口本");
        personalDocumentTypes.put("B3", "护照");
        // Repeated texts under distinct keys are plain separate entries; nothing is replaced
        // because each key is different.
        personalDocumentTypes.put("B4", "护照");
        personalDocumentTypes.put("B5", "护照");
        personalDocumentTypes.put("B6", "护照");
        personalDocumentTypes.put("Ba", "士兵证");
        personalDocumentTypes.put("Bb", "军官证");
        personalDocumentTypes.put("Bc", "其它");
        personalDocumentTypes.put("Bd", "其它");
        personalDocumentTypes.put("Be", "其它");
        personalDocumentTypes.put("Bf", "其它");
        personalDocumentTypes.put("Bg", "士兵证");
        personalDocumentTypes.put("Bh", "警官证");
        personalDocumentTypes.put("Bi", "文职证");
        personalDocumentTypes.put("Bj", "其它");
        personalDocumentTypes.put("Bk", "其它");
        personalDocumentTypes.put("Bz", "其它");

        // 通用证件类型
        documentTypes.put("0", "身份证");
        // All ten texts are distinct, so the reverse table built at the end is one-to-one. For
        // example, reverseDocumentTypes.get("军官证") returns "2". If a duplicate text were added,
        // the reverse table would keep whichever key HashMap iteration visited last, and that
        // order is not defined.
        documentTypes.put("1", "护照");
        documentTypes.put("2", "军官证");
        documentTypes.put("3", "士兵证");
        documentTypes.put("4", "回乡证");
        documentTypes.put("5", "户口本");
        documentTypes.put("6", "外国护照");
        documentTypes.put("7", "其它");
        documentTypes.put("8", "文职证");
        documentTypes.put("9", "警官证");
    }

    /**
     * 初始化风险等级索引映射
     */
    private static void initializeRiskLevelIndexes() {
        // Maps one numeric string to another: "200" gives "0", and "1000" gives "4". Keys are
        // compared as text, so "0200" or "200.0" find nothing, and values between listed keys
        // (such as "400") are not interpolated.
        riskLevelIndexes.put("200", "0");
        riskLevelIndexes.put("300", "1");
        riskLevelIndexes.put("500", "2");
        riskLevelIndexes.put("800", "3");
        riskLevelIndexes.put("1000", "4");
    }

    /**
     * 初始化收益类别映射
     */
    private static void initializeIncomeCategories() {
        // Keys are "0" to "2"; any other value returns null.
        incomeCategories.put("0", "保证收益类");
        incomeCategories.put("1", "保本浮动收益类");
        incomeCategories.put("2", "非保本浮动收益类");
    }

    /**
     * 初始化产品类别映射
     */
    private static void initializeProductCategories() {
        // Same keys and texts as investmentCategories, but kept as a separate map that is filled
        // separately.
        productCategories.put("0", "基金");
        productCategories.put("1", "理财产品");
        productCategories.put("2", "信托");
        productCategories.put("3", "国债");
    }

    /**
     * 初始化银行名称映射
     */
    private static void initializeBankNames() {
        // Holds a single entry under key "1"; every other key returns null.
        bankNames.put("1", "示例金融");
    }

    /**
     * 初始化基金状态映射
     */
    private static void initializeFundStatuses() {
        // Digits "0" to "9" are followed by lowercase "a" and "b" for the last two states, so "A"
        // or "10" return null.
        fundStatuses.put("0", "开放期");
        fundStatuses.put("1", "募集期");
        fundStatuses.put("2", "发行成功");
        fundStatuses.put("3", "发行失败");
        fundStatuses.put("4", "停止交易");
        fundStatuses.put("5", "停止申购");
        fundStatuses.put("6", "停止赎回");
        fundStatuses.put("7", "权益登记");
        fundStatuses.put("8", "红利发放");
        fundStatuses.put("9", "产品封闭");
        fundStatuses.put("a", "产品终止");
        fundStatuses.put("b", "预约认购期");
    }

    /**
     * 初始化风险评级映射
     */
    private static void initializeRiskRatings() {
        // Content matches riskLevels exactly, key for key.
        riskRatings.put("0", "未评级");
        riskRatings.put("1", "A1");
        riskRatings.put("2", "A2");
        riskRatings.put("3", "A3");
        riskRatings.put("4", "A4");
        riskRatings.put("5", "A5");
    }

    /**
     * 初始化颜色代码映射
     */
    private static void initializeColorCodes() {
        // Keys are "0" to "3"; any other value returns null.
        colorCodes.put("0", "蓝色");
        colorCodes.put("1", "黄色");
        colorCodes.put("2", "白色");
        colorCodes.put("3", "黑色");
    }

    /**
     * 初始化交易金额类型与赎回金额类型映射
     */
    private static void initializeAmountTypes() {
        // Keys run from "1" to "6"; "0" is not listed.
        tradeAmountTypes.put("1", "购买金额");
        tradeAmountTypes.put("2", "每期投资金额");
        tradeAmountTypes.put("3", "赎回份额");
        tradeAmountTypes.put("4", "撤单金额");
        tradeAmountTypes.put("5", "转换份额");
        tradeAmountTypes.put("6", "修改金额");

        // The same keys carry different meanings here than in tradeAmountTypes: "1" gives 赎回份额
        // here but 购买金额 there. Keys "2" and "4" share one text.
        redemptionAmountTypes.put("1", "赎回份额");
        redemptionAmountTypes.put("2", "购买金额");
        redemptionAmountTypes.put("3", "撤单金额");
        redemptionAmountTypes.put("4", "购买金额");
    }

    /**
     * 初始化周期单位与日期单位映射
     */
    private static void initializeCycleUnits() {
        // Codes "0", "1" and "2" stand for 月, 周 and 日. The reverse table gives
        // reverseCycleUnits.get("周") = "1", while periodUnits gives "0" for the same word.
        cycleUnits.put("0", "月");
        cycleUnits.put("1", "周");
        cycleUnits.put("2", "日");

        // Single uppercase letters; reversed at the end so that reverseDateUnitCodes.get("年")
        // returns "Y".
        dateUnitCodes.put("D", "日");
        dateUnitCodes.put("M", "月");
        dateUnitCodes.put("Y", "年");
    }

    /**
     * 初始化缴费类型映射
     */
    private static void initializeUtilityPaymentTypes() {
        // Two-digit keys with "10" absent. "05" and "13" share one text, so a reverse lookup by
        // text could not pick a single code.
        utilityPaymentTypes.put("01", "移动话费缴费");
        utilityPaymentTypes.put("02", "联通话费缴费");
        utilityPaymentTypes.put("03", "电费缴费");
        utilityPaymentTypes.put("04", "水费缴费");
        utilityPaymentTypes.put("05", "固定电话缴费");
        utilityPaymentTypes.put("06", "数字电视缴费");
        utilityPaymentTypes.put("07", "天然气缴费");
        utilityPaymentTypes.put("08", "长城宽带缴费");
        utilityPaymentTypes.put("09", "路桥收费缴费");
        utilityPaymentTypes.put("11", "电信手机缴费");
        utilityPaymentTypes.put("12", "电信宽带缴费");
        utilityPaymentTypes.put("13", "固定电话缴费");
    }

    /**
     * 初始化证件类型名称与代码映射
     */
    private static void initializeIdTypes() {
        // Runs from name to code: the key is the text and the value is a two-digit code, so
        // get("护照") returns "04".
        idTypeNames.put("身份证18位", "01");
        idTypeNames.put("身份证15位", "02");
        idTypeNames.put("军人/武警身份证件", "03");
        idTypeNames.put("护照", "04");
        idTypeNames.put("通行证", "05");
        idTypeNames.put("其他", "06");

        // This second name-to-code table uses a different scheme: 护照 gives "05" here but "04" in
        // idTypeNames. The caller must know which numbering the receiver expects.
        idTypeCodesByName.put("身份证", "00");
        idTypeCodesByName.put("护照", "05");
        idTypeCodesByName.put("户口簿", "07");
    }

    /**
     * 初始化支付渠道映射
     */
    private static void initializePayChannels() {
        // Keys are "01" and "02"; any other value returns null.
        payChannels.put("01", "网银");
        payChannels.put("02", "手机银行");
    }

    /**
     * 初始化协议状态映射
     */
    private static void initializeContractStatuses() {
        // Keys are "0" and "1" only.
        contractStatuses.put("0", "解约");
        contractStatuses.put("1", "正常");
    }

    /**
     * 初始化充值状态映射
     */
    private static void initializeRechargeStatuses() {
        // Keys are whole tokens including the prefix and underscore, so a bare "2" finds nothing;
        // only the two listed tokens resolve.
        rechargeStatuses.put("Recharge_2", "未圈存");
        rechargeStatuses.put("Recharge_4", "圈存异常");
    }

    /**
     * 初始化债券代码映射
     */
    private static void initializeBondCodes() {
        // Holds one entry whose key and text also appear in productTypes.
        bondCodes.put("20", "凭证式国债");
    }

    /**
     * 初始化月份数字映射
     */
    private static void initializeMonthNumerals() {
        // Both zero-padded and plain forms of each month count are stored, so a caller can look up
        // a value without normalizing it first. The padded form simply adds a leading "0" to the
        // plain number: "0" + "12" = "012", which gives 十二, the same as "12".
        monthNumerals.put("01", "一");
        monthNumerals.put("03", "三");
        monthNumerals.put("06", "六");
        monthNumerals.put("09", "九");
        // Padded keys past nine are three characters long, unlike the two-character "01" to "09"
        // above, because they are built by prefixing "0" rather than by padding to a fixed width.
        monthNumerals.put("012", "十二");
        monthNumerals.put("024", "二十四");
        monthNumerals.put("036", "三十六");
        monthNumerals.put("048", "四十八");
        // The plain forms repeat the same eight counts; any count not listed, such as "2" or "02",
        // returns null.
        monthNumerals.put("1", "一");
        monthNumerals.put("3", "三");
        monthNumerals.put("6", "六");
        monthNumerals.put("9", "九");
        monthNumerals.put("12", "十二");
        monthNumerals.put("24", "二十四");
        monthNumerals.put("36", "三十六");
        monthNumerals.put("48", "四十八");
    }

    /**
     * 初始化批次状态映射
     */
    private static void initializeBatchStatuses() {
        // Single uppercase letters with gaps; letters such as "B" or "D" are not listed and return
        // null.
        batchStatuses.put("A", "正常分摊");
        batchStatuses.put("C", "完成");
        batchStatuses.put("E", "错误终止");
        batchStatuses.put("F", "退货终止");
        batchStatuses.put("N", "新增的");
        batchStatuses.put("P", "提前还款");
        batchStatuses.put("R", "重新激活");
        batchStatuses.put("X", "暂停");
    }

    /**
     * 初始化订单状态映射
     */
    private static void initializeOrderStatuses() {
        // Digits "0" to "9" and the letters "A" to "F", "S", "Z" and "Y" are all single-character
        // keys, so no key collides; lowercase letters miss.
        orderStatuses.put("0", "预受理");
        orderStatuses.put("1", "受理");
        orderStatuses.put("2", "已撤单");
        orderStatuses.put("3", "已抹账");
        orderStatuses.put("4", "失败");
        orderStatuses.put("5", "确认中");
        orderStatuses.put("6", "部分确认未全部返回");
        orderStatuses.put("7", "部分确认已全部返回");
        orderStatuses.put("8", "确认成功");
        orderStatuses.put("9", "确认失败");
        orderStatuses.put("A", "认购确认");
        orderStatuses.put("B", "份额调账");
        orderStatuses.put("C", "待撤");
        orderStatuses.put("D", "分红数据");
        orderStatuses.put("E", "预约中");
        orderStatuses.put("F", "预受理处理失败");
        // These three letters follow the A to F run without being contiguous with it.
        orderStatuses.put("S", "成功");
        orderStatuses.put("Z", "处理中");
        orderStatuses.put("Y", "未知");
    }

    /**
     * 初始化交易状态映射
     */
    private static void initializeTransactionStatuses() {
        // Mostly single-character keys, plus one two-character key "21" at the end; "2" and "21"
        // are different keys with different texts.
        transactionStatuses.put("0", "待复核");
        transactionStatuses.put("1", "已作废");
        transactionStatuses.put("2", "待审批");
        transactionStatuses.put("3", "待落地处理");
        transactionStatuses.put("4", "待提交");
        transactionStatuses.put("5", "已提交等待响应");
        transactionStatuses.put("6", "交易失败");
        transactionStatuses.put("7", "已撤销");
        transactionStatuses.put("8", "结果未知待查询");
        transactionStatuses.put("9", "交易成功");
        transactionStatuses.put("A", "待银行审批");
        transactionStatuses.put("B", "交易异常");
        transactionStatuses.put("C", "交易预约中");
        transactionStatuses.put("F", "复核中");
        transactionStatuses.put("G", "审批中");
        transactionStatuses.put("H", "等待发送");
        transactionStatuses.put("U", "等待修改");
        // The only multi-character key in this table; it is matched exactly and does not overlap
        // with "2".
        transactionStatuses.put("21", "等待一级审批");
    }

    /**
     * 初始化文档操作映射
     */
    private static void initializeDocumentOperations() {
        // Keys are "0" to "5"; any other value returns null.
        documentOperations.put("0", "制单");
        documentOperations.put("1", "改单");
        documentOperations.put("2", "撤回");
        documentOperations.put("3", "通过");
        documentOperations.put("4", "退回");
        documentOperations.put("5", "作废");
    }

    /**
     * 初始化对账频率映射
     */
    private static void initializeStatementFrequencies() {
        // All six texts are distinct, so the reverse table is one-to-one:
        // reverseStatementFrequencies.get("按季") returns "3".
        statementFrequencies.put("0", "有交易发生寄送");
        statementFrequencies.put("1", "不寄送");
        statementFrequencies.put("2", "按月");
        statementFrequencies.put("3", "按季");
        statementFrequencies.put("4", "半年");
        statementFrequencies.put("5", "一年");
    }

    /**
     * 初始化交易渠道映射
     */
    private static void initializeTransactionChannels() {
        // Key "8" is not listed, so it returns null even though "7" and "9" exist.
        transactionChannels.put("0", "柜台交易");
        transactionChannels.put("1", "网上银行");
        transactionChannels.put("2", "自助终端");
        transactionChannels.put("3", "电话银行");
        transactionChannels.put("4", "ATM");
        transactionChannels.put("5", "TA");
        transactionChannels.put("6", "低柜");
        transactionChannels.put("7", "手机银行");
        transactionChannels.put("9", "管理台");
    }

    /**
     * 初始化投资风格映射
     */
    private static void initializeInvestmentStyles() {
        // Keys start at "1", not "0".
        investmentStyles.put("1", "保守型");
        investmentStyles.put("2", "稳健型");
        investmentStyles.put("3", "平衡型");
        investmentStyles.put("4", "成长型");
        investmentStyles.put("5", "积极型");
    }

    /**
     * 初始化活动名称映射
     */
    private static void initializeActivityNames() {
        // Keys are short screen names. Only two keys carry a fully qualified class name as their
        // value; the rest are registered with an empty value. For those, containsKey is true but
        // the value names no class, which differs from the null returned for an unknown key.
        activityClassNames.put("PhonePayActivity", "");
        activityClassNames.put("LivePaymentActivity", "");
        activityClassNames.put("PayDetailQryActivity", "");
        activityClassNames.put("Home114", "");
        activityClassNames.put("WuhanPeople", "");
        activityClassNames.put("PublicFunds", "");
        activityClassNames.put("UnionPay", "");
        // One of the two entries whose value is a full class name rather than an empty value.
        activityClassNames.put("MyAccountActivity", "com.melvitix.hkbank.myaccount.MyAccountActivity");
        activityClassNames.put("NewHandTaskActivity", "");
        activityClassNames.put("TransContactActivity", "");
        activityClassNames.put("DHTransActivity", "");
        activityClassNames.put("ContactManagerActivity", "");
        activityClassNames.put("PaymentSettingActivity", "");
        activityClassNames.put("PersonBankSavQryActivity", "");
        activityClassNames.put("CrossBankListActivity", "");
        activityClassNames.put("Code2Activity", "");
        activityClassNames.put("NoCardsActivity", "");
        activityClassNames.put("FundTreasureActivity", "");
        activityClassNames.put("FundSupermarketActivity", "");
        activityClassNames.put("MyFundActivity", "");
        activityClassNames.put("MyAppActivity", "");
        activityClassNames.put("IntellectSignPreActivity", "");
        activityClassNames.put("IntellectMineActivity", "");
        activityClassNames.put("IntellectDrawActivity", "");
        activityClassNames.put("MyDebtActivity", "");
        activityClassNames.put("NationalDebtActivity", "");
        activityClassNames.put("MyLoanActivity", "");
        activityClassNames.put("MyLoanApplyActivity", "");
        activityClassNames.put("CreditCardAccountQueryActivity", "com.melvitix.hkbank.credit_card.CreditCardAccountQueryActivity");
    }

    /**
     * 初始化申请状态映射
     */
    private static void initializeApplicationStatuses() {
        // The first key is the empty string, so a blank status looks up 正常. A null status still
        // returns null, because no null key is stored. Codes "10" to "60" all share one text.
        applicationStatuses.put("", "正常");
        applicationStatuses.put("10", "审核中");
        applicationStatuses.put("20", "审核中");
        applicationStatuses.put("30", "审核中");
        applicationStatuses.put("40", "审核中");
        applicationStatuses.put("50", "审核中");
        applicationStatuses.put("60", "审核中");
        applicationStatuses.put("70", "拒绝");
        applicationStatuses.put("80", "取消");
        applicationStatuses.put("90", "已核准");
        applicationStatuses.put("99", "已发卡");
    }

    /**
     * 初始化基金期限映射
     */
    private static void initializeFundDurations() {
        // Three distinct texts, so the reverse table built later maps each text back to exactly
        // one code: reverseFundDurations.get("截止日期") returns "1".
        fundDurations.put("0", "投资期数");
        fundDurations.put("1", "截止日期");
        fundDurations.put("2", "成功期数");
    }

    /**
     * 初始化投资类别映射
     */
    private static void initializeInvestmentCategories() {
        // Same content as productCategories, kept as an independent map.
        investmentCategories.put("0", "基金");
        investmentCategories.put("1", "理财产品");
        investmentCategories.put("2", "信托");
        investmentCategories.put("3", "国债");
    }

    /**
     * 初始化交易结果代码映射
     */
    private static void initializeTransactionResultCodes() {
        // Two-digit keys "00" to "07" plus "99"; values such as "08" return null.
        transactionResultCodes.put("00", "交易成功");
        transactionResultCodes.put("01", "交易失败");
        transactionResultCodes.put("02", "撤销成功");
        transactionResultCodes.put("03", "部分退货");
        transactionResultCodes.put("04", "全部退货");
        transactionResultCodes.put("05", "预授权成功");
        transactionResultCodes.put("06", "预授权撤销成功");
        transactionResultCodes.put("07", "已发出");
        transactionResultCodes.put("99", "交易超时");
    }

    /**
     * 初始化支付类型映射
     */
    private static void initializePaymentTypes() {
        // Several codes share each text: "ZF01", "ZF71" and "ZF81" give 支付, while "ZF02" and
        // "ZF73" give 退货. The text therefore cannot identify a single code.
        paymentTypes.put("ZF01", "支付");
        paymentTypes.put("ZF02", "退货");
        paymentTypes.put("ZF73", "退货");
        paymentTypes.put("ZF71", "支付");
        paymentTypes.put("ZF81", "支付");
    }

    /**
     * 初始化天气代码映射
     */
    private static void initializeWeatherCodes() {
        // Weather conditions use two-character keys "00" to "31", plus "53" and "99". Wind levels
        // added below use one-character keys "0" to "9". Because string keys are compared whole,
        // "0" and "00" stay separate entries in the same map.
        weatherCodes.put("01", "多云");
        weatherCodes.put("00", "晴");
        weatherCodes.put("02", "阴");
        weatherCodes.put("03", "阵雨");
        weatherCodes.put("04", "雷阵雨");
        weatherCodes.put("05", "雷阵雨伴有冰雹");
        weatherCodes.put("06", "雨夹雪");
        weatherCodes.put("07", "小雨");
        weatherCodes.put("08", "中雨");
        weatherCodes.put("09", "大雨");
        weatherCodes.put("10", "暴雨");
        weatherCodes.put("11", "大暴雨");
        weatherCodes.put("12", "特大暴雨");
        weatherCodes.put("13", "阵雪");
        weatherCodes.put("14", "小雪");
        weatherCodes.put("15", "中雪");
        weatherCodes.put("16", "大雪");
        weatherCodes.put("17", "暴雪");
        weatherCodes.put("18", "雾");
        weatherCodes.put("19", "冻雨");
        weatherCodes.put("20", "沙尘暴");
        weatherCodes.put("21", "小到中雨");
        weatherCodes.put("22", "中到大雨");
        weatherCodes.put("23", "大到暴雨");
        weatherCodes.put("24", "暴雨到大暴雨");
        weatherCodes.put("25", "大暴雨到特大暴雨");
        weatherCodes.put("26", "小到中雪");
        weatherCodes.put("27", "中到大雪");
        weatherCodes.put("28", "大到暴雪");
        weatherCodes.put("29", "浮沉");
        weatherCodes.put("30", "扬沙");
        weatherCodes.put("31", "强沙尘暴");
        // Codes "32" to "52" are not listed and return null.
        weatherCodes.put("53", "霾");
        weatherCodes.put("99", "无");

        // 风力等级代码
        weatherCodes.put("0", "微风 ");
        // These single-digit keys describe wind force and share the map with the two-digit weather
        // keys, so the caller's key length alone decides which kind of text comes back.
        weatherCodes.put("1", "3-4 级 ");
        weatherCodes.put("2", "4-5 级 ");
        weatherCodes.put("3", "5-6 级");
        weatherCodes.put("4", "6-7 级");
        weatherCodes.put("5", "7-8 级 ");
        weatherCodes.put("6", "8-9 级");
        weatherCodes.put("7", "9-10 级 ");
        weatherCodes.put("8", "10-11 级");
        weatherCodes.put("9", "11-12 级 ");
    }

    /**
     * 初始化反向映射
     */
    private static void initializeReverseMappings() {
        // 构建反向映射
        for (Map.Entry<String, String> entry : deliveryMethods.entrySet()) {
            // Each pair is stored with its value as the key and its key as the value. This step
            // relies on the forward table having unique values, because a repeated text would keep
            // only the last key that iteration visited.
            reverseDeliveryMethods.put(entry.getValue(), entry.getKey());
        }

        // Same inversion applied to the statement-frequency table filled earlier.
        for (Map.Entry<String, String> entry : statementFrequencies.entrySet()) {
            reverseStatementFrequencies.put(entry.getValue(), entry.getKey());
        }

        // Only the general documentTypes table is inverted; personalDocumentTypes has repeated
        // texts, so it has no reverse table.
        for (Map.Entry<String, String> entry : documentTypes.entrySet()) {
            reverseDocumentTypes.put(entry.getValue(), entry.getKey());
        }

        // Inverts cycleUnits, so text from that table maps back to "0", "1" or "2", not to the
        // periodUnits numbering.
        for (Map.Entry<String, String> entry : cycleUnits.entrySet()) {
            reverseCycleUnits.put(entry.getValue(), entry.getKey());
        }

        // Inverts the single-letter date units, which gives, for example, "月" to "M".
        for (Map.Entry<String, String> entry : dateUnitCodes.entrySet()) {
            reverseDateUnitCodes.put(entry.getValue(), entry.getKey());
        }

        // Last inversion. If any of these six forward tables is changed after class loading, its
        // reverse table is not rebuilt and the two drift apart.
        for (Map.Entry<String, String> entry : fundDurations.entrySet()) {
            reverseFundDurations.put(entry.getValue(), entry.getKey());
        }
    }
}
