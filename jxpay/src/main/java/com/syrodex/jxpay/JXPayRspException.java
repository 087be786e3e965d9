/*
 * Builds the exception for a failed business response from a response code and an optional
 * message, filling in a Chinese description from a fixed code table when no message is given. The
 * static table is built once when the class loads, before any instance can exist, so the
 * constructor's lookups always find it ready. The constructor derives two things separately: the
 * superclass message via createFullMessage, and the trimmed code and msg fields returned by the
 * getters. Both paths trim their input and share getTranslatedMsg, which returns an empty string
 * for a null or unlisted code.
 */
package com.syrodex.jxpay;

import java.util.HashMap;
import java.util.Map;

/**
 * 响应异常，通常是业务处理发生错误导致。
 */
public class JXPayRspException extends JXPayException {
    /**
     * Fixed serialization version for this exception type; the code and msg fields are serialized
     * with it because both are Strings.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Lookup table from response code to a Chinese description, filled once during class
     * initialization by createMsgMap. It is private and only read through getTranslatedMsg, so
     * nothing outside this class can change it after it is built.
     */
    private static final Map<String, String> MSG_MAP = createMsgMap();
    /**
     * Response code after trimming; set to an empty string rather than null when the constructor
     * gets null, so getCode never returns null.
     */
    private final String code;
    /**
     * Description returned by getMsg: the caller's message trimmed, or the table translation when
     * the caller passed null. It is never null, but it may be empty.
     */
    private final String msg;

