/*
 * Builds an insurance policy form from a server description, lets the user fill it in, and submits
 * it. initData reads the optional policy and model ids, and loadWarranty fetches the form items;
 * buildFormFields then inflates one row per item into llContent and registers each row under its
 * item name in viewsByName. The date and options pickers are created once in initPickers and
 * shared by every row; the tapped row records itself in pickerMode, selectedEditText or
 * selectedDateView, pickerOptions and linkedValueList before opening a picker. Mapping lists on
 * options, radio buttons, grid items and companies hide, show or fill other rows by name.
 * submitWarranty walks warrantyItems in the same order, validates each row and sends alternating
 * name and value strings plus fixed keys.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaodanXiugaiBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.EdittextUtils;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCategoryEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCompanyEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceWarrantyUploadEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceTypeAdapter;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceWarrantyDetailAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 添加保单页面
 */
public class WarrantyUploadActivity extends BaseBindingActivity<ActivityBaodanXiugaiBinding> {
    /**
     * Intent key under which the type 5 row passes its company list to
     * InsuranceCompanySelectActivity.
     */
    public static final String insuranceCompanyEntityKey = "insurance_company_entity";
    /**
     * 跟表单内容有关
     * 表单项的布局列表
     */
    private List<InsuranceWarrantyUploadEntity.DataBean.ListBean> warrantyItems = new ArrayList<>();
    /**
     * 表单项view 集合
     */
    private ArrayMap<String, View> viewsByName = new ArrayMap<>();
    /**
     * 自动获取
     */
    private AppCompatCheckBox autoFetchCheckBox;

