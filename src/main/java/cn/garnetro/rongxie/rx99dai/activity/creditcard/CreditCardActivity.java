/*
 * Shows a paged, pull-to-refresh list of credit cards that can be narrowed by bank, card theme and
 * level. Three option queries fill the filter lists at start. The card list is fetched page by
 * page through loadCards: a refresh replaces the rows and a load-more appends to them. Tapping a
 * filter tab opens one shared top dialog fed from that tab's option list, and picking a new row
 * stores the filter and forces a refresh from page 0. Extras in the starting intent can preset a
 * bank or theme filter for the first load, and sortType tells every shared piece which tab is
 * active.
 */
package cn.garnetro.rongxie.rx99dai.activity.creditcard;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.CreditCardAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardChoiceEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.CatchBugLinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CreditCardActivity extends BaseActivity {
    /* 筛选条件标签栏 */
    private ImageView backView;
    private AppCompatTextView bankText, cardText, levelText;
    private AppCompatImageView bankArrow, cardArrow, levelArrow;
    private RelativeLayout bankSortLayout, cardSortLayout, levelSortLayout, titleLayout;

    /* 回到顶部 */
    private AppCompatImageView backToTopButton;

    /*Recycler,header,Adapter*/
    private LRecyclerView recycler;
    private CreditCardAdapter cardAdapter;
    private LRecyclerViewAdapter wrapAdapter;
    // 空视图
    private LinearLayout emptyView;

    /*page筛选条件*/
    private String pageId = "0";
    /**
     * Option lists for the three filter dialogs. Each is reset to its "all" entry at index 0 when
     * its query subscribes, so dialog position 0 means no filter.
     */
    private List<String> bankNames = new ArrayList<>();
    private List<String> cardTypes = new ArrayList<>();
    private List<String> levels = new ArrayList<>();
    /**
     * Filter values sent with the list request; an empty string leaves that condition off.
     */
    private String bankFilter = "";
    private String cardFilter = "";
    private String levelFilter = "";
    /**
     * True while that tab's dialog is closed, so the next tap opens it; false while it is open, so
     * a second tap on the same tab closes it. The dismiss listener sets all three back to true.
     */
    private boolean bankPanelReady = true;
    private boolean cardPanelReady = true;
    private boolean levelPanelReady = true;
    /**
     * Selected dialog position per tab. 0 is the "all" entry, and -1 marks a filter preset from
     * the starting extras, which matches no dialog row but still draws the tab as active.
     */
    private int bankIndex = 0;
    private int cardIndex = 0;
    private int levelIndex = 0;
    /**
     * Active tab: 1 bank, 2 card theme, 3 level. It stays 0 until a tab is tapped.
     */
    private int sortType = 0;
    /**
     * Backing list of the single dialog adapter, refilled from bankNames, cardTypes or levels
     * before each show.
     */
    private ArrayList<String> dialogItems = new ArrayList<>();

    /**
     * Tell loadCards whether the pending request is a refresh or a page append; each listener sets
     * one flag true and the other false.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Result of appending the last page; it is false when the page added nothing, which ends
     * paging.
     */
    private boolean addedRows;
    //筛选条件请求类型标识
    private String listType;

    /**
     * Rows shown in the list. A refresh replaces this reference with the response list, which is
     * why showCards then builds a new adapter around it.
     */
    private List<CreCardEntity.CreditCardBean> cards = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_credit_card;
    }

    @Override
    protected void initViews() {
        backView = getView(R.id.iv_back);
        TextView titleView = getView(R.id.tv_titlebar_title);
        bankSortLayout = getView(R.id.rl_bank_sort);
        bankText = getView(R.id.tv_bank);
        bankArrow = getView(R.id.iv_bank);
        cardSortLayout = getView(R.id.rl_card_sort);
        cardText = getView(R.id.tv_card);
        cardArrow = getView(R.id.iv_card);
        levelSortLayout = getView(R.id.rl_level_sort);
        levelText = getView(R.id.tv_level);
        levelArrow = getView(R.id.iv_level);

        recycler = getView(R.id.recyclerView);
        emptyView = getView(R.id.empty_view);

        backToTopButton = getView(R.id.iv_huidingbu);

        titleView.setText("信用卡产品列表");
        // Saved city, sent with the bank option query and the card list query.
        cityName = SpUtils.getString("city");

        // Initial adapter over the still empty list; the first non-empty refresh replaces it.
        cardAdapter = new CreditCardAdapter(cards);
        wrapAdapter = new LRecyclerViewAdapter(cardAdapter);
        recycler.setAdapter(wrapAdapter);
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Final because the scroll listener below reads the visible position from it.
        final CatchBugLinearLayoutManager layoutManager = new CatchBugLinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);

        //setting progress style
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(22);

        //setting arrow imageView in the header
        recycler.setArrowImageView(R.drawable.ic_refresh_arrow);

        //setting footer
        recycler.setFooterViewHint(getString(R.string.footer_loading),
                getString(R.string.footer_nomore_xky),
                getString(R.string.footer_network_error));

        recycler.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);

        // Pull-to-refresh restarts at page 0, and onNext will replace the rows instead of
        // appending.
        recycler.setOnRefreshListener(() -> {
            pageId = "0";
            refreshing = true;
            loadingMore = false;
            handleIntentFilters();
        });

        recycler.setOnLoadMoreListener(() -> {
            // Page ids are kept as strings for the request: "2" becomes "3" here, and onError
            // steps it back if that page fails.
            pageId = String.valueOf(Integer.parseInt(pageId) + 1);
            loadingMore = true;
            refreshing = false;
            handleIntentFilters();
        });

        recycler.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
                try {
                    // The back-to-top button shows only when scrolled past the first ten items: a
                    // first fully visible position of 15 shows it, and 8 hides it. The catch
                    // covers a null button or layout manager.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 10) {
                        backToTopButton.setVisibility(View.GONE);
                    } else {
                        backToTopButton.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException ignored) {
                }
            }

            @Override
            public void onScrollDown() {
                if (backToTopButton != null) {
                    backToTopButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onScrollStateChanged(int state) {
            }
        });

        // The first card request comes through the refresh listener, since handleIntentFilters,
        // and so loadCards, is reached only from the two listeners above.
        recycler.refresh();
    }

    @Override
    protected void initData() {
        // Fills only the three filter option lists; the card list is loaded by the refresh started
        // in initViews.
        loadFilters();
    }

    /*===================================  加载筛选数据 =====================================*/
    private void loadFilters() {
        // The three queries subscribe separately and finish in any order. A tab opened before its
        // query ends shows only the options already added.
        loadBanks();
        loadCardTypes();
        loadLevels();
    }

    /*===================================  加载所有的银行 =====================================*/
    private void loadBanks() {
        // Asks for the bank options of the saved city, then flattens the response rows into single
        // items so each bank is appended as it is emitted.
        RetrofitUtils.getInstance()
                .queryCreCardChoice(RetrofitUtils.getInstance().buildParamMap(
                        "type", "xinyongkayinhang",
                        "cityName", cityName
                )).flatMap(new Func1<CreCardChoiceEntity, Observable<CreCardChoiceEntity.RowsBean>>() {
            @Override
            public Observable<CreCardChoiceEntity.RowsBean> call(CreCardChoiceEntity bankEntity) {
                return Observable.from(bankEntity.getRows());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .compose(bindToLifecycle())
                .doOnSubscribe(() -> {
                    // Clearing and seeding "all banks" at subscribe time keeps a reload from
                    // duplicating options and keeps index 0 as the no-filter choice.
                    bankNames.clear();
                    bankNames.add("所有银行");
                })
                .subscribe(new Subscriber<CreCardChoiceEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped; the list then keeps the "all" entry plus any banks
                    // already added.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CreCardChoiceEntity.RowsBean rowsBean) {
                        String yinhang = rowsBean.getYinhang();
                        // observeOn(Schedulers.immediate()) does not switch threads, so names are
                        // appended on the io thread, in response order.
                        bankNames.add(yinhang);
                    }
                });
    }

    /*===================================  加载信用卡主题 =====================================*/
    private void loadCardTypes() {
        // Same flow as loadBanks for card themes, without the city parameter; the option text
        // comes from each row's title.
        RetrofitUtils.getInstance()
                .queryCreCardChoice(RetrofitUtils.getInstance().buildParamMap(
                        "type", "getxinyongkazhuti"
                )).flatMap(new Func1<CreCardChoiceEntity, Observable<CreCardChoiceEntity.RowsBean>>() {
            @Override
            public Observable<CreCardChoiceEntity.RowsBean> call(CreCardChoiceEntity cardEntity) {
                return Observable.from(cardEntity.getRows());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .compose(bindToLifecycle())
                .doOnSubscribe(() -> {
                    cardTypes.clear();
                    cardTypes.add("所有卡种");
                })
                .subscribe(new Subscriber<CreCardChoiceEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CreCardChoiceEntity.RowsBean rowsBean) {
                        String title = rowsBean.getTitle();
                        cardTypes.add(title);
                    }
                });
    }

    /*===================================  加载信用卡等级 =====================================*/
    private void loadLevels() {
        // Same flow for card levels; the seeded "all levels" entry stays at index 0.
        RetrofitUtils.getInstance()
                .queryCreCardChoice(RetrofitUtils.getInstance().buildParamMap(
                        "type", "getxinyongkadengji"
                )).flatMap(new Func1<CreCardChoiceEntity, Observable<CreCardChoiceEntity.RowsBean>>() {
            @Override
            public Observable<CreCardChoiceEntity.RowsBean> call(CreCardChoiceEntity cardEntity) {
                return Observable.from(cardEntity.getRows());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .compose(bindToLifecycle())
                .doOnSubscribe(() -> {
                    levels.clear();
                    levels.add("全部等级");
                })
                .subscribe(new Subscriber<CreCardChoiceEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CreCardChoiceEntity.RowsBean rowsBean) {
                        String title = rowsBean.getTitle();
                        levels.add(title);
                    }
                });
    }

    /*===================================  handle intent filters =====================================*/
    private String cityName;
    private boolean firstLoad = true;

    /**
     * Runs before every list request. Only on the first call does it apply a bank or theme preset
     * from the starting extras; it then sends the list request each time.
     */
    private void handleIntentFilters() {
        listType = "getxinyongkalist";
        if (firstLoad) {
            firstLoad = false;
            Intent intent = getIntent();
            String bankId = intent.getStringExtra("xyk.bank_id");
            String bankName = intent.getStringExtra("xyk.bank_name");
            String cardZhuti = intent.getStringExtra("xyk.zhuti_card");
            // A bank preset takes precedence over a theme preset. Bank id "0" means all banks, so
            // only the label is set and no bank filter applies.
            if (bankName != null && bankId != null) {
                // only filter by bank
                if (!bankId.equals("0")) {
                    bankText.setText(bankName);
                    bankText.setTextColor(Color.YELLOW);
                    bankArrow.setImageResource(R.drawable.huangjian_down);
                    bankPanelReady = true;
                    // -1 matches no dialog row, so the tab stays yellow, and choosing any row,
                    // even "all banks", counts as a change and reloads.
                    bankIndex = -1;
                    // Sets the bank filter, clears the level filter and resets to page 0; the
                    // theme filter is left as it is.
                    setFilters(bankName, "", "0");
                } else {
                    bankText.setText("所有银行");
                }
            } else if (cardZhuti != null) {
                cardText.setText(cardZhuti);
                cardText.setTextColor(Color.YELLOW);
                cardArrow.setImageResource(R.drawable.huangjian_down);
                cardPanelReady = true;
                // The theme is set directly because setFilters takes no theme argument. The call
                // below then clears bank and level and resets the page.
                cardFilter = cardZhuti;
                cardIndex = -1;
                setFilters("", "", "0");
            }
        }

        /*===================================  filter request =====================================*/
        loadCards();

    }

    /*===================================  filter set =====================================*/
    private void setFilters(String bankName, String level, String pageId) {
        // Stores the bank and level filters and the page id; both callers pass "0" so paging
        // starts over.
        this.bankFilter = bankName;
        this.levelFilter = level;
        this.pageId = pageId;
    }

    /*===================================  加载信用卡列表 =====================================*/
    private void loadCards() {
        // Sends the list query with every current filter, where an empty string means that filter
        // is off. Results are delivered on the main thread and bound to the activity lifecycle.
        RetrofitUtils.getInstance()
                .queryCreCard(RetrofitUtils.getInstance().buildParamMap(
                        "type", listType,
                        "yinhang", bankFilter,
                        "zhuti", cardFilter,
                        "dengji", levelFilter,
                        "cityName", cityName,
                        "pageid", pageId
                )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<CreCardEntity>() {
                    @Override
                    public void onCompleted() {
                        // Only a refresh closes the refresh header here. The load-more path is
                        // finished in showCards, or by setNoMore in onNext.
                        if (refreshing) {
                            if (recycler != null) {
                                refreshing = false;
                                recycler.refreshComplete(cards.size());
                                wrapAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the page step so the next load-more asks for the same page again,
                        // for example "3" back to "2".
                        if (loadingMore) {
                            pageId = String.valueOf(Integer.parseInt(pageId) - 1);
                        }
                        // Closes whichever header or footer is still spinning and keeps the rows
                        // already shown.
                        recycler.refreshComplete(cards.size());
                        wrapAdapter.notifyDataSetChanged();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(CreCardEntity cardEntity) {
                        // Load-more appends the page to the current rows; addAll reports false
                        // when the page has no rows.
                        if (loadingMore) {
                            List<CreCardEntity.CreditCardBean> creditCards = cardEntity.getRows();
                            addedRows = cards.addAll(creditCards);
                        } else {
                            // A refresh drops the old rows and takes the response list itself as
                            // the new data.
                            cards.clear();
                            cards = cardEntity.getRows();
                        }
                        if (loadingMore) {
                            // An empty page means the end: paging stops and the footer shows its
                            // no-more hint.
                            if (!addedRows) {
                                if (recycler != null) {
                                    loadingMore = false;
                                    recycler.setNoMore(true);
                                }
                            } else {
                                if (recycler != null) {
                                    // Rows were appended, so showCards only refreshes the existing
                                    // adapter.
                                    showCards(cards);
                                }
                            }
                        } else {
                            if (recycler != null) {
                                showCards(cards);
                            }
                        }
                    }
                });
    }

    /*===================================  cards show =====================================*/
    private void showCards(List<CreCardEntity.CreditCardBean> mCards) {
        // On refresh, a non-empty list gets a new adapter, since cards now refers to a different
        // list than the bound adapter's. An empty result shows the empty view instead.
        if (!loadingMore) {
            if (cards.size() != 0) {
                //显示列表,设置适配器
                emptyView.setVisibility(View.GONE);
                cardAdapter = new CreditCardAdapter(mCards);
                wrapAdapter = new LRecyclerViewAdapter(cardAdapter);
                recycler.setAdapter(wrapAdapter);

                // A click opens the detail screen with the card at that position; the position
                // indexes cards, the same list this adapter shows.
                cardAdapter.setItemClickListener(position -> new IntentUtils.Builder(this)
                        .setClass(CreditDetailActivity.class)
                        .putExtra("recyclerview.Bean", cards.get(position))
                        .build()
                        .startActivity(true));
            } else {
                //显示空视图
                emptyView.setVisibility(View.VISIBLE);
                recycler.setEmptyView(emptyView);
            }
        } else {
            // On load-more the adapter already holds cards, so notifying it and closing the footer
            // is enough.
            if (addedRows) {
                wrapAdapter.notifyDataSetChanged();
                recycler.refreshComplete(cards.size());
            }
        }
    }

    /*===================================  listeners =====================================*/
    private int titleBarHeight;
    /**
     * Guard flags so each height is added only once; the pre-draw listeners stay registered and
     * run before every draw.
     */
    private boolean titleMeasured = false;
    private boolean filterMeasured = false;

    @Override
    protected void initListeners() {
        backView.setOnClickListener(view -> closeActivity());
        measureTitleBar();

        // Jumps to the first row and hides the button; clicks are throttled through RxViewUtils.
        RxViewUtils.throttleClick(backToTopButton, 1, () -> {
                    recycler.scrollToPosition(0);
                    backToTopButton.setVisibility(View.GONE);
                }
        );

        // Each tab sets sortType first, because every later step reads it to pick that tab's
        // option list, index and labels.
        RxViewUtils.clickWithNetworkCheck(bankSortLayout, () -> {
            sortType = 1;
            onFilterTabClicked();
        });
        RxViewUtils.clickWithNetworkCheck(cardSortLayout, () -> {
            sortType = 2;
            onFilterTabClicked();
        });
        RxViewUtils.clickWithNetworkCheck(levelSortLayout, () -> {
            sortType = 3;
            onFilterTabClicked();
        });
    }

    /*===================================  mesaure title =====================================*/
    private void measureTitleBar() {
        titleLayout = getView(R.id.rl_title);
        ViewTreeObserver vto = titleLayout.getViewTreeObserver();
        ViewTreeObserver vto2 = bankSortLayout.getViewTreeObserver();

        // Takes the title bar height once it has been measured; returning true lets each draw go
        // ahead.
        vto.addOnPreDrawListener(() -> {
            if (!titleMeasured) {
                titleBarHeight = titleLayout.getMeasuredHeight();
                titleMeasured = true;
            }
            return true;
        });

        vto2.addOnPreDrawListener(() -> {
            if (!filterMeasured) {
                int height2 = bankSortLayout.getMeasuredHeight();
                // Adds the filter bar height so the dialog opens just below the filter bar. For
                // example, a title of 48 plus a filter bar of 40 gives a top margin of 88.
                titleBarHeight += height2;
                filterMeasured = true;
            }

            return true;
        });
    }

    /*===================================  tab clicked handler =====================================*/
    private void onFilterTabClicked() {
        // A tap on a ready tab opens the dialog and marks the other two ready, so a later tap on
        // another tab opens the dialog for that tab. A second tap on the same tab resets all three
        // flags, restores its style and closes the dialog.
        switch (sortType) {
            case 1:
                if (bankPanelReady) {
                    bankPanelReady = false;
                    cardPanelReady = true;
                    levelPanelReady = true;
                    showFilterDialog();
                } else {
                    bankPanelReady = true;
                    cardPanelReady = true;
                    levelPanelReady = true;
                    // Restores yellow or white from the stored index before the dialog closes.
                    updateTabStyle(bankIndex, bankText, bankArrow);
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                break;

            case 2:
                if (cardPanelReady) {
                    cardPanelReady = false;
                    bankPanelReady = true;
                    levelPanelReady = true;
                    showFilterDialog();
                } else {
                    bankPanelReady = true;
                    cardPanelReady = true;
                    levelPanelReady = true;
                    updateTabStyle(cardIndex, cardText, cardArrow);
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                break;

            case 3:
                if (levelPanelReady) {
                    levelPanelReady = false;
                    cardPanelReady = true;
                    bankPanelReady = true;
                    showFilterDialog();
                } else {
                    bankPanelReady = true;
                    cardPanelReady = true;
                    levelPanelReady = true;
                    updateTabStyle(levelIndex, levelText, levelArrow);
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                break;
        }
    }

    /*===================================  tab style update =====================================*/
    private void updateTabStyle(int index, AppCompatTextView tv, AppCompatImageView iv) {
        // Index 0, the "all" entry, gives white text and a white arrow. Any other index, including
        // the -1 preset, gives yellow.
        if (index == 0) {
            tv.setTextColor(Color.WHITE);
            iv.setImageResource(R.drawable.baijiant_down);
        } else {
            tv.setTextColor(Color.YELLOW);
            iv.setImageResource(R.drawable.huangjian_down);
        }
    }

    /*===================================  show dialog =====================================*/
    private CommonAdapter<String> dialogAdapter;
    /**
     * One dialog shared by all three tabs, created on first show; its rows change through
     * dialogAdapter.
     */
    private DialogPlus dialog2;

    private void showFilterDialog() {
        // On first show the items must be prepared before createDialog, because createDialog hands
        // dialogAdapter to the dialog and that adapter is built in prepareDialogItems.
        if (dialog2 == null) {
            prepareDialogItems();
            createDialog();
            dialog2.show();
        } else {
            prepareDialogItems();
            dialog2.show();
        }
    }

    /*===================================  before dialog show, dynamically growth data =====================================*/
    private void prepareDialogItems() {
        // Marks the active tab yellow with an up arrow, restores the other two tabs from their
        // indexes, then copies the active tab's options into dialogItems.
        switch (sortType) {
            case 1:
                bankText.setTextColor(Color.YELLOW);
                bankArrow.setImageResource(R.drawable.huangjian_up);

                updateTabStyle(cardIndex, cardText, cardArrow);
                updateTabStyle(levelIndex, levelText, levelArrow);
                dialogItems.clear();
                dialogItems.addAll(bankNames);
                break;
            case 2:
                cardText.setTextColor(Color.YELLOW);
                cardArrow.setImageResource(R.drawable.huangjian_up);

                updateTabStyle(bankIndex, bankText, bankArrow);
                updateTabStyle(levelIndex, levelText, levelArrow);
                dialogItems.clear();
                dialogItems.addAll(cardTypes);
                break;
            case 3:
                levelText.setTextColor(Color.YELLOW);
                levelArrow.setImageResource(R.drawable.huangjian_up);

                updateTabStyle(bankIndex, bankText, bankArrow);
                updateTabStyle(cardIndex, cardText, cardArrow);
                dialogItems.clear();
                dialogItems.addAll(levels);
                break;
        }
        // The adapter is built once over dialogItems; later calls only tell it the contents
        // changed.
        if (dialogAdapter == null) {
            dialogAdapter = new CommonAdapter<String>(this, R.layout.item_serch_dialog, dialogItems) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    holder.setText(R.id.tv_name, item);
                    // Highlights and checks the row that matches the active tab's stored index.
                    // The "all" row at 0 is never checked, and the -1 preset matches no row.
                    switch (sortType) {
                        case 1:
                            if (bankIndex == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.color0072ff));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            break;
                        case 2:
                            if (cardIndex == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.color0072ff));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            break;
                        case 3:
                            if (levelIndex == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.color0072ff));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            break;
                    }
                }
            };
        } else {
            dialogAdapter.notifyDataSetChanged();
        }
    }

    private void createDialog() {
        // Top-anchored dialog offset by the measured bars. The margin is read once here, so both
        // heights need to be measured before the first tab tap.
        dialog2 = DialogPlus.newDialog(this)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOutMostMargin(0, titleBarHeight, 0, 0)
                .setAdapter(dialogAdapter)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    // The dialog closes on any pick; only a row that differs from the stored index
                    // changes the filter.
                    dialog.dismiss();
                    // The text comes from the shared list, which holds the active tab's options.
                    String selectedItem = dialogItems.get(position);
                    switch (sortType) {
                        case 1:
                            // Picking the already selected row does nothing. For bank row 3 from
                            // index 0: bankIndex becomes 3, the tab shows that bank, bankFilter
                            // takes its name, the page resets to "0" and the list refreshes. Row 0
                            // clears the filter instead.
                            if (bankIndex != position) {
                                bankIndex = position;
                                bankText.setText(selectedItem);
                                if (position == 0) {
                                    bankFilter = "";
                                    pageId = "0";

                                } else {
                                    bankFilter = selectedItem;
                                    pageId = "0";

                                }
                                refreshList();
                            }
                            break;
                        case 2:
                            if (cardIndex != position) {
                                cardIndex = position;
                                cardText.setText(selectedItem);
                                if (position == 0) {
                                    cardFilter = "";
                                    pageId = "0";

                                } else {
                                    cardFilter = selectedItem;
                                    pageId = "0";

                                }
                                refreshList();
                            }
                            break;
                        case 3:
                            if (levelIndex != position) {
                                levelIndex = position;
                                levelText.setText(selectedItem);
                                if (position == 0) {
                                    levelFilter = "";
                                    pageId = "0";

                                } else {
                                    levelFilter = selectedItem;
                                    pageId = "0";

                                }
                                refreshList();
                            }
                            break;
                    }
                })
                .setOnDismissListener(dialog -> {
                    // Any close, whether by picking, tapping outside or a second tab tap, makes
                    // every tab ready to open again and redraws the active tab from its index.
                    bankPanelReady = true;
                    cardPanelReady = true;
                    levelPanelReady = true;

                    switch (sortType) {
                        case 1:
                            updateTabStyle(bankIndex, bankText, bankArrow);
                            break;
                        case 2:
                            updateTabStyle(cardIndex, cardText, cardArrow);
                            break;
                        case 3:
                            updateTabStyle(levelIndex, levelText, levelArrow);
                            break;
                    }
                })
                .setInAnimation(R.anim.slide_in_top)
                .setOutAnimation(R.anim.slide_out_top)
                .create();
    }

    /*===================================  filter apply to request =====================================*/
    private void refreshList() {
        // Forces the list into its refresh state; the caller has already set the new filter and
        // page "0".
        recycler.forceToRefresh();
    }

    /**
     * Nothing is released here; the network queries are bound to the activity lifecycle through
     * bindToLifecycle.
     */
    @Override
    protected void releaseResources() {

    }
}