    /**
     * Fills a new HashMap with every known code and its description and returns it. It is called
     * only from the MSG_MAP initializer. Keys are matched exactly and case-sensitively, so a
     * lookup must use the trimmed code in the same letters as listed here. If a key were put
     * twice, the later put would overwrite the earlier one.
     */
    private static Map<String, String> createMsgMap() {
        // A plain HashMap is enough because the map is written only here during class
        // initialization and only read afterwards.
        Map<String, String> ret = new HashMap<String, String>();
        // The table also lists codes whose text reads as success or as accepted and still
        // processing, such as this one and CI05. An exception built with such a code and no
        // message therefore carries that text.
        ret.put("00000000", "成功");
        ret.put("CE999999", "系统错误");
        ret.put("CE999001", "功能受限，交易失败");
        ret.put("CE999002", "实名认证失败");
        ret.put("CE999003", "绑定卡不存在");
        ret.put("CE999004", "卡片已解绑");
        ret.put("CE999005", "电子账户不存在");
        ret.put("CE999006", "卡片已经绑定");
        ret.put("CE999007", "数据库操作错");
        ret.put("CE999008", "缴费金额超限");
        ret.put("CE999009", "数据格式校验错");
        ret.put("CE999010", "代扣日期非法");
        ret.put("CE999011", "代扣金额超出限额");
        ret.put("CE999012", "代扣金额非法");
        ret.put("CE999013", "系统错误");
        ret.put("CE999014", "已签约");
        ret.put("CE999015", "格式校验错误(必要上送字段不能为空)");
        ret.put("CE999016", "翻页查询,卡号不能为空");
        ret.put("CE999017", "该签约已解约,无需重复解约");
        ret.put("CE999018", "不存在该签约关系");
        ret.put("CE999019", "签约关系已失效,请重新签约");
        ret.put("CE999020", "未找到记录");
        ret.put("CE999021", "核验绑定卡失败");
        ret.put("CE999028", "交易已受理，请稍后查询交易结果");
        ret.put("CE999029", "缺省配置未配置");
        ret.put("CE999031", "流水号重复");
        // A non-numeric key. getTranslatedMsg only resolves it when the code passed in is exactly
        // these three characters.
        ret.put("N/A", "其他错误");
        // Codes with the CI prefix are four characters long, except CI10008 further down. A lookup
        // must match the whole key, so a longer code that merely starts with one of these finds
        // nothing. For example, "CI640" gives an empty translation, not the text stored for CI64.
        ret.put("CI01", "交易失败。详情请咨询95516");
        ret.put("CI02", "系统未未开发");
        ret.put("CI03", "交易通讯超时，请查询绑定银行卡余额");
        ret.put("CI04", "互联网渠道转账失败");
        ret.put("CI05", "交易已受理，请稍后查询交易结果");
        ret.put("CI10", "请联系发卡行");
        ret.put("CI11", "请联系发卡行");
        ret.put("CI12", "重复交易");
        ret.put("CI13", "请联系发卡行");
        ret.put("CI14", "请联系发卡行");
        ret.put("CI30", "交易未通过，请尝试使用其他银联卡支付或联系95516");
        ret.put("CI31", "请联系发卡行");
        ret.put("CI32", "请联系发卡行");
        ret.put("CI33", "交易金额超限");
        ret.put("CI34", "请联系发卡行");
        ret.put("CI35", "请联系发卡行");
        ret.put("CI36", "请联系发卡行");
        ret.put("CI37", "请联系发卡行");
        ret.put("CI38", "风险受限");
        ret.put("CI39", "交易不在受理时间范围内");
        ret.put("CI40", "请联系发卡行");
        ret.put("CI41", "请联系发卡行");
        ret.put("CI42", "请联系发卡行");
        ret.put("CI60", "交易失败，详情请咨询您的发卡行");
        ret.put("CI61", "请联系发卡行");
        ret.put("CI62", "请联系发卡行");
        ret.put("CI63", "卡状态不正确");
        ret.put("CI64", "余额不足");
        ret.put("CI65", "请联系发卡行");
        ret.put("CI66", "核验身份信息失败，请联系发卡行");
        ret.put("CI67", "密码输入次数超限");
        ret.put("CI68", "您的银行卡暂不支持该业务，请向您的银行或95516咨询");
        ret.put("CI69", "请联系发卡行");
        ret.put("CI70", "请联系发卡行");
        ret.put("CI71", "动态口令或短信验证码校验失败");
        ret.put("CI72", "您尚未在银行网点柜面或个人网银签约加办银联无卡支付业务，请去柜面或网银开通或拨打发卡行客户电话");
        ret.put("CI73", "请联系发卡行");
        ret.put("CI74", "请联系发卡行");
        ret.put("CI75", "请联系发卡行");
        ret.put("CI76", "需要验密开通");
        ret.put("CI77", "银行卡未开通认证支付");
        // This seven-character key sits among the CI entries. Lookup is by the whole string, so
        // where it appears in the listing has no effect on matching.
        ret.put("CI10008", "报文入库异常");
        ret.put("CA01", "请联系发卡行");
        ret.put("CA03", "请联系发卡行");
        ret.put("CA05", "原交易状态不正确");
        ret.put("CA12", "日期非法");
        ret.put("CA13", "交易金额与原交易不匹配");
        ret.put("CA14", "卡号不存在");
        ret.put("CA22", "原交易状态不正确");
        ret.put("CA25", "找不到原交易");
        ret.put("CA30", "报文格式错误");
        ret.put("CA36", "卡片已注销");
        ret.put("CA38", "超过允许的PIN最大试输入次数");
        ret.put("CA40", "不支持的功能");
        ret.put("CA41", "卡片挂失");
        ret.put("CA42", "账户已注销");
        ret.put("CA44", "姓名校验失败");
        ret.put("CA45", "证件号码验证失败");
        ret.put("CA51", "余额不足");
        ret.put("CA54", "卡片已过期");
        ret.put("CA55", "密码错");
        ret.put("CA57", "账户已冻结");
        ret.put("CA61", "消费金额超限");
        ret.put("CA62", "卡片状态不正常");
        ret.put("CA64", "预授权完成金额超过预授权金额");
        ret.put("CA65", "取现次数超限");
        ret.put("CA75", "超过当日允许的PIN最大试输入次数");
        ret.put("CA90", "正在进行日切");
        ret.put("CA94", "重复交易");
        ret.put("CAA0", "MAC校验失败或MAC密钥产生失败");
        ret.put("CAA5", "存款确认和转入确认失败");
        ret.put("CA000014", "未找到此卡号对应的账户记录");
        ret.put("CA000050", "卡号非法");
        ret.put("CA000054", "卡号不存在");
        ret.put("CA000063", "未找到该持卡人的客户记录");
        ret.put("CA000102", "客户记录已经存在");
        ret.put("CA000143", "未找到该卡号对应的记录");
        ret.put("CA000150", "未找到银行记录");
        ret.put("CA000294", "卡号不能为空");
        ret.put("CA000408", "地址类型非法");
        ret.put("CA000642", "PIN/PVV/CVV/CVV2调用失败");
        ret.put("CA001324", "L034-AUDIT-CREATE错误");
        ret.put("CA002141", "请输入详细地址");
        ret.put("CA002643", "系统错误－未找到卡片所属的产品记录");
        ret.put("CA002644", "系统错误－未找到卡片所属的产品处理参数记录");
        ret.put("CA002894", "账单地址标志无效");
        ret.put("CA003403", "不能存取其他银行的数据");
        ret.put("CA003811", "PIN校验错误");
        ret.put("CA009004", "证件类型必须输入");
        ret.put("CA009005", "证件号码必须输入");
        ret.put("CA100146", "证件号码长度非法");
        ret.put("CA100147", "证件号码不正确");
        ret.put("CA100149", "请输入证件类型");
        ret.put("CA100150", "证件类型无效");
        ret.put("CA100152", "证件类型不正确");
        ret.put("CA100457", "身份核查未通过");
        ret.put("CA100458", "需进行身份核查，但客户信息未找到");
        ret.put("CA100459", "留存身份证复印件标志不合法");
        ret.put("CA100460", "身份核查结果标志取值不合法");
        ret.put("CA100461", "身份核查标志取值为空");
        ret.put("CA100463", "留存身份证复印件标志为空");
        ret.put("CA100478", "该产品的卡不支持预约理财功能");
        ret.put("CA100484", "起始日期结束日期间隔须在3个月之内");
        ret.put("CA100509", "转出卡已销户");
        ret.put("CA100623", "请输入处理流水号");
        ret.put("CA100658", "该账户费用类型未在PRMFE里定义");
        ret.put("CA100675", "请输入18位身份证号");
        ret.put("CA100676", "请输入15位身份证号");
        ret.put("CA100677", "18位身份证号长度必须为18位");
        ret.put("CA100678", "15位身份证号长度必须为15位");
        ret.put("CA100679", "计算身份证校验位出错");
        ret.put("CA100762", "请输入银行号");
        ret.put("CA100763", "请输入交易来源");
        ret.put("CA100764", "请输入操作员号");
        ret.put("CA100765", "请输入交易流水号");
        ret.put("CA100766", "身份证(18位)校验位错误");
        ret.put("CA100767", "L057-COMPR-NAME错误");
        ret.put("CA100769", "请输入地址行1");
        ret.put("CA100770", "请输入地址行2");
        ret.put("CA100771", "请输入邮政编码");
        ret.put("CA100773", "请输入产品代码");
        ret.put("CA100774", "产品代码无效");
        ret.put("CA100776", "系统中未定义缺省申请书来源代码");
        ret.put("CA100777", "凸字错误 ");
        ret.put("CA100779", "L031-ACCT-CREATE错误");
        ret.put("CA100781", "开通短信标志必须为0或1");
        ret.put("CA100792", "卡片已止付");
        ret.put("CA100793", "卡片已销卡");
        ret.put("CA100794", "卡片已停用");
        ret.put("CA100803", "卡片已冻结或活期子帐户已冻结");
        ret.put("CA100804", "附卡权限级别不够");
        ret.put("CA100805", "检查密码标志不合法");
        ret.put("CA100808", "卡片已正式挂失");
        ret.put("CA100809", "定期储蓄子账户不存在");
        ret.put("CA100810", "定期储蓄子账户已销户");
        ret.put("CA100836", "银行编号不存在");
        ret.put("CA100838", "修改/查询标志不合法");
        ret.put("CA100845", "交易金额有误");
        ret.put("CA100870", "账户余额不足");
        ret.put("CA100878", "起始日期非法");
        ret.put("CA100879", "结束日期非法");
        ret.put("CA100880", "上次末笔交易日期非法");
        ret.put("CA100881", "起始日期不得晚于当前日期");
        ret.put("CA100882", "结束日期不得早于开户日期");
        ret.put("CA100901", "操作选项错误");
        ret.put("CA100902", "请输入客户资料或账单地址信息");
        ret.put("CA100903", "邮政编码必须是数字");
        ret.put("CA100906", "请输入账单地址类型");
        ret.put("CA100907", "系统错误-未找到当前工作日期记录");
        ret.put("CA100911", "卡片已注销");
        ret.put("CA100912", "卡片未制卡或未申领");
        ret.put("CA100913", "请输入证件号码");
        ret.put("CA100914", "请输入中文姓名");
        ret.put("CA100916", "请输入性别");
        ret.put("CA100917", "请输入账户费用类型");
        ret.put("CA100919", "请输入分行编号");
        ret.put("CA100920", "分行编号无效");
        ret.put("CA100922", "身份证(18位)校验位错误");
        ret.put("CA100923", "性别代码非法");
        ret.put("CA100924", "账户费用类型非法");
        ret.put("CA100925", "生成客户的NAME-KEY错误");
        ret.put("CA100934", "该账户已销户");
        ret.put("CA100952", "手机号码不正确");
        ret.put("CA100960", "未登记手机号码,无法开通短信通知");
        ret.put("CA100967", "卡片不属于该持卡人");
        ret.put("CA100968", "卡片不属于该发卡行");
        ret.put("CA100976", "今日密码连续错误次数超限");
        ret.put("CA100977", "累计密码连续错误次数超限");
        ret.put("CA100979", "卡片已口头挂失");
        ret.put("CA100980", "密码已挂失");
        ret.put("CA100982", "未知的卡片状态");
        ret.put("CA100985", "请输入网点号");
        ret.put("CA100991", "该交易必须到原开户网点进行");
        ret.put("CA100992", "翻页标志不合法");
        ret.put("CA101006", "交易网点未定义");
        ret.put("CA101007", "该交易不允许跨行进行");
        ret.put("CA101012", "请输入员工所在分行");
        ret.put("CA101013", "核实结果非法");
        ret.put("CA101014", "核实结果不允许修改");
        ret.put("CA101015", "核实结果修改错误");
        ret.put("CA101017", "无法核实原因非法");
        ret.put("CA101018", "处置方式非法");
        ret.put("CA101019", "无法核实原因与核实结果不匹配");
        ret.put("CA101020", "处置方式与核实结果不匹配");
        ret.put("CA101021", "核实结果为空");
        ret.put("CA101022", "无法核实原因为空");
        ret.put("CA101023", "处置方式为空");
        ret.put("CA101028", "卡片未激活");
        ret.put("CA101047", "CVN2未送");
        ret.put("CA101048", "CVN2错误");
        ret.put("CA101050", "系统已停止对房产地址维护，请联系银联数据");
        ret.put("CA101059", "密码已重置");
        ret.put("CA101061", "该卡不是理财卡");
        ret.put("CA101063", "请输入是否更新末次风险评估日期（0/1）");
        ret.put("CA101066", "只能申领理财卡");
        ret.put("CA101067", "申卡必须先风险评估");
        ret.put("CA101068", "客户已申领过该理财卡产品");
        ret.put("CA101072", "未找到该基金的当前基本信息");
        ret.put("CA101073", "查询范围不得超过3个月");
        ret.put("CA101074", "查询时间跨度不得超过10日");
        ret.put("CA101075", "此银行没有开通相应基金公司");
        ret.put("CA101077", "银行未开通理财卡功能");
        ret.put("CA101082", "未找到银行与基金公司的对应信息");
        ret.put("CA101083", "指定交易类型不存在");
        ret.put("CA101084", "申请标志非法，必须为0或1");
        ret.put("CA101098", "签约最高金额为空");
        ret.put("CA101099", "交易流水号不能为空");
        ret.put("CA101100", "存在未取消的自动投标签约记录");
        ret.put("CA101101", "签约流水号已存在");
        ret.put("CA101102", "签约取消交易流水号为空");
        ret.put("CA101103", "原签约交易流水号为空");
        ret.put("CA101105", "存在相同的解约流水号");
        ret.put("CA101106", "不存在自动投标签约记录");
        ret.put("CA101107", "自动投标签约记录已取消");
        ret.put("CA101108", "冻结金额标志不合法");
        ret.put("CA101109", "请输入交易流水号");
        ret.put("CA101110", "起息日不能为空");
        ret.put("CA101111", "付息方式有误");
        ret.put("CA101112", "利息每月支付日为空");
        ret.put("CA101113", "到期日为空");
        ret.put("CA101114", "年化收益率为空");
        ret.put("CA101115", "起息日期不得早于当前日期");
        ret.put("CA101116", "产品发行方错误");
        ret.put("CA101117", "签约流水号不存在");
        ret.put("CA101118", "签约类型非自动投标");
        ret.put("CA101119", "签约状态为未签约");
        ret.put("CA101120", "投标电子账号与签约电子账号不匹配");
        ret.put("CA101121", "账户可用余额不足");
        ret.put("CA101122", "查询的记录状态非法");
        ret.put("CA101124", "请输原交易申请流水号");
        ret.put("CA101125", "产品发行方与原交易记录不符");
        ret.put("CA101126", "产品编号与原交易记录不符");
        ret.put("CA101127", "投标金额与原交易记录不符");
        ret.put("CA101128", "只有状态是申购中的记录才能撤销");
        ret.put("CA101129", "请输入绑定卡号");
        ret.put("CA101131", "电子账号已与该卡号绑定");
        ret.put("CA101132", "电子账号已存在签约关系");
        ret.put("CA101133", "未找到此卡号对应的电子账户绑定记录");
        ret.put("CA101134", "账户余额不为0，不能解除绑定");
        ret.put("CA101135", "存在本息未返还的第三方理财产品的记录");
        ret.put("CA101136", "理财类型非法");
        ret.put("CA101137", "此账户已经是此账户类型");
        ret.put("CA101138", "电子账户转换日期与登记表不一致");
        ret.put("CA101139", "卡片和签约记录不一致");
        ret.put("CA101140", "翻页标志为1，上送的产品编号不能为空");
        ret.put("CA101141", "投标记录不存在");
        ret.put("CA101142", "未成年（18岁）控制");
        ret.put("CA101152", "转让申请流水号为空");
        ret.put("CA101154", "转让登记表中转让申请流水号已存在 ");
        ret.put("CA101155", "总共可转让金额为空");
        ret.put("CA101156", "转让金额为空");
        ret.put("CA101158", "转让价格为空");
        ret.put("CA101159", "转让后预期年化收益率为空");
        ret.put("CA101160", "转让方卡号不存在");
        ret.put("CA101161", "转让方卡片不属于该发卡行");
        ret.put("CA101162", "未找到转让方的客户记录");
        ret.put("CA101163", "未找到转让方的账户记录");
        ret.put("CA101164", "转让方账户已销户");
        ret.put("CA101165", "CUFPI表中原交易申请流水号不存在");
        ret.put("CA101166", "原交易申请流水号的电子账号错误");
        ret.put("CA101168", "承接方电子账号错误");
        ret.put("CA101170", "手续费扣款方式非法");
        ret.put("CA101171", "转出交易类型不存在");
        ret.put("CA101172", "资金转出方余额不足");
        ret.put("CA101173", "转入交易类型不存在");
        ret.put("CA101174", "转入手续费交易未配置");
        ret.put("CA101175", "L084手续费计算失败(资金转入方)");
        ret.put("CA101176", "资金转入方余额不足");
        ret.put("CA101177", "L065更新失败(资金转出方)");
        ret.put("CA101178", "L090更新失败（资金转出卡）");
        ret.put("CA101179", "L065更新失败(资金转入方)");
        ret.put("CA101180", "L090更新失败(资金转入方)");
        ret.put("CA101181", "L084更新失败(资金转入方)");
        ret.put("CA101182", "转让方卡号为空");
        ret.put("CA101184", "累计已转让金额超过总共可转让金额");
        ret.put("CA101195", "总共可转让金额必须小于等于原债权金额");
        ret.put("CA101197", "原还款冻结交易已撤销，不能重复撤销");
        ret.put("CA101200", "第三方平台账户不存在");
        ret.put("CA101201", "第三方平台账户非法");
        ret.put("CA101202", "手续费转入机构账户交易类型不存在");
        ret.put("CA101203", "L065更新失败(手续费转入方)");
        ret.put("CA101204", "L090更新失败(手续费转入方)");
        ret.put("CA101206", "找不到合作平台编号记录");
        ret.put("CA101207", "平台交易验证未通过");
        ret.put("CA101223", "翻页标志为1时，冻结日期为空");
        ret.put("CA101228", "不支持开立靠档账户或活期账户");
        ret.put("CA101229", "不支持开立基金账户或活期账户");
        ret.put("CA101230", "不支持开立基金账户或靠档账户");
        ret.put("CA103742", "请输入手机号");
        ret.put("CA110070", "掌钱产品只支持申领虚拟卡");
        ret.put("CA110071", "该手机号已申领过掌钱账户");
        ret.put("CA110083", "已开通智能通知存款则不能开通约定定期");
        ret.put("CA110092", "账户类型错误");
        ret.put("CA110093", "基金公司代码不能为空");
        ret.put("CA110094", "基金公司代码非法");
        ret.put("CA110095", "同一天不能进行两次账户类型转换");
        ret.put("CA110096", "电子账户类型非法不允许做更换");
        ret.put("CA110097", "不存在该银行与基金公司的对应记录");
        ret.put("CA110100", "未找到基金切换时间节点");
        ret.put("CA110102", "电子账户类型未定义");
        ret.put("CA110103", "电子账户变动日期错误");
        ret.put("CA110104", "请选择查询交易种类");
        ret.put("CA110106", "未设置约定存期");
        ret.put("CA110107", "体验金类型标志不合法");
        ret.put("CA110108", "靠档计息账户");
        ret.put("CA110109", "体验金功能未开通");
        ret.put("CA110110", "理财产品发行方未填写");
        ret.put("CA110111", "申购信息缺失：检查起息日，到期日，付息方式，利率等是否填写");
        ret.put("CA110112", "投标记录不存在");
        ret.put("CA110113", "原交易已存在");
        ret.put("CA110114", "付息方式有误");
        ret.put("CA110115", "起息日期不得早于当前日期");
        ret.put("CA110116", "原交易数据不符");
        ret.put("CA110117", "原交易不可撤销");
        ret.put("CA110118", "撤销金额超过冻结金额");
        ret.put("CA110120", "不支持基金账户转靠档账户");
        ret.put("CA110121", "不支持靠档账户转基金账户");
        ret.put("CA110150", "该手机已申领过电子账号");
        ret.put("CA110136", "非企业账户");
        ret.put("CA110224", "翻页标志为1，上送的交易流水号不能为空");
        ret.put("CA110226", "电子账户与原冻结记录不符");
        ret.put("CA110228", "本期已授权金额总额不足");
        ret.put("CA6460", "支持理财预约");
        ret.put("CA800202", "邮件地址无效");
        ret.put("CA800300", "起始日期不能晚于结束日期");
        ret.put("CA000074", "日期转换失败");
        ret.put("CA000360", "该账户已销户");
        ret.put("CA006106", "该账户已销户");
        ret.put("CA006460", "未打开靠档计息功能开关");
        ret.put("CA100418", "翻页查询日期不能小于查询起始日期");
        ret.put("CA100419", "翻页查询日期不能大于查询结束日期");
        ret.put("CA100427", "证件校验标志不合法");
        ret.put("CA100456", "银行号必须为数字");
        ret.put("CA100672", "请输入翻页登记日期");
        ret.put("CA100673", "请输入翻页登记时间");
        ret.put("CA100674", "翻页登记日期非法");
        ret.put("CA100813", "交易币种不为人名币");
        ret.put("CA100814", "活期主账户不存在");
        ret.put("CA100815", "该账户已销户");
        ret.put("CA100817", "靠档账户必须存在有效的靠档签约记录");
        ret.put("CA101147", "请输入还款日期");
        ret.put("CA101148", "还款日期非法");
        ret.put("CA101149", "未找到此卡号对应的保费信息记录");
        ret.put("CA101150", "此卡号保费已结清");
        ret.put("CA101151", "还款日期必须大于入账日期");
        ret.put("CA101187", "扣款金额为空");
        ret.put("CA101224", "翻页标志为1时，交易流水号为空");
        ret.put("CA101225", "翻页标志为1时，产品发行方为空");
        ret.put("CA101226", "翻页标志为1时，产品编号为空");
        ret.put("CA101227", "风险评测等级非空");
        ret.put("CA101231", "签约账户类型必须为活期");
        ret.put("CA101232", "活期账户不存在签约状态");
        ret.put("CA101233", "非靠档账户不能取消签约");
        ret.put("CA101234", "预约理财登记簿不存在");
        ret.put("CA110122", "手动靠档余额非0不允许解绑");
        ret.put("CA110123", "手动基金余额非0，不允许解绑");
        ret.put("CA110124", "基金公司代码为空");
        ret.put("CA110125", "基金代码为空");
        ret.put("CA110127", "请输入借据编号");
        ret.put("CA110130", "该第三方平台编号已关联");
        ret.put("CA110162", "未找到借款人的客户记录");
        ret.put("CA110163", "未找到借款人的账户记录");
        ret.put("CA110164", "借款人账户已销户");
        ret.put("CA110165", "借款人账户已止付");
        ret.put("CA110166", "借款人账户不收不付冻结");
        ret.put("CA110167", "投标人卡号为空");
        ret.put("CA110168", "投标申请授权码为空");
        ret.put("CA110169", "申请流水号为空");
        ret.put("CA110170", "手续费账户不存在");
        ret.put("CA110171", "手续费账户非法");
        ret.put("CA110172", "转入交易类型不存在");
        ret.put("CA110173", "转出手续费交易未配置");
        ret.put("CA110174", "手续费转入交易类型不存在");
        ret.put("CA110175", "转入方余额不足");
        ret.put("CA110176", "投标人卡号不存在");
        ret.put("CA110177", "投标人卡片不属于该发卡行");
        ret.put("CA110178", "投标人卡片冻结");
        ret.put("CA110179", "投标人卡片未激活");
        ret.put("CA110180", "投标人卡片未制卡");
        ret.put("CA110181", "投标人卡片未申领");
        ret.put("CA110182", "投标人卡片已止付");
        ret.put("CA110183", "投标人卡片已销卡");
        ret.put("CA110184", "未找到投标人的客户记录");
        ret.put("CA110185", "未找到投标人的账户记录");
        ret.put("CA110186", "投标人已销户");
        ret.put("CA110187", "投标人账户已止付");
        ret.put("CA110188", "投标人账户不收不付冻结");
        ret.put("CA110189", "投标人账户只收不付冻结");
        ret.put("CA110190", "投标申请授权码错误");
        ret.put("CA110191", "理财产品编号错误");
        ret.put("CA110192", "扣款金额大于投标金额");
        ret.put("CA110193", "冻结金额不足");
        ret.put("CA110194", "转出交易类型不存在");
        ret.put("CA110195", "资金转出方余额不足");
        ret.put("CA110196", "日志更新失败(P2P融资扣款资金转出方)");
        ret.put("CA110197", "账户更新失败（P2P融资扣款资金转出卡）");
        ret.put("CA110198", "日志更新失败(P2P融资扣款资金转入方)");
        ret.put("CA110199", "账户更新失败(P2P融资扣款资金转入方)");
        ret.put("CA110200", "交易更新失败(P2P融资扣款转入方手续费)");
        ret.put("CA110201", "日志更新失败(P2P融资扣款手续费转入方)");
        ret.put("CA110202", "账户更新失败(P2P融资扣款手续费转入方)");
        ret.put("CA110208", "投标状态错误");
        ret.put("CA110212", "是否使用红包标志非法");
        ret.put("CA110213", "抵扣红包金额非法");
        ret.put("CA110214", "红包账户未配置");
        ret.put("CA110215", "红包账户对应的电子账户不存在");
        ret.put("CA110216", "红包账户不存在");
        ret.put("CA110217", "红包账户可用余额不足");
        ret.put("CA110218", "抵扣红包金额不能大于投标金额");
        ret.put("CA110219", "冻结金额不足");
        ret.put("CA110222", "投标金额大于签约允许最大金额");
        ret.put("CA110223", "翻页标志为1，上送的投标日期不能为空");
        ret.put("CA110225", "翻页标志为1，上送的产品发行方不能为空");
        ret.put("CA110227", "原还款冻结交易已撤销，不能重复撤销");
        ret.put("CA110234", "翻页标志为1,上送的翻页业务代码不能为空");
        ret.put("CA110235", "翻页标志为1,上送的翻页日期不能为空");
        ret.put("CA110236", "翻页标志为1,上送的翻页基金代码不能为空");
        ret.put("CA110237", "翻页标志为1,上送的翻页基金公司代码不能为空");
        ret.put("CA110240", "是否风险评估标志必须为0或1");
        ret.put("CA110241", "还款日期不能小于系统日期");
        ret.put("CA110242", "绑定卡必须输入");
        ret.put("CA110244", "请输入账户等级");
        ret.put("CA110245", "不是有效的账户等级");
        ret.put("CA110246", "未开启账户等级功能");
        ret.put("CA110247", "必须是非存管账户");
        ret.put("CA110248", "无法提升到该等级");
        ret.put("CA110249", "借款人电子账号与标的信息不一致");
        ret.put("CA110250", "上送借款人卡号与标信息借款人帐号不符");
        ret.put("CA110251", "上送借款金额与标信息借款金额不符");
        ret.put("CA110252", "起始日期非法");
        ret.put("CA110253", "结束日期非法");
        ret.put("CA110254", "结束日期不得晚于当前日期");
        ret.put("CA110255", "翻页查询必须上送理财产品编号");
        ret.put("CA110256", "翻页查询必须上送发标日期");
        ret.put("CA110257", "发标日期非法");
        ret.put("CA110258", "上送发标日期不得早于开始日期");
        ret.put("CA110259", "上送发标日期不得晚于结束日期");
        ret.put("CA110260", "翻页查询必须上送发标时间");
        ret.put("CA110261", "发标日期为当前日期时，输入发标时间不得晚于当前时间");
        ret.put("CA110262", "发标时间格式非法");
        ret.put("CA110263", "请输入产品描述");
        ret.put("CA110264", "请输入借款金额");
        ret.put("CA110265", "请输入项目期限");
        ret.put("CA110266", "未找到担保人客户记录");
        ret.put("CA110267", "未找到担保人卡号对应记录");
        ret.put("CA110268", "标的信息已经存在不允许录入");
        ret.put("CA110269", "标的记录不存在");
        ret.put("CA110270", "只能对已发标的标的信息撤销");
        ret.put("CA110271", "产品发行方与标的信息不一致");
        ret.put("CA110272", "付息方式与标的信息不一致");
        ret.put("CA110273", "每月付息日与标的信息不一致");
        ret.put("CA110274", "预期年化率与标的信息不一致");
        ret.put("CA110275", "标的已撤销，不能投标");

        // The CP group mixes key lengths from four to eight characters, including keys with
        // letters after the prefix. Each is matched only as the exact string listed.
        ret.put("CP0001", "请联系发卡行");
        ret.put("CP0015", "充值连续6次都失败");
        ret.put("CP0016", "身份证格式错误");
        ret.put("CP1111", "请联系发卡行");
        ret.put("CP2222", "请联系发卡行");
        ret.put("CP9999", "认证失败,请稍后重试");
        ret.put("CP9900", "认证失败,请联系发卡行");
        ret.put("CP9901", "交易失败");
        ret.put("CP9902", "交易失败");
        ret.put("CP9903", "交易失败");
        ret.put("CP9904", "交易失败");
        ret.put("CP9905", "客户取消交易");
        ret.put("CP9906", "交易失败");
        ret.put("CP9907", "此卡已过期");
        ret.put("CP9908", "密码错误");
        ret.put("CP9909", "余额不足");
        ret.put("CP9910", "未开通此功能");
        ret.put("CP9911", "交易异常,请联系发卡行");
        ret.put("CP9912", "超出金额限制");
        ret.put("CP9913", "此卡受限制,请联系发卡行");
        ret.put("CP9914", "超出取款次数限制");
        ret.put("CP9915", "超出最大输入密码次数,请联系发卡行");
        ret.put("CP9916", "交易超时,请稍后查询交易结果");
        ret.put("CP9917", "交易重复,请稍后查询结果");
        ret.put("CP9918", "密码格式错误");
        ret.put("CP9919", "银行卡与姓名不符");
        ret.put("CP9920", "银行卡与证件不符");
        // CP452000, CP45200 and CP2000 are separate keys of different lengths. A code that is cut
        // short or padded with extra digits maps to a different entry or to none.
        ret.put("CP452000", "处理完成或接收成功");
        ret.put("CP45200", "交易正在处理，请稍后查询结果");
        ret.put("CP2000", "交易正在处理，请稍后查询结果");
        ret.put("CP452045", "交易正在处理，请稍后查询结果");
        ret.put("CP092009", "交易正在处理，请稍后查询结果");
        ret.put("CPE220E2", "数字签名或证书错");
        ret.put("CP012001", "查开户方原因");
        ret.put("CP032003", "无效商户");
        ret.put("CP052005", "未开通业务");
        ret.put("CP062006", "系统处理失败");
        ret.put("CP132013", "货币错误");
        ret.put("CP142014", "无效卡号");
        ret.put("CP222022", "交易失败");
        ret.put("CP302030", "报文错误");
        ret.put("CP312031", "超过支付额度");
        ret.put("CP412041", "挂失卡");
        ret.put("CP512051", "余额不足");
        ret.put("CP612061", "超出提款限额");
        ret.put("CP942094", "重复业务");
        ret.put("CPEC20EC", "商户状态不合法");
        ret.put("CPF320F3", "累计退货金额大于原交易金额");
        ret.put("CPFF20FF", "非白名单卡号");
        ret.put("CPP920P9", "账户已冻结");
        ret.put("CPPD20PD", "账户未加办代收付标志");
        ret.put("CPPS20PS", "户名不符");
        ret.put("CPPU20PU", "订单号错误");
        ret.put("CPPZ20PZ", "原交易信息不存在");
        ret.put("CPQ320Q3", "日期错误");
        ret.put("CPQB20QB", "商户审核不通过");
        ret.put("CPQS20QS", "系统忙，请稍后再提交");
        ret.put("CPST20ST", "已撤销");
        ret.put("CPT420T4", "未签约账户");
        ret.put("CPTY20TY", "交易失败");
        ret.put("CPEL20EL", "交易失败");
        ret.put("CP010001", "交易失败");
        ret.put("CPCT9901", "交易失败");
        ret.put("CPCT9902", "交易失败,请核实资金");
        ret.put("CPCT9903", "交易失败,请核实资金");

        // The B3 group repeats the same few descriptions under many codes. getMsg therefore cannot
        // always tell two of these codes apart, but getCode still returns the exact code.
        ret.put("B3CA0001", "账户不存在");
        ret.put("B3CA0002", "账户状态异常");
        ret.put("B3CA0003", "账户功能受限");
        ret.put("B3CA0004", "账户功能受限");
        ret.put("B3CA0005", "账户功能受限");
        ret.put("B3CA1011", "账户不存在");
        ret.put("B3CA1012", "账户不存在");
        ret.put("B3CA1013", "余额不足");
        ret.put("B3CA1015", "账户状态异常");
        ret.put("B3CA1017", "账户状态异常");
        ret.put("B3CA1018", "证件号不符合");
        ret.put("B3CA1020", "余额不足");
        ret.put("B3CA1021", "账户状态异常");
        ret.put("B3CA1022", "账户异常");
        ret.put("B3CA1029", "账户异常");
        ret.put("B3CA1033", "证件号不符合");
        ret.put("B3CAC002", "账户不存在");
        ret.put("B3CAC003", "账户不存在");
        ret.put("B3CAC004", "账户不存在");
        ret.put("B3CAC005", "余额不足");
        ret.put("B3CAC017", "账户不存在");
        ret.put("B3CAC023", "账户状态异常");
        ret.put("B3CAC043", "发卡行异常,咨询发卡行");
        ret.put("B3CB1001", "发卡行异常,咨询发卡行");
        ret.put("B3CB1002", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR01", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR02", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR03", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR04", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR05", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR07", "重复交易");
        ret.put("B3CCPR09", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR10", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR11", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR12", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR13", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR14", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR15", "发卡行异常,咨询发卡行");
        ret.put("B3CCPR16", "无对应币种的账户");
        ret.put("B3CCPR17", "客户不存在");
        ret.put("B3CT0001", "发卡行异常,咨询发卡行");
        ret.put("B3CT0003", "发卡行异常,咨询发卡行");
        ret.put("B3CT1001", "发卡行异常,咨询发卡行");
        ret.put("B3CT1003", "发卡行异常,咨询发卡行");
        ret.put("B3CT1007", "发卡行异常,咨询发卡行");
        ret.put("B3CT1008", "发卡行异常,咨询发卡行");
        ret.put("B3CT1009", "发卡行异常,咨询发卡行");
        ret.put("B3CT1010", "发卡行异常,咨询发卡行");
        ret.put("B3CT1011", "发卡行异常,咨询发卡行");
        ret.put("B3CT1012", "发卡行异常,咨询发卡行");
        ret.put("B3CT1014", "证件号为空");
        ret.put("B3CT1015", "发卡行异常,咨询发卡行");
        ret.put("B3CT1016", "发卡行异常,咨询发卡行");
        ret.put("B3CT1017", "发卡行异常,咨询发卡行");
        ret.put("B3CT1101", "交易卡号为空");
        ret.put("B3CT1102", "发卡行异常,咨询发卡行");
        ret.put("B3CT1103", "发卡行异常,咨询发卡行");
        ret.put("B3CT1104", "发卡行异常,咨询发卡行");
        ret.put("B3CT1105", "发卡行异常,咨询发卡行");
        ret.put("B3CT1106", "交易金额为零");
        ret.put("B3CT1107", "发卡行异常,咨询发卡行");
        ret.put("B3CT1108", "发卡行异常,咨询发卡行");
        ret.put("B3CT1109", "账户状态异常");
        ret.put("B3CT1110", "发卡行异常,咨询发卡行");
        ret.put("B3CT1111", "发卡行异常,咨询发卡行");
        ret.put("B3CT1112", "发卡行异常,咨询发卡行");
        ret.put("B3CT1113", "账户不存在");
        ret.put("B3CT1114", "账户状态异常");
        ret.put("B3CT1119", "发卡行异常,咨询发卡行");
        ret.put("B3CT1120", "发卡行异常,咨询发卡行");
        ret.put("B3CT1121", "发卡行异常,咨询发卡行");
        ret.put("B3CT1122", "余额不足");
        ret.put("B3CT1123", "余额不足");
        ret.put("B3CT1124", "发卡行异常,咨询发卡行");
        ret.put("B3CT1126", "发卡行异常,咨询发卡行");
        ret.put("B3CT1127", "发卡行异常,咨询发卡行");
        ret.put("B3CT1128", "发卡行异常,咨询发卡行");
        ret.put("B3CT1129", "账户不存在");
        ret.put("B3CT1130", "账户状态异常");
        ret.put("B3CT1131", "账户异常");
        ret.put("B3CT1132", "账户异常");
        ret.put("B3CT1133", "账户异常");
        ret.put("B3CT1134", "发卡行异常,咨询发卡行");
        ret.put("B3CT1135", "余额不足");
        ret.put("B3CT1136", "发卡行异常,咨询发卡行");
        ret.put("B3CT1137", "发卡行异常,咨询发卡行");
        ret.put("B3CT1138", "发卡行异常,咨询发卡行");
        ret.put("B3CT1139", "发卡行异常,咨询发卡行");
        ret.put("B3CT1141", "发卡行异常,咨询发卡行");
        ret.put("B3CT1142", "发卡行异常,咨询发卡行");
        ret.put("B3CT1144", "发卡行异常,咨询发卡行");
        ret.put("B3CT1148", "发卡行异常,咨询发卡行");
        ret.put("B3CT1149", "发卡行异常,咨询发卡行");
        ret.put("B3CW1001", "发卡行异常,咨询发卡行");
        ret.put("B3CW1002", "发卡行异常,咨询发卡行");
        ret.put("B3CW1023", "发卡行异常,咨询发卡行");
        ret.put("B3CW1024", "发卡行异常,咨询发卡行");
        ret.put("B3CW1025", "发卡行异常,咨询发卡行");
        // The CT entries include both eight-character and four-character keys (CT990300 and
        // CT9903) that share the same text. Each must be passed exactly as listed.
        ret.put("CT000001", "商户数据验签失败");
        ret.put("CT000002", "商户数据解密失败");
        ret.put("CT000003", "响应商户数据签名失败");
        ret.put("CT000004", "响应商户数据加密失败");
        ret.put("CT000005", "交易超时,请稍后查询交易结果");
        ret.put("CT250101", "交易超时,请稍后查询交易结果");
        ret.put("CT250102", "交易重复,请稍后查询结果");
        ret.put("CT562800", "请求参数非法");
        ret.put("CT562801", "密码设置超时");
        ret.put("CT760501", "网关支付请求数据签名失败");
        ret.put("CT760502", "网关支付响应数据验签失败");
        ret.put("CT990300", "交易超时");
        ret.put("CT9903", "交易超时");

        // A single entry with the T2 prefix. It is looked up the same way as the others.
        ret.put("T2601037", "银行预留手机号有误");

        // Purely numeric keys are still Strings, so a lookup must pass the digits as text with the
        // same length, for example "510000". Text such as "0510000" would not match.
        ret.put("510000", "银行系统返回异常");//银行系统返回异常
        ret.put("510001", "银行系统返回签名校验异常");//银行系统返回签名校验异常
        ret.put("510002", "请求银行系统签名异常");//请求银行系统签名异常
        ret.put("600001", "请求签名校验异常");//请求签名校验异常
        ret.put("600002", "交易代码不存在");//交易代码不存在
        ret.put("200000", "系统异常");//系统异常
        ret.put("210000", "重复交易");//重复交易
        // JX-prefixed codes repeat some descriptions used by the numeric codes just above, such as
        // JX110001 and 600002. Callers that need to distinguish them must compare the code, not
        // the message.
        ret.put("JX110001", "交易代码不存在");//交易代码不存在
        ret.put("JX110002", "请求参数不全");//请求参数不全
        ret.put("JX110003", "请求参数长度超长");//请求参数长度超长
        ret.put("JX110004", "整数数据类型不合法");//整数数据类型不合法
        ret.put("JX110005", "浮点型数据类型不合法");//浮点型数据类型不合法
        ret.put("JX110006", "未获取到规则id");//未获取到规则id
        ret.put("JX110007", "日期格式或内容不合法");//日期格式或内容不合法
        ret.put("JX110008", "时间格式或内容不合法");//时间格式或内容不合法
        ret.put("JX110009", "非工作日期间大额提现操作无效");//非工作日期间大额提现操作无效
        ret.put("JX110010", "当前时间存在有效的手机验证码和业务授权码");//当前时间存在有效的手机验证码和业务授权码
        ret.put("JX110011", "验签失败");//验签失败
        ret.put("JX110012", "前导业务授权码或手机验证码错误");//前导业务授权码或手机验证码错误
        ret.put("JX110013", "前导业务授权码错误");//前导业务授权码错误
        ret.put("JX110014", "业务交易代码错误");//业务交易代码错误
        ret.put("JX110015", "手机验证码发送失败");//手机验证码发送失败

        // Returns the map that becomes MSG_MAP. Later entries in the method would have replaced
        // any earlier ones with the same key.
        return ret;
    }

