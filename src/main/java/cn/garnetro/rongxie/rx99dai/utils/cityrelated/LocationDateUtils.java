/*
 * Builds the nested string lists behind cascading pickers: city names grouped by province, month
 * lists repeated once per year slot, and day labels nested by year and month. It also maps a
 * one-character province abbreviation to a letter code. Every loader is static and appends to a
 * list the caller passes in, so the caller owns the outer list and must clear it before loading
 * again. Month entries come from Cheese.MONTHS and day labels from Cheese.DAYS, and addDaysOfMonth
 * turns a month code plus the leap-year flag into a day count. Both addDefaultGroups and
 * loadMonthDaysForYears walk Cheese.YEARS in order, so the k-th group of one lines up with the
 * k-th year of the other.
 */
package cn.garnetro.rongxie.rx99dai.utils.cityrelated;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.Cheese;

import java.util.ArrayList;
import java.util.Collections;

//用来加载省市区等级中的城市列表、年份、月日
public class LocationDateUtils {
    //省市区加载
    public static void loadCityGroups(ArrayList<ArrayList<String>> cities) {
        //以下为Groups
        //01直辖市
        ArrayList<String> bj = new ArrayList<>();
        // Each municipality gets a one-element list holding only its own name, so a second-level
        // picker for it shows that single entry.
        bj.add("北京");
        ArrayList<String> tj = new ArrayList<>();
        tj.add("天津");
        ArrayList<String> sh = new ArrayList<>();
        sh.add("上海");
        ArrayList<String> cq = new ArrayList<>();
        cq.add("重庆");
        //02华北地区
        //河北省
        ArrayList<String> hb = new ArrayList<>();
        // The order of the add calls within a province is its display order. A selected position
        // is an index into this inner list, so inserting a name shifts the index of every later
        // name in the same province.
        hb.add("石家庄市");
        hb.add("唐山市");
        hb.add("秦皇岛市");
        hb.add("邯郸市");
        hb.add("邢台市");
        hb.add("保定市");
        hb.add("张家口市");
        hb.add("承德市");
        hb.add("沧州市");
        hb.add("廊坊市");
        hb.add("衡水市");
        //山西省
        ArrayList<String> sx = new ArrayList<>();
        sx.add("太原市");
        sx.add("大同市");
        sx.add("阳泉市");
        sx.add("长治市");
        sx.add("晋城市");
        sx.add("朔州市");
        sx.add("晋中市");
        sx.add("运城市");
        sx.add("忻州市");
        sx.add("临汾市");
        sx.add("吕梁市");
        //03东北地区
        //辽宁省
        ArrayList<String> ln = new ArrayList<>();
        ln.add("沈阳市");
        ln.add("大连市");
        ln.add("鞍山市");
        ln.add("抚顺市");
        ln.add("本溪市");
        ln.add("丹东市");
        ln.add("锦州市");
        ln.add("营口市");
        ln.add("阜新市");
        ln.add("辽阳市");
        ln.add("盘锦市");
        ln.add("铁岭市");
        ln.add("朝阳市");
        ln.add("葫芦岛市");
        //吉林省
        ArrayList<String> jl = new ArrayList<>();
        jl.add("长春市");
        jl.add("吉林市");
        jl.add("四平市");
        jl.add("辽源市");
        jl.add("通化市");
        jl.add("白山市");
        jl.add("松原市");
        jl.add("白城市");
        jl.add("延边朝鲜族自治州");
        //黑龙江省
        ArrayList<String> hlj = new ArrayList<>();
        hlj.add("哈尔滨市");
        hlj.add("齐齐哈尔市");
        hlj.add("鸡西市");
        hlj.add("鹤岗市");
        hlj.add("双鸭山市");
        hlj.add("大庆市");
        hlj.add("伊春市");
        hlj.add("佳木斯市");
        hlj.add("七台河市");
        hlj.add("牡丹江市");
        hlj.add("黑河市");
        hlj.add("绥化市");
        hlj.add("大兴安岭地区");
        //04华东地区
        //江苏省
        ArrayList<String> js = new ArrayList<>();
        js.add("南京市");
        js.add("无锡市");
        js.add("徐州市");
        js.add("常州市");
        js.add("苏州市");
        js.add("南通市");
        js.add("连云港市");
        js.add("淮安市");
        js.add("盐城市");
        js.add("扬州市");
        js.add("镇江市");
        js.add("泰州市");
        js.add("宿迁市");
        //浙江省
        ArrayList<String> zj = new ArrayList<>();
        zj.add("杭州市");
        zj.add("宁波市");
        zj.add("温州市");
        zj.add("嘉兴市");
        zj.add("湖州市");
        zj.add("绍兴市");
        zj.add("金华市");
        zj.add("衢州市");
        zj.add("舟山市");
        zj.add("台州市");
        zj.add("丽水市");
        //安徽省
        ArrayList<String> ah = new ArrayList<>();
        ah.add("合肥市");
        ah.add("芜湖市");
        ah.add("蚌埠市");
        ah.add("淮南市");
        ah.add("马鞍山市");
        ah.add("淮北市");
        ah.add("铜陵市");
        ah.add("安庆市");
        ah.add("黄山市");
        ah.add("滁州市");
        ah.add("阜阳市");
        ah.add("宿州市");
        ah.add("巢湖市");
        ah.add("六安市");
        ah.add("亳州市");
        ah.add("池州市");
        ah.add("宣城市");
        //福建省
        ArrayList<String> fj = new ArrayList<>();
        fj.add("福州市");
        fj.add("厦门市");
        fj.add("莆田市");
        fj.add("三明市");
        fj.add("泉州市");
        fj.add("漳州市");
        fj.add("南平市");
        fj.add("龙岩市");
        fj.add("宁德市");
        //江西省
        ArrayList<String> jx = new ArrayList<>();
        jx.add("南昌市");
        jx.add("景德镇市");
        jx.add("萍乡市");
        jx.add("九江市");
        jx.add("新余市");
        jx.add("鹰潭市");
        jx.add("赣州市");
        jx.add("吉安市");
        jx.add("宜春市");
        jx.add("抚州市");
        jx.add("上饶市");
        //山东省
        ArrayList<String> sd = new ArrayList<>();
        sd.add("济南市");
        sd.add("青岛市");
        sd.add("淄博市");
        sd.add("枣庄市");
        sd.add("东营市");
        sd.add("烟台市");
        sd.add("潍坊市");
        sd.add("济宁市");
        sd.add("泰安市");
        sd.add("威海市");
        sd.add("日照市");
        sd.add("莱芜市");
        sd.add("临沂市");
        sd.add("德州市");
        sd.add("聊城市");
        sd.add("滨州市");
        sd.add("菏泽市");
        //05华中地区
        //河南省
        ArrayList<String> hn = new ArrayList<>();
        hn.add("郑州市");
        hn.add("开封市");
        hn.add("洛阳市");
        hn.add("平顶山市");
        hn.add("安阳市");
        hn.add("鹤壁市");
        hn.add("新乡市");
        hn.add("焦作市");
        hn.add("济源市");
        hn.add("濮阳市");
        hn.add("许昌市");
        hn.add("漯河市");
        hn.add("三门峡市");
        hn.add("南阳市");
        hn.add("商丘市");
        hn.add("信阳市");
        hn.add("周口市");
        hn.add("驻马店市");
        //湖北省
        ArrayList<String> hub = new ArrayList<>();
        hub.add("武汉市");
        hub.add("黄石市");
        hub.add("十堰市");
        hub.add("宜昌市");
        hub.add("襄樊市");
        hub.add("鄂州市");
        hub.add("荆门市");
        hub.add("孝感市");
        hub.add("荆州市");
        hub.add("黄冈市");
        hub.add("咸宁市");
        hub.add("随州市");
        hub.add("恩施土家族苗族自治州");
        hub.add("仙桃市");
        hub.add("潜江市");
        hub.add("天门市");
        hub.add("神农架林区");
        //湖南省
        ArrayList<String> hun = new ArrayList<>();
        hun.add("长沙市");
        hun.add("株洲市");
        hun.add("湘潭市");
        hun.add("衡阳市");
        hun.add("邵阳市");
        hun.add("岳阳市");
        hun.add("常德市");
        hun.add("张家界市");
        hun.add("益阳市");
        hun.add("郴州市");
        hun.add("永州市");
        hun.add("怀化市");
        hun.add("娄底市");
        hun.add("湘西土家族苗族自治州");
        //06华南地区
        //广东省
        ArrayList<String> gd = new ArrayList<>();
        gd.add("广州市");
        gd.add("韶关市");
        gd.add("深圳市");
        gd.add("珠海市");
        gd.add("汕头市");
        gd.add("佛山市");
        gd.add("江门市");
        gd.add("湛江市");
        gd.add("茂名市");
        gd.add("肇庆市");
        gd.add("惠州市");
        gd.add("梅州市");
        gd.add("汕尾市");
        gd.add("河源市");
        gd.add("阳江市");
        gd.add("清远市");
        gd.add("东莞市");
        gd.add("中山市");
        gd.add("潮州市");
        gd.add("揭阳市");
        gd.add("云浮市");
        //海南省
        ArrayList<String> han = new ArrayList<>();
        han.add("海口市");
        han.add("三亚市");
        han.add("五指山市");
        han.add("琼海市");
        han.add("儋州市");
        han.add("文昌市");
        han.add("万宁市");
        han.add("东方市");
        han.add("定安县");
        han.add("屯昌县");
        han.add("澄迈县");
        han.add("临高县");
        han.add("白沙黎族自治县");
        han.add("昌江黎族自治县");
        han.add("乐东黎族自治县");
        han.add("陵水黎族自治县");
        han.add("保亭黎族苗族自治县");
        han.add("琼中黎族苗族自治县");
        //07西南地区
        //四川省
        ArrayList<String> sc = new ArrayList<>();
        sc.add("成都市");
        sc.add("自贡市");
        sc.add("攀枝花市");
        sc.add("泸州市");
        sc.add("德阳市");
        sc.add("绵阳市");
        sc.add("广元市");
        sc.add("遂宁市");
        sc.add("内江市");
        sc.add("乐山市");
        sc.add("南充市");
        sc.add("眉山市");
        sc.add("宜宾市");
        sc.add("广安市");
        sc.add("达州市");
        sc.add("雅安市");
        sc.add("巴中市");
        sc.add("资阳市");
        sc.add("阿坝藏族羌族自治州");
        sc.add("甘孜藏族自治州");
        sc.add("凉山彝族自治州");
        //贵州省
        ArrayList<String> gz = new ArrayList<>();
        gz.add("贵阳市");
        gz.add("六盘水市");
        gz.add("遵义市");
        gz.add("安顺市");
        gz.add("铜仁地区");
        gz.add("黔西南布依族苗族自治州");
        gz.add("毕节地区");
        gz.add("黔东南苗族侗族自治州");
        gz.add("黔南布依族苗族自治州");
        //云南省
        ArrayList<String> yn = new ArrayList<>();
        yn.add("昆明市");
        yn.add("曲靖市");
        yn.add("玉溪市");
        yn.add("保山市");
        yn.add("昭通市");
        yn.add("丽江市");
        yn.add("思茅市");
        yn.add("临沧市");
        yn.add("楚雄彝族自治州");
        yn.add("红河哈尼族彝族自治州");
        yn.add("文山壮族苗族自治州");
        yn.add("西双版纳傣族自治州");
        yn.add("大理白族自治州");
        yn.add("德宏傣族景颇族自治州");
        yn.add("怒江傈僳族自治州");
        yn.add("迪庆藏族自治州");
        //08西北地区
        //陕西省
        ArrayList<String> sa = new ArrayList<>();
        sa.add("西安市");
        sa.add("铜川市");
        sa.add("宝鸡市");
        sa.add("咸阳市");
        sa.add("渭南市");
        sa.add("延安市");
        sa.add("汉中市");
        sa.add("榆林市");
        sa.add("安康市");
        sa.add("商洛市");
        //甘肃省
        ArrayList<String> gs = new ArrayList<>();
        gs.add("兰州市");
        gs.add("嘉峪关市");
        gs.add("金昌市");
        gs.add("白银市");
        gs.add("天水市");
        gs.add("武威市");
        gs.add("张掖市");
        gs.add("平凉市");
        gs.add("酒泉市");
        gs.add("庆阳市");
        gs.add("定西市");
        gs.add("陇南市");
        gs.add("临夏回族自治州");
        gs.add("甘南藏族自治州");
        //青海省
        ArrayList<String> qh = new ArrayList<>();
        qh.add("西宁市");
        qh.add("海东地区");
        qh.add("海北藏族自治州");
        qh.add("黄南藏族自治州");
        qh.add("海南藏族自治州");
        qh.add("果洛藏族自治州");
        qh.add("玉树藏族自治州");
        qh.add("海西蒙古族藏族自治州");
        //宁夏回族自治区
        ArrayList<String> nx = new ArrayList<>();
        nx.add("银川市");
        nx.add("石嘴山市");
        nx.add("吴忠市");
        nx.add("固原市");
        nx.add("中卫市");
        //新疆维吾尔自治区
        ArrayList<String> xj = new ArrayList<>();
        xj.add("乌鲁木齐市");
        xj.add("克拉玛依市");
        xj.add("吐鲁番地区");
        xj.add("哈密地区");
        xj.add("昌吉回族自治州");
        xj.add("博尔塔拉蒙古自治州");
        xj.add("巴音郭楞蒙古自治州");
        xj.add("阿克苏地区");
        xj.add("克孜勒苏柯尔克孜自治州");
        xj.add("喀什地区");
        xj.add("和田地区");
        xj.add("伊犁哈萨克自治州");
        xj.add("塔城地区");
        xj.add("阿勒泰地区");
        xj.add("石河子市");
        xj.add("阿拉尔市");
        xj.add("图木舒克市");
        xj.add("五家渠市");
        //09内蒙古自治区
        ArrayList<String> nm = new ArrayList<>();
        nm.add("呼和浩特市");
        nm.add("包头市");
        nm.add("乌海市");
        nm.add("赤峰市");
        nm.add("通辽市");
        nm.add("鄂尔多斯市");
        nm.add("呼伦贝尔市");
        nm.add("巴彦淖尔市");
        nm.add("乌兰察布市");
        nm.add("兴安盟");
        nm.add("锡林郭勒盟");
        nm.add("阿拉善盟");
        //10广西壮族自治区
        ArrayList<String> gx = new ArrayList<>();
        gx.add("南宁市");
        gx.add("柳州市");
        gx.add("桂林市");
        gx.add("梧州市");
        gx.add("北海市");
        gx.add("防城港市");
        gx.add("钦州市");
        gx.add("贵港市");
        gx.add("玉林市");
        gx.add("百色市");
        gx.add("贺州市");
        gx.add("河池市");
        gx.add("来宾市");
        gx.add("崇左市");
        //11西藏自治区
        ArrayList<String> xz = new ArrayList<>();
        xz.add("拉萨市");
        xz.add("昌都地区");
        xz.add("山南地区");
        xz.add("日喀则地区");
        xz.add("那曲地区");
        xz.add("阿里地区");
        xz.add("林芝地区");
        //加载直辖市
        cities.add(bj);
        cities.add(tj);
        cities.add(sh);
        cities.add(cq);
        //加载华北地区
        cities.add(hb);
        cities.add(sx);
        //加载东北地区
        cities.add(ln);
        cities.add(jl);
        cities.add(hlj);
        //加载华东地区
        cities.add(js);
        cities.add(zj);
        cities.add(ah);
        cities.add(fj);
        cities.add(jx);
        cities.add(sd);
        //加载华中地区
        cities.add(hn);
        cities.add(hub);
        cities.add(hun);
        //加载华南地区
        cities.add(gd);
        cities.add(han);
        //加载西南地区
        cities.add(sc);
        cities.add(gz);
        cities.add(yn);
        //加载西北地区
        cities.add(sa);
        cities.add(gs);
        cities.add(qh);
        //加载自治区
        cities.add(nm);
        cities.add(gx);
        cities.add(xz);
        // Ningxia and Xinjiang are built with the northwest lists but appended here, after Tibet.
        // That puts them at indices 29 and 30 rather than straight after Qinghai.
        cities.add(nx);
        cities.add(xj);
    }

