package android.databinding;

import android.view.View;

/**
 * Temporary (helper h1, deleted with H1InflateCheck): while the app's mappers are still excluded
 * from the build, DataBindingUtil gets this mapper, which finds each binding class by reflection.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            private String name(int layoutId) throws Exception {
                for (java.lang.reflect.Field f : cn.garnetro.rongxie.rx99dai.R.layout.class.getFields()) {
                    if (f.getInt(null) == layoutId) return f.getName();
                }
                return null;
            }

            private Class<?> cls(String layout) throws ClassNotFoundException {
                StringBuilder s = new StringBuilder();
                for (String p : layout.split("_")) {
                    if (!p.isEmpty()) s.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
                }
                return Class.forName("cn.garnetro.rongxie.rx99dai.databinding." + s + "Binding");
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                try {
                    String layout = name(layoutId);
                    if (layout == null) return null;
                    Object tag = view.getTag();
                    if (!("layout/" + layout + "_0").equals(tag)) {
                        throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
                    }
                    return (ViewDataBinding) cls(layout).getConstructor(DataBindingComponent.class, View.class)
                            .newInstance(component, view);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
                try {
                    return cn.garnetro.rongxie.rx99dai.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
                } catch (Exception e) {
                    return 0;
                }
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }
}