    /**
     * 构造函数。
     *
     * @param code 响应码，可用于区分具体是何种错误。
     * @param msg  响应返回信息
     */
    public JXPayRspException(String code, String msg) {
        // The superclass message is computed by a static helper because nothing else may run
        // before super(...). The instance fields are therefore not yet set here and cannot be used
        // to build it.
        super(createFullMessage(code, msg));
        // The code is normalized before storing. For example, null becomes "" and " CI64 " becomes
        // "CI64", so getCode never returns null or surrounding spaces.
        this.code = code == null ? "" : code.trim();
        // Only a null msg falls back to the table. A blank but non-null msg such as "  " is stored
        // as "". createFullMessage, by contrast, translates when the trimmed msg is empty, so
        // getMsg and getMessage can differ for the same input. With code "CI64" and msg "  ",
        // getMsg gives "" while the full message is "CI64 余额不足".
        this.msg = msg == null ? getTranslatedMsg(code) : msg.trim();
    }

    /**
     * 获取错误码。
     *
     * @return 错误码，一般不为空。
     */
    public final String getCode() {
        // Returns the value normalized in the constructor: trimmed and non-null, but empty when
        // the constructor received null or a blank code.
        return this.code;
    }

    /**
     * 获取错误返回内容信息。
     *
     * @return 错误内容信息，若传入msg为null，会使用code对应的翻译信息。
     */
    public final String getMsg() {
        // When the constructor received null, this is the table text for the trimmed code, or ""
        // if the code is null or unlisted. Otherwise it is the caller's text trimmed.
        return this.msg;
    }

