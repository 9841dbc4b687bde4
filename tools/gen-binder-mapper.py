#!/usr/bin/env python3
"""Writes src/main/java/cn/garnetro/rongxie/rx99dai/DataBinderMapperImpl.java, the app's data binding
mapper (what the data binding compiler generates in a Gradle build), from the binding classes in
databinding/: each one's root tag "layout/<name>_0" gives its layout. Run it after adding a binding."""
import os, re

PKG = "cn.garnetro.rongxie.rx99dai"
base = os.path.join(os.path.dirname(__file__), "..", "src/main/java", *PKG.split("."))
rows = []
for f in sorted(os.listdir(os.path.join(base, "databinding"))):
    src = open(os.path.join(base, "databinding", f), encoding="utf-8").read()
    m = re.search(r'"layout/(\w+)_0"', src)
    if m:
        rows.append((f[:-5], m.group(1)))

out = ["package %s;" % PKG, "",
       "import android.databinding.DataBinderMapper;",
       "import android.databinding.DataBindingComponent;",
       "import android.databinding.ViewDataBinding;",
       "import android.util.SparseArray;",
       "import android.util.SparseIntArray;",
       "import android.view.View;", "",
       "import java.util.ArrayList;",
       "import java.util.HashMap;",
       "import java.util.List;", "",
       "/** The app's data binding mapper, in the shape the data binding compiler generates (tools/gen-binder-mapper.py). */",
       "public class DataBinderMapperImpl extends DataBinderMapper {",
       "    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(%d);" % len(rows), "",
       "    static {"]
for i, (cls, lay) in enumerate(rows, 1):
    out.append("        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.%s, %d);" % (lay, i))
out += ["    }", "",
        "    @Override",
        "    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {",
        "        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);",
        "        if (localizedLayoutId <= 0) {",
        "            return null;",
        "        }",
        "        final Object tag = view.getTag();",
        "        if (tag == null) {",
        "            throw new RuntimeException(\"view must have a tag\");",
        "        }",
        "        switch (localizedLayoutId) {"]
for i, (cls, lay) in enumerate(rows, 1):
    out += ["            case %d:" % i,
            "                if (\"layout/%s_0\".equals(tag)) {" % lay,
            "                    return new %s.databinding.%s(component, view);" % (PKG, cls),
            "                }",
            "                throw new IllegalArgumentException(\"The tag for %s is invalid. Received: \" + tag);" % lay]
out += ["            default:",
        "                return null;",
        "        }",
        "    }", "",
        "    @Override",
        "    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {",
        "        return null; // no layout of the app has a <merge> root",
        "    }", "",
        "    @Override",
        "    public int getLayoutId(String tag) {",
        "        if (tag == null) {",
        "            return 0;",
        "        }",
        "        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);",
        "        return tmpVal == null ? 0 : tmpVal;",
        "    }", "",
        "    @Override",
        "    public String convertBrIdToString(int localId) {",
        "        return InnerBrLookup.sKeys.get(localId);",
        "    }", "",
        "    @Override",
        "    public List<DataBinderMapper> collectDependencies() {",
        "        return new ArrayList<>(0);",
        "    }", "",
        "    private static class InnerBrLookup {",
        "        static final SparseArray<String> sKeys = new SparseArray<>(1);", "",
        "        static {",
        "            sKeys.put(BR._all, \"_all\");",
        "        }",
        "    }", "",
        "    private static class InnerLayoutIdLookup {",
        "        static final HashMap<String, Integer> sKeys = new HashMap<>(%d);" % len(rows), "",
        "        static {"]
for cls, lay in rows:
    out.append("            sKeys.put(\"layout/%s_0\", R.layout.%s);" % (lay, lay))
out += ["        }", "    }", "}", ""]
open(os.path.join(base, "DataBinderMapperImpl.java"), "w", encoding="utf-8").write("\n".join(out))
print(len(rows), "bindings")
