/*
 * Enum singleton that holds fixed tables of the twelve constellations and twelve zodiac animals
 * and works out names from a birth date or year. The static block builds each table twice, as a
 * name-keyed map and as an ordered list that share the same entity objects. getConstellationName
 * and getZodiacName return keys that can be looked up in getConstellationMap and getZodiacMap. The
 * tables are filled once, when the class initializes, before INSTANCE is usable.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag;

import android.support.v4.util.ArrayMap;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ConstellationEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ZodiacEntity;

import java.util.ArrayList;

public enum ConstellationUtils {
    /**
     * 单例
     */
    INSTANCE;

    /**
     * 星座名称的数组
     */
    private static final String[] constellationNames = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /**
     * 星座的起始日期数组
     */
    private static final int[] constellationDays = new int[]{22, 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22};

    /**
     * 星座名称 – 星座 对照表
     */
    private static final ArrayMap<String, ConstellationEntity> constellationMap = new ArrayMap<>();

    /**
     * 星座列表
     */
    private static final ArrayList<ConstellationEntity> constellationList = new ArrayList<>();


    /**
     * 生肖的名称数组
     */
    private static final String[] zodiacNames = new String[]{"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};

    /**
     * 生肖名称 – 生肖 对照表
     */
    private static final ArrayMap<String, ZodiacEntity> zodiacMap = new ArrayMap<>();

    /**
     * 生肖列表
     */
    private static final ArrayList<ZodiacEntity> zodiacList = new ArrayList<>();


    static {
        // Date ranges here are display text and are not read by getConstellationName, which uses
        // constellationDays instead.
        ConstellationEntity aries = new ConstellationEntity("白羊座", "03.21-04.19", "Aries", R.drawable.baiyang_1);
        ConstellationEntity taurus = new ConstellationEntity("金牛座", "04.20-05.20", "Taurus", R.drawable.jinniu_1);
        ConstellationEntity gemini = new ConstellationEntity("双子座", "05.21-06.21", "Gemini", R.drawable.shuangzi_1);
        ConstellationEntity cancer = new ConstellationEntity("巨蟹座", "06.22-07.22", "Cancer", R.drawable.juxie_1);
        ConstellationEntity leo = new ConstellationEntity("狮子座", "07.23-08.22", "Leo", R.drawable.shizi_1);
        ConstellationEntity virgo = new ConstellationEntity("处女座", "08.23-09.22", "Virgo", R.drawable.chunv_1);
        ConstellationEntity libra = new ConstellationEntity("天秤座", "09.23-10.23", "Libra", R.drawable.tiancheng_1);
        ConstellationEntity scorpio = new ConstellationEntity("天蝎座", "10.24-11.22", "Scorpio", R.drawable.tianxie_1);
        ConstellationEntity sagittarius = new ConstellationEntity("射手座", "11.23-12.21", "Sagittarius", R.drawable.sheshou_1);
        ConstellationEntity capricorn = new ConstellationEntity("摩羯座", "12.22-01.19", "Capricorn", R.drawable.mojie_1);
        ConstellationEntity aquarius = new ConstellationEntity("水瓶座", "01.20-02.18", "Aquarius", R.drawable.shuiping_1);
        ConstellationEntity pisces = new ConstellationEntity("双鱼座", "02.19-03.20", "Pisces", R.drawable.shuangyu_1);

        // Map keys are the same strings as in constellationNames, so any name returned by
        // getConstellationName has an entry.
        constellationMap.put("白羊座", aries);
        constellationMap.put("金牛座", taurus);
        constellationMap.put("双子座", gemini);
        constellationMap.put("巨蟹座", cancer);
        constellationMap.put("狮子座", leo);
        constellationMap.put("处女座", virgo);
        constellationMap.put("天秤座", libra);
        constellationMap.put("天蝎座", scorpio);
        constellationMap.put("射手座", sagittarius);
        constellationMap.put("摩羯座", capricorn);
        constellationMap.put("水瓶座", aquarius);
        constellationMap.put("双鱼座", pisces);

        // List order runs from 白羊座, not from 摩羯座 as in constellationNames, so list indices do not
        // match name-array indices.
        constellationList.add(aries);
        constellationList.add(taurus);
        constellationList.add(gemini);
        constellationList.add(cancer);
        constellationList.add(leo);
        constellationList.add(virgo);
        constellationList.add(libra);
        constellationList.add(scorpio);
        constellationList.add(sagittarius);
        constellationList.add(capricorn);
        constellationList.add(aquarius);
        constellationList.add(pisces);


        ZodiacEntity she = new ZodiacEntity("鼠", "Shu", "子", "长尾巴的啮齿动物", R.drawable.shu_1);
        ZodiacEntity niu = new ZodiacEntity("牛", "Niu", "丑", "哺乳动物 体型粗壮 力大能耕田 拉车", R.drawable.niu_1);
        ZodiacEntity hu = new ZodiacEntity("虎", "Hu", "寅", "会袭击人类的山中兽王", R.drawable.hu_1);
        ZodiacEntity tu = new ZodiacEntity("兔", "Tu", "卯", "性情温顺的食草类哺乳动物", R.drawable.tu_1);
        ZodiacEntity long_ = new ZodiacEntity("龙", "Long", "辰", "古代神话传说中的神异动物，为鳞虫之长", R.drawable.long_1);
        ZodiacEntity she_ = new ZodiacEntity("蛇", "She", "巳", "身体圆细而长，有鳞无爪的爬行动物", R.drawable.she_1);
        ZodiacEntity ma = new ZodiacEntity("马", "Ma", "午", "善跑的力畜，食草动物", R.drawable.ma_1);
        ZodiacEntity yang = new ZodiacEntity("羊", "Yang", "未", "两角弯曲，性情温顺的食草动物", R.drawable.yang_1);
        ZodiacEntity hou = new ZodiacEntity("猴", "Hou", "申", "动物界最高等的类群,大脑发达的灵长类动物", R.drawable.hou_1);
        ZodiacEntity ji = new ZodiacEntity("鸡", "Ji", "酉", "养在家的飞禽，高冠长尾，形似孔雀", R.drawable.ji_1);
        ZodiacEntity gou = new ZodiacEntity("狗", "Gou", "戌", "形体似狼的肉食动物", R.drawable.gou_1);
        ZodiacEntity zhu = new ZodiacEntity("猪", "Zhu", "亥", "短尾，短足，鼻子短凹平直，耳大下垂，好睡多肉", R.drawable.zhu_1);

        // Keys match zodiacNames, so getZodiacName results resolve here.
        zodiacMap.put("鼠", she);
        zodiacMap.put("牛", niu);
        zodiacMap.put("虎", hu);
        zodiacMap.put("兔", tu);
        zodiacMap.put("龙", long_);
        zodiacMap.put("蛇", she_);
        zodiacMap.put("马", ma);
        zodiacMap.put("羊", yang);
        zodiacMap.put("猴", hou);
        zodiacMap.put("鸡", ji);
        zodiacMap.put("狗", gou);
        zodiacMap.put("猪", zhu);

        // List order starts with 鼠, while zodiacNames starts with 猴; indices of the two are
        // unrelated.
        zodiacList.add(she);
        zodiacList.add(niu);
        zodiacList.add(hu);
        zodiacList.add(tu);
        zodiacList.add(long_);
        zodiacList.add(she_);
        zodiacList.add(ma);
        zodiacList.add(yang);
        zodiacList.add(hou);
        zodiacList.add(ji);
        zodiacList.add(gou);
        zodiacList.add(zhu);

    }

    /**
     * Returns the shared static map itself, so a caller that changes it changes it for every other
     * caller.
     */
    public ArrayMap<String, ConstellationEntity> getConstellationMap() {
        return constellationMap;
    }

    public ArrayList<ConstellationEntity> getConstellationList() {
        return constellationList;
    }

    public ArrayMap<String, ZodiacEntity> getZodiacMap() {
        return zodiacMap;
    }

    public ArrayList<ZodiacEntity> getZodiacList() {
        return zodiacList;
    }



    /**
     * Names are stored so that index k is the constellation beginning in month k, with December at
     * 0, and constellationDays[k] is its first day; month must be 1 to 12.
     */
    public String getConstellationName(int month, int day) {
        // index of the constellation that starts in this month (December wraps to index 0)
        int index = month % constellationNames.length;
        // On or after the start day, the one beginning this month is returned, else the previous
        // month's: month 1, day 10 gives index 1, 10 < 20, so index 0, 摩羯座; month 12, day 25 gives
        // index 0, 25 >= 22, also 摩羯座; month 12, day 5 gives index 11, 射手座.
        return constellationNames[day >= constellationDays[index] ? index : month - 1];
    }

    /**
     * zodiacNames begins with 猴 so that a year divisible by 12 maps to index 0; the next year
     * gives 鸡. A negative year yields a negative index and throws ArrayIndexOutOfBoundsException.
     */
    public String getZodiacName(int year) {
        return zodiacNames[year % zodiacNames.length];
    }
}