    //正常加载
    public static void addDefaultGroups(ArrayList<ArrayList<String>> groups) {
        // Only the number of entries in Cheese.YEARS matters; the value itself is never read. Each
        // year slot gets its own copy of the month list.
        for (String ignored : Cheese.YEARS) {
            ArrayList<String> group = new ArrayList<>();
            // Collections.addAll appends the array elements in array order, so every group lists
            // the months in the same sequence as Cheese.MONTHS. Each call grows groups by one list
            // per entry of Cheese.YEARS.
            Collections.addAll(group, Cheese.MONTHS);

            groups.add(group);
        }
    }

    //按指定数量加载月份列表
    public static void addEmptyGroups(ArrayList<ArrayList<String>> groups, int length) {
        // Each of the length iterations appends a separate full copy of Cheese.MONTHS. A length of
        // 0 or below skips the loop and adds nothing. With length 3, groups grows by three
        // independent lists.
        for (int i = 0; i < length; i++) {
            ArrayList<String> group = new ArrayList<>();
            Collections.addAll(group, Cheese.MONTHS);

            groups.add(group);
        }
    }

    /**
     * Only the size of keyList is used; key is never read. A list of 5 keys appends 5 month lists
     * to viewGroups. A null keyList throws NullPointerException at the for-each.
     */
    public static void addGroupsForKeys(ArrayList<ArrayList<String>> viewGroups, ArrayList<String> keyList) {
        for (String key : keyList) {
            ArrayList<String> group = new ArrayList<>();
            Collections.addAll(group, Cheese.MONTHS);
            viewGroups.add(group);
        }
    }

