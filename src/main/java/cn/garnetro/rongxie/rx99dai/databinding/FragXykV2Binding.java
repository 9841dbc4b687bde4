/*
 * Binds the frag_xyk_v2 layout to typed view fields, so callers can reach its twenty non-root
 * views without lookups. The constructor runs mapBindings over the root once and fills a 21-slot
 * array whose indices come from the static viewIds table. Each public field is then cast from its
 * slot. The layout declares no variables or observed fields, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only schedules and clears a rebind that
 * applies nothing. Instances come from the inflate overloads or from bind, and the detached route
 * goes through bind's tag check.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragXykV2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set (-1), so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1; zero means nothing is left to bind.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final AppCompatTextView btnHuanyipi;
    @NonNull
    public final AppCompatImageView ivChezhuka;
    @NonNull
    public final AppCompatImageView ivDaetixian;
    @NonNull
    public final AppCompatImageView ivGouwuka;
    @NonNull
    public final AppCompatImageView ivShanglvka;
    @NonNull
    public final LinearLayout llFujinYinhang;
    @NonNull
    public final LinearLayout llHuankuanTixin;
    @NonNull
    public final LinearLayout llJinduChaxun;
    @NonNull
    public final LinearLayout llKaJihuo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewBank;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlChezhuka;
    @NonNull
    public final RelativeLayout rlDetixianka;
    @NonNull
    public final RelativeLayout rlGouwuka;
    @NonNull
    public final RelativeLayout rlShanglvka;
    @NonNull
    public final AppCompatTextView tvChezhuka;
    @NonNull
    public final AppCompatTextView tvDaetixian;
    @NonNull
    public final AppCompatTextView tvGengduo;
    @NonNull
    public final AppCompatTextView tvGouwuka;
    @NonNull
    public final AppCompatTextView tvShanglvka;

    public FragXykV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is the slot count: slot 0 is the root refresh layout and slots 1 to 20 come from
        // viewIds, so a new mapped view needs a higher count, a viewIds entry and a matching cast.
        Object[] bindings = mapBindings(bindingComponent, root, 21, includedLayouts, viewIds);
        this.btnHuanyipi = (AppCompatTextView)bindings[19];
        this.ivChezhuka = (AppCompatImageView)bindings[11];
        this.ivDaetixian = (AppCompatImageView)bindings[8];
        this.ivGouwuka = (AppCompatImageView)bindings[14];
        this.ivShanglvka = (AppCompatImageView)bindings[17];
        this.llFujinYinhang = (LinearLayout)bindings[4];
        this.llHuankuanTixin = (LinearLayout)bindings[3];
        this.llJinduChaxun = (LinearLayout)bindings[1];
        this.llKaJihuo = (LinearLayout)bindings[2];
        this.recyclerView = (RecyclerView)bindings[20];
        this.recyclerViewBank = (RecyclerView)bindings[5];
        this.refreshLayout = (SmartRefreshLayout)bindings[0];
        // Clears the root's layout tag after mapping; because bind requires that tag, a second
        // bind on this same root view throws.
        this.refreshLayout.setTag(null);
        this.rlChezhuka = (RelativeLayout)bindings[10];
        this.rlDetixianka = (RelativeLayout)bindings[7];
        this.rlGouwuka = (RelativeLayout)bindings[13];
        this.rlShanglvka = (RelativeLayout)bindings[16];
        this.tvChezhuka = (AppCompatTextView)bindings[12];
        this.tvDaetixian = (AppCompatTextView)bindings[9];
        this.tvGengduo = (AppCompatTextView)bindings[6];
        this.tvGouwuka = (AppCompatTextView)bindings[15];
        this.tvShanglvka = (AppCompatTextView)bindings[18];

        // Links the root view to this binding so the data binding library can find the binding
        // from the view later.
        this.setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with the check in hasPendingBindings and the read-and-clear in
        // executeBindings.
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        // Schedules executeBindings instead of running it now, so hasPendingBindings stays true
        // until that pass clears the flags.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every id because the constructor registers 0 local fields, so no observable
        // can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets dirtyFlags to 0; the local copy is never read because there are no
        // expressions to evaluate.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @NonNull
    public static FragXykV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragXykV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates frag_xyk_v2 into root, attaching it only when
        // attachToRoot is true; the cast throws ClassCastException if it returns another binding
        // type.
        return (FragXykV2Binding)DataBindingUtil.inflate(inflater, R.layout.frag_xyk_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragXykV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragXykV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view gets no layout params from a container, and then
        // relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.frag_xyk_v2, null, false), bindingComponent);
    }

    @NonNull
    public static FragXykV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragXykV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly layout/frag_xyk_v2_0, including a null tag,
        // which shows as "null" in the message.
        if (!"layout/frag_xyk_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragXykV2Binding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int propertyId, @Nullable Object value) {
        // Returns true for any propertyId and ignores value, so the result cannot reveal an
        // unknown variable.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // Slots start at 1 because the root takes slot 0 without an entry.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_jindu_chaxun, 1);
        viewIds.put(R.id.ll_ka_jihuo, 2);
        viewIds.put(R.id.ll_huankuan_tixin, 3);
        viewIds.put(R.id.ll_fujin_yinhang, 4);
        viewIds.put(R.id.recyclerView_bank, 5);
        viewIds.put(R.id.tv_gengduo, 6);
        viewIds.put(R.id.rl_detixianka, 7);
        viewIds.put(R.id.iv_daetixian, 8);
        viewIds.put(R.id.tv_daetixian, 9);
        viewIds.put(R.id.rl_chezhuka, 10);
        viewIds.put(R.id.iv_chezhuka, 11);
        viewIds.put(R.id.tv_chezhuka, 12);
        viewIds.put(R.id.rl_gouwuka, 13);
        viewIds.put(R.id.iv_gouwuka, 14);
        viewIds.put(R.id.tv_gouwuka, 15);
        viewIds.put(R.id.rl_shanglvka, 16);
        viewIds.put(R.id.iv_shanglvka, 17);
        viewIds.put(R.id.tv_shanglvka, 18);
        viewIds.put(R.id.btn_huanyipi, 19);
        viewIds.put(R.id.recyclerView, 20);
    }
}
