package org.litepal;

import org.litepal.crud.ModelStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal 2.0's FluentQuery (org.litepal, not served): a query built by where(...)
 * and run by find/findFirst. Each where(...) adds its clause (joined with AND) and its values.
 */
public class FluentQuery {

    private final StringBuilder clause = new StringBuilder();
    private final List<String> values = new ArrayList<>();

    /** conditions[0] is a where clause with '?' placeholders, the rest are their values. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0 && conditions[0] != null
                && !conditions[0].trim().isEmpty()) {
            // Clauses pile up with AND here; in LitePal each where(...) replaces the last one.
            if (clause.length() > 0) {
                clause.append(" AND ");
            }
            clause.append('(').append(conditions[0]).append(')');
            for (int i = 1; i < conditions.length; i++) {
                values.add(conditions[i]);
            }
        }
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelStore.find(modelClass, conditions(), null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return ModelStore.findFirst(modelClass, conditions());
    }

    private String[] conditions() {
        if (clause.length() == 0) {
            return null;
        }
        String[] conditions = new String[values.size() + 1];
        conditions[0] = clause.toString();
        for (int i = 0; i < values.size(); i++) {
            conditions[i + 1] = values.get(i);
        }
        return conditions;
    }
}