    /**
     * Works like loadMonthDaysForYears but walks the caller's yearList instead of Cheese.YEARS.
     * The result is read as days.get(y).get(m).get(d), with y following yearList order.
     */
    public static void addMonthDaysForYears(ArrayList<ArrayList<ArrayList<String>>> days, ArrayList<String> yearList) {
        for (String year : yearList) {
            // Integer.valueOf throws NumberFormatException for an entry that is not a plain
            // integer string, which aborts the loop and leaves only the years already appended in
            // days.
            int iYear = Integer.valueOf(year);
            // Gregorian rule, traced: 2024 passes %4 and fails %100, so it is leap. 1900 passes %4
            // but %100 is 0 and %400 is 300, so it is not. 2000 is leap through the %400 branch.
            boolean isLeapYear = ((iYear % 4 == 0) && (iYear % 100 != 0)) || (iYear % 400 == 0);
            ArrayList<ArrayList<String>> ee = new ArrayList<>();
            // Each year gets one inner list per entry of Cheese.MONTHS, in that order, so the month
            // index in ee matches the month index in Cheese.MONTHS.
            for (String month : Cheese.MONTHS) {
                ArrayList<String> eee = new ArrayList<>();
                addDaysOfMonth(month, eee, isLeapYear);
                ee.add(eee);
            }

            // Appended without clearing days, so repeated calls stack further year blocks after
            // the existing ones.
            days.add(ee);
        }
    }

