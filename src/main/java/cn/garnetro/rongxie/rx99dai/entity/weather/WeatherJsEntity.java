/*
 * Holds a weather result as flat, unparsed strings: the fields named in the sample, a set of
 * B_-prefixed fields, fangan, kongqi, ruchuriluo, xiangqing and a result string. Nothing here is
 * split, trimmed or converted, and every getter returns its field exactly as stored. Only url,
 * fangan, result and the B_ fields have setters, so the remaining fields are filled only by
 * reflection-based parsing. Any structure inside the strings, such as the separators in the
 * sample, must be handled by the code that reads them.
 */
package cn.garnetro.rongxie.rx99dai.entity.weather;

public class WeatherJsEntity {

    /**
     * url : http://m.tqpao.com/beijing/
     * dizhi : 北京市
     * update_time : 2017-03-29 12:30:00
     * shishi : 9
     * xiaoshi : 13时9℃微风;12时9℃微风;11时9℃微风;10时8℃微风;9时8℃微风;8时8℃微风;7时7℃微风;6时7℃微风;5时7℃微风;4时7℃微风;3时7℃微风;2时6℃微风;1时6℃微风;24时6℃微风;23时7℃微风
     * url15 : http://m.tqpao.com/m15tian/
     * xiangxi : beijing,北京市,04.05 天13-19℃ 风微东风 4-6级|04.06 天9-20℃ 风微东南风 3-5级|04.07 天13-27℃ 风东南风 4-6级|04.08 天15-26℃ 风西南风 3-4级|04.09 天12-20℃ 风西风 3-4级|04.10 天4-13℃ 风西北风 4-5级|04.11 天3-11℃ 风东北风 微风
     * shenghuo : 【穿衣推荐】 今日湿度大，会觉得有点儿闷，但很舒适哦~建议着短薄外套、开衫牛仔衫裤等服装。风速较大，风会带走人体很多热量，需注意保暖。 【化妆品推荐】 局部地区有轻雾，套上棉麻裙子，拍开轻雾，开启春天的好时光！最新款的搭配很甜！来自今天的#引导色：褐色#画引导色眼妆一定要在大脑控制住整体风格之后进行才能发挥威力哦 ~ 主角往往是眼睛，非常重要~ 找到当季的新品，点击相应的引导色查找接近样式的眼妆，然后完成剩下的妆面吧~~ 搞定全新一季 就是这么简单~~ 你打算出去浪吗？好好地打扮一下，看我们今天的引导色：粉紫色 小样推荐：by terry魅力新容限量唇膏 这个季节你需要保湿的口红体验一下莓果啵啵味面膜：算算发酵的日子来敷一下吧~天啊，这面膜好好闻~~ 【旅游出行】 出行日宜：日照比较强烈，宜涂防晒霜等护肤品！天气稍热，出门时记好防暑，带把遮阳伞哟~ 夜间出行，多穿外套或带上一件薄款的羽绒服。 【健康提醒】 花香宜人，人们常置身花间，觉得心旷神怡，殊不知，花会散发出极多的花粉，会引起人的过敏反应！
     * imgnum : 1
     */

    private String url;
    private String dizhi;
    private String update_time;
    private String shishi;
    /**
     * In the sample this one string holds many hourly entries separated by semicolons, so per-hour
     * use has to split it first.
     */
    private String xiaoshi;
    private String url15;
    /**
     * In the sample, a key and a place name come first, then the days separated by |, all in one
     * string.
     */
    private String xiangxi;
    private String shenghuo;
    /**
     * Parsing by field name fills this only from a key spelled img_num exactly. Under any other
     * key it stays null.
     */
    private String img_num;
    private String fangan;
    /**
     * Every B_ field has both a getter and a setter, so these can be filled in code after parsing.
     * The sampled fields can only be read.
     */
    private String B_url;
    private String B_shishi;
    private String B_xiaoshi_img;
    private String B_xiaoshi_wendu;
    private String B_feng;
    private String B_zhishu;
    private String B_15tian;
    private String kongqi;
    private String ruchuriluo;
    private String xiangqing;
    private String result;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public String getKongqi() {
        return kongqi;
    }

    public String getXiangqing() {
        return xiangqing;
    }

    public String getRuchuriluo() {
        return ruchuriluo;
    }

    public String getB_15tian() {
        return B_15tian;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFangan() {
        return fangan;
    }

    public void setFangan(String fangan) {
        this.fangan = fangan;
    }

    public String getB_url() {
        return B_url;
    }

    public void setB_url(String b_url) {
        this.B_url = b_url;
    }

    public String getB_shishi() {
        return B_shishi;
    }

    public void setB_shishi(String b_shishi) {
        this.B_shishi = b_shishi;
    }

    public String getB_xiaoshi_img() {
        return B_xiaoshi_img;
    }

    public void setB_xiaoshi_img(String b_xiaoshi_img) {
        this.B_xiaoshi_img = b_xiaoshi_img;
    }

    public void setB_15tian(String b_15tian) {
        this.B_15tian = b_15tian;
    }

    public String getB_xiaoshi_wendu() {
        return B_xiaoshi_wendu;
    }

    public void setB_xiaoshi_wendu(String b_xiaoshi_wendu) {
        this.B_xiaoshi_wendu = b_xiaoshi_wendu;
    }

    public String getB_feng() {
        return B_feng;
    }

    public void setB_feng(String b_feng) {
        this.B_feng = b_feng;
    }

    public String getB_zhishu() {
        return B_zhishu;
    }

    public void setB_zhishu(String b_zhishu) {
        this.B_zhishu = b_zhishu;
    }

    public String getUrl() {
        return url;
    }

    public String getDizhi() {
        return dizhi;
    }

    /**
     * Returned raw, unlike the time getters in QqWeather and WeatherEntity, which reformat their
     * value through CustomUtils.
     */
    public String getUpdate_time() {
        return update_time;
    }

    public String getShishi() {
        return shishi;
    }

    public String getXiaoshi() {
        return xiaoshi;
    }

    public String getUrl15() {
        return url15;
    }

    public String getXiangxi() {
        return xiangxi;
    }

    public String getShenghuo() {
        return shenghuo;
    }

    public String getImg_num() {
        return img_num;
    }

    @Override
    public String toString() {
        // Leaves out fangan, result and all B_ fields, so those values never show in logged
        // output. Null fields print as the text null inside quotes.
        return "WeatherJsEntity{" +
                "url='" + url + '\'' +
                ", dizhi='" + dizhi + '\'' +
                ", update_time='" + update_time + '\'' +
                ", shishi='" + shishi + '\'' +
                ", xiaoshi='" + xiaoshi + '\'' +
                ", url15='" + url15 + '\'' +
                ", xiangxi='" + xiangxi + '\'' +
                ", shenghuo='" + shenghuo + '\'' +
                ", img_num='" + img_num + '\'' +
                ", ruchuriluo='" + ruchuriluo + '\'' +
                ", kongqi='" + kongqi + '\'' +
                ", xiangqing='" + xiangqing + '\'' +
                '}';
    }
}
