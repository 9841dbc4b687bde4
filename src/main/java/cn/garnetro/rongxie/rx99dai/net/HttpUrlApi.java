/*
 * Holds the app's base addresses and fixed page links as static constants. Four bases read a
 * system property first and fall back to a built-in address. Most page links are then built by
 * appending paths to gongjuBaseUrl. All values are fixed when the class is first loaded. A
 * property must therefore be set before any code touches HttpUrlApi, and changing it later moves
 * neither the bases nor the links derived from them.
 */
package cn.garnetro.rongxie.rx99dai.net;

/**
 * An overriding rx.api.url or rx.gongju.url must end with a slash. Retrofit rejects a base URL
 * whose path lacks one. The links below also append paths directly, so without it the host and the
 * first path segment would be joined with no separator.
 */
public class HttpUrlApi {
    // 用户api（系统属性 rx.api.url 可改指向，如运行时的本地替身服务器）
    public static final String apiBaseUrl = System.getProperty("rx.api.url", "https://user-api.example/");

    // 网络工具集接口（系统属性 rx.gongju.url）
    public static final String gongjuBaseUrl = System.getProperty("rx.gongju.url", "https://tools.example/");

    // 保险接口（系统属性 rx.insurance.url）
    public static final String insuranceBaseUrl = System.getProperty("rx.insurance.url", "http://insurance-api.example");

    // 快递100（单号识别快递公司、物流详情页；系统属性 rx.kuaidi.url）
    public static final String kuaidiBaseUrl = System.getProperty("rx.kuaidi.url", "https://m.kuaidi100.com/");

    // 头像图片地址前缀
    public static final String imageBaseUrl = "https://img.example/";

    // 保险页面网址
    public static final String insurancePageUrl = "http://pages.example/baoxian/index.html";

    // 激活信用卡列表链接
    public static final String jiHuoCardListUrl = gongjuBaseUrl + "xyk/xyklist.aspx?chaxuntype=kajihuo";

    // 信用卡进度链接
    public static final String jiNduCardListUrl = gongjuBaseUrl + "xyk/xyklist.aspx?chaxuntype=kajindu";

    // 还款提醒链接
    public static final String reminderPayBackUrl = gongjuBaseUrl + "Reminder_PayBack/ReminderList?&apptype=android";

    // 年检链接
    public static final String nianJianUrl = gongjuBaseUrl + "Html/NianJian/NianJian.html?1=1";

    // 车险工具链接
    public static final String cheXianToolUrl = gongjuBaseUrl + "Reminder_CheXian/CheXianTool?1=1&apptype=android";

    // 车损链接
    public static final String cheSunUrl = gongjuBaseUrl + "Html/CheSun/index.html?1=1";

    // 车险链接
    public static final String cheXianProUrl = gongjuBaseUrl + "chexianpro.html?1=1";

    // 借款提醒链接
    public static final String jieKuanUrl = gongjuBaseUrl + "Reminder_jiekuan/jiekuan?1=1&apptype=android";

    // 车贷计算链接
    public static final String chedaiCalcUrl = gongjuBaseUrl + "jisuanqi/chedai.htm?";

    // 房贷计算链接
    public static final String fangdaiCalcUrl = gongjuBaseUrl + "jisuanqi/fangdai.htm?";

    // 万年历链接
    public static final String wannianliUrl = gongjuBaseUrl + "Html/wannianli/wnl_index.html?comfrom=android&wnl_xingzuo=1";

    // 翻译链接
    public static final String baiduFanyiUrl = "https://fanyi.baidu.com/";

    // 记账链接
    public static final String dailyAccountUrl = gongjuBaseUrl + "DailyAccount/DailyAccount?apptype=android";

    // 生活卡管理链接
    public static final String lifeCardUrl = gongjuBaseUrl + "Html/Shenghuoka/life-card-management.html?comeform=android";

    /**
     * Built like the other tool links, from gongjuBaseUrl plus a path whose only query parameter
     * marks the app type as android.
     */
    public static final String rqwlUrl = gongjuBaseUrl + "RQWL/RQWL?apptype=android";

    // 违章代缴缴费须知链接
    public static final String weiZhangJiaoFeiUrl = gongjuBaseUrl + "Html/WeiZhangDaiJiao/WZDJ_jiaofeixuzhi.html";

    // 违章代缴服务协议链接
    public static final String weiZhangFuWuUrl = gongjuBaseUrl + "Html/WeiZhangDaiJiao/WZDJ_fuwuxieyi.html";

    // 车务问答链接
    public static final String carWeiZhangQaUrl = gongjuBaseUrl + "carwzQAQ.aspx?classId=675";

    /**
     * Unlike most links here it carries no query string, so anything appended must begin with a
     * question mark.
     */
    public static final String anQuanQiUrl = gongjuBaseUrl + "Html/AnQuanQi/index.html";
}