    /**
     * Produces the day-level data for the year slots created by addDefaultGroups. Because both
     * iterate Cheese.YEARS, index y here matches group y there.
     */
    public static void loadMonthDaysForYears(ArrayList<ArrayList<ArrayList<String>>> days) {
        for (String year : Cheese.YEARS) {
            // Each entry of Cheese.YEARS is parsed as a year here, so it must be plain digits or
            // NumberFormatException stops the whole load.
            int iYear = Integer.valueOf(year);
            // Same leap-year test as in addMonthDaysForYears. It only affects February, through
            // addDaysOfMonth.
            boolean isLeapYear = ((iYear % 4 == 0) && (iYear % 100 != 0)) || (iYear % 400 == 0);
            ArrayList<ArrayList<String>> ee = new ArrayList<>();
            // Months follow the order of Cheese.MONTHS, so ee.get(k) holds the days for the k-th entry
            // of Cheese.MONTHS.
            for (String month : Cheese.MONTHS) {
                ArrayList<String> eee = new ArrayList<>();
                addDaysOfMonth(month, eee, isLeapYear);
                ee.add(eee);
            }

            // Years are appended in the order of Cheese.YEARS, without clearing days first. Calling
            // this twice doubles the list.
            days.add(ee);
        }
    }

    /**
     * Picks the day count by exact string match on month, so only zero-padded codes "01" to "12"
     * are recognised. A code such as "1" hits default, leaves dayNum at 0 and adds no days. A null
     * month throws NullPointerException at the switch.
     */
    private static void addDaysOfMonth(String month, ArrayList<String> days, boolean isLeapYear) {
        int dayNum = 0;
        switch (month) {
            case "01":
            case "03":
            case "05":
            case "07":
            case "08":
            case "10":
            case "12":
                dayNum = 31;
                break;
            case "04":
            case "06":
            case "09":
            case "11":
                dayNum = 30;
                break;
            case "02":
                // Example: for a leap year such as 2024, February gets 29 labels, Cheese.DAYS[0]
                // to Cheese.DAYS[28]. Otherwise it gets 28.
                dayNum = isLeapYear ? 29 : 28;
                break;
            default:
                break;
        }
        // The labels are taken in order from Cheese.DAYS rather than formatted from i, so their
        // text is whatever that array holds. The list is appended to, not replaced.
        for (int i = 0; i < dayNum; i++) {
            // Cheese.DAYS needs at least 31 entries. The index i runs from 0 to dayNum - 1, so a
            // 31-day month reads f[0] through f[30], and a shorter array throws
            // ArrayIndexOutOfBoundsException.
            days.add(Cheese.DAYS[i]);
        }
    }