    /**
     * Builds the text passed to the superclass as "code message". A null or blank code yields "",
     * whatever msg holds. A non-empty code is always followed by one space and then either the
     * trimmed msg or its translation, so the result is never null.
     */
    private static String createFullMessage(String code, String msg) {
        // The parameters are reassigned with normalized values so the rest of the method deals
        // only with non-null, trimmed strings.
        code = code == null ? "" : code.trim();
        // An empty code gives an empty full message, even when msg has text. For example, code
        // null with msg "timeout" produces "", not "timeout".
        if (!code.isEmpty()) {
            // msg is normalized only inside this branch, because the other branch ignores it
            // entirely.
            msg = msg == null ? "" : msg.trim();
            // Both null and whitespace-only messages reach this check as "". Either one is
            // replaced by the table text for the code.
            if (msg.isEmpty()) {
                msg = getTranslatedMsg(code);
            }
            // For code " CA51 " and msg null the result is "CA51 余额不足". For an unlisted code "XYZ"
            // with msg null the translation is "", so the result is "XYZ " with a trailing space.
            return code + " " + msg;
        } else {
            // Reached for a null, empty or whitespace-only code.
            return "";
        }
    }

    /**
     * Shared by the constructor and createFullMessage to turn a code into its table text. It trims
     * first so padded codes still match.
     */
    private static String getTranslatedMsg(String code) {
        // A null code and any code not in MSG_MAP both give "", so callers always receive a
        // non-null string. The match is exact after trimming, so "ci64" does not find the CI64
        // entry.
        return code == null ? "" : MSG_MAP.getOrDefault(code.trim(), "");
    }

}
