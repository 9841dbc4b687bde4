package cn.garnetro.rongxie.rx99dai;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's data binding mapper, in the shape the data binding compiler generates (tools/gen-binder-mapper.py). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a dense internal number from 1 to 166, and that number selects the
     * case in getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 must never be
     * used as an internal number, because it means "not bound by this mapper". The capacity 166
     * equals the entry count, so the array does not grow while the static block runs. It is only
     * an initial size, and entries added past it still work.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(166);

    static {
        // Filled once during class initialization, which the JVM completes before any thread can
        // use the class; after that the table is only read. Each pair must agree with three other
        // places: the case with the same number in getDataBinder, the tag string tested in that
        // case, and the entry in InnerLayoutIdLookup. Example: act_bank maps to 3, case 3 accepts
        // only "layout/act_bank_0", and getLayoutId("layout/act_bank_0") returns
        // R.layout.act_bank, which leads back to 3. A layout left out of this table gets null from
        // getDataBinder even when its binding class exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_car, 1);
        // A number only has to be positive, unique and paired with its case. A new layout can
        // therefore take 167 at the end. Inserting it in the middle would mean renumbering every
        // later entry together with its case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_weather_city, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bank, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_car_model, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ce_zaoyin, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_che_diya, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_gongju_link, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_jizhang, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_kuaidi_chaxun, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_kuaidi_detail, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_kuaidi_gongsi, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_manager, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qiche_details, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qiche_guzhi, 14);
        // act_user_detals is the exact resource name. The R field, the tag
        // "layout/act_user_detals_0" and ActUserDetalsBinding all repeat this spelling, and all of
        // them must change together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_user_detals, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_violation_inquiry, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_weather_details, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_weather_new_detail, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_xiaoxi_tongzhi, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_xuanze_pinpai, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_zjc_xky, 21);
        // The activity_* layouts start here and continue the numbering from 22 without a gap. They
        // are separate resources from the act_* layouts above, each with its own number, case and
        // tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_edit, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_home, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_list, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_tongji, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_assets, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bind_license, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_house, 28);
        // activity_add_other_assets_activity is a full layout name. The trailing "activity"
        // belongs to it and appears in the tag and binding class too.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_other_assets_activity, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_car_num, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_an_account, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baodan_jindu, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baodan_shanngchuan, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baodan_xiangqing, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baodan_xiugai, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_chanping_liebiao, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_gongsi, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_guanyu, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_huanshouji, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_sd_shangchuan, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_shoucang, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_sousuo, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_sousuo_list, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_user_info, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baoxian_yijian, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bing_license, 48);
        // The resource name is kept letter for letter here, in the tag
        // "layout/activity_bnaoxian_tianjia_baodan_0" and in the binding class name. Renaming the
        // layout means editing all of these.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bnaoxian_tianjia_baodan, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_new, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buchong_xinxi, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_chaxun, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_supple_info, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_util, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_che_zhu_xin_xi, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chizi, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_qrcode, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curloan_detail, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fa_dan_dai_jiao, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faxian_dingyue, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faxian_dingyue_liebiao, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faxian_liulan, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_detail, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_gesture, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_login, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gong_ju_shou_ye, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gong_ju_user_list, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gongjijin_detail_new, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guahua_jiaozheng, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_records, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intermediate_loading, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jiao_fei_shuo_ming, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jingzi, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jiu_ge_qie_tu, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jiu_ge_tu, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leixing_type, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liangjiao, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lianxi_kefu, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_detail, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_score, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_house_assets, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_license, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_product, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_yzm, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 86);
        // activity_maintenace_detail, like every name here, must match the layout file exactly.
        // The R field would not compile otherwise, but the tag strings are plain text, and the
        // compiler cannot check them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenace_detail, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_program, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_records, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mineutil_edit, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_sub, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_detail, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_location, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nine_pic, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_assets_detail, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_override_url, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qie_tu_save, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_icon_item, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_use, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_city, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_defined_edit, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_gesture, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_qrcode_color, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_qrcode_logo, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shang_chuan_zheng_jian, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_big_image, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuipinyi, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_soudiantong, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips_gong_ju, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uri, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wangsu_ceshi, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_title, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wei_zhang_daijiao, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wei_zhang_detail, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wei_zhang_item, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wei_zhang_jiao_fei, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xingzuo_home, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xingzuo_shezhi, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xingzuo_xuanze, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xuexing_mima, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhi_fu_cheng_gong, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhi_fu_order, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhi_fu_shi_bai, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhinanzhen, 132);
        // These layouts fall outside the act_/activity_/frag_ groups. They follow the same
        // numbering, tag and class-name rules.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_small, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_sort_title_new, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erweima_titlebar_back, 135);
        // The frag_* layouts start here. Digits inside a name such as frag_qiche_inner_2 are part
        // of the layout name and have nothing to do with the internal number 136.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_qiche_inner_2, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_qiche_xin, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_qiche_xin_inner_1, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_xyk_v2, 139);
        // fragmeng_class_fication is the exact resource name. The R field, the tag and
        // FragmengClassFicationBinding spell it the same way.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmeng_class_fication, 140);
        // The fragment_* layouts run from 141 to 156. fragment_baoxian and its longer relatives,
        // such as fragment_baoxian_chanping, each need their own number, because their tags
        // differ.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_model, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_an_account, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baoxian, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baoxian_chanping, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baoxian_fuwu, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baoxian_shouye, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baoxian_wode, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_caiwu_gai, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_loan, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faxian, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faxian_neibu, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_gai, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lately, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shenghuo_gai, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xingzuo, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yonghu_baodan, 156);
        // The layout_* names keep their "layout_" prefix in the tag
        // ("layout/layout_progress_wheel_0") and in the class name (LayoutProgressWheelBinding).
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_acount_model_header, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_weather_item, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_wheel, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_utilitem_title, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_weather_item, 161);
        // titlebar_back2 gets 162 and titlebar_back gets 163. They are distinct keys, and their
        // tags are distinct strings, so neither layout can be bound as the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_back2, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_back, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_back_black, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_back_card_mind, 165);
        // 166 is the highest number. It equals the capacity above and the HashMap size in
        // InnerLayoutIdLookup, and the cases in getDataBinder must cover exactly 1 through 166.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_binding, 166);
    }

    /**
     * Builds the binding for a single root view inflated from one of this app's layouts. For a
     * layoutId missing from the table it returns null. For a known layout whose root has no tag or
     * the wrong tag it throws, because then the view was not inflated from the layout the caller
     * named. view must not be null, since getTag is called on it for every known layout. This
     * method never reads component; it only passes it to the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in the table yields 0 from SparseIntArray.get. That is why numbering
        // starts at 1. A layout id of any other resource type lands here too and gets 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored number is positive, so this check is true only for ids the table does not
        // hold. null means this mapper has no binding for the layout, and no exception is thrown
        // for layout ids it does not know.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only after the layout is known, so views of unregistered layouts need no
        // tag at all.
        final Object tag = view.getTag();
        // A known layout whose root carries no tag is a hard error. This keeps it apart from an
        // unknown layout, which returned null above.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Dispatch on the internal number. On a tag match, each case builds the binding class for
        // its layout. On a mismatch, it throws IllegalArgumentException naming the layout and the
        // received tag. The tag check also catches a wrong number in INTERNAL_LAYOUT_ID_LOOKUP: if
        // act_bank pointed at 4, its tag "layout/act_bank_0" would fail the act_car_model test and
        // throw rather than build ActCarModelBinding.
        switch (localizedLayoutId) {
            case 1:
                // The literal sits on the left of equals, so a tag that is not a String just fails
                // the comparison instead of throwing ClassCastException. Any tag other than this
                // exact string throws, even one naming the same layout with a different prefix or
                // suffix.
                if ("layout/act_add_car_0".equals(tag)) {
                    // The binding class name is the layout name in PascalCase with "Binding"
                    // appended, so act_add_car becomes ActAddCarBinding. The constructor receives
                    // the same component and view this method was given.
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActAddCarBinding(component, view);
                }
                // Every case ends in return or throw, so no case falls into the next one, even
                // though none uses break.
                throw new IllegalArgumentException("The tag for act_add_car is invalid. Received: " + tag);
            case 2:
                if ("layout/act_add_weather_city_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActAddWeatherCityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_add_weather_city is invalid. Received: " + tag);
            case 3:
                if ("layout/act_bank_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActBankBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_bank is invalid. Received: " + tag);
            case 4:
                if ("layout/act_car_model_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActCarModelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_car_model is invalid. Received: " + tag);
            case 5:
                if ("layout/act_ce_zaoyin_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActCeZaoyinBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_ce_zaoyin is invalid. Received: " + tag);
            case 6:
                if ("layout/act_che_diya_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActCheDiyaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_che_diya is invalid. Received: " + tag);
            case 7:
                if ("layout/act_gongju_link_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActGongjuLinkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_gongju_link is invalid. Received: " + tag);
            case 8:
                if ("layout/act_jizhang_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActJizhangBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_jizhang is invalid. Received: " + tag);
            case 9:
                if ("layout/act_kuaidi_chaxun_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActKuaidiChaxunBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_kuaidi_chaxun is invalid. Received: " + tag);
            case 10:
                if ("layout/act_kuaidi_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActKuaidiDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_kuaidi_detail is invalid. Received: " + tag);
            case 11:
                if ("layout/act_kuaidi_gongsi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActKuaidiGongsiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_kuaidi_gongsi is invalid. Received: " + tag);
            case 12:
                if ("layout/act_msg_manager_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActMsgManagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_msg_manager is invalid. Received: " + tag);
            case 13:
                if ("layout/act_qiche_details_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActQicheDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_qiche_details is invalid. Received: " + tag);
            case 14:
                if ("layout/act_qiche_guzhi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActQicheGuzhiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_qiche_guzhi is invalid. Received: " + tag);
            case 15:
                if ("layout/act_user_detals_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActUserDetalsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_user_detals is invalid. Received: " + tag);
            case 16:
                if ("layout/act_violation_inquiry_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActViolationInquiryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_violation_inquiry is invalid. Received: " + tag);
            case 17:
                if ("layout/act_weather_details_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActWeatherDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_weather_details is invalid. Received: " + tag);
            case 18:
                if ("layout/act_weather_new_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActWeatherNewDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_weather_new_detail is invalid. Received: " + tag);
            case 19:
                if ("layout/act_xiaoxi_tongzhi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActXiaoxiTongzhiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_xiaoxi_tongzhi is invalid. Received: " + tag);
            case 20:
                if ("layout/act_xuanze_pinpai_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActXuanzePinpaiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_xuanze_pinpai is invalid. Received: " + tag);
            case 21:
                if ("layout/act_zjc_xky_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActZjcXkyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_zjc_xky is invalid. Received: " + tag);
            // Case 22 starts the activity_* layouts. It stays paired with activity_account_edit in
            // INTERNAL_LAYOUT_ID_LOOKUP only as long as both sides keep the number 22.
            case 22:
                if ("layout/activity_account_edit_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAccountEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_edit is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_account_home_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAccountHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_home is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_account_list_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAccountListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_list is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_account_tongji_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAccountTongjiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_tongji is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_add_assets_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAddAssetsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_assets is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_add_bind_license_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAddBindLicenseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_bind_license is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_add_house_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAddHouseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_house is invalid. Received: " + tag);
            case 29:
                // The class name keeps every word of the layout name:
                // activity_add_other_assets_activity becomes
                // ActivityAddOtherAssetsActivityBinding.
                if ("layout/activity_add_other_assets_activity_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAddOtherAssetsActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_other_assets_activity is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_address_book_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAddressBookBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_all_car_num_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAllCarNumBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_all_car_num is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_an_account_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityAnAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_an_account is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_baodan_jindu_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaodanJinduBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baodan_jindu is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_baodan_shanngchuan_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaodanShanngchuanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baodan_shanngchuan is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_baodan_xiangqing_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaodanXiangqingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baodan_xiangqing is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_baodan_xiugai_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaodanXiugaiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baodan_xiugai is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_baoxian_chanping_liebiao_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianChanpingLiebiaoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_chanping_liebiao is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_baoxian_gongsi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianGongsiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_gongsi is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_baoxian_guanyu_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianGuanyuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_guanyu is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_baoxian_huanshouji_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianHuanshoujiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_huanshouji is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_baoxian_sd_shangchuan_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianSdShangchuanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_sd_shangchuan is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_baoxian_shoucang_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianShoucangBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_shoucang is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_baoxian_sousuo_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianSousuoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_sousuo is invalid. Received: " + tag);
            case 44:
                // activity_baoxian_sousuo_list shares its start with case 43. Because equals
                // compares whole strings, a view tagged for one of the two and passed with the
                // other's layoutId throws rather than binding under the wrong class.
                if ("layout/activity_baoxian_sousuo_list_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianSousuoListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_sousuo_list is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_baoxian_user_info_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianUserInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_user_info is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_baoxian_yijian_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianYijianBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_baoxian_yijian is invalid. Received: " + tag);
            case 47:
                if ("layout/activity_barcode_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBarcodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_barcode is invalid. Received: " + tag);
            case 48:
                if ("layout/activity_bing_license_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBingLicenseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bing_license is invalid. Received: " + tag);
            case 49:
                if ("layout/activity_bnaoxian_tianjia_baodan_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBnaoxianTianjiaBaodanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bnaoxian_tianjia_baodan is invalid. Received: " + tag);
            case 50:
                if ("layout/activity_bottom_new_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBottomNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bottom_new is invalid. Received: " + tag);
            case 51:
                if ("layout/activity_buchong_xinxi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityBuchongXinxiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_buchong_xinxi is invalid. Received: " + tag);
            case 52:
                if ("layout/activity_car_chaxun_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityCarChaxunBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_car_chaxun is invalid. Received: " + tag);
            case 53:
                if ("layout/activity_car_supple_info_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityCarSuppleInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_car_supple_info is invalid. Received: " + tag);
            case 54:
                if ("layout/activity_category_util_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityCategoryUtilBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_category_util is invalid. Received: " + tag);
            case 55:
                // Each underscore-separated word is capitalised separately:
                // activity_che_zhu_xin_xi becomes ActivityCheZhuXinXiBinding.
                if ("layout/activity_che_zhu_xin_xi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityCheZhuXinXiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_che_zhu_xin_xi is invalid. Received: " + tag);
            case 56:
                if ("layout/activity_chizi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityChiziBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chizi is invalid. Received: " + tag);
            case 57:
                if ("layout/activity_create_qrcode_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityCreateQrcodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_qrcode is invalid. Received: " + tag);
            case 58:
                if ("layout/activity_curloan_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityCurloanDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_curloan_detail is invalid. Received: " + tag);
            case 59:
                if ("layout/activity_fa_dan_dai_jiao_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityFaDanDaiJiaoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_fa_dan_dai_jiao is invalid. Received: " + tag);
            case 60:
                if ("layout/activity_faxian_dingyue_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityFaxianDingyueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_faxian_dingyue is invalid. Received: " + tag);
            case 61:
                if ("layout/activity_faxian_dingyue_liebiao_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityFaxianDingyueLiebiaoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_faxian_dingyue_liebiao is invalid. Received: " + tag);
            case 62:
                if ("layout/activity_faxian_liulan_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityFaxianLiulanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_faxian_liulan is invalid. Received: " + tag);
            case 63:
                if ("layout/activity_file_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityFileDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_file_detail is invalid. Received: " + tag);
            case 64:
                if ("layout/activity_forget_gesture_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityForgetGestureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_gesture is invalid. Received: " + tag);
            case 65:
                if ("layout/activity_gesture_login_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityGestureLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gesture_login is invalid. Received: " + tag);
            case 66:
                if ("layout/activity_gong_ju_shou_ye_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityGongJuShouYeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gong_ju_shou_ye is invalid. Received: " + tag);
            case 67:
                if ("layout/activity_gong_ju_user_list_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityGongJuUserListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gong_ju_user_list is invalid. Received: " + tag);
            case 68:
                if ("layout/activity_gongjijin_detail_new_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityGongjijinDetailNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gongjijin_detail_new is invalid. Received: " + tag);
            case 69:
                if ("layout/activity_guahua_jiaozheng_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityGuahuaJiaozhengBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guahua_jiaozheng is invalid. Received: " + tag);
            case 70:
                if ("layout/activity_history_records_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityHistoryRecordsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_history_records is invalid. Received: " + tag);
            case 71:
                if ("layout/activity_intermediate_loading_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityIntermediateLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_intermediate_loading is invalid. Received: " + tag);
            case 72:
                if ("layout/activity_jiao_fei_shuo_ming_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityJiaoFeiShuoMingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_jiao_fei_shuo_ming is invalid. Received: " + tag);
            case 73:
                if ("layout/activity_jingzi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityJingziBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_jingzi is invalid. Received: " + tag);
            case 74:
                if ("layout/activity_jiu_ge_qie_tu_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityJiuGeQieTuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_jiu_ge_qie_tu is invalid. Received: " + tag);
            case 75:
                if ("layout/activity_jiu_ge_tu_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityJiuGeTuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_jiu_ge_tu is invalid. Received: " + tag);
            case 76:
                if ("layout/activity_leixing_type_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityLeixingTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_leixing_type is invalid. Received: " + tag);
            case 77:
                if ("layout/activity_liangjiao_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityLiangjiaoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_liangjiao is invalid. Received: " + tag);
            case 78:
                if ("layout/activity_lianxi_kefu_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityLianxiKefuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_lianxi_kefu is invalid. Received: " + tag);
            case 79:
                if ("layout/activity_license_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityLicenseDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_license_detail is invalid. Received: " + tag);
            case 80:
                if ("layout/activity_license_score_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityLicenseScoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_license_score is invalid. Received: " + tag);
            case 81:
                if ("layout/activity_list_house_assets_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityListHouseAssetsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_list_house_assets is invalid. Received: " + tag);
            case 82:
                if ("layout/activity_list_license_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityListLicenseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_list_license is invalid. Received: " + tag);
            case 83:
                if ("layout/activity_loan_product_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityLoanProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_loan_product is invalid. Received: " + tag);
            case 84:
                if ("layout/activity_login_new_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityLoginNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
            case 85:
                if ("layout/activity_login_yzm_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityLoginYzmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_yzm is invalid. Received: " + tag);
            case 86:
                if ("layout/activity_main_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 87:
                if ("layout/activity_maintenace_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMaintenaceDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_maintenace_detail is invalid. Received: " + tag);
            case 88:
                if ("layout/activity_maintenance_program_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMaintenanceProgramBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_maintenance_program is invalid. Received: " + tag);
            case 89:
                if ("layout/activity_maintenance_records_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMaintenanceRecordsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_maintenance_records is invalid. Received: " + tag);
            case 90:
                if ("layout/activity_mineutil_edit_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMineutilEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mineutil_edit is invalid. Received: " + tag);
            case 91:
                if ("layout/activity_more_sub_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMoreSubBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_more_sub is invalid. Received: " + tag);
            case 92:
                if ("layout/activity_move_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMoveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_move is invalid. Received: " + tag);
            case 93:
                if ("layout/activity_my_order_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMyOrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
            case 94:
                // activity_my_order and activity_my_order_detail are separate cases with separate
                // tags. The shorter tag is not a prefix match for the longer one.
                if ("layout/activity_my_order_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityMyOrderDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_order_detail is invalid. Received: " + tag);
            case 95:
                if ("layout/activity_new_location_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityNewLocationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_location is invalid. Received: " + tag);
            case 96:
                if ("layout/activity_nine_pic_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityNinePicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_nine_pic is invalid. Received: " + tag);
            case 97:
                if ("layout/activity_other_assets_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityOtherAssetsDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_other_assets_detail is invalid. Received: " + tag);
            case 98:
                if ("layout/activity_override_url_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityOverrideUrlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_override_url is invalid. Received: " + tag);
            case 99:
                if ("layout/activity_qie_tu_save_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityQieTuSaveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qie_tu_save is invalid. Received: " + tag);
            case 100:
                if ("layout/activity_qrcode_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityQrcodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
            case 101:
                // activity_qrcode_icon_item cannot satisfy case 100, since
                // "layout/activity_qrcode_0" must match in full.
                if ("layout/activity_qrcode_icon_item_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityQrcodeIconItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qrcode_icon_item is invalid. Received: " + tag);
            case 102:
                if ("layout/activity_recent_use_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityRecentUseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recent_use is invalid. Received: " + tag);
            case 103:
                if ("layout/activity_recharge_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityRechargeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
            case 104:
                if ("layout/activity_recharge_record_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityRechargeRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
            case 105:
                if ("layout/activity_search_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivitySearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case 106:
                // activity_search, activity_search_city and activity_search_result differ only
                // after "activity_search". Each case tests exactly one of the three tags.
                if ("layout/activity_search_city_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivitySearchCityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_city is invalid. Received: " + tag);
            case 107:
                if ("layout/activity_search_result_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivitySearchResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
            case 108:
                if ("layout/activity_self_defined_edit_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivitySelfDefinedEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_self_defined_edit is invalid. Received: " + tag);
            case 109:
                if ("layout/activity_setting_gesture_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivitySettingGestureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_gesture is invalid. Received: " + tag);
            case 110:
                if ("layout/activity_setting_qrcode_color_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivitySettingQrcodeColorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_qrcode_color is invalid. Received: " + tag);
            case 111:
                if ("layout/activity_setting_qrcode_logo_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivitySettingQrcodeLogoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_qrcode_logo is invalid. Received: " + tag);
            case 112:
                if ("layout/activity_shang_chuan_zheng_jian_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityShangChuanZhengJianBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shang_chuan_zheng_jian is invalid. Received: " + tag);
            case 113:
                if ("layout/activity_show_big_image_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityShowBigImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_big_image is invalid. Received: " + tag);
            case 114:
                if ("layout/activity_shuipinyi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityShuipinyiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuipinyi is invalid. Received: " + tag);
            case 115:
                if ("layout/activity_soudiantong_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivitySoudiantongBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_soudiantong is invalid. Received: " + tag);
            case 116:
                if ("layout/activity_text_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
            case 117:
                if ("layout/activity_tips_gong_ju_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityTipsGongJuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tips_gong_ju is invalid. Received: " + tag);
            case 118:
                if ("layout/activity_uri_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityUriBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_uri is invalid. Received: " + tag);
            case 119:
                if ("layout/activity_wangsu_ceshi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityWangsuCeshiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wangsu_ceshi is invalid. Received: " + tag);
            case 120:
                if ("layout/activity_weather_title_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityWeatherTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_weather_title is invalid. Received: " + tag);
            case 121:
                if ("layout/activity_wei_zhang_daijiao_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangDaijiaoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wei_zhang_daijiao is invalid. Received: " + tag);
            case 122:
                if ("layout/activity_wei_zhang_detail_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wei_zhang_detail is invalid. Received: " + tag);
            case 123:
                if ("layout/activity_wei_zhang_item_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wei_zhang_item is invalid. Received: " + tag);
            case 124:
                if ("layout/activity_wei_zhang_jiao_fei_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangJiaoFeiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wei_zhang_jiao_fei is invalid. Received: " + tag);
            case 125:
                if ("layout/activity_xingzuo_home_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityXingzuoHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_xingzuo_home is invalid. Received: " + tag);
            case 126:
                if ("layout/activity_xingzuo_shezhi_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityXingzuoShezhiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_xingzuo_shezhi is invalid. Received: " + tag);
            case 127:
                if ("layout/activity_xingzuo_xuanze_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityXingzuoXuanzeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_xingzuo_xuanze is invalid. Received: " + tag);
            case 128:
                if ("layout/activity_xuexing_mima_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityXuexingMimaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_xuexing_mima is invalid. Received: " + tag);
            case 129:
                if ("layout/activity_zhi_fu_cheng_gong_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityZhiFuChengGongBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zhi_fu_cheng_gong is invalid. Received: " + tag);
            case 130:
                if ("layout/activity_zhi_fu_order_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityZhiFuOrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zhi_fu_order is invalid. Received: " + tag);
            case 131:
                if ("layout/activity_zhi_fu_shi_bai_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityZhiFuShiBaiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zhi_fu_shi_bai is invalid. Received: " + tag);
            case 132:
                if ("layout/activity_zhinanzhen_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ActivityZhinanzhenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zhinanzhen is invalid. Received: " + tag);
            // From here the layouts do not start with act or activity. The same tag rule and
            // class-name conversion apply, so banner_small becomes BannerSmallBinding.
            case 133:
                if ("layout/banner_small_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.BannerSmallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_small is invalid. Received: " + tag);
            case 134:
                if ("layout/current_sort_title_new_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.CurrentSortTitleNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for current_sort_title_new is invalid. Received: " + tag);
            case 135:
                if ("layout/erweima_titlebar_back_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.ErweimaTitlebarBackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for erweima_titlebar_back is invalid. Received: " + tag);
            case 136:
                // Digits stay in the class name: frag_qiche_inner_2 becomes
                // FragQicheInner2Binding. Its tag adds "_0" after the name's own "_2", giving
                // "layout/frag_qiche_inner_2_0".
                if ("layout/frag_qiche_inner_2_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragQicheInner2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_qiche_inner_2 is invalid. Received: " + tag);
            case 137:
                if ("layout/frag_qiche_xin_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragQicheXinBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_qiche_xin is invalid. Received: " + tag);
            case 138:
                // frag_qiche_xin_inner_1 and frag_qiche_xin (case 137) are distinct layouts. The
                // "_1" here is part of the name, and only the final "_0" follows it.
                if ("layout/frag_qiche_xin_inner_1_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragQicheXinInner1Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_qiche_xin_inner_1 is invalid. Received: " + tag);
            case 139:
                // The letter after each underscore is upper-cased, including the v before a digit,
                // so frag_xyk_v2 becomes FragXykV2Binding.
                if ("layout/frag_xyk_v2_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragXykV2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_xyk_v2 is invalid. Received: " + tag);
            case 140:
                if ("layout/fragmeng_class_fication_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmengClassFicationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragmeng_class_fication is invalid. Received: " + tag);
            // The fragment_* cases run from 141 to 156, matching the fragment_* numbers in
            // INTERNAL_LAYOUT_ID_LOOKUP one for one.
            case 141:
                if ("layout/fragment_account_model_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentAccountModelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_model is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_an_account_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentAnAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_an_account is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_baoxian_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baoxian is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_baoxian_chanping_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianChanpingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baoxian_chanping is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_baoxian_fuwu_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianFuwuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baoxian_fuwu is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_baoxian_shouye_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianShouyeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baoxian_shouye is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_baoxian_wode_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianWodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baoxian_wode is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_caiwu_gai_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentCaiwuGaiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_caiwu_gai is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_current_loan_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentCurrentLoanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_current_loan is invalid. Received: " + tag);
            case 150:
                if ("layout/fragment_faxian_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentFaxianBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faxian is invalid. Received: " + tag);
            case 151:
                if ("layout/fragment_faxian_neibu_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentFaxianNeibuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faxian_neibu is invalid. Received: " + tag);
            case 152:
                if ("layout/fragment_home_gai_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentHomeGaiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_gai is invalid. Received: " + tag);
            case 153:
                if ("layout/fragment_lately_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentLatelyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lately is invalid. Received: " + tag);
            case 154:
                if ("layout/fragment_shenghuo_gai_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentShenghuoGaiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shenghuo_gai is invalid. Received: " + tag);
            case 155:
                if ("layout/fragment_xingzuo_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentXingzuoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_xingzuo is invalid. Received: " + tag);
            case 156:
                if ("layout/fragment_yonghu_baodan_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.FragmentYonghuBaodanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_yonghu_baodan is invalid. Received: " + tag);
            case 157:
                // The "layout_" prefix of the name is kept, so the class is
                // LayoutAcountModelHeaderBinding. The tag therefore reads
                // "layout/layout_acount_model_header_0".
                if ("layout/layout_acount_model_header_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.LayoutAcountModelHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_acount_model_header is invalid. Received: " + tag);
            case 158:
                if ("layout/layout_new_weather_item_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.LayoutNewWeatherItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_new_weather_item is invalid. Received: " + tag);
            case 159:
                if ("layout/layout_progress_wheel_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.LayoutProgressWheelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_progress_wheel is invalid. Received: " + tag);
            case 160:
                if ("layout/layout_utilitem_title_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.LayoutUtilitemTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_utilitem_title is invalid. Received: " + tag);
            case 161:
                if ("layout/layout_weather_item_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.LayoutWeatherItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_weather_item is invalid. Received: " + tag);
            case 162:
                // The titlebar_back2 tag differs from the one in case 163 only by the "2". Exact
                // comparison keeps the two layouts apart.
                if ("layout/titlebar_back2_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.TitlebarBack2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for titlebar_back2 is invalid. Received: " + tag);
            case 163:
                if ("layout/titlebar_back_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for titlebar_back is invalid. Received: " + tag);
            case 164:
                if ("layout/titlebar_back_black_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBlackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for titlebar_back_black is invalid. Received: " + tag);
            case 165:
                if ("layout/titlebar_back_card_mind_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackCardMindBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for titlebar_back_card_mind is invalid. Received: " + tag);
            case 166:
                // titlebar_binding already ends in "binding", so the class name repeats it as
                // TitlebarBindingBinding. This is the last case, and its number is the highest
                // value in INTERNAL_LAYOUT_ID_LOOKUP.
                if ("layout/titlebar_binding_0".equals(tag)) {
                    return new cn.garnetro.rongxie.rx99dai.databinding.TitlebarBindingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for titlebar_binding is invalid. Received: " + tag);
            // This is reached only by a number above 166, which the table does not contain. A
            // number added there without a matching case would end up here and yield null without
            // any error.
            default:
                return null;
        }
    }

    /**
     * This is the form for layouts whose root is several views at once. It returns null for every
     * layoutId, so such a layout gets no binding from this mapper. A layout of that shape would
     * need a case here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no layout of the app has a <merge> root
    }

    /**
     * Turns a root view tag back into an R.layout id, the reverse of the tag check in
     * getDataBinder. It returns 0 for a null tag and for any unknown tag, so 0 means "not found".
     * Example: "layout/act_bank_0" gives R.layout.act_bank, while "layout/act_bank_1" gives 0
     * because only "_0" tags are registered.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here before InnerLayoutIdLookup is touched means a null tag never triggers
        // building its table.
        if (tag == null) {
            return 0;
        }
        // The first non-null call initializes InnerLayoutIdLookup and fills its 166 entries. Later
        // calls only read the map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missed lookup is turned
        // into 0 explicitly.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR id to its field name. Only BR._all is registered, so SparseArray.get returns null
     * for any other id instead of throwing.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * This mapper lists no other mappers. A new list is returned on each call, so a caller that
     * adds to it changes nothing shared.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    /**
     * Holder class: its static block runs on the first convertBrIdToString call, not when the
     * outer class loads. The capacity 1 matches its single entry.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            // _all is the only BR entry this mapper can name. Any other BR id needs an entry here
            // before it resolves to a string.
            sKeys.put(BR._all, "_all");
        }
    }

    /**
     * Holder class for the tag-to-layout table, built on the first non-null getLayoutId call
     * rather than with the outer class.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 166 is rounded up by HashMap to 256 buckets. At the default load factor 0.75
         * the resize threshold is 192, so the 166 entries fit without a rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(166);

        static {
            // Keys are the same tag strings the cases in getDataBinder compare against, and values
            // are the R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A put with a key
            // already present replaces the earlier value, so a repeated tag would point at the
            // later layout without any error.
            sKeys.put("layout/act_add_car_0", R.layout.act_add_car);
            sKeys.put("layout/act_add_weather_city_0", R.layout.act_add_weather_city);
            sKeys.put("layout/act_bank_0", R.layout.act_bank);
            sKeys.put("layout/act_car_model_0", R.layout.act_car_model);
            sKeys.put("layout/act_ce_zaoyin_0", R.layout.act_ce_zaoyin);
            sKeys.put("layout/act_che_diya_0", R.layout.act_che_diya);
            sKeys.put("layout/act_gongju_link_0", R.layout.act_gongju_link);
            sKeys.put("layout/act_jizhang_0", R.layout.act_jizhang);
            sKeys.put("layout/act_kuaidi_chaxun_0", R.layout.act_kuaidi_chaxun);
            sKeys.put("layout/act_kuaidi_detail_0", R.layout.act_kuaidi_detail);
            sKeys.put("layout/act_kuaidi_gongsi_0", R.layout.act_kuaidi_gongsi);
            sKeys.put("layout/act_msg_manager_0", R.layout.act_msg_manager);
            sKeys.put("layout/act_qiche_details_0", R.layout.act_qiche_details);
            sKeys.put("layout/act_qiche_guzhi_0", R.layout.act_qiche_guzhi);
            sKeys.put("layout/act_user_detals_0", R.layout.act_user_detals);
            sKeys.put("layout/act_violation_inquiry_0", R.layout.act_violation_inquiry);
            sKeys.put("layout/act_weather_details_0", R.layout.act_weather_details);
            sKeys.put("layout/act_weather_new_detail_0", R.layout.act_weather_new_detail);
            sKeys.put("layout/act_xiaoxi_tongzhi_0", R.layout.act_xiaoxi_tongzhi);
            sKeys.put("layout/act_xuanze_pinpai_0", R.layout.act_xuanze_pinpai);
            sKeys.put("layout/act_zjc_xky_0", R.layout.act_zjc_xky);
            // The activity_* tags start here. Entry order has no effect on lookup; what matters is
            // that every key is spelled exactly as in its case.
            sKeys.put("layout/activity_account_edit_0", R.layout.activity_account_edit);
            sKeys.put("layout/activity_account_home_0", R.layout.activity_account_home);
            sKeys.put("layout/activity_account_list_0", R.layout.activity_account_list);
            sKeys.put("layout/activity_account_tongji_0", R.layout.activity_account_tongji);
            sKeys.put("layout/activity_add_assets_0", R.layout.activity_add_assets);
            sKeys.put("layout/activity_add_bind_license_0", R.layout.activity_add_bind_license);
            sKeys.put("layout/activity_add_house_0", R.layout.activity_add_house);
            sKeys.put("layout/activity_add_other_assets_activity_0", R.layout.activity_add_other_assets_activity);
            sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
            sKeys.put("layout/activity_all_car_num_0", R.layout.activity_all_car_num);
            sKeys.put("layout/activity_an_account_0", R.layout.activity_an_account);
            sKeys.put("layout/activity_baodan_jindu_0", R.layout.activity_baodan_jindu);
            sKeys.put("layout/activity_baodan_shanngchuan_0", R.layout.activity_baodan_shanngchuan);
            sKeys.put("layout/activity_baodan_xiangqing_0", R.layout.activity_baodan_xiangqing);
            sKeys.put("layout/activity_baodan_xiugai_0", R.layout.activity_baodan_xiugai);
            sKeys.put("layout/activity_baoxian_chanping_liebiao_0", R.layout.activity_baoxian_chanping_liebiao);
            sKeys.put("layout/activity_baoxian_gongsi_0", R.layout.activity_baoxian_gongsi);
            sKeys.put("layout/activity_baoxian_guanyu_0", R.layout.activity_baoxian_guanyu);
            sKeys.put("layout/activity_baoxian_huanshouji_0", R.layout.activity_baoxian_huanshouji);
            sKeys.put("layout/activity_baoxian_sd_shangchuan_0", R.layout.activity_baoxian_sd_shangchuan);
            sKeys.put("layout/activity_baoxian_shoucang_0", R.layout.activity_baoxian_shoucang);
            sKeys.put("layout/activity_baoxian_sousuo_0", R.layout.activity_baoxian_sousuo);
            sKeys.put("layout/activity_baoxian_sousuo_list_0", R.layout.activity_baoxian_sousuo_list);
            sKeys.put("layout/activity_baoxian_user_info_0", R.layout.activity_baoxian_user_info);
            sKeys.put("layout/activity_baoxian_yijian_0", R.layout.activity_baoxian_yijian);
            sKeys.put("layout/activity_barcode_0", R.layout.activity_barcode);
            sKeys.put("layout/activity_bing_license_0", R.layout.activity_bing_license);
            sKeys.put("layout/activity_bnaoxian_tianjia_baodan_0", R.layout.activity_bnaoxian_tianjia_baodan);
            sKeys.put("layout/activity_bottom_new_0", R.layout.activity_bottom_new);
            sKeys.put("layout/activity_buchong_xinxi_0", R.layout.activity_buchong_xinxi);
            sKeys.put("layout/activity_car_chaxun_0", R.layout.activity_car_chaxun);
            sKeys.put("layout/activity_car_supple_info_0", R.layout.activity_car_supple_info);
            sKeys.put("layout/activity_category_util_0", R.layout.activity_category_util);
            sKeys.put("layout/activity_che_zhu_xin_xi_0", R.layout.activity_che_zhu_xin_xi);
            sKeys.put("layout/activity_chizi_0", R.layout.activity_chizi);
            sKeys.put("layout/activity_create_qrcode_0", R.layout.activity_create_qrcode);
            sKeys.put("layout/activity_curloan_detail_0", R.layout.activity_curloan_detail);
            sKeys.put("layout/activity_fa_dan_dai_jiao_0", R.layout.activity_fa_dan_dai_jiao);
            sKeys.put("layout/activity_faxian_dingyue_0", R.layout.activity_faxian_dingyue);
            sKeys.put("layout/activity_faxian_dingyue_liebiao_0", R.layout.activity_faxian_dingyue_liebiao);
            sKeys.put("layout/activity_faxian_liulan_0", R.layout.activity_faxian_liulan);
            sKeys.put("layout/activity_file_detail_0", R.layout.activity_file_detail);
            sKeys.put("layout/activity_forget_gesture_0", R.layout.activity_forget_gesture);
            sKeys.put("layout/activity_gesture_login_0", R.layout.activity_gesture_login);
            sKeys.put("layout/activity_gong_ju_shou_ye_0", R.layout.activity_gong_ju_shou_ye);
            sKeys.put("layout/activity_gong_ju_user_list_0", R.layout.activity_gong_ju_user_list);
            sKeys.put("layout/activity_gongjijin_detail_new_0", R.layout.activity_gongjijin_detail_new);
            sKeys.put("layout/activity_guahua_jiaozheng_0", R.layout.activity_guahua_jiaozheng);
            sKeys.put("layout/activity_history_records_0", R.layout.activity_history_records);
            sKeys.put("layout/activity_intermediate_loading_0", R.layout.activity_intermediate_loading);
            sKeys.put("layout/activity_jiao_fei_shuo_ming_0", R.layout.activity_jiao_fei_shuo_ming);
            sKeys.put("layout/activity_jingzi_0", R.layout.activity_jingzi);
            sKeys.put("layout/activity_jiu_ge_qie_tu_0", R.layout.activity_jiu_ge_qie_tu);
            sKeys.put("layout/activity_jiu_ge_tu_0", R.layout.activity_jiu_ge_tu);
            sKeys.put("layout/activity_leixing_type_0", R.layout.activity_leixing_type);
            sKeys.put("layout/activity_liangjiao_0", R.layout.activity_liangjiao);
            sKeys.put("layout/activity_lianxi_kefu_0", R.layout.activity_lianxi_kefu);
            sKeys.put("layout/activity_license_detail_0", R.layout.activity_license_detail);
            sKeys.put("layout/activity_license_score_0", R.layout.activity_license_score);
            sKeys.put("layout/activity_list_house_assets_0", R.layout.activity_list_house_assets);
            sKeys.put("layout/activity_list_license_0", R.layout.activity_list_license);
            sKeys.put("layout/activity_loan_product_0", R.layout.activity_loan_product);
            sKeys.put("layout/activity_login_new_0", R.layout.activity_login_new);
            sKeys.put("layout/activity_login_yzm_0", R.layout.activity_login_yzm);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_maintenace_detail_0", R.layout.activity_maintenace_detail);
            sKeys.put("layout/activity_maintenance_program_0", R.layout.activity_maintenance_program);
            sKeys.put("layout/activity_maintenance_records_0", R.layout.activity_maintenance_records);
            sKeys.put("layout/activity_mineutil_edit_0", R.layout.activity_mineutil_edit);
            sKeys.put("layout/activity_more_sub_0", R.layout.activity_more_sub);
            sKeys.put("layout/activity_move_0", R.layout.activity_move);
            sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
            sKeys.put("layout/activity_my_order_detail_0", R.layout.activity_my_order_detail);
            sKeys.put("layout/activity_new_location_0", R.layout.activity_new_location);
            sKeys.put("layout/activity_nine_pic_0", R.layout.activity_nine_pic);
            sKeys.put("layout/activity_other_assets_detail_0", R.layout.activity_other_assets_detail);
            sKeys.put("layout/activity_override_url_0", R.layout.activity_override_url);
            sKeys.put("layout/activity_qie_tu_save_0", R.layout.activity_qie_tu_save);
            sKeys.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
            sKeys.put("layout/activity_qrcode_icon_item_0", R.layout.activity_qrcode_icon_item);
            sKeys.put("layout/activity_recent_use_0", R.layout.activity_recent_use);
            sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
            sKeys.put("layout/activity_recharge_record_0", R.layout.activity_recharge_record);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_search_city_0", R.layout.activity_search_city);
            sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
            sKeys.put("layout/activity_self_defined_edit_0", R.layout.activity_self_defined_edit);
            sKeys.put("layout/activity_setting_gesture_0", R.layout.activity_setting_gesture);
            sKeys.put("layout/activity_setting_qrcode_color_0", R.layout.activity_setting_qrcode_color);
            sKeys.put("layout/activity_setting_qrcode_logo_0", R.layout.activity_setting_qrcode_logo);
            sKeys.put("layout/activity_shang_chuan_zheng_jian_0", R.layout.activity_shang_chuan_zheng_jian);
            sKeys.put("layout/activity_show_big_image_0", R.layout.activity_show_big_image);
            sKeys.put("layout/activity_shuipinyi_0", R.layout.activity_shuipinyi);
            sKeys.put("layout/activity_soudiantong_0", R.layout.activity_soudiantong);
            sKeys.put("layout/activity_text_0", R.layout.activity_text);
            sKeys.put("layout/activity_tips_gong_ju_0", R.layout.activity_tips_gong_ju);
            sKeys.put("layout/activity_uri_0", R.layout.activity_uri);
            sKeys.put("layout/activity_wangsu_ceshi_0", R.layout.activity_wangsu_ceshi);
            sKeys.put("layout/activity_weather_title_0", R.layout.activity_weather_title);
            sKeys.put("layout/activity_wei_zhang_daijiao_0", R.layout.activity_wei_zhang_daijiao);
            sKeys.put("layout/activity_wei_zhang_detail_0", R.layout.activity_wei_zhang_detail);
            sKeys.put("layout/activity_wei_zhang_item_0", R.layout.activity_wei_zhang_item);
            sKeys.put("layout/activity_wei_zhang_jiao_fei_0", R.layout.activity_wei_zhang_jiao_fei);
            sKeys.put("layout/activity_xingzuo_home_0", R.layout.activity_xingzuo_home);
            sKeys.put("layout/activity_xingzuo_shezhi_0", R.layout.activity_xingzuo_shezhi);
            sKeys.put("layout/activity_xingzuo_xuanze_0", R.layout.activity_xingzuo_xuanze);
            sKeys.put("layout/activity_xuexing_mima_0", R.layout.activity_xuexing_mima);
            sKeys.put("layout/activity_zhi_fu_cheng_gong_0", R.layout.activity_zhi_fu_cheng_gong);
            sKeys.put("layout/activity_zhi_fu_order_0", R.layout.activity_zhi_fu_order);
            sKeys.put("layout/activity_zhi_fu_shi_bai_0", R.layout.activity_zhi_fu_shi_bai);
            sKeys.put("layout/activity_zhinanzhen_0", R.layout.activity_zhinanzhen);
            // Each tag is "layout/" plus the layout name plus "_0", with no exception for names
            // outside the act_/activity_ groups.
            sKeys.put("layout/banner_small_0", R.layout.banner_small);
            sKeys.put("layout/current_sort_title_new_0", R.layout.current_sort_title_new);
            sKeys.put("layout/erweima_titlebar_back_0", R.layout.erweima_titlebar_back);
            // Tags of names that end in digits still end in "_0": "layout/frag_qiche_inner_2_0"
            // maps to frag_qiche_inner_2.
            sKeys.put("layout/frag_qiche_inner_2_0", R.layout.frag_qiche_inner_2);
            sKeys.put("layout/frag_qiche_xin_0", R.layout.frag_qiche_xin);
            sKeys.put("layout/frag_qiche_xin_inner_1_0", R.layout.frag_qiche_xin_inner_1);
            sKeys.put("layout/frag_xyk_v2_0", R.layout.frag_xyk_v2);
            sKeys.put("layout/fragmeng_class_fication_0", R.layout.fragmeng_class_fication);
            // The fragment_* keys match the fragment_* cases 141 to 156. A tag missing here makes
            // getLayoutId return 0 even though getDataBinder would accept it.
            sKeys.put("layout/fragment_account_model_0", R.layout.fragment_account_model);
            sKeys.put("layout/fragment_an_account_0", R.layout.fragment_an_account);
            sKeys.put("layout/fragment_baoxian_0", R.layout.fragment_baoxian);
            sKeys.put("layout/fragment_baoxian_chanping_0", R.layout.fragment_baoxian_chanping);
            sKeys.put("layout/fragment_baoxian_fuwu_0", R.layout.fragment_baoxian_fuwu);
            sKeys.put("layout/fragment_baoxian_shouye_0", R.layout.fragment_baoxian_shouye);
            sKeys.put("layout/fragment_baoxian_wode_0", R.layout.fragment_baoxian_wode);
            sKeys.put("layout/fragment_caiwu_gai_0", R.layout.fragment_caiwu_gai);
            sKeys.put("layout/fragment_current_loan_0", R.layout.fragment_current_loan);
            sKeys.put("layout/fragment_faxian_0", R.layout.fragment_faxian);
            sKeys.put("layout/fragment_faxian_neibu_0", R.layout.fragment_faxian_neibu);
            sKeys.put("layout/fragment_home_gai_0", R.layout.fragment_home_gai);
            sKeys.put("layout/fragment_lately_0", R.layout.fragment_lately);
            sKeys.put("layout/fragment_shenghuo_gai_0", R.layout.fragment_shenghuo_gai);
            sKeys.put("layout/fragment_xingzuo_0", R.layout.fragment_xingzuo);
            sKeys.put("layout/fragment_yonghu_baodan_0", R.layout.fragment_yonghu_baodan);
            sKeys.put("layout/layout_acount_model_header_0", R.layout.layout_acount_model_header);
            sKeys.put("layout/layout_new_weather_item_0", R.layout.layout_new_weather_item);
            sKeys.put("layout/layout_progress_wheel_0", R.layout.layout_progress_wheel);
            sKeys.put("layout/layout_utilitem_title_0", R.layout.layout_utilitem_title);
            sKeys.put("layout/layout_weather_item_0", R.layout.layout_weather_item);
            // "layout/titlebar_back2_0" and "layout/titlebar_back_0" are separate keys. HashMap
            // compares whole strings, so neither lookup returns the other's layout.
            sKeys.put("layout/titlebar_back2_0", R.layout.titlebar_back2);
            sKeys.put("layout/titlebar_back_0", R.layout.titlebar_back);
            sKeys.put("layout/titlebar_back_black_0", R.layout.titlebar_back_black);
            sKeys.put("layout/titlebar_back_card_mind_0", R.layout.titlebar_back_card_mind);
            // This is the last of the 166 keys. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and to
            // getDataBinder also needs its tag here, or getLayoutId returns 0 for it.
            sKeys.put("layout/titlebar_binding_0", R.layout.titlebar_binding);
        }
    }
}