    /**
     * Maps a single-character province abbreviation to a letter code by testing the 31 literals in
     * turn and returning at the first equal one. The codes are fixed literals, not built from the
     * character, and their order is unrelated to the outer index used by loadCityGroups, so the
     * result cannot serve as an index into the cities list. A null argument throws
     * NullPointerException at the first equals call.
     */
    public static String toProvinceCode(String clickedItemData) {
        if (clickedItemData.equals("京")) {
            return "BJ";
        } else if (clickedItemData.equals("津")) {
            return "TJ";
        } else if (clickedItemData.equals("冀")) {
            return "HB";
        } else if (clickedItemData.equals("晋")) {
            // The returned codes are compared as exact strings elsewhere, so a caller must match
            // these literals character for character, including "XS" here and "FB" for 鄂.
            return "XS";
        } else if (clickedItemData.equals("蒙")) {
            return "NMG";
        } else if (clickedItemData.equals("辽")) {
            return "LN";
        } else if (clickedItemData.equals("吉")) {
            return "JL";
        } else if (clickedItemData.equals("黑")) {
            return "HLJ";
        } else if (clickedItemData.equals("沪")) {
            return "SH";
        } else if (clickedItemData.equals("川")) {
            return "SC";
        } else if (clickedItemData.equals("浙")) {
            return "ZJ";
        } else if (clickedItemData.equals("闽")) {
            return "FJ";
        } else if (clickedItemData.equals("鲁")) {
            return "SD";
        } else if (clickedItemData.equals("豫")) {
            return "HN";
        } else if (clickedItemData.equals("苏")) {
            return "JS";
        } else if (clickedItemData.equals("陕")) {
            return "SX";
        } else if (clickedItemData.equals("粤")) {
            return "GD";
        } else if (clickedItemData.equals("鄂")) {
            return "FB";
        } else if (clickedItemData.equals("皖")) {
            return "AH";
        } else if (clickedItemData.equals("云")) {
            return "YN";
        } else if (clickedItemData.equals("琼")) {
            return "HAN";
        } else if (clickedItemData.equals("藏")) {
            return "XZ";
        } else if (clickedItemData.equals("渝")) {
            return "CQ";
        } else if (clickedItemData.equals("赣")) {
            return "JX";
        } else if (clickedItemData.equals("湘")) {
            return "HUN";
        } else if (clickedItemData.equals("桂")) {
            return "GX";
        } else if (clickedItemData.equals("贵")) {
            return "GZ";
        } else if (clickedItemData.equals("甘")) {
            return "GS";
        } else if (clickedItemData.equals("青")) {
            return "QH";
        } else if (clickedItemData.equals("宁")) {
            return "NX";
        } else if (clickedItemData.equals("新")) {
            return "XJ";
        }
        // Reached for any input that matched no abbreviation, including full names: "北京" is not
        // equal to "京", so it returns "dd". Callers can test for this value to detect an unknown
        // abbreviation.
        return "dd";
    }
}
