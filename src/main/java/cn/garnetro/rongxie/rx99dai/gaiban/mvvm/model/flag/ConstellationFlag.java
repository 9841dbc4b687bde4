/*
 * Names three kinds of lookup (constellation, blood type, zodiac) and holds shared string keys and
 * integer request codes that other code passes along with these flags.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag;

public enum ConstellationFlag {

    Aster,          //星座
    BloodType,      //血型
    Zodiac,         //生肖

    ;

    /**
     * String keys, one per constant; the code that reads and writes them must use the same
     * constants.
     */
    public static final String CONSTELLATIN_ENTITY_FLAG = "constellation_entity_flag";
    public static final String CONSTELLATIN_TYPE_FLAG = "constellation_type_flag";
    public static final String CONSTELLATIN_SELECT_FLAG = "constellation_select_flag";
    public static final String CONSTELLATIN_DATE_FLAG = "constellation_date_flag";
    public static final String CONSTELLATION_CHOICE_FLAG = "constellation_choice_flag";

    /**
     * Each request code has a distinct value, so results can be told apart by code.
     */
    public static final int REQUEST_CONSTELLATION_CODE = 1111;
    public static final int REQUEST_SETUP_CODE = 2222;
    public static final int REQUEST_BLOOD_TYPE_CONSTELLATION_CODE = 3333;
}
