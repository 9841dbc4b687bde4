/*
 * Screen for entering a new insurance policy by hand and submitting it to the insurance service.
 * initData starts three independent requests (categories, companies, family members) and
 * subscribes to company-selection events posted with code 60003. Each response fills a list field
 * that the views and the submit step read later. onResume builds one shared options picker whose
 * selections come back through DateModel and are routed by pickerMode. Tapping the title-bar text
 * runs submitWarranty, which validates the form field by field, posts the policy and closes the
 * screen on success.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianSdShangchuanBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.EdittextUtils;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCategoryEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCompanyEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCompanyListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceFamilyEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceTypeAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DateModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class InsuranceAddWarrantyMsgActivity extends BaseBindingActivity<ActivityBaoxianSdShangchuanBinding> {
    /**
     * Key under which the loaded company list is passed to InsuranceCompanySelectActivity.
     */
    public static final String EXTRA_INSURANCE_COMPANY_ENTITY = "insurance_company_entity";
    /**
     * The static block sets this to true, so the null check on picker selections in onResume never
     * runs.
     */
    private static final boolean assertionsDisabled;
    private InsuranceTypeAdapter typeAdapter;
    /**
     * Null until a company-list response with result "suc" arrives; the company field's click
     * handler treats null as "not loaded yet" and starts the request again.
     */
    private List<InsuranceCompanyListEntity.DataBean> companyList;
    /**
     * Created once in onResume and shared by the pickers this screen opens; the insured-person
     * icon ignores taps while it is still null.
     */
    private OptionsPickerView.Builder pickerBuilder;
    /**
     * Set only by the company-selection event; submitWarranty reads its id.
     */
    private InsuranceCompanyEntity companyEntity;
    /**
     * Filled in place by the category request, so the adapter, which holds this same list, shows
     * the new items after notifyDataSetChanged.
     */
    private List <InsuranceCategoryEntity.DataBean> categoryList=new ArrayList <>();
    /**
     * Family member names in response order; a picker index from DateModel is used directly as an
     * index into this list.
     */
    private List <String> familyNames=new ArrayList <>();
    /**
     * Tells the shared picker callback which field a selection belongs to; only the value 3
     * (insured person) is acted on.
     */
    private int pickerMode=0;
    private boolean hasLoaded=false;
    private List<String> paymentModes=new ArrayList <>();

    {
        paymentModes.add("月缴");
        paymentModes.add("年缴");
        paymentModes.add("全缴");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoxian_sd_shangchuan;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("添加保单");
        binding.titlebarBack.tvAddMore.setText("完成");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        //添加限制禁止输入emoji表情符
        binding.etCpm.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etGsSd.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etCph.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etCjh.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etFdj.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etBbr.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etBdh.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etBbrSfz.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
    }

    @Override
    protected void initData() {
        loadCategories();            //加载保险类别
        loadCompanyList();          //加载保险公司列表
        loadFamilyMembers();         //加载家庭成员列表
        observeCompanyChange(); //观察保险公司选择结果
    }

    private void observeCompanyChange() {
        // Updates the company field on each event with code 60003. Choosing "其他公司" shows the
        // free-text company row and its divider, and any other choice hides them.
        addSubscription(RxBus.getInstance().toObservableWithCode(60003, RxBusBaseMessage.class)
                .subscribe(result -> {
                    companyEntity=((InsuranceCompanyEntity)result.getObject());
                    String companyname=companyEntity.getCompanyname();
                    binding.tvGs.setText(companyname);
                    binding.llGsSd.setVisibility(companyname.equals("其他公司")?View.VISIBLE:View.GONE);
                    binding.viewGsSd.setVisibility(companyname.equals("其他公司")?View.VISIBLE:View.GONE);
                }));
    }

    private void loadCategories() {
        // Parsing and appending happen in doOnNext, before the switch to the main thread, so
        // categoryList is already filled when onNext builds or refreshes the grid. If the data
        // list is null, addAll throws and the user sees the network-error toast.
        InsuranceNetService.INSTANCE.fetchData("type","getcategorylist")
                .doOnNext(json -> {
                    InsuranceCategoryEntity baseCateEntity=GsonUtil.fromJson(json,InsuranceCategoryEntity.class);
                    List <InsuranceCategoryEntity.DataBean> dataEntities=baseCateEntity.getData();
                    categoryList.addAll(dataEntities);
                }).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                    }

                    @Override
                    public void onNext(Object o) {
                        onCategoryResponse((String)o);
                    }

                    public void onCategoryResponse(String typeJson) {
                        setupTypeAdapter();
                    }
                });
    }

    private void setupTypeAdapter() {
        // The first response creates the adapter over the shared categoryList and lays it out as a
        // five-column grid; later responses only refresh it.
        if(typeAdapter==null) {
            typeAdapter=new InsuranceTypeAdapter(context,R.layout.layout_item_baoxian_leixing,categoryList);
            typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view,RecyclerView.ViewHolder holder,int position) {
                    // The highlight moves even when the name is null. Only the policy-number label
                    // depends on the name: a name containing "车险" changes it to "商业险保单号", and any
                    // other name sets "保单号".
                    typeAdapter.setSelectedPosition(position);
                    String categoryname=categoryList.get(position).getName();
                    if(categoryname==null) {
                        return;
                    }
                    binding.tvBdh.setText(categoryname.contains("车险")?"商业险保单号":"保单号");
                }

                @Override
                public boolean onItemLongClick(View view,RecyclerView.ViewHolder holder,int position) {
                    return false;
                }
            });
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context,5));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(typeAdapter);
            // Posted so the first category is selected by default once the grid is attached;
            // submitWarranty uses the selected position to pick the category id.
            binding.recyclerView.post(() -> typeAdapter.setSelectedPosition(0));
        } else {
            typeAdapter.notifyDataSetChanged();
        }
    }

    private void loadFamilyMembers() {
        // The family-list request carries the user token. Errors are ignored, which leaves the
        // insured-person icon hidden and the field to be typed by hand.
        InsuranceNetService.INSTANCE.fetchData("type","getfamily",
                "token",UserInfoModel.getInstance().getToken())
                .map(json -> (InsuranceFamilyEntity)GsonUtil.fromJson(json,InsuranceFamilyEntity.class)).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
               onFamilyResponse((InsuranceFamilyEntity)o);
            }

            public void onFamilyResponse(InsuranceFamilyEntity familyEntity) {
                // Only a "suc" result with at least one member shows the picker icon. Names are
                // appended to familyNames, so a repeated response adds them a second time.
                if(familyEntity.getResult().equals("suc")) {
                    List <InsuranceFamilyEntity.DataBean> familyList=familyEntity.getData();
                    if(familyList==null||familyList.isEmpty()) {
                        return;
                    }
                    for(int i=0;i<familyList.size();i++) {
                        String name=familyList.get(i).getName();
                        familyNames.add(name);
                    }
                    binding.ivBbr.setVisibility(View.VISIBLE);
                    binding.ivBbr.setOnClickListener(v -> {
                        if(pickerBuilder==null) {
                            return;
                        }
                        CustomUtils.hideSoftInput(binding.ivBbr);
                        // Marks the selection as belonging to the insured-person field before the
                        // picker is shown, so the DateModel callback in onResume writes the chosen
                        // name into etBbr.
                        pickerMode=3;
                        OptionsPickerView pickerView=pickerBuilder.build();
                        pickerView.setPicker(familyNames);
                        pickerView.show();
                    });
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        //选择保险公司
        RxViewUtils.throttledClicks((View)binding.tvGs,1)
                .subscribe(v -> {
                    // The company list may still be loading or may have failed. In that case the
                    // request is started again and the user is asked to wait, instead of opening
                    // the selection screen without data.
                    if(companyList==null) {
                        loadCompanyList();
                        ToastUtils.showBottomToast("数据获取中,请稍候.");
                        return;
                    }
                    // The selection screen receives the list as a parcelable extra; its choice
                    // comes back through the code-60003 event handled in observeCompanyChange.
                    new IntentUtils.Builder(context)
                            .setClass(InsuranceCompanySelectActivity.class)
                            .putParcelableArrayListExtra(EXTRA_INSURANCE_COMPANY_ENTITY,(ArrayList)companyList)
                            .build()
                            .startActivity(true);
                });

        //完成按钮(提交)
        RxViewUtils.throttledClicks((View)binding.titlebarBack.tvAddMore,1)
                .subscribe(v -> submitWarranty());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker callback is registered and the builder fetched only while the builder is
        // null, so later resumes reuse them and the callback is not registered twice.
        if(pickerBuilder==null) {
            DateModel.getInstance().showOptionsPicker().observe(this,selection -> {
                        if(!assertionsDisabled&&selection==null) {
                            throw new AssertionError();
                        }
                        // The part of the selection string before the first "-" is the chosen row.
                        // For "2-0" the position is 2, and with pickerMode 3 the third family name
                        // is written into etBbr.
                        Integer position=Integer.valueOf(selection.split("-")[0]);
                        String selectResult=null;
                        if(pickerMode==3) {
                            selectResult=familyNames.get(position);
                            binding.etBbr.setText(selectResult);
                        }
                    });
            pickerBuilder=DateModel.getInstance().getOptionsBuilder();
        }
    }

    private void loadCompanyList() {
        // Requests the companies for the policy page ("frompage" "baodan"). The list is stored in
        // doOnNext, and the empty onNext only exists so that errors reach the toast handler. A
        // result other than "suc" leaves companyList null.
        InsuranceNetService.INSTANCE.fetchData("type","companylist",
                "token",UserInfoModel.getInstance().getToken(),
                "frompage","baodan")
                .doOnNext(json -> {
                    InsuranceCompanyListEntity companyListEntity=GsonUtil.fromJson(json,InsuranceCompanyListEntity.class);
                    if(companyListEntity.getResult().equals("suc")) {
                        companyList=companyListEntity.getData();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(json -> {

                }, e -> {
                    ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                });
    }

    /**
     * Checks the fields in screen order and stops at the first failure, usually by toasting that
     * field's hint text; the request is sent only after every check passes.
     */
    private void submitWarranty() {
        //保险公司
        String companyName=binding.tvGs.getText().toString();
        if(companyName.isEmpty()) {
            ToastUtils.showBottomToast("请选择保险公司");
            return;
        }

        //其他公司
        String companyName_other="";
        // The free-text company name is required only when "其他公司" is chosen; otherwise an empty
        // string is sent.
        if(companyName.equals("其他公司")){
            companyName_other=binding.etGsSd.getText().toString().trim();
            if(companyName_other.isEmpty()) {
                ToastUtils.showBottomToast(binding.etGsSd.getHint().toString());
                return;
            }
        }

        //险种名称
        String productName=binding.etCpm.getText().toString().trim();
        if(productName.isEmpty()) {
            ToastUtils.showBottomToast(binding.etCpm.getHint().toString());
            return;
        }

        //保单号
        String baodanHao=binding.etBdh.getText().toString().trim();
        if(baodanHao.isEmpty()) {
            ToastUtils.showBottomToast(binding.etBdh.getHint().toString());
            return;
        }

        //被保人
        String beibaoName=binding.etBbr.getText().toString().trim();
        if(beibaoName.isEmpty()) {
            ToastUtils.showBottomToast(binding.etBbr.getHint().toString());
            return;
        }

        //总保额
        String zongbaoe=binding.etZbe.getText().toString().trim();
        if(zongbaoe.isEmpty()) {
            ToastUtils.showBottomToast(binding.etZbe.getHint().toString());
            return;
        }

        //身份证号
        String idNumber=binding.etBbrSfz.getText().toString().trim();
        // Accepts either a 15-digit form (8 digits, month, day, 3 digits) or an 18-character form
        // (6 digits, a four-digit year not starting with 0, month, day, 3 digits, then a digit or
        // X). matches() requires the whole trimmed text to fit, so inner spaces or a lowercase x
        // fail. The number is mandatory, while the car fields are not.
        String idRegex="^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
        if(!idNumber.matches(idRegex)) {
            ToastUtils.showBottomToast("请输入正确的身份证号.");
            return;
        }

        //险种大类
        if(typeAdapter==null||categoryList.isEmpty()) {
            ToastUtils.showBottomToast("网络不稳定,请稍后再试");
            return;
        }
        // This is position 0 unless the user tapped another cell, because of the post in
        // setupTypeAdapter.
        int typePos=typeAdapter.getSelectedPosition();
        InsuranceCategoryEntity.DataBean typeEntity=categoryList.get(typePos);
        String categoryId=typeEntity.getBiaoqianid();

        //保险公司
        String companyId=companyEntity.getCompanyid();

        //车牌号
        String carNumber=binding.etCph.getText().toString().trim();

        //车架号、发动机号
        String carFrameNumber=binding.etCjh.getText().toString().trim();
        // Plate, frame and engine numbers are optional and are sent as typed, or empty if left
        // blank.
        String carEngine=binding.etFdj.getText().toString().trim();

        // Fields this form does not collect are sent as empty strings, and "bdtype" is always "0"
        // here.
        InsuranceNetService.INSTANCE.fetchData("type","addbaodan",
                "token",UserInfoModel.getInstance().getToken(),
                "bdtype","0",
                "categoryid",categoryId,
                "companyid",companyId,
                "companyname_other",companyName_other,
                "productname",productName,
                "toubaoname","",
                "beibaoname",beibaoName,
                "baozhangtype","",
                "baozhang_start","",
                "baozhang_end","",
                "nianbaofei","",
                "jiaofeiriqi","",
                "jiaofeinianxian","",
                "yijiaofei","",
                "zongbaoe",zongbaoe,
                "jjr_name","",
                "jjr_mobile","",
                "carnumber",carNumber,
                "baodanhao",baodanHao,
                "jiaofeitype","",
                "beibaoidcard",idNumber,
                "engineno",carEngine,
                "frameno",carFrameNumber)
                .map(json -> (BaseBean)GsonUtil.fromJson(json,BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog opens when the request is subscribed and closes on
                        // either completion or error.
                        showMessageDialog("添加中");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                    }

                    @Override
                    public void onNext(Object o) {
                        onSubmitResponse((BaseBean)o);
                    }

                    public void onSubmitResponse(BaseBean bean) {
                        // On "suc", an event with code 60002 and value 0 is posted before the
                        // screen closes. Any other result shows the server's message and keeps the
                        // form open for editing.
                        if(bean.getResult().equals("suc")) {
                            ToastUtils.showBottomToast("添加成功");
                            RxBus.getInstance().postWithCode(0,60002);
                            finishWithAnimation();
                        } else {
                            ToastUtils.showBottomToast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void releaseResources() {
        // Drops the builder; if the screen is resumed afterwards, onResume sees null and sets up
        // the picker again.
        if(pickerBuilder!=null) {
            pickerBuilder=null;
        }
    }

    static {
        assertionsDisabled=true;
    }
}
