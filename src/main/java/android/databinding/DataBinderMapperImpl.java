package android.databinding;

/**
 * DataBindingUtil's static initializer does "new android.databinding.DataBinderMapperImpl()".
 * The data binding compiler generates this class in the app; here it is written by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this registration the merged mapper finds no binding for any of this app's
        // layouts.
        addMapper(new cn.garnetro.rongxie.rx99dai.DataBinderMapperImpl());
    }
}