    /**
     * 展示选择结果的文本控件
     */
    private AppCompatTextView selectedDateView;
    /**
     * 选项选择器对应的选项列表
     */
    private List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean> linkedValueList;
    /**
     * 展示选项的Edittext
     */
    private AppCompatEditText selectedEditText;
    /**
     * Tells the shared options picker callback where to write the chosen text: 0 writes into
     * selectedEditText (an input row's option button), 1 writes into selectedDateView (a type 2
     * option row); the click handler sets it just before showing the picker.
     */
    private int pickerMode = 0;
    /**
     * Texts of the options currently shown, rebuilt on every picker open; the callback indexes it
     * with options1, so picker position 2 maps back to pickerOptions.get(2).
     */
    private List<String> pickerOptions = new ArrayList<>();
    /**
     * 配置日期选择器
     */
    private TimePickerView.Builder dateTimePickerBuilder;
    /**
     * 配置选择器控制
     */
    private OptionsPickerView.Builder optionsPickerBuilder;
    /**
     * Company delivered last over RxBus code 60003; submit sends its company id, or "" while none
     * has arrived.
     */
    private InsuranceCompanyEntity selectedCompany;
    /**
     * Text view of the type 5 row; when several type 5 rows are built, this holds the last one.
     */
    private AppCompatTextView companyTextView;
    /**
     * The policy and its section to edit, as InsuranceWarrantyDetailAdapter passes them; "" when a
     * new policy is added.
     */
    private String warrantyId = "";
    /**
     * Sent as "modelid" when the form is requested; it is only set when the policy id extra is
     * present.
     */
    private String modelId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_baodan_xiugai;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
    }

    @Override
    protected void initData() {
        // Both ids are read only when the policy id extra exists; otherwise both stay "" and the
        // requests carry empty ids.
        if (getIntent().getStringExtra(InsuranceWarrantyDetailAdapter.WARRANTY_ID_KEY) != null) {
            warrantyId = getIntent().getStringExtra(InsuranceWarrantyDetailAdapter.WARRANTY_ID_KEY);
            modelId = getIntent().getStringExtra(InsuranceWarrantyDetailAdapter.WARRANTY_MODELID_KEY);
        }
        // Starts the form request; initPickers runs right after on the same thread, and the row
        // click handlers return early while a picker builder is still null.
        loadWarranty();
        initPickers();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }

    /**
     * 加载表单内容
     */
    private void loadWarranty() {
        // fetchData takes alternating key and value strings. Here that means type=addbaodanpage,
        // the user token and the policy being edited, if any.
        InsuranceNetService.INSTANCE.fetchData("type", "addbaodanpage",
                "token", UserInfoModel.getInstance().getToken(),
                "baodanid", warrantyId, "modelid", modelId)
                .map(str -> (InsuranceWarrantyUploadEntity) GsonUtil.fromJson(str, InsuranceWarrantyUploadEntity.class))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<InsuranceWarrantyUploadEntity>() {
                    // Shows the loading dialog when the subscription starts, before any response
                    // can arrive.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showMessageDialog("获取中");
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is closed on both the completion path and the error path, so
                        // it cannot remain open after either.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                    }

                    @Override
                    public void onNext(InsuranceWarrantyUploadEntity entity) {
                        // A result of "suc" builds the form; any other result shows the server
                        // message and builds nothing.
                        if (entity.getResult().equals("suc")) {
                            InsuranceWarrantyUploadEntity.DataBean data = entity.getData();
                            String title = data.getTitle();
                            binding.titlebarBack.tvTitlebarTitle.setText(title);
                            List<InsuranceWarrantyUploadEntity.DataBean.ListBean> list = data.getList();
                            // Appended rather than replaced; submitWarranty walks this list, so
                            // the item order here is the order in which parameters are sent.
                            warrantyItems.addAll(list);
                            // Runs on the main thread, because observeOn switched to it before
                            // subscribe.
                            buildFormFields();
                        } else {
                            ToastUtils.showBottomToast(entity.getMsg());
                        }
                    }
                });
    }

    /**
     * 构建表单
     */
    private void buildFormFields() {
        // Each item becomes one row appended to llContent, in list order, so the screen order
        // matches the server list.
        for (int i = 0; i < warrantyItems.size(); i++) {
            InsuranceWarrantyUploadEntity.DataBean.ListBean listBean = warrantyItems.get(i);
            int display = listBean.getDisplay();
            int type = listBean.getType();
            String name = listBean.getName();
            String leftvalue = listBean.getLeftvalue();
            String rightvalue = listBean.getRightvalue();
            int inputType = listBean.getInputtype();
            final List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean> valueList = listBean.getValuelist();
            final View inflate;
            // Type codes: 0 text input, 1 single date, 2 option list, 3 radio buttons, 4 start and
            // end dates, 5 company, 6 category grid, 7 separator; types 1, 2 and 5 share the
            // select layout, and any other type inflates nothing.
            switch (type) {
                // 输入框
                case 0:
                    inflate = View.inflate(context, R.layout.layout_baodan_xiugai_editttext, null);
                    break;
                // 日期选择
                case 1:
                    inflate = View.inflate(context, R.layout.layout_baodan_xiugai_select, null);
                    break;
                // 选项列表选择
                case 2:
                    inflate = View.inflate(context, R.layout.layout_baodan_xiugai_select, null);
                    break;
                // 单选按钮
                case 3:
                    inflate = View.inflate(context, R.layout.layout_baodan_xiugai_radionbutton, null);
                    break;
                // 起止日期
                case 4:
                    inflate = View.inflate(context, R.layout.layout_baodan_xiugai_doubletime, null);
                    break;
                // 公司信息 list 选择
                case 5:
                    inflate = View.inflate(context, R.layout.layout_baodan_xiugai_select, null);
                    break;
                // 险种 list 选择
                case 6:
                    inflate = View.inflate(context, R.layout.layout_baodan_xiugai_xianzhong, null);
                    break;
                // 分隔线
                case 7:
                    inflate = View.inflate(context, R.layout.layout_line_10dp, null);
                    break;
                default:
                    inflate = null;
                    break;
            }
            // Items of unknown type get no row and are not registered under their name.
            if (inflate != null) {
                binding.llContent.addView(inflate);
                // Separators are neither registered nor read, so mappings cannot target them and
                // submit skips them; for the other types, a later item with an already used name
                // replaces the earlier row in viewsByName.
                if (type != 7) {
                    // 放入集合
                    viewsByName.put(name, inflate);
                    // 是否显示和隐藏
                    if (display == 0) {
                        // Rows with display 0 start hidden, and mappings may show them later;
                        // hidden type 0, 5 and 6 rows also skip their required check on submit.
                        inflate.setVisibility(View.GONE);
                    }
                    // Every non-separator layout must contain tv_left, which holds the row label;
                    // the label is also used in the "please enter/select" messages.
                    AppCompatTextView tv_left = inflate.findViewById(R.id.tv_left);
                    tv_left.setText(leftvalue);
                    // 判断type
                    if (type == 0) {
                        // 输入框
                        final AppCompatEditText et_right = inflate.findViewById(R.id.et_right);
                        // rightvalue pre-fills the row, which is how an edited policy shows its
                        // stored values.
                        et_right.setText(rightvalue);
                        // 0整数，1小数，其他为字符型
                        if (inputType == 0) {
                            // inputtype 0 accepts integers only.
                            et_right.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else if (inputType == 1) {
                            // inputtype 1 adds the decimal flag, so a value such as 12.5 can be
                            // typed.
                            et_right.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        } else {
                            // Any other inputtype is free text.
                            et_right.setInputType(InputType.TYPE_CLASS_TEXT);
                            // setFilters replaces the field's filter array, so the emoji filter is
                            // the only filter on text rows.
                            et_right.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
                        }
                        // 有选项列表时显示选择按钮
                        final AppCompatImageView iv_add = inflate.findViewById(R.id.iv_add);
                        // The option button is shown only when the item carries a value list.
                        iv_add.setVisibility(type == 0 && !valueList.isEmpty() ? View.VISIBLE : View.GONE);
                        if (type == 0 && !valueList.isEmpty()) {
                            iv_add.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Hides the keyboard so the picker, which is not shown as a
                                    // dialog, is not covered by the soft input.
                                    CustomUtils.hideSoftInput(et_right);
                                    // Records the target field before the null check so that the
                                    // callback writes into this row.
                                    selectedEditText = et_right;
                                    // The builder is only set once initPickers has run.
                                    if (optionsPickerBuilder == null) {
                                        return;
                                    }
                                    // Mode 0 makes the callback write the chosen text into
                                    // selectedEditText.
                                    pickerMode = 0;
                                    // A fresh picker view is built from the shared builder on each
                                    // open, so options from another row do not carry over.
                                    OptionsPickerView optionsPickerView = optionsPickerBuilder.build();
                                    // Reuses the shared list; the callback reads it, so it must
                                    // hold exactly this row's texts while the picker is open.
                                    pickerOptions.clear();
                                    for (int i = 0; i < valueList.size(); i++) {
                                        InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean bean = valueList.get(i);
                                        String text = bean.getText();
                                        String value = bean.getValue();
                                        pickerOptions.add(text);
                                    }
                                    optionsPickerView.setPicker(pickerOptions);
                                    // Pre-selects the entry whose text equals the current field
                                    // text; typed text that matches no option gives index -1.
                                    optionsPickerView.setSelectOptions(pickerOptions.indexOf(et_right.getText().toString()));
                                    optionsPickerView.show();
                                    // linkedValueList follows the field that opened the picker.
                                    linkedValueList = valueList;
                                }
                            });
                        }
                    } else if (type == 1 || type == 2) {
                        // Types 1 and 2 show their value in tv_right and open a picker when
                        // tapped.
                        final AppCompatTextView tv_right = inflate.findViewById(R.id.tv_right);
                        tv_right.setText(rightvalue);
                        tv_right.setOnClickListener(v -> {
                            CustomUtils.hideSoftInput(tv_right);
                            // type 1 时间  type 2 选项
                            selectedDateView = tv_right;
                            if (type == 1) {
                                if (dateTimePickerBuilder == null) {
                                    return;
                                }
                                // Range and columns are set on the shared builder each time: years
                                // 1930 to 2100, with only year, month and day shown, replacing the
                                // all-columns default from initPickers.
                                dateTimePickerBuilder.setRange(1930, 2100)
                                        .setType(new boolean[]{true, true, true, false, false, false}).build().show();
                            } else if (type == 2) {
                                if (optionsPickerBuilder == null) {
                                    return;
                                }
                                // Mode 1 routes the chosen text into selectedDateView instead of
                                // selectedEditText.
                                pickerMode = 1;
                                OptionsPickerView optionsPickerView = optionsPickerBuilder.build();
                                pickerOptions.clear();
                                for (int index = 0; index < valueList.size(); index++) {
                                    InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean bean = valueList.get(index);
                                    String text = bean.getText();
                                    String value = bean.getValue();
                                    pickerOptions.add(text);
                                }
                                optionsPickerView.setPicker(pickerOptions);
                                // Pre-selects the option matching the shown text, the same way as
                                // for input rows.
                                optionsPickerView.setSelectOptions(pickerOptions.indexOf(tv_right.getText().toString()));
                                optionsPickerView.show();
                            }
                            // Same rule as for input options: follows the tapped field.
                            linkedValueList = valueList;
                        });
                    } else if (type == 3) {
                        // 单选按钮
                        RadioGroup radioGroup = inflate.findViewById(R.id.radio_group);
                        // Creates one radio button per option in code; RadioGroup gives each child
                        // added without an id a generated id, which getCheckedRadioButtonId relies
                        // on during submit.
                        for (int j = 0; j < valueList.size(); j++) {
                            InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean bean = valueList.get(j);
                            String text = bean.getText();
                            // 每个选中按钮的子选项
                            final List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappingList = bean.getMappinglist();
                            final RadioButton radioButton = new RadioButton(context);
                            radioButton.setText(text);
                            radioGroup.addView(radioButton);
                            // The stored value is checked before the listener is attached, so
                            // pre-filling does not run this option's mappings.
                            if (rightvalue.equals(text)) {
                                radioButton.setChecked(true);
                            }
                            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Only the newly checked button applies its mappings; the
                                    // button being unchecked does nothing.
                                    if (isChecked) {
                                        // Mapping rule shared by every selectable row: mappingtype
                                        // 0 hides the named row, 1 shows it, 2 sets its text;
                                        // unregistered names and other types are ignored.
                                        for (int k = 0; k < mappingList.size(); k++) {
                                            InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean bean = mappingList.get(k);
                                            String mappingname = bean.getMappingname();
                                            int mappingtype = bean.getMappingtype();
                                            String mappingvalue = bean.getMappingvalue();
                                            View view = viewsByName.get(mappingname);
                                            if (view != null) {
                                                switch (mappingtype) {
                                                    case 0:
                                                        // 隐藏
                                                        view.setVisibility(View.GONE);
                                                        break;
                                                    case 1:
                                                        // 显示
                                                        view.setVisibility(View.VISIBLE);
                                                        break;
                                                    case 2:
                                                        // 填充文本
                                                        AppCompatEditText et_right = view.findViewById(R.id.et_right);
                                                        if (et_right != null) {
                                                            et_right.setText(mappingvalue);
                                                        } else {
                                                            AppCompatTextView tv_right = view.findViewById(R.id.tv_right);
                                                            if (tv_right != null) {
                                                                tv_right.setText(mappingvalue);
                                                            }
                                                        }
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }

                    } else if (type == 4) {
                        // 日期型
                        final AppCompatTextView tv_double_1 = inflate.findViewById(R.id.tv_double_1);
                        final AppCompatTextView tv_double_2 = inflate.findViewById(R.id.tv_double_2);
                        // A stored range is kept as "start-end"; only a value that splits into
                        // exactly two parts fills both ends, so "a-b" gives "a" and "b", while
                        // "a-b-c" or "" leaves both empty.
                        String[] strings = rightvalue.split("-");
                        if (strings.length == 2) {
                            tv_double_1.setText(strings[0]);
                            tv_double_2.setText(strings[1]);
                        }
                        // Both ends open the same date picker, and each records its own text view
                        // as the target first.
                        tv_double_1.setOnClickListener(v -> {
                            CustomUtils.hideSoftInput(tv_double_1);
                            selectedDateView = tv_double_1;
                            if (dateTimePickerBuilder == null) {
                                return;
                            }
                            dateTimePickerBuilder.setRange(1930, 2100)
                                    .setType(new boolean[]{true, true, true, false, false, false}).build().show();
                        });
                        tv_double_2.setOnClickListener(v -> {
                            CustomUtils.hideSoftInput(tv_double_2);
                            selectedDateView = tv_double_2;
                            if (dateTimePickerBuilder == null) {
                                return;
                            }
                            dateTimePickerBuilder.setRange(1930, 2100)
                                    .setType(new boolean[]{true, true, true, false, false, false}).build().show();
                        });

                    } else if (type == 5) {
                        // 选择公司
                        List companyList = listBean.getCompanylist();
                        // The company row shows the stored company name until a selection arrives
                        // over RxBus.
                        companyTextView = inflate.findViewById(R.id.tv_right);
                        companyTextView.setText(rightvalue);
                        companyTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The chosen company comes back through RxBus code 60003, handled
                                // in subscribeCompanySelect, not through an activity result.
                                new IntentUtils.Builder(context)
                                        .setClass(InsuranceCompanySelectActivity.class)
                                        .putParcelableArrayListExtra(insuranceCompanyEntityKey, (ArrayList) companyList)
                                        .build()
                                        .startActivity(true);
                            }
                        });
                        // Subscribes once for each type 5 row that is built.
                        subscribeCompanySelect();
                    } else if (type == 6) {
                        // 险种
                        final RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
                        // Converts option entries into adapter items: text becomes the name, value
                        // becomes biaoqianid, and the mappings are copied; positions match
                        // valueList, which submit relies on when it calls
                        // valueList.get(selectedPosition).
                        List<InsuranceCategoryEntity.DataBean> list = new ArrayList<>();
                        for (int j = 0; j < valueList.size(); j++) {
                            InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean valuelistBean = valueList.get(j);
                            InsuranceCategoryEntity.DataBean dataBean = new InsuranceCategoryEntity.DataBean();
                            String text = valuelistBean.getText();
                            String value = valuelistBean.getValue();
                            List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappinglist = valuelistBean.getMappinglist();
                            dataBean.setName(text);
                            dataBean.setBiaoqianid(value);
                            dataBean.setMappinglist(mappinglist);
                            list.add(dataBean);
                        }
                        final InsuranceTypeAdapter adapter = new InsuranceTypeAdapter(context, R.layout.layout_item_baoxian_leixing,
                                list);
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // The selection is stored before the name check, so an item with a
                                // null name stays selected but applies no mappings.
                                adapter.setSelectedPosition(position);
                                InsuranceCategoryEntity.DataBean item = list.get(position);
                                String itemName = item.getName();
                                if (itemName == null) {
                                    return;
                                }
                                // 执行映射操作
                                List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappinglist = item.getMappinglist();
                                // Applies the tapped item's mappings using the same hide, show and
                                // fill rule as the radio buttons.
                                for (int k = 0; k < mappinglist.size(); k++) {
                                    InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean bean = mappinglist.get(k);
                                    String mappingname = bean.getMappingname();
                                    int mappingtype = bean.getMappingtype();
                                    String mappingvalue = bean.getMappingvalue();
                                    View view1 = viewsByName.get(mappingname);
                                    if (view1 != null) {
                                        switch (mappingtype) {
                                            case 0:
                                                // 隐藏
                                                view1.setVisibility(View.GONE);
                                                break;
                                            case 1:
                                                // 显示
                                                view1.setVisibility(View.VISIBLE);
                                                break;
                                            case 2:
                                                // 填充文本
                                                AppCompatEditText et_right = view1.findViewById(R.id.et_right);
                                                if (et_right != null) {
                                                    et_right.setText(mappingvalue);
                                                } else {
                                                    AppCompatTextView tv_right = view1.findViewById(R.id.tv_right);
                                                    if (tv_right != null) {
                                                        tv_right.setText(mappingvalue);
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // Long presses are not consumed.
                                return false;
                            }
                        });
                        // Categories are laid out five per row.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                        // setHasFixedSize tells RecyclerView that adapter changes do not alter its
                        // size.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        }
        // 自动获取保单
        final LinearLayout linearAutoFetch = (LinearLayout) View.inflate(context, R.layout.layout_baodan_zidonghuoqu, null);
        // The auto-fetch row and the submit button always follow the server rows; submit refuses
        // to send unless this checkbox is ticked.
        binding.llContent.addView(linearAutoFetch);
        autoFetchCheckBox = linearAutoFetch.findViewById(R.id.checkbox);
        // 提交按钮
        final AppCompatButton button = (AppCompatButton) View.inflate(context, R.layout.layout_button_submit, null);
        binding.llContent.addView(button);
        // The button was inflated without a parent, so its LayoutParams exist only after addView,
        // which supplies LinearLayout defaults; reading them before that would give null.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        // Margins are converted from dp: 5 on top, 15 on the left, right and bottom.
        layoutParams.topMargin = DensityUtils.dp2px(5);
        layoutParams.leftMargin = DensityUtils.dp2px(15);
        layoutParams.rightMargin = DensityUtils.dp2px(15);
        layoutParams.bottomMargin = DensityUtils.dp2px(15);
        button.setLayoutParams(layoutParams);
        // Clicks pass through RxViewUtils.throttledClicks with argument 1 before reaching
        // submitWarranty.
        RxViewUtils.throttledClicks(button, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submitWarranty();
            }
        });
    }

    /**
     * 接收公司选择
     */
    private void subscribeCompanySelect() {
        // Listens for RxBus messages with code 60003; each message's object must be an
        // InsuranceCompanyEntity, because it is cast without a check.
        Subscription subscribe = RxBus.getInstance()
                .toObservableWithCode(60003, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    selectedCompany = (InsuranceCompanyEntity) rxBusBaseMessage.getObject();
                    String companyname = selectedCompany.getCompanyname();
                    // Replaces the row text with the chosen company's name; submit sends the id
                    // from selectedCompany, not this text.
                    companyTextView.setText(companyname);
                    // A company carries its own mappings, applied to other rows with the same
                    // hide, show and fill rule.
                    List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappinglist = selectedCompany.getMappinglist();
                    for (int i = 0; i < mappinglist.size(); i++) {
                        InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean bean = mappinglist.get(i);
                        String mappingname = bean.getMappingname();
                        int mappingtype = bean.getMappingtype();
                        String mappingvalue = bean.getMappingvalue();
                        View view = viewsByName.get(mappingname);
                        if (view != null) {
                            switch (mappingtype) {
                                case 0:
                                    // 隐藏
                                    view.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    // 显示
                                    view.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    // 填充文本
                                    AppCompatEditText et_right = view.findViewById(R.id.et_right);
                                    if (et_right != null) {
                                        et_right.setText(mappingvalue);
                                    } else {
                                        AppCompatTextView tv_right = view.findViewById(R.id.tv_right);
                                        if (tv_right != null) {
                                            tv_right.setText(mappingvalue);
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                });
        // Handed to addSubscription so that the subscription is held together with the activity's
        // other subscriptions.
        addSubscription(subscribe);
    }

    /**
     * 初始化选择器
     * 包括日期选择器和选项选择器
     */
    private void initPickers() {

        // Date callback: formats the chosen date as a zero-padded year/month/day joined by slashes
        // and writes it into selectedDateView, if one is set.
        dateTimePickerBuilder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the device's default locale for formatting.
                String format = new SimpleDateFormat("yyyy/MM/dd").format(date);
                if (selectedDateView != null) {
                    selectedDateView.setText(format);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setContentSize(18)// 滚轮文字大小
                .setTitleSize(18)// 标题文字大小
                .setSubCalSize(16)
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(getResources().getColor(R.color.colorText34))// 标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimaryDark))// 确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorText6))// 取消按钮文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")// 默认设置为年月日时分秒
                .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false);// 是否显示为对话框样式

        // Options callback: options1 is the position within pickerOptions; only the first level is
        // used, even though linkage is enabled.
        optionsPickerBuilder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String opt1tx = pickerOptions.get(options1);
                // Mode 0 writes to the input row that opened the picker, mode 1 to the option row.
                switch (pickerMode) {
                    case 0:
                        selectedEditText.setText(opt1tx);
                        break;
                    case 1:
                        if (selectedDateView != null) {
                            selectedDateView.setText(opt1tx);
                        }
                        break;
                }
                // 根据所选项执行映射操作
                for (int i = 0; i < linkedValueList.size(); i++) {
                    InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean bean = linkedValueList.get(i);
                    List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappinglist = bean.getMappinglist();
                    for (int j = 0; j < mappinglist.size(); j++) {
                        InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean bean1 = mappinglist.get(j);
                        String mappingname = bean1.getMappingname();
                        int mappingtype = bean1.getMappingtype();
                        String mappingvalue = bean1.getMappingvalue();
                        // The text test sits inside the mapping loop, so an entry with no mappings
                        // is simply passed over.
                        if (bean.getText().equals(opt1tx)) {
                            View view = viewsByName.get(mappingname);
                            if (view != null) {
                                switch (mappingtype) {
                                    case 0:
                                        // 隐藏
                                        view.setVisibility(View.GONE);
                                        break;
                                    case 1:
                                        // 显示
                                        view.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        // 填充文本
                                        AppCompatEditText et_right = view.findViewById(R.id.et_right);
                                        if (et_right != null) {
                                            et_right.setText(mappingvalue);
                                        } else {
                                            AppCompatTextView tv_right = view.findViewById(R.id.tv_right);
                                            if (tv_right != null) {
                                                tv_right.setText(mappingvalue);
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")
                .setSubCalSize(16)
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.colorText34))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimaryDark))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorText6))//取消按钮文字颜色
                .setContentTextSize(18)
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部区域取消对话框
                .isDialog(false);//是否显示为对话框样式


    }

    /**
     * 提交保单
     */
    private void submitWarranty() {
        // Collects name and value pairs in warrantyItems order, skipping items without a
        // registered row and separators; fetchData reads them as key, value, key, value.
        final List<String> parameterList = new ArrayList<>();
        for (int i = 0; i < warrantyItems.size(); i++) {
            InsuranceWarrantyUploadEntity.DataBean.ListBean listBean = warrantyItems.get(i);
            String name = listBean.getName();
            View view = viewsByName.get(name);
            int type = listBean.getType();
            // Separators and unregistered items add neither a name nor a value.
            if (view == null || type == 7) {
                continue;
            }
            // The name goes in first, and each branch below appends its value.
            parameterList.add(name);
            if (type == 0) {
                // 输入框
                AppCompatEditText et_right = view.findViewById(R.id.et_right);
                // Trimmed, so a field holding only spaces counts as empty.
                String text = et_right.getText().toString().trim();
                // An empty input row blocks submission only when it is required and visible;
                // returning here sends nothing.
                if (text.isEmpty() && listBean.getRequired() == 1 && view.getVisibility() == View.VISIBLE) {
                    ToastUtils.showBottomToast("请输入" + listBean.getLeftvalue());
                    return;
                }
                parameterList.add(text);
            } else if (type == 1 || type == 2) {
                // 联动
                AppCompatTextView tv_right = view.findViewById(R.id.tv_right);
                String text = tv_right.getText().toString();
                // Dates are sent as shown. Option rows send the value of the entry whose text
                // matches the shown text, or "" while nothing is chosen, so every name keeps its
                // value.
                if (type == 1) {
                    // Date rows send the text exactly as the picker wrote it, in year/month/day
                    // form.
                    parameterList.add(text);
                } else if (type == 2) {
                    String chosen = "";
                    final List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean> valuelist = listBean.getValuelist();
                    for (int j = 0; j < valuelist.size(); j++) {
                        InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean valuelistBean = valuelist.get(j);
                        String value = valuelistBean.getValue();
                        String t = valuelistBean.getText();
                        if (t.equals(text)) {
                            chosen = value;
                            break;
                        }
                    }
                    parameterList.add(chosen);
                }
            } else if (type == 3) {
                // 单选按钮
                RadioGroup radioGroup = view.findViewById(R.id.radio_group);
                // With nothing checked the id is -1, findViewById returns null, and the row counts
                // as unchosen.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = view.findViewById(checkedRadioButtonId);
                // A required radio row blocks submission whether or not it is visible.
                if (radioButton == null && listBean.getRequired() == 1) {
                    ToastUtils.showBottomToast("请选择" + listBean.getLeftvalue());
                    return;
                }
                String radioChecked = "";
                if (radioButton != null) {
                    radioChecked = radioButton.getText().toString();
                }
                // An unchosen optional radio row sends an empty value.
                if (radioChecked.isEmpty()) {
                    parameterList.add(radioChecked);
                    continue;
                }
                // 获取value
                List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean> valuelist = listBean.getValuelist();
                // Sends the value of the first entry whose text matches the checked button.
                for (int j = 0; j < valuelist.size(); j++) {
                    InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean valuelistBean = valuelist.get(j);
                    if (radioChecked.equals(valuelistBean.getText())) {
                        parameterList.add(valuelistBean.getValue());
                        break;
                    }
                }
            } else if (type == 4) {
                // 日期
                AppCompatTextView tv_double_1 = view.findViewById(R.id.tv_double_1);
                AppCompatTextView tv_double_2 = view.findViewById(R.id.tv_double_2);
                // Sends both ends joined with "-", the form that buildFormFields splits; two empty
                // ends give "-".
                parameterList.add(tv_double_1.getText().toString() + "-" + tv_double_2.getText().toString());
            } else if (type == 5) {
                // 所选公司
                AppCompatTextView tv_right = view.findViewById(R.id.tv_right);
                String text1 = tv_right.getText().toString();
                // The required check looks at the shown company text, but the value sent comes
                // from selectedCompany.
                if (text1.isEmpty() && listBean.getRequired() == 1 && view.getVisibility() == View.VISIBLE) {
                    ToastUtils.showBottomToast("请输入" + listBean.getLeftvalue());
                    return;
                }
                // A pre-filled company name with no new selection sends "".
                parameterList.add(selectedCompany != null ? selectedCompany.getCompanyid() : "");
            } else if (type == 6) {
                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                // 所选险种
                InsuranceTypeAdapter adapter = (InsuranceTypeAdapter) recyclerView.getAdapter();
                // The adapter reports -1 when no grid item was chosen.
                int selectedPosition = adapter.getSelectedPosition();
                // -1 means no grid item was chosen. It blocks only when required and the row is
                // visible.
                if (selectedPosition == -1 && listBean.getRequired() == 1 && view.getVisibility() == View.VISIBLE) {
                    ToastUtils.showBottomToast("请选择" + listBean.getLeftvalue());
                    return;
                }
                // 未选择时提交空值
                if (selectedPosition == -1) {
                    parameterList.add("");
                    continue;
                }
                List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean> valuelist = listBean.getValuelist();
                // Grid positions follow valueList order, so the position selects the matching
                // entry's value.
                InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean selected = valuelist.get(selectedPosition);
                parameterList.add(selected.getValue());
            }
        }
        // Checked after every field has been validated, so field messages appear before this one.
        if (!autoFetchCheckBox.isChecked()) {
            ToastUtils.showBottomToast("请勾选自动获取保单");
            return;
        }
        // Fixed keys are appended after the field pairs: type=addbaodan, token, bdtype=0 and the
        // policy being edited ("" for a new one).
        parameterList.add("baodanid");
        // An empty warrantyId is sent when a new policy is added.
        parameterList.add(warrantyId);
        parameterList.add("type");
        parameterList.add("addbaodan");
        parameterList.add("token");
        parameterList.add(UserInfoModel.getInstance().getToken());
        parameterList.add("bdtype");
        parameterList.add("0");
        // Flattened into the alternating key and value array that fetchData expects.
        String[] strings = parameterList.toArray(new String[parameterList.size()]);

        InsuranceNetService.INSTANCE.fetchData(strings)
                .map(str -> (BaseBean) GsonUtil.fromJson(str, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog is shown only once the request has been validated and
                        // is being sent.
                        showMessageDialog("添加中");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        LogUtils.logError("error : " + e.getMessage());
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success, posts code 60002 on RxBus and closes the page; on failure
                        // the page stays open with the server message.
                        if (baseBean.getResult().equals("suc")) {
                            ToastUtils.showBottomToast("添加成功");
                            // Other screens listening for code 60002 receive this message.
                            RxBus.getInstance().postWithCode(0, 60002);
                            finishWithAnimation();
                        } else {
                            ToastUtils.showBottomToast(baseBean.getMsg());
                        }
                    }
                });
    }
}
